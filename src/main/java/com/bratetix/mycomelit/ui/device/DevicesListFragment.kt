/*
 * Lists the user's stored devices and offline address books, scans for nearby Bluetooth LE
 * devices, and lets the owner delete entries. The view model's LiveData feeds observers that
 * refill local lists in place; the adapters hold those same lists and are redrawn with
 * notifyDataSetChanged. Scanning is started from the readyToScan callback registered here, and it
 * is stopped on pause and before every pull-to-refresh. A delete can start from a long-press
 * confirmation snackbar, which has a timed job that cancels the prompt, or from a swipe. Both send
 * requestDelete, and the result comes back through deleteStatus, which either navigates to sync or
 * restores the row.
 */
package com.bratetix.mycomelit.ui.device

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.extensions.view.animateHide
import com.bratetix.extensions.view.animateShow
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.DELETE_TIMEOUT
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.DeviceFragmentDevicesListBinding
import com.bratetix.mycomelit.ui.BleFragment
import com.bratetix.mycomelit.ui.ScanStatus
import com.bratetix.mycomelit.ui.device.adapter.AvailableDevicesAdapter
import com.bratetix.mycomelit.ui.main.navigation.ComelitLink
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.utils.SwipeToDeleteCallback
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * The navigateToLink and toolbarCleanup overrides at the end explicitly select the OnNavigation
 * implementations.
 */
class DevicesListFragment : BleFragment(), OnNavigation {
    /**
     * Injected lazily through Koin, and also handed to the layout binding in onCreateView.
     */
    private val mViewModel: DevicesListViewModel by inject()

    private lateinit var mRootLayout: ConstraintLayout
    private lateinit var mSwipeRefresh: SwipeRefreshLayout
    private lateinit var mSearchEditText: EditText
    private lateinit var mCleanSearch: ImageView
    private lateinit var mNewNearbyDevices: ConstraintLayout
    private lateinit var mNoNearbyDevicesContainer: ConstraintLayout
    private lateinit var mAvailableDevicesRecyclerView: RecyclerView
    private lateinit var mEmptyAvailableDevice: TextView
    private lateinit var mAddOfflineAddressbook: ConstraintLayout
    private lateinit var mAvailableAddressbookRecyclerView: RecyclerView

    /**
     * Both adapters are nullable and are only created in initRecyclerViews, so every callback
     * reaches them through ?.
     */
    private var mAvailableDevicesAdapter: AvailableDevicesAdapter? = null
    private var mAvailableAddressbookAdapter: AvailableDevicesAdapter? = null
    /**
     * A single pending prompt timeout shared by both lists: each new long-press cancels the
     * previous job before it starts its own.
     */
    private var mDeletePromptJob: Job? = null

    /**
     * Snapshot of the last successful scan. It is used to match a stored device's MAC address to a
     * scanned device, and it is passed whole to the nearby-devices screen.
     */
    private val mAvailableNearbyDevices: ArrayList<BluetoothLEDevice> = arrayListOf()
    /**
     * The adapters are built around these exact instances, so observers must clear and addAll
     * rather than reassign; a new list would never reach the adapter.
     */
    private val mAvailableDevices: ArrayList<UltraResourceList> = arrayListOf()
    private val mAvailableAddressbook: ArrayList<UltraResourceList> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DeviceFragmentDevicesListBinding = DataBindingUtil.inflate(
            inflater, R.layout.device_fragment_devices_list, container, false
        )
        // Lets LiveData expressions in the layout follow the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        mRootLayout = binding.coordinatoDeviceList
        mSwipeRefresh = binding.swipeToRefresh
        mSearchEditText = binding.searchEditText
        mCleanSearch = binding.cleanSearch
        mNewNearbyDevices = binding.newNearbyDevices
        mNoNearbyDevicesContainer = binding.noNearbyDevicesContainer
        mAvailableDevicesRecyclerView = binding.availableDevicesRecyclerView
        mEmptyAvailableDevice = binding.noAvailableDevice
        mAddOfflineAddressbook = binding.addOfflineAddressbook.root
        mAvailableAddressbookRecyclerView = binding.availableAddressbookRecyclerView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isToolbarBackVisible(true)
        initSwipeToRefresh()
        // Creates the shared snackbar used later by scan progress, delete prompts and delete
        // errors.
        initSnackBar(mRootLayout)
        initRecyclerViews()
        initServiceListener()
        initObservers()
        initSearchSection()
        initNewsSection()

