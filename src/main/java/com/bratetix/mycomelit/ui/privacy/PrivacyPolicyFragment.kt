/*
 * Shows the privacy policy step of registration and reacts to the view model's events. The account
 * details come from the fragment arguments and are handed to the view model when the view is
 * built. Observers tied to the view lifecycle handle going back, the registration states, and
 * opening links. Each one-shot event is marked done before it is acted on, so that it is not
 * handled a second time.
 */
package com.bratetix.mycomelit.ui.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.PrivacyPolicyFragmentBinding
import com.bratetix.mycomelit.ui.register.RegisterStatus
import org.koin.android.ext.android.inject

private const val TAG = "PrivacyPolicyFragment"

class PrivacyPolicyFragment : Fragment() {

    private var _binding: PrivacyPolicyFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!
    private val mViewModel: PrivacyViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.privacy_policy_fragment, container, false)
        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Any argument that is missing is passed on as null.
        mViewModel.setUser(
            arguments?.getString("key_username"),
            arguments?.getString("key_password"),
            arguments?.getString("key_user_type"),
            arguments?.getString("key_iso_country_code"),
            arguments?.getString("key_country")
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive past its lifecycle.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        mViewModel.navigateBack.observe(viewLifecycleOwner, {
            if (it == true) {
                // Marked done before navigating so the true value is not acted on again.
                mViewModel.doneNavigateTo()
                // Pops back to the registration screen and keeps that screen on the stack.
                findNavController().popBackStack(R.id.registerFragment, false)
            }
        })
        mViewModel.registerStatus.observe(viewLifecycleOwner, {
            if (it != null) {
                // Each state starts with the spinner and error label hidden, so only the current
                // state's views show.
                binding.loading.visibility = View.GONE
                binding.labelErrorMessage.visibility = View.INVISIBLE
                when {
                    (it is RegisterStatus.Success) -> {
                        onSuccess(it.bundle)
                    }
                    (it is RegisterStatus.Ongoing) -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    (it is RegisterStatus.Failed) -> {
                        onFailed(it.errorCode, it.errorResId)
                    }
                    else -> {
                        Log.d(TAG, "Init")
                    }
                }
            }
        })
        mViewModel.openLink.observe(viewLifecycleOwner, {
            if (it != null) {
                mViewModel.doneOpenLink()
                requireActivity().startActivity(it)
            }
        })
    }

    private fun onSuccess(bundle: Bundle?) {
        // Marked done before navigating so this success is not handled again.
        mViewModel.doneRegisterStatus()
        findNavController().navigate(R.id.action_privacyPolicyFragment_to_registrationResultFragment, bundle)
    }

    private fun onFailed(errorCode: Int, errorResId: Int) {
        binding.labelErrorMessage.visibility = View.VISIBLE
        // The error code is formatted into the string resource as its argument.
        binding.labelErrorMessage.text = getString(errorResId, errorCode)
    }
}
