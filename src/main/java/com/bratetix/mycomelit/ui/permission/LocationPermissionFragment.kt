/*
 * Asks for the location permissions when the screen starts and reports the result to the screen
 * below it, then leaves. Each start runs the permission check through Dexter, which calls back
 * into this fragment. A denied permission or a cancelled rationale leaves at once with false. With
 * permissions granted, the screen leaves with true only when the location switch and both
 * providers are on; otherwise a dialog offers the system location settings. The result is written
 * under "key_permission_status" in the previous back stack entry's saved state before the pop.
 */
package com.bratetix.mycomelit.ui.permission

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.DeviceFragmentLocationPermissionBinding
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class LocationPermissionFragment :
    ToolbarManagerFragment(),
    MultiplePermissionsListener {

    /**
     * Resolved on first use in canGetLocation, so the fragment must be attached to a context by
     * then.
     */
    private val locationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<DeviceFragmentLocationPermissionBinding>(
            inflater, R.layout.device_fragment_location_permission, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The check runs on every start, so coming back from the location settings screen runs it
        // again and can then leave with true.
        checkPermission()
    }

    /**
     * Dexter reports back through onPermissionsChecked or onPermissionRationaleShouldBeShown on
     * this fragment.
     */
    private fun checkPermission() {
        Dexter.withContext(requireContext())
            .withPermissions(LOCALTION_PERMISSIONS)
            .withListener(this)
            .check()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A denied permission leaves with status false; otherwise whether to leave depends on the
        // location switches.
        if (!report.areAllPermissionsGranted()) {
            popBackStack(false)
        } else if (canGetLocation()) {
            popBackStack(true)
        } else {
            // The screen stays open; the OK button opens the system location settings, and the
            // next onStart checks again.
            AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.location_permission_title))
                .setMessage(getString(R.string.location_permission_allow_setting))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Dexter waits on the token until the rationale dialog continues or cancels the request.
        showPermissionRationale(token)
    }

    private fun showPermissionRationale(token: PermissionToken?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.permission_rationale_title)
            .setMessage(R.string.permission_rationale_message)
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Cancel ends the Dexter request and leaves at once with status false.
                token?.cancelPermissionRequest()
                popBackStack(false)
            }
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // OK lets Dexter go on and show the system permission prompt.
                token?.continuePermissionRequest()
            }
            .setOnDismissListener {
                // This runs on every dismissal, including the ones caused by the buttons above.
                token?.cancelPermissionRequest()
            }
            .show()
    }

    private fun popBackStack(status: Boolean) {
        // Written before the pop because the pop changes which entry is previous; the screen below
        // reads the Boolean under this key.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "key_permission_status",
            status
        )
        findNavController().popBackStack()
    }

    private fun canGetLocation(): Boolean {
        // Below API 28 this check is skipped and counts as on, and a failure also counts as on.
        val isLocationEnabled = try {
            if (Build.VERSION.SDK_INT >= 28) locationManager.isLocationEnabled else true
        } catch (e: Exception) {
            Log.e("LocationPermission", e)
            true
        }
        // A provider query that throws counts as off.
        val isGpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Log.e("LocationPermission", e)
            false
        }
        val isNetworkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            Log.e("LocationPermission", e)
            false
        }
        // All three must be on; for example, GPS on with the network provider off gives false and
        // brings up the settings dialog.
        return isLocationEnabled && isGpsEnabled && isNetworkEnabled
    }
}
