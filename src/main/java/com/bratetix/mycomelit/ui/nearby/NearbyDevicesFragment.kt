/*
 * Lists nearby BLE devices and lets the user pick one to connect to. Scanning starts when the
 * BleFragment base invokes readyToScan, and it stops on pause or on a tap. Successful scan results
 * go to the view model's filter. Its availableDevices output is copied into a list shared with the
 * adapter, and then the empty-state text is updated. A tap stops the scan and navigates to
 * connectDeviceFragment with the device and the address book item received in the arguments.
 */
package com.bratetix.mycomelit.ui.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.invisible
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.NearbyDevicesFragmentBinding
import com.bratetix.mycomelit.ui.BleFragment
import com.bratetix.mycomelit.ui.ScanStatus
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

private const val TAG = "NearbyDevicesFragment"

class NearbyDevicesFragment : BleFragment() {

    private val mViewModel: NearbyDevicesViewModel by inject()

    private var mNearbyDevicesAdapter: NearbyDevicesAdapter? = null
    /**
     * The adapter holds this exact instance, so the list is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private val mNearbyDevices: MutableList<BluetoothLEDevice> = mutableListOf()

    private lateinit var mNearbyDevicesRecyclerView: RecyclerView
    private lateinit var mLoading: SpinKitView
    private lateinit var mNearbyDeviceStatus: TextView
    private lateinit var mSwipeRefresh: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<NearbyDevicesFragmentBinding>(
            inflater,
            R.layout.nearby_devices_fragment,
            container,
            false
        )
        arguments?.apply {
            if (containsKey("nearby_devices")) {
                getParcelableArrayList<BluetoothLEDevice>("nearby_devices")
            }
            // The view model keeps the item so that the tap handler can forward it to the next
            // screen.
            if (containsKey("key_addressbook_item")) {
                getParcelable<UltraAddressbookItem>("key_addressbook_item")?.let {
                    mViewModel.setAddressbookItem(it)
                }
            }
        }

        binding.lifecycleOwner = viewLifecycleOwner
        mNearbyDevicesRecyclerView = binding.nearbyDevicesRecyclerView
        mLoading = binding.loading
        mSwipeRefresh = binding.swipeToRefresh
        mNearbyDeviceStatus = binding.nearbyDeviceStatus
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isToolbarBackVisible(true)

        setSnackBar(
            Snackbar.make(
                mSwipeRefresh,
                R.string.error_unknown,
                Snackbar.LENGTH_LONG
            )
        )

        // Pull-to-refresh only empties the list and drops the indicator at once; the scan is
        // neither started nor stopped here, and the list refills on the next availableDevices
        // emission.
        mSwipeRefresh.setOnRefreshListener {
            mNearbyDevices.clear()
            mNearbyDevicesAdapter?.notifyDataSetChanged()
            mSwipeRefresh.isRefreshing = false
        }

        // The adapter is created before the observers attach, so a value delivered right away on
        // observe reaches a real adapter instead of being skipped by the null-safe call.
        initServiceListener()
        initRecyclerView()
        initObserver()
    }

    private fun initServiceListener() {
        // Whenever the service connects, disconnect is called on it before any device is chosen.
        communicationServiceConnected = {
            mCommunicationService?.let { bleService ->
                bleService.disconnect()
            }
        }

        readyToScan = {
            mViewModel.startScan()
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
        checkPermission()
    }

    override fun onPause() {
        super.onPause()
        // The scan does not keep running while the screen is in the background.
        mViewModel.stopScan()
    }

    override fun setToolbarTitle() = getString(R.string.configure_addressbook)

    private fun initObserver() {
        mViewModel.error.observe(viewLifecycleOwner) {
            notifyError(it)
        }

        mViewModel.scanResults.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ScanStatus.Success -> {
                    // Raw results are only passed on here; the visible list changes when
                    // availableDevices emits the filtered set.
                    mViewModel.filter(status.devies)
                }
                else -> {
                    Log.d(TAG, "status: $status")
                }
            }
            // This runs for every status, not only Success; updateUI decides whether the text is
            // visible at all.
            mNearbyDeviceStatus.text = getString(R.string.nearby_device_scan_in_progress)
        }

        mViewModel.availableDevices.observe(viewLifecycleOwner) { devices ->
            mNearbyDevices.run {
                clear()
                addAll(devices)
            }
            mNearbyDevicesAdapter?.notifyDataSetChanged()

            updateUI()
        }

        mViewModel.navigateTo.observe(viewLifecycleOwner) {
            if (it != null) {
                // The event is cleared before navigating, so a value delivered again to a new view
                // does not navigate a second time.
                mViewModel.doneNavigateTo()
                findNavController().navigate(it.first, it.second)
            }
        }
    }

    private fun initRecyclerView() {
        mNearbyDevicesAdapter = NearbyDevicesAdapter(
            devices = mNearbyDevices
        ).apply {
            // The scan stops before leaving, and the chosen device and the address book item
            // travel as arguments under fixed keys.
            onItemClick = { device ->
                stop()
                findNavController().navigate(
                    R.id.connectDeviceFragment,
                    bundleOf(
                        "device" to device,
                        "key_addressbook_item" to mViewModel.getAddressbookItem()
                    )
                )
            }
        }
        mNearbyDevicesRecyclerView.adapter = mNearbyDevicesAdapter
        mNearbyDevicesRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        mNearbyDevicesRecyclerView.isNestedScrollingEnabled = false
    }

    private fun updateUI() {
        // The status text shows only while the list is empty, so the in-progress and no-device
        // messages are seen only in that case.
        if (mNearbyDevices.size == 0) {
            mNearbyDeviceStatus.visible()
        } else {
            mNearbyDeviceStatus.gone()
        }
    }

    /**
     * Stops the scan, hides both progress indicators and swaps the status text to the no-device
     * message, then reapplies the visibility rule.
     */
    private fun stop() {
        mViewModel.stopScan()
        mSwipeRefresh.isRefreshing = false
        mLoading.invisible()
        mNearbyDeviceStatus.text = getString(R.string.no_nearby_device)
        updateUI()
    }
}
