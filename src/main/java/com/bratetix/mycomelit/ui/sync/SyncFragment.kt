/*
 * Shows a Lottie animation while the view model syncs sites, then navigates on the result.
 * onCreateView inflates the data-bound layout and registers the syncStatus observer before onStart
 * calls startSyncPipeline, and onStart calls it again on every start. SUCCESS stops the animation
 * and moves to the devices list. ERROR stops it, shows a toast and pops back. INIT is ignored and
 * any other state is only logged.
 */
package com.bratetix.mycomelit.ui.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.SitesSyncState
import com.bratetix.mycomelit.databinding.DeviceFragmentSyncBinding
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import org.koin.android.ext.android.getKoinScope

private const val TAG = "SyncFragment"

class SyncFragment : ToolbarManagerFragment() {

    private lateinit var mAnimation: LottieAnimationView

    /**
     * The view model is fetched from the Koin scope on first access and then reused by this
     * fragment instance.
     */
    private val mViewModel: SyncViewModel by lazy {
        getKoinScope().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DeviceFragmentSyncBinding = DataBindingUtil.inflate(
            inflater, R.layout.device_fragment_sync,container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        mAnimation = binding.animationView

        initObservers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        mViewModel.startSyncPipeline()
    }

    private fun initObservers() {
        mViewModel.syncStatus.observe(viewLifecycleOwner) {
            // takeUnless turns INIT into null, so the null branch skips it.
            when (it.takeUnless { state -> state == SitesSyncState.INIT }) {
                null -> Unit
                SitesSyncState.SUCCESS -> onSuccess()
                SitesSyncState.ERROR -> onError()
                else -> Log.d(TAG, "Waiting cloud response")
            }
        }
    }

    private fun onError() {
        mAnimation.pauseAnimation()
        Toast.makeText(requireContext(), getString(R.string.error_sync), Toast.LENGTH_SHORT).show()
        // Leaves the sync screen by returning to the previous destination, after the short toast.
        findNavController().popBackStack()
    }

    private fun onSuccess() {
        // Navigate only while the fragment is still attached and visible
        if (isAdded && isVisible) {
            mAnimation.pauseAnimation()
            findNavController().navigate(R.id.action_syncFragment_to_devicesListFragment)
        }
    }

    override fun setToolbarTitle(): String = getString(R.string.manage_devices)
}
