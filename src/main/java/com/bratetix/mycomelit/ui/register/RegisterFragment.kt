/*
 * Drives the registration screen: the layout is data-bound to an injected RegisterViewModel, and
 * this fragment reacts to its LiveData. A fragment result feeds the chosen country and user type
 * back into the view model, and initUI sets a default country only when none is set. Observers are
 * tied to the view lifecycle, so each onViewCreated adds them again. Each event is reset in the
 * view model before it is acted on, so a re-created view does not replay it.
 */
package com.bratetix.mycomelit.ui.register

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.bratetix.extensions.view.togglePassword
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.RegisterFragmentBinding

import org.koin.android.ext.android.inject

import java.util.Locale

/**
 * Register fragment.
 */
class RegisterFragment : Fragment() {

    private var _binding: RegisterFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved lazily from Koin on first access, so the same instance serves every view this
     * fragment creates.
     */
    private val mViewModel: RegisterViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receive the selected country and user type
        setFragmentResultListener("request_profile_info_select") { _, bundle ->
            bundle.getString("KEY_SELECTED_COUNTRY")?.let { mViewModel.setCountry(it) }
            bundle.getString("KEY_SELECTED_USER_TYPE")?.let { mViewModel.setUserType(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
                inflater, R.layout.register_fragment, container, false)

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

        // initial transformation method for password and password-check
        binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordVisibility.setOnClickListener {
            binding.password.togglePassword(binding.passwordVisibility, R.drawable.ic_visibility, R.drawable.ic_visibility_off)
        }
        binding.passwordCheck.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordCheckVisibility.setOnClickListener {
            binding.passwordCheck.togglePassword(binding.passwordCheckVisibility, R.drawable.ic_visibility, R.drawable.ic_visibility_off)
        }

        initUI()

        initObservers()
    }

    /**
     * Runs on each view creation and, while no country is chosen, sets it to the default locale's
     * display name, e.g. "Italia" for it_IT.
     */
    private fun initUI() {
        // initialize country
        // A chosen country stays: back from the user type picker, the result holds no country.
        if (mViewModel.displayCountry.isEmpty()) mViewModel.setCountry(Locale.getDefault().displayCountry)
    }

    private fun initObservers() {
        mViewModel.navigateTo.observe(viewLifecycleOwner, { event ->
            event?.let {
                val action = it.first
                // The view model must send a Bundle as the second element, or this cast throws.
                val args = it.second as Bundle
                // Reset before navigating so the event is not handled again when a new view
                // re-observes the LiveData.
                mViewModel.doneNavigateTo()
                findNavController().navigate(action,  args)
            }
        })

        mViewModel.navigateBack.observe(viewLifecycleOwner, {
            if (it == true) {
                mViewModel.doneNavigateTo()
                findNavController().popBackStack()
            }
        })

        mViewModel.registerStatus.observe(viewLifecycleOwner, { event ->
            event?.run {
                // Init means there is nothing to show, and any other status is consumed at once
                // through resetRegisterStatus.
                if (this != RegisterStatus.Init) {
                    mViewModel.resetRegisterStatus()

                    // Loading and error are cleared first, so each status shows at most one of
                    // them: Failed after Ongoing hides the spinner, then shows the message.
                    binding.loading.visibility = View.GONE
                    binding.labelErrorMessage.visibility = View.INVISIBLE

                    when (val status = this) {
                        is RegisterStatus.Success -> onSuccess(status.bundle)
                        is RegisterStatus.Ongoing -> binding.loading.visibility = View.VISIBLE
                        is RegisterStatus.Failed -> onFailed(status.errorResId)
                        else -> throw RuntimeException("Unknown status")
                    }
                }
            }
        })
    }

    private fun onSuccess(args: Bundle) {
        findNavController().navigate(R.id.action_registerFragment_to_privacyPolicyFragment, args)
    }

    private fun onFailed(errorResId: Int) {
        binding.labelErrorMessage.visibility = View.VISIBLE
        // errorResId is a string resource carried by the Failed status, and errorCode is not
        // displayed.
        binding.labelErrorMessage.text = getString(errorResId)
    }

}
