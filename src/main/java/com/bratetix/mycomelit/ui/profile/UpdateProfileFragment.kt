/*
 * Profile editing form that takes country and user type from picker screens and reacts to the
 * outcome of saving. Picker results arrive through a fragment result listener and are pushed into
 * the injected UpdateProfileViewModel. Its navigateTo, navigateBack, updateStatus and profile
 * LiveData are observed once the view exists. A Success status starts SplashActivity with a cache
 * override flag, while going back finishes the hosting activity.
 */
package com.bratetix.mycomelit.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.UpdateProfileFragmentBinding
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.splash.SplashActivity
import java.util.Locale
import org.koin.android.ext.android.inject

class UpdateProfileFragment : Fragment(), OnNavigation {

    private var _binding: UpdateProfileFragmentBinding? = null
    private val binding get() = _binding!!

    private val mViewModel: UpdateProfileViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, not with the view, so it outlives view recreation; the key
        // matches the one CountrySelectFragment sets. A bundle may hold a country, a user type or
        // both, and each present value is applied on its own.
        setFragmentResultListener("request_profile_info_select") { _, bundle ->
            bundle.getString(KEY_SELECTED_COUNTRY)?.let {
                mViewModel.setCountry(it)
            }
            bundle.getString("KEY_SELECTED_USER_TYPE")?.let {
                mViewModel.setUserType(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.update_profile_fragment, container, false)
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
        initObservers()
    }

    private fun initUI() {
        // Defaults the country to the device locale's country while none is chosen. A
        // pending result from the select screen arrives later, once the fragment is started, and
        // replaces this default.
        // A chosen country stays: back from the user type picker, the result holds no country.
        val country = Locale.getDefault().displayCountry
        if (mViewModel.displayCountry.isEmpty()) mViewModel.setCountry(country)
    }

    private fun initObservers() {
        mViewModel.navigateTo.observe(viewLifecycleOwner) { nav ->
            nav?.let {
                // The pair carries a destination id and its argument bundle; the event is cleared
                // before navigating so a re-attached observer does not repeat it.
                val navId = it.first
                val navArgs = it.second
                mViewModel.doneNavigateTo()
                findNavController().navigate(navId, navArgs)
            }
        }
        mViewModel.navigateBack.observe(viewLifecycleOwner) { b ->
            if (b == true) {
                mViewModel.doneNavigateTo()
                onBackPressed()
            }
        }
        mViewModel.updateStatus.observe(viewLifecycleOwner) { status ->
            status?.let {
                requireActivity().runOnUiThread {
                    // Both indicators are hidden first so each status shows at most one: Ongoing
                    // then reveals the spinner and Failed the error label.
                    binding.loading.visibility = View.GONE
                    binding.labelErrorMessage.visibility = View.INVISIBLE
                    when (it) {
                        is UpdateStatus.Success -> onSuccess()
                        is UpdateStatus.Ongoing -> binding.loading.visibility = View.VISIBLE
                        is UpdateStatus.Failed -> binding.labelErrorMessage.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Each non-null profile emitted is passed on to updateProfileInfo.
        mViewModel.profile.observe(viewLifecycleOwner) { profile ->
            profile?.let { mViewModel.updateProfileInfo(it) }
        }
    }

    /**
     * Finishes the whole activity instead of popping the navigation stack, and returns false.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return false
    }


    private fun onSuccess() {
        // SplashActivity gets override_cache set to true; the fade transition is applied after
        // finish so it replaces the default exit animation.
        startActivity(Intent(requireActivity(), SplashActivity::class.java).apply { putExtra("override_cache", true) })
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

}
