/*
 * Shows the reset-password form, bound to a view model that Koin injects, and reacts to two
 * LiveData streams. navigateBack pops the back stack. resetStatus shows or hides a progress view,
 * navigates to the result screen with the returned bundle on success, or shows a toast on failure.
 * The binding lives only from onCreateView to onDestroyView, and the observers are tied to the
 * view lifecycle.
 */
package com.bratetix.mycomelit.ui.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.ResetPasswordFragmentBinding
import org.koin.android.ext.android.inject

class ResetPasswordFragment : Fragment() {

    private var _binding: ResetPasswordFragmentBinding? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val mViewModel: ResetPasswordViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.reset_password_fragment,
            container,
            false
        )
        binding.viewModel = mViewModel
        // Binding expressions that use LiveData only update the layout with a lifecycle owner set,
        // and the view's owner stops those updates once the view is gone.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initObserver() {

        mViewModel.navigateBack.observe(viewLifecycleOwner, Observer {
            // Only true acts, and doneNavigateTo resets the flag first, so a redelivered value
            // does not pop again when a new view observes.
            if (it == true) {
                mViewModel.doneNavigateTo()
                findNavController().popBackStack()
            }
        })

        mViewModel.resetStatus.observe(viewLifecycleOwner, Observer { response ->
            response?.apply {
                // The progress view is hidden for every status, and only Ongoing, through
                // onLoading, makes it visible again.
                binding.loadResetPasswordReg.visibility = View.GONE
                when (this) {
                    is ResetStatus.Success -> onSuccess(this.bundle)
                    ResetStatus.Ongoing -> onLoading()
                    is ResetStatus.Failed -> onFailed(errorCode, errorResId)
                }
            }
        })

    }

    private fun onLoading() {
        binding.txtUserNameResetPsw.hideKeyboard()
        binding.loadResetPasswordReg.visibility = View.VISIBLE
    }

    private fun onSuccess(bundle: Bundle) {
        // The status is set to null before navigating, so coming back here does not replay
        // Success, and the ?.apply above ignores the null.
        mViewModel.doneResetStatus()
        findNavController().navigate(
            R.id.action_resetPasswordFragment_to_resetPasswordResultFragment,
            bundle
        )
    }

    private fun onFailed(errorCode: Int, errorResId: Int) {
        // The resource string is formatted with the code as its argument, so Failed(-100,
        // R.string.invalid_username) formats that string with -100.
        val message = getString(errorResId, errorCode)
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

}
