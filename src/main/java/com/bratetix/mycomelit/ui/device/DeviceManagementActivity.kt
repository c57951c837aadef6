/*
 * Hosts the device management screens. The communication service is started in onStart and stopped
 * in onStop, so it runs only while the activity is visible. The toolbar icon switches between back
 * and cross from a shared live event. Both the icon and the system back go through onBackPressed,
 * which asks the visible fragment in the nav host whether it may pop.
 */
package com.bratetix.mycomelit.ui.device

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bratetix.bluetooth_ultra.CommunicationService
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.DeviceActivityDeviceManagementBinding
import com.bratetix.mycomelit.eventmanager.LiveEventManager
import com.bratetix.mycomelit.ui.BaseActivity
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation

class DeviceManagementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<DeviceActivityDeviceManagementBinding>(
            this,
            R.layout.device_activity_device_management
        ).run {
            // Binding needs a lifecycle owner to observe LiveData.
            lifecycleOwner = this@DeviceManagementActivity
        }

        setActionBar()
        logEvent(FIREBASE_TAG)
    }

    override fun onStart() {
        super.onStart()
        startService(Intent(this, CommunicationService::class.java))
    }

    override fun onStop() {
        super.onStop()
        stopService(Intent(this, CommunicationService::class.java))
    }

    override fun setActionBar() {
        super.setActionBar()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        initToolbarWithBackObserver()
    }

    private fun initToolbarWithBackObserver() {
        LiveEventManager.isToolbarBackVisibleEvent.observe(this) { isVisible ->
            when (isVisible) {
                true -> toolbar.setNavigationIcon(R.drawable.ic_menu_back)
                else -> toolbar.setNavigationIcon(R.drawable.ic_menu_cross)
            }
        }
    }

    override fun onBackPressed() {
        // Takes the first fragment as the nav host and its first child as the visible screen;
        // first() throws if either list is empty.
        val navHostFragment = supportFragmentManager.fragments.first()
        val currentFragment = navHostFragment.childFragmentManager.fragments.first()
        // Fragments that do not implement OnNavigation default to true, giving normal back
        // handling.
        val canBePopped = (currentFragment as? OnNavigation)?.onBackPressed() ?: true
        if (canBePopped) {
            super.onBackPressed()
        }
    }
}
