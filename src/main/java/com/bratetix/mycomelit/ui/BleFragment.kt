/*
 * Binds to CommunicationService while the fragment is started, listens for in-process broadcasts
 * about connection, authentication and address-book operations, and forwards each one to a
 * nullable callback that subclasses assign. onStart binds and registers the receivers, and onStop
 * undoes both, so the callbacks can fire only between those two calls. Scanning readiness is a
 * chain: checkPermission asks Dexter for the BLE permissions, onPermissionsChecked calls
 * requestLocation, and requestLocation runs readyToScan once the GPS provider is enabled. One
 * shared snackbar is reused by the state broadcast and by notifyError, and nothing is shown until
 * a subclass creates it with initSnackBar or setSnackBar.
 */
package com.bratetix.mycomelit.ui

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.bluetooth_ultra.BLE_PERMISSIONS
import com.bratetix.bluetooth_ultra.BLE_PERMISSIONS_ANDROID_S
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.CommunicationService
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Implements MultiplePermissionsListener, so Dexter reports permission results back to this
 * fragment through the overrides below.
 */
abstract class BleFragment : ToolbarManagerFragment(), MultiplePermissionsListener {

    private val REQUEST_CODE_OPEN_GPS = 185
    /**
     * Stays null until the asynchronous bind begun in onStart completes, and is cleared again when
     * the connection is lost, so callers must handle null.
     */
    open var mCommunicationService: CommunicationService? = null
    /**
     * Is true only between onServiceConnected and either a lost connection or onStop.
     */
    private var mCommunicationBound: Boolean = false

    /**
     * A single instance whose text, action and duration are rewritten before each show, so any
     * earlier settings remain unless they are overwritten.
     */
    var snackbar: Snackbar? = null
        protected set

    /**
     * Is invoked by requestLocation only when the GPS provider reports enabled.
     */
    protected var readyToScan : (() -> Unit)? = null

    /**
     * Is lazy because requireContext cannot be called while the fragment is being constructed.
     */
    private val locationManager: LocationManager by lazy { requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    // Callbacks invoked on service and broadcast events
    protected var communicationServiceConnected : (() -> Unit)? = null
    protected var communicationServiceDisconnected: (() -> Unit)? = null
    protected var connectionStatus : ((BleStatus) -> Unit) ? = null
    protected var authenticationStatus : ((BleStatus) -> Unit) ? = null
    /**
     * Receives the BleAction mapped from the broadcast's intent action, together with the decoded
     * status.
     */
    protected var addressbookOperationStatus : ((action: BleAction, status: BleStatus) -> Unit) ? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * Location is re-checked whenever the settings screen returns, as it reports no result code.
     */
    private val locationSettings: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        requestLocation()
    }

    /**
     * To set/override-existing SnackBar object
     */
    protected fun setSnackBar(snackbar: Snackbar){
        this.snackbar = snackbar
    }
    /**
     * To initialize SnackBar object
     */
    protected fun initSnackBar(view: View){
        // The success text is only an initial value, because notifyError and the state broadcast
        // set their own text before showing.
        snackbar = Snackbar.make(view, getString(R.string.key_addressbook_change_success), Snackbar.LENGTH_SHORT)
    }

