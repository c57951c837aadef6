/*
 * Shows the registration result and offers a way back to login. In onViewCreated it reads the
 * username from the fragment arguments. Its button starts SplashActivity with that username as an
 * extra, then finishes the hosting activity. The view binding is created in onCreateView and
 * released in onDestroyView.
 */
package com.bratetix.mycomelit.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetix.mycomelit.databinding.FragmentRegistrationResultBinding
import com.bratetix.mycomelit.ui.splash.SplashActivity

class RegistrationResultFragment : Fragment() {
    private var _binding: FragmentRegistrationResultBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when no arguments were set, and the null is passed on unchanged as the
        // extra.
        val email = arguments?.getString("key_username")

        binding.btnReturnToLogin.setOnClickListener {
            val back = Intent(requireActivity(), SplashActivity::class.java)
            back.putExtra("key_username", email)
            startActivity(back)
            requireActivity().finish()
        }
    }
}
