/*
 * Lists user types and returns the picked one to the previous screen. The view model supplies the
 * list, and the value passed in the arguments is marked as selected. A tap arrives through the
 * adapter's OnItemSelectedListener callback, which sets a fragment result and pops the back stack.
 * A navigateBack signal from the view model also pops.
 */
package com.bratetix.mycomelit.ui.profile

import android.os.Bundle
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
import com.bratetix.mycomelit.databinding.FragmentUserTypeSelectBinding
import com.bratetix.mycomelit.ui.profile.adapters.UserTypeAdapter
import org.koin.android.ext.android.inject

/**
 * Used both as the argument key when this screen is opened and as the key of the returned result.
 */
const val KEY_SELECTED_USER_TYPE = "KEY_SELECTED_USER_TYPE"

class UserTypeSelectFragment : Fragment(), UserTypeAdapter.OnItemSelectedListener {
    private var _binding: FragmentUserTypeSelectBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentUserTypeSelectBinding
        get() = _binding!!

    /**
     * Resolved lazily from Koin on first access.
     */
    private val mViewModel: UserTypeSelectViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_type_select, container, false)
        binding.viewModel = mViewModel
        // Ties LiveData in layout expressions to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initObserver()
    }

    private fun initUI() {
        // This is null when no argument was given, and it is passed to the adapter unchanged.
        val selectedUserType = arguments?.getString(KEY_SELECTED_USER_TYPE)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = UserTypeAdapter(mViewModel.getUserTypes(), selectedUserType, this)
    }

    private fun initObserver() {
        // Resets the signal before popping so that a redelivered true does not pop again.
        mViewModel.navigateBack.observe(viewLifecycleOwner) {
            if (it == true) {
                mViewModel.doneNavigateTo()
                findNavController().popBackStack()
            }
        }
    }

    override fun onItemSelected(userType: String) {
        // A listener for "request_profile_info_select" gets the bundle once it is started; popping
        // returns to that screen.
        setFragmentResult("request_profile_info_select", bundleOf(KEY_SELECTED_USER_TYPE to userType))
        findNavController().popBackStack()
    }
}
