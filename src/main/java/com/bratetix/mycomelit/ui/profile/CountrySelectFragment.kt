/*
 * Shows a searchable list of country names and hands the one the user taps back to the previous
 * screen. Typing in the search field calls filterCountries on the injected CountrySelectViewModel,
 * and its countries LiveData refills the adapter. A tap comes back through onItemSelected, which
 * sends the name as a fragment result and pops the back stack. The navigateBack event either
 * closes the screen or only resets the search field.
 */
package com.bratetix.mycomelit.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.FragmentCountrySelectBinding
import com.bratetix.mycomelit.ui.profile.adapters.CountryAdapter
import org.koin.android.ext.android.inject

class CountrySelectFragment : Fragment(), CountryAdapter.OnItemSelectedListener {

    private var _binding: FragmentCountrySelectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    private val mViewModel: CountrySelectViewModel by inject()

    private lateinit var mAdapter: CountryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_select, container, false)
        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initObserver()
    }

    private fun initUI() {
        val mSelectedCountry = arguments?.getString(KEY_SELECTED_COUNTRY)
        // The adapter starts empty and gets its rows from the countries observer; the preselected
        // name comes from the arguments and is null when none were passed.
        mAdapter = CountryAdapter(arrayListOf(), mSelectedCountry, this, requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = mAdapter
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mViewModel.filterCountries(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun initObserver() {
        mViewModel.navigateBack.observe(viewLifecycleOwner) { b ->
            b?.let {
                // Clearing the event first keeps a re-attached observer from acting on it again.
                // True means no filter was active, so the screen closes; false means the view
                // model already restored the full list, so only the text and focus are reset.
                mViewModel.doneNavigateTo()
                if (it) findNavController().popBackStack() else closeSearchMode()
            }
        }
        mViewModel.countries.observe(viewLifecycleOwner) { list ->
            mAdapter.updateList(list)
        }
    }

    private fun closeSearchMode() {
        binding.searchEditText.apply {
            clearFocus()
            text.clear()
        }
    }

    override fun onItemSelected(country: String) {
        setFragmentResult("request_profile_info_select", bundleOf(KEY_SELECTED_COUNTRY to country))
        findNavController().popBackStack()
    }

}