    override fun onStart() {
        super.onStart()
        // Hides any snackbar left over from the previous visible period.
        snackbar?.dismiss()

        // BIND_AUTO_CREATE creates the service if it is not running, and the result arrives later
        // through mCommunicationConnection rather than here.
        Intent(requireContext(), CommunicationService::class.java).also{ intent ->
            requireContext().bindService(intent, mCommunicationConnection, Context.BIND_AUTO_CREATE)
        }

        // Registering with LocalBroadcastManager means only broadcasts sent within this app
        // process reach these receivers.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(connectionStatusBroadcast, IntentFilter("com.bratetix.bluetooth.BROADCAST_CONNECTION_STATE"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(authenticationStatusBroadcast, IntentFilter("com.bratetix.bluetooth.BROADCAST_AUTHENTICATION_STATE"))

        // All eight actions feed one receiver, which tells them apart by intent.action.
        val operation_filter = IntentFilter()
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_STATE")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_GET")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DONE")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_UPDATE")
        operation_filter.addAction("com.bratetix.bluetooth.BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK")

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(addressbookOperationStatusBroadcast, operation_filter )
    }

    override fun onStop() {
        super.onStop()
        snackbar?.dismiss()
        // onStart always binds, so each stop releases that binding even if the service never
        // connected or has disconnected.
        requireContext().unbindService(mCommunicationConnection)
        mCommunicationBound = false
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectionStatusBroadcast)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(authenticationStatusBroadcast)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(addressbookOperationStatusBroadcast)
    }

    private val mCommunicationConnection : ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the service returns its own LocalBinder, which holds for a bind
            // inside the same process.
            val binder = service as CommunicationService.LocalBinder
            mCommunicationService = binder.service
            mCommunicationBound = true

            // The callback runs after the field is set, so a subclass can use
            // mCommunicationService straight away.
            communicationServiceConnected?.invoke()
        }

        // Android calls this when an established connection is lost unexpectedly, not when onStop
        // unbinds.
        override fun onServiceDisconnected(className: ComponentName) {
            Log.e(BleFragment::class.java.simpleName , "Service disconnected")
            mCommunicationBound = false
            mCommunicationService = null

            communicationServiceDisconnected?.invoke()
        }
    }

    private val connectionStatusBroadcast = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let { extras ->
                val action = extras.getSerializable("com.bratetix.bluetooth.EXTRA_CONNECTION_STATE") as? BleStatus ?: BleStatus.StateDevice(-1)
                connectionStatus?.invoke(action)
            }
        }
    }

    private val authenticationStatusBroadcast = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let { extras ->
                val action = extras.getSerializable("com.bratetix.bluetooth.EXTRA_CONNECTION_STATE") as? BleStatus ?: BleStatus.StateDevice(
                    -1)
                authenticationStatus?.invoke(action)
            }
        }
    }

    private val addressbookOperationStatusBroadcast = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Unlike the other two receivers, this one still handles an intent that has no
                // extras and gives it the StateDevice(-1) status.
                val status = intent.extras?.getSerializable("com.bratetix.bluetooth.EXTRA_CONNECTION_STATE") as? BleStatus ?: BleStatus.StateDevice(-1)

                // The message is built for every action, but only the OPERATION_STATE branch shows
                // it.
                val message = if (status == BleStatus.OperationSuccess) getString(R.string.key_addressbook_change_success) else getString(R.string.key_addressbook_change_fail)
                val action = when (intent.action) {
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_GET" -> BleAction.GET
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE" -> BleAction.DEL_AND_POST
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE" -> BleAction.DEL
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DONE" -> BleAction.DONE
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS" -> BleAction.IN_PROGRESS
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_UPDATE" -> BleAction.POST
                    "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_STATE" -> {
                        // Only the OPERATION_STATE action shows the snackbar, and it is then
                        // reported as POST. For example, a STATE intent with a missing extra gets
                        // StateDevice(-1), which is not OperationSuccess, so it shows the failure
                        // text and passes (POST, StateDevice(-1)).
                        snackbar?.apply {
                            setText(message)
                            show()
                        }
                        BleAction.POST
                    }
                    "com.bratetix.bluetooth.BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK" -> BleAction.POST
                    else -> BleAction.GET
                }

                // Runs for every received intent. UNLINK and UPDATE both map to POST, and any
                // unlisted action maps to GET.
                addressbookOperationStatus?.invoke(action, status)

            }

        }

    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Dexter holds the request until the token is continued or cancelled from the dialog.
        showPermissionRationale(token)
    }
    /**
     * From Android S onward, BLE_PERMISSIONS_ANDROID_S is added to the base BLE_PERMISSIONS list,
     * and the outcome returns through onPermissionsChecked or onPermissionRationaleShouldBeShown.
     */
    protected fun checkPermission(){
        val permissions = mutableListOf<String>()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.addAll(BLE_PERMISSIONS)
            permissions.addAll(BLE_PERMISSIONS_ANDROID_S)
        } else {
            permissions.addAll(BLE_PERMISSIONS)
        }

        Dexter.withContext(requireContext())
            .withPermissions(permissions)
            .withListener(this)
            .check()
    }
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // Moves on to the location check after the permission check without reading the report.
        requestLocation()
    }

    private fun requestLocation(){
        if (checkGPSIsOpen()) {
            readyToScan?.invoke()
        } else {
            // ask the user to turn on location services
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(getString(R.string.location_permission_title))
            builder.setMessage(getString(R.string.location_permission_allow_setting))
            // On return from the settings screen the locationSettings launcher calls
            // requestLocation again, so this dialog reappears until location is on or the user
            // cancels.
            builder.setPositiveButton(android.R.string.ok) { _, _ -> openLocationSettings() }
            builder.setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.create().show()
        }
    }

    private fun showPermissionRationale(token: PermissionToken?){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.permission_rationale_title)
            .setMessage(R.string.permission_rationale_message)
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Cancel ends the Dexter request, and a dismiss by back press or an outside tap
                // also cancels it through the listener below.
                token?.cancelPermissionRequest()
            }
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                token?.continuePermissionRequest()
            }
            .setOnDismissListener {
                token?.cancelPermissionRequest()
            }
            .show()
    }


    /**
     * Shows the snackbar matching the given error code
     */
    fun notifyError(result: Int) {
        // Codes without a branch leave the snackbar exactly as it was last configured. For
        // example, -110 sets an indefinite snackbar whose action asks the system to enable
        // Bluetooth.
        when(result){
            // missing permissions
            -101 -> {
                snackbar?.apply {
                    setText(R.string.error_missing_permission)
                    setAction(R.string.show_action) {
                        // Open the Bluetooth settings page
                        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK is added to the settings intent before it is started from the
                        // snackbar action.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    duration = Snackbar.LENGTH_INDEFINITE
                }
            }
            // bluetooth off
            -110 -> {
                snackbar?.apply {
                    setText(R.string.error_bluetooth_off)
                    setAction(R.string.show_action) {
                        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }
                    duration = Snackbar.LENGTH_INDEFINITE
                }
            }
            // scan already in progress
            -120 -> {
                snackbar?.apply {
                    setText(R.string.error_scan_already_in_progress)
                    // Clears any action left over from an earlier code, such as the settings
                    // action set for -101.
                    setAction(null, null)
                    duration = Snackbar.LENGTH_SHORT
                }
            }
            // unable to start scan
            -121 -> {
                snackbar?.apply {
                    setText(R.string.error_unable_to_start_scan)
                    setAction(R.string.retry_action){
                        // Retry restarts the whole permission, location and readyToScan chain.
                        checkPermission()
                    }
                    duration = Snackbar.LENGTH_LONG
                }
            }
            // unknown error
            1 -> {
                snackbar?.apply {
                    setText(R.string.error_unknown)
                    setAction(null, null)
                    duration = Snackbar.LENGTH_SHORT
                }
            }
        }

        // Runs for every code, including unmatched ones, which show whatever content the snackbar
        // last had.
        snackbar?.show()
    }



    /**
     * this method request open GPS
     */
    private fun openLocationSettings() {
        val enableGPS = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Launching through the registered launcher is what makes the return from settings trigger
        // requestLocation.
        locationSettings.launch(enableGPS)
    }

    /**
     * this method is used to confirm is gps open
     *
     * @return is gps open
     */
    private fun checkGPSIsOpen(): Boolean {
        var gpsIsOpen = false

        // Any exception is logged and counts as GPS off, so requestLocation then shows the
        // enable-location dialog.
        try {
            gpsIsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            Log.e(BleFragment::class.java.simpleName , ex)
        }
        return gpsIsOpen
    }

}
