/*
 * Final screen of the reset flow. It reads the username passed as "key_username" in the fragment
 * arguments. When the button is tapped, it starts SplashActivity with that username as an extra
 * and finishes the current activity.
 */
package com.bratetix.mycomelit.ui.reset

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetix.mycomelit.databinding.FragmentResetPasswordResultBinding
import com.bratetix.mycomelit.ui.splash.SplashActivity

class ResetPasswordResultFragment : Fragment() {

    private var _binding: FragmentResetPasswordResultBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments or no such key, and the null is still put as the extra.
        val username = arguments?.getString("key_username")

        binding.resetPassword.setOnClickListener {
            val intent = Intent(requireActivity(), SplashActivity::class.java).apply {
                putExtra("key_username", username)
            }
            startActivity(intent)
            // Finishing the activity means pressing back from the splash screen does not return to
            // this flow.
            requireActivity().finish()
        }

    }

}