        mAddOfflineAddressbook.setSafeOnClickListener {
            findNavController().navigate(R.id.action_devicesListFragment_to_addressbookNameFragment)
        }
    }

    private fun initSwipeToRefresh() {
        // Stops any running scan and re-runs the permission check, which can lead back to
        // readyToScan; the spinner is cleared at once because scan progress is shown in the
        // snackbar instead.
        mSwipeRefresh.setOnRefreshListener {
            mViewModel.stopScan()
            this.checkPermission()
            mSwipeRefresh.isRefreshing = false
        }
    }

    private fun initSearchSection() {
        mSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit sends the full text to filter, so the setText("") calls below also reset
            // the filter.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.filter(s.toString())
            }
        })

        mCleanSearch.setSafeOnClickListener {
            mSearchEditText.setText("")
            mSearchEditText.hideKeyboard()
            mSearchEditText.clearFocus()
        }

        // Losing focus clears the text as well, so the list returns unfiltered whenever the search
        // box loses focus.
        mSearchEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mCleanSearch.visible()
            } else {
                mCleanSearch.gone()
                mSearchEditText.hideKeyboard()
                mSearchEditText.setText("")
            }
        }
    }

    private fun initNewsSection() {
        mNewNearbyDevices.setSafeOnClickListener {
            // The view model is told about the banner tap before the screen changes, and the
            // current scan snapshot goes along as a parcelable list.
            mViewModel.doneNewNearbyDevices()

            val navController = findNavController()
            val bundle = Bundle().apply {
                putParcelableArrayList("nearby_devices", mAvailableNearbyDevices)
            }
            navController.navigate(
                R.id.action_devicesListFragment_to_nearbyDevicesFragment,
                bundle
            )
        }
    }

    private fun initServiceListener() {
        // When the communication service connects, this screen disconnects it straight away and
        // holds no device connection.
        communicationServiceConnected = {
            mCommunicationService?.disconnect()
        }

        readyToScan = {
            if (mViewModel.startScan() == 0) {
                snackbar?.apply {
                    setText(R.string.nearby_device_scan_in_progress)
                    setAction("", null)
                    show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
        // Each resume rechecks permission, which may start a scan, and resyncs stored data;
        // onPause stops the scan to match.
        checkPermission()
        mViewModel.syncData()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.stopScan()
    }

    private fun initObservers() {
        mViewModel.error.observe(viewLifecycleOwner) {
            notifyError(it)
        }
        // Only Success replaces the snapshot, which is then handed back to the view model to
        // update the nearby state; any other status is only logged.
        mViewModel.scanResults.observe(viewLifecycleOwner) { status ->
            if (status is ScanStatus.Success) {
                mAvailableNearbyDevices.clear()
                mAvailableNearbyDevices.addAll(status.devies)
                mViewModel.updateNearbyDevices(nearbyDevices = mAvailableNearbyDevices)
            } else {
                Log.d("DeviceListFragment", "status: $status")
            }
        }
        // Success, Failed and Ongoing each have a handler; any other status is only logged.
        mViewModel.deleteStatus.observe(viewLifecycleOwner) { status ->
            if (status is DeleteStatus.Success) {
                onDeleteSuccess()
            } else if (status is DeleteStatus.Failed) {
                onDeleteError(status.errorResId)
            } else if (status is DeleteStatus.Ongoing) {
                deleteInProgress()
            } else {
                Log.d("DeviceListFragment", "status: $status")
            }
        }
        // The pair holds a destination id and its arguments. It is cleared before navigating so a
        // re-delivered value does not navigate twice, and a destination of -1 means the selected
        // address book is unavailable.
        mViewModel.navigateTo.observe(viewLifecycleOwner) { pairs ->
            pairs?.let {
                mViewModel.doneNavigateTo()
                if (pairs.first != -1) {
                    findNavController().navigate(pairs.first, pairs.second)
                } else {
                    Snackbar.make(
                        requireView(),
                        getString(R.string.selected_addressbook_unavailable),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

        mViewModel.newNearbyDevices.observe(viewLifecycleOwner) { status ->
            Log.d("DeviceListFragment", "new nearby device: $status")
            // Init and Hide hide both panels, Empty shows only the "no nearby devices" panel, and
            // Found shows only the new-devices banner.
            when (status) {
                is NearbyDeviceStatus.Init -> hide()
                is NearbyDeviceStatus.Hide -> hide()
                is NearbyDeviceStatus.Empty -> {
                    mNewNearbyDevices.animateHide()
                    mNoNearbyDevicesContainer.animateShow()
                }
                is NearbyDeviceStatus.Found -> {
                    mNewNearbyDevices.animateShow()
                    mNoNearbyDevicesContainer.animateHide()
                }
            }
        }
        // The placeholder text appears only when the list is empty after refilling.
        mViewModel.availableDevices.observe(viewLifecycleOwner) { devices ->
            mAvailableDevices.clear()
            mAvailableDevices.addAll(devices)
            mAvailableDevicesAdapter?.notifyDataSetChanged()
            if (mAvailableDevices.size == 0) {
                mEmptyAvailableDevice.visible()
            } else {
                mEmptyAvailableDevice.gone()
            }
        }
        mViewModel.availableAddressbook.observe(viewLifecycleOwner) { devices ->
            mAvailableAddressbook.clear()
            mAvailableAddressbook.addAll(devices)
            mAvailableAddressbookAdapter?.notifyDataSetChanged()
        }
    }

    private fun hide() {
        mNewNearbyDevices.animateHide()
        mNoNearbyDevicesContainer.animateHide()
    }

    private fun onDeleteSuccess() {
        // The status is cleared before leaving, because LiveData would otherwise replay the same
        // Success when the view observes again and navigate a second time.
        mViewModel.doneDeleteStatus()
        findNavController().navigate(R.id.action_devicesListFragment_to_syncFragment)
    }

    private fun deleteInProgress() {
        // The empty action removes the "yes" button of the confirmation prompt, so the progress
        // message cannot start another delete.
        snackbar?.apply {
            setText(getString(R.string.delete_in_progress))
            setAction("", null)
            duration = Snackbar.LENGTH_LONG
            show()
        }
    }

    private fun onDeleteError(errorResId: Int) {
        // The status is cleared first so the failure is not shown again when the view is
        // recreated.
        mViewModel.doneDeleteStatus()
        // Rebinding brings back a row that was swiped away before the request failed.
        mAvailableDevicesAdapter?.notifyDataSetChanged()
        snackbar?.apply {
            setText(errorResId)
            duration = Snackbar.LENGTH_LONG
            show()
        }
    }

    private fun initRecyclerViews() {
        mAvailableDevicesAdapter = AvailableDevicesAdapter(mAvailableDevices).apply {
            onItemClick = { resource, nearby ->
                resource as UltraBleDevice

                val nearbyDevice = mAvailableNearbyDevices.firstOrNull {
                    // The stored MAC is split into two-character pairs joined by colons to match
                    // the scanned address format, e.g. "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
                    // If nothing matches, nearbyDevice is null and a null device goes into the
                    // bundle.
                    val address = resource.macAddress.chunked(2).joinToString(":")
                    it.device.address == address
                }
                if (nearby) {
                    mViewModel.doneNewNearbyDevices()
                    findNavController().navigate(
                        R.id.action_devicesListFragment_to_connectDeviceFragment,
                        bundleOf("device" to nearbyDevice)
                    )
                } else {
                    mViewModel.requestOfflineAddressbook(resource)
                }
            }
            onItemLongClick = { resource ->
                resource as UltraBleDevice

                if (resource.ownerUserIdentifier == mViewModel.getUsername()) {
                    // Rebinds the rows so the adapter's selected row is drawn.
                    mAvailableDevicesAdapter?.notifyDataSetChanged()
                    mDeletePromptJob?.cancel()
                    // After DELETE_TIMEOUT milliseconds without an answer, the selection is
                    // cleared and the prompt dismissed; the job runs on the main thread because it
                    // touches views.
                    mDeletePromptJob = GlobalScope.launch(Dispatchers.Main) {
                        delay(DELETE_TIMEOUT)
                        mAvailableDevicesAdapter?.clearSelectedDevice()
                        mAvailableDevicesAdapter?.notifyDataSetChanged()
                        snackbar?.dismiss()
                    }

                    snackbar?.apply {
                        setText(getString(R.string.delete_selected_device))
                        duration = Snackbar.LENGTH_INDEFINITE
                        setAction(getString(R.string.response_yes)) {
                            // Answering "yes" only sends the request; the outcome is handled by
                            // the deleteStatus observer.
                            mViewModel.requestDelete(resource)
                        }
                        show()
                    }
                }
            }
        }

        mAvailableDevicesRecyclerView.adapter = mAvailableDevicesAdapter
        // The list does not scroll on its own but moves with its parent container.
        mAvailableDevicesRecyclerView.isNestedScrollingEnabled = false

        val swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Returning 0 turns off swiping for that row, so only the owner's own devices can
                // be swiped.
                val resource = mAvailableDevices[viewHolder.bindingAdapterPosition]
                // Site header rows share this list: a plain cast threw when one was swiped.
                if ((resource as? UltraBleDevice)?.ownerUserIdentifier != mViewModel.getUsername()) {
                    return 0 // Disable swipe delete for other users' devices
                }
                return super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A swipe deletes straight away with no confirmation prompt; it is only reached
                // for rows that getSwipeDirs allowed.
                val resource = mAvailableDevices[viewHolder.bindingAdapterPosition]
                if ((resource as UltraBleDevice).ownerUserIdentifier == mViewModel.getUsername()) {
                    mViewModel.requestDelete(resource)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(mAvailableDevicesRecyclerView)

        // The address book list reuses the same adapter class. A tap opens the address book screen
        // with the tapped item.
        mAvailableAddressbookAdapter = AvailableDevicesAdapter(mAvailableAddressbook).apply {
            onItemClick = { resource, _ ->
                mViewModel.doneNewNearbyDevices()
                findNavController().navigate(
                    R.id.action_devicesListFragment_to_addressbookListFragment,
                    bundleOf("key_addressbook_item" to (resource as UltraAddressbookItem))
                )
            }
            // Unlike device rows, there is no owner check here, so any address book can be offered
            // for deletion. This list shares the prompt job with the device list, so only the
            // latest prompt's timeout runs.
            onItemLongClick = { resource ->
                mAvailableAddressbookAdapter?.notifyDataSetChanged()
                mDeletePromptJob?.cancel()
                mDeletePromptJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(DELETE_TIMEOUT)
                    mAvailableAddressbookAdapter?.clearSelectedDevice()
                    mAvailableAddressbookAdapter?.notifyDataSetChanged()
                    snackbar?.dismiss()
                }

                snackbar?.apply {
                    setText(getString(R.string.delete_selected_addressbook))
                    duration = Snackbar.LENGTH_INDEFINITE
                    setAction(getString(R.string.response_yes)) {
                        mViewModel.requestDelete(resource as UltraAddressbookItem)
                    }
                    show()
                }
            }
        }
        mAvailableAddressbookRecyclerView.adapter = mAvailableAddressbookAdapter
        mAvailableAddressbookRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Sets the toolbar title for this screen.
     */
    override fun setToolbarTitle(): String {
        return getString(R.string.configure_addressbook)
    }

    override fun onBackPressed(): Boolean {
        // Back closes the whole activity instead of popping the back stack, and returning true
        // marks the event as handled.
        requireActivity().finish()
        return true
    }

    override fun navigateToLink(link: ComelitLink) {
        // Delegates explicitly to the OnNavigation implementation.
        super<OnNavigation>.navigateToLink(link)
    }

    override fun toolbarCleanup() {
        // Delegates explicitly to the OnNavigation implementation.
        super<OnNavigation>.toolbarCleanup()
    }
}
