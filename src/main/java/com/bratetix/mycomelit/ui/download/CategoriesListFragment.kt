/*
 * Shows the download categories held by CategoriesListViewModel and opens DocumentsListFragment
 * for the picked category. The view model is bound to the layout and passed to the row adapter
 * through a binding-variable map. The fragment observes the downloads LiveData to switch between
 * an empty-state layout and the list and to rebuild the categories, and observes a navigation
 * event to replace itself in webFragmentContainer. Arguments carrying a document URL cause an
 * immediate jump to the "All" documents view.
 */
package com.bratetix.mycomelit.ui.download

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.MyDownloadFragmentCategoriesListBinding
import com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import org.koin.android.ext.android.inject

class CategoriesListFragment : ToolbarManagerFragment() {

    private var _binding: MyDownloadFragmentCategoriesListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val mViewModel by inject<CategoriesListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_download_fragment_categories_list,
            container,
            false
        )
        binding.categoriesListViewModel = mViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.apply {
            val docId = getString("doc-id")
            val docUrl = getString("doc-url")
            val docTitle = getString("doc-title")

            // Clearing the arguments after reading them means a later onActivityCreated finds no
            // doc-url and does not navigate again.
            clear()
            if (docUrl != null) {
                // Select "All" documents to filter
                mViewModel.onClickCategory(getString(R.string.all_documents), docId, docUrl, docTitle)
            }
        }

        initRecyclerView()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
    }

    override fun setToolbarTitle(): String {
        return getString(R.string.categories)
    }

    private fun initRecyclerView() {
        val mBindingVariables = HashMap<Int, Any>().apply {
            // The map gives CategoriesAdapter the view model alongside the row layout.
            put(9, mViewModel)
        }

        binding.recyclerViewCt.layoutManager = LinearLayoutManager(activity)

        // Starts empty; the categoriesList binding adapter fills it once the view model publishes
        // categories.
        binding.recyclerViewCt.adapter = CategoriesAdapter(
            listOf<String>(),
            R.layout.my_download_category_item,
            2,
            this,
            mBindingVariables
        )
    }

    private fun initObservers() {
        // A null emission changes nothing, and an empty list shows the no-downloads layout in
        // place of the list.
        mViewModel.allDownloadslist.observe(viewLifecycleOwner) { list ->
            list?.apply {
                if (list.isEmpty()) {
                    binding.noDownloadsLayout.visibility = View.VISIBLE
                    binding.recyclerViewCt.visibility = View.GONE
                } else {
                    // Categories are rebuilt from the latest downloads each time a non-empty list
                    // arrives.
                    mViewModel.updateCategoriesList()
                    binding.noDownloadsLayout.visibility = View.GONE
                    binding.recyclerViewCt.visibility = View.VISIBLE
                }
            }
        }

        mViewModel.navigateToDocuments.observe(viewLifecycleOwner) { args ->
            args?.let {
                // Resetting the event first keeps a re-delivered Bundle, such as after rotation,
                // from opening the documents screen twice.
                mViewModel.doneNavigateToDocuments()
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.webFragmentContainer,
                        DocumentsListFragment().apply {
                            arguments = args
                            enterTransition = Slide(Gravity.END)
                        })
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
