/*
 * Runs the login screen by binding a data-bound layout to an injected login view model and passing
 * it the username argument. It then reacts to two LiveData streams from the view model. Navigation
 * requests are reported as handled and forwarded to the navigation controller. Login status
 * changes show the loading indicator or the error label, and on success they relaunch the splash
 * activity in a new task and finish this activity.
 */
package com.bratetix.mycomelit.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.togglePassword
import com.bratetix.extensions.view.underline
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.FragmentLoginBinding
import com.bratetix.mycomelit.perf.StartupTimeline
import com.bratetix.mycomelit.ui.splash.SplashActivity
import org.koin.android.ext.android.inject

private const val TAG = "LoginFragment"

class LoginFragment : Fragment() {

    private val mViewModel by inject<LoginViewModel>()
    /**
     * Assigned in onCreateView; onViewCreated and the observers rely on it being set first.
     */
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FragmentLoginBinding>(
            inflater,
            R.layout.fragment_login,
            container,
            false
        ).apply {
            binding = this
            viewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner

            // Startup timeline: Login screen shown
            StartupTimeline.coldStart.set(false)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val username = arguments?.getString("key_username")
        // A missing argument passes null, which the view model receives as is.
        mViewModel.init(username)
        //Add some design enhancements
        binding.resetPassword.underline()
        binding.registerAccount.underline()
        //Password visibility
        binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
        // The password field starts hidden, and each tap hands the toggle to an extension along
        // with the icon view and both drawables.
        binding.passwordVisibility.setOnClickListener {
            binding.password.togglePassword(
                binding.passwordVisibility,
                R.drawable.ic_visibility,
                R.drawable.ic_visibility_off
            )
        }
        initObservers()
    }

    private fun initObservers() {
        //Navigation
        mViewModel.navigateTo.observe(viewLifecycleOwner, Observer {
            // A value of -1 is treated as no pending destination. The request is marked done
            // before navigating, so the view model is told before this screen is left.
            if (it != -1 && it != null) {
                mViewModel.doneNavigateTo()
                findNavController().navigate(it)
            }
        })
        //Login
        mViewModel.loginStatus.observe(viewLifecycleOwner) {
            it?.let { loginStatus ->
                binding.loading.isInvisible = true
                binding.labelErrorMessage.isInvisible = true
                when (loginStatus) {
                    is LoginStatus.Success -> navigateToMain()
                    is LoginStatus.Ongoing -> loginOngoing()
                    is LoginStatus.Failed -> loginFailed(
                        loginStatus.errorCode,
                        loginStatus.errorResId
                    )
                }
            }
        }
    }

    /**
     * Only the string resource from the failed status is shown in the label.
     */
    private fun loginFailed(errorCode: Int, @StringRes errorResId: Int) {
        binding.labelErrorMessage.isVisible = true
        binding.labelErrorMessage.text = getString(errorResId)
    }

    private fun loginOngoing() {
        // The keyboard is hidden from both fields, since either may have focus when login starts.
        binding.username.hideKeyboard()
        binding.password.hideKeyboard()
        binding.loading.isVisible = true
    }


    private fun navigateToMain() {
        //Signin success, open splash activity
        val activity = Intent(
            requireContext(),
            SplashActivity::class.java
        )
        // NEW_TASK is needed to use CLEAR_TOP here, and finishing this activity afterwards takes
        // the login screen off the back stack.
        activity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(activity)
        requireActivity().finish()
    }
}
