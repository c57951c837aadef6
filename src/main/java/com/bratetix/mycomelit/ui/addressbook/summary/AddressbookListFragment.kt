/*
 * Shows one device address book as a searchable, filterable list and lets the user select and
 * delete entries, reorder them by drag when sorting is custom, import and export CSV files, and
 * run a sync with the device over Bluetooth. Arguments are read first, then the view model is
 * built from them, and only then does onViewCreated wire the list and the observers, because all
 * three need mAddressbookItem and mViewModel. The view model's LiveData drives the screen, and the
 * fragment keeps local copies of the list and the selection for navigation, dragging and deletion.
 * Callbacks inherited from BleFragment pass device results back to the view model. During a sync
 * the header and list are swapped for a sync layout that shows a prompt, an animation and progress
 * text.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.CommunicationService
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.invisible
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.AddressbookSyncLayoutBinding
import com.bratetix.mycomelit.databinding.DeviceFragmentAddressbookListBinding
import com.bratetix.mycomelit.logic.csv.CsvManager
import com.bratetix.mycomelit.logic.csv.ExportStatus
import com.bratetix.mycomelit.logic.csv.ImportStatus
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.BleAction
import com.bratetix.mycomelit.ui.BleFragment
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.ui.addressbook.summary.adapter.AddressbookListAdapter
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.utils.FileUtils
import com.bratetix.mycomelit.utils.getPosition
import com.bratetix.mycomelit.utils.getUuid
import com.bratetix.mycomelit.utils.updatePosition
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import kotlin.math.roundToInt

class AddressbookListFragment : BleFragment(), OnNavigation {

    /**
     * These five dependencies are injected lazily by Koin and are used only to build the view
     * model factory in initViewModel.
     */
    private val userManager: UserManager by inject()
    private val mAddressbookRepositoryFactory: AddressbookRepositoryFactory by inject()
    private val jfsNetworkRepository: JfsNetworkRepository by inject()
    private val csvManager: CsvManager by inject()
    private val fileUtils: FileUtils by inject()

    /**
     * The address book being shown. It is set only in initArgs, so reading it before then, or when
     * the fragment has no arguments, throws.
     */
    lateinit var mAddressbookItem: UltraAddressbookItem
    lateinit var mViewModel: AddressbookListViewModel
    /**
     * Read from the arguments. While it is set, the sync prompt hides its subtitle and export
     * button, every service connection asks for a sync, and the value is passed to the device
     * update. Back navigation also opens the check screen. It is cleared after the first update is
     * sent.
     */
    private var mismatchOverride: Boolean = false //Forcing Addressbook list sync on mismatch
    /**
     * A one-shot flag from the arguments. The first service connection consumes it and then asks
     * for a sync.
     */
    private var requestSync: Boolean = false

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAddAddressbookItem: FloatingActionButton
    private lateinit var mBottomAppBar: BottomAppBar
    private lateinit var mHeaderLayout: LinearLayout
    private lateinit var mEmptyLayout: LinearLayout
    private lateinit var mEmptyText: TextView
    private lateinit var mLoadingAnimation: LottieAnimationView
    private lateinit var mLoadingDescription: TextView
    private lateinit var mButtonExportCsv: Button
    private lateinit var mSyncLayout: AddressbookSyncLayoutBinding
    private lateinit var mCoordinatorLayout: CoordinatorLayout
    private lateinit var mSearchEditText: EditText
    private lateinit var mCleanSearch: ImageView
    /**
     * Nullable until initRecyclerView creates it, so every use goes through a safe call.
     */
    private var mAdapter: AddressbookListAdapter? = null
    private lateinit var mChipGroup: ChipGroup

    /**
     * A local mirror of the list most recently emitted by the view model. Drag moves reorder it in
     * place, and it is used to work out the uuid and position for navigation and the new positions
     * after a drop.
     */
    val addressbookItems: MutableList<UltraResourceList> = mutableListOf()
    /**
     * A mirror of the view model's selection. deleteAddressBookItems passes a copy of it, so
     * clearing it later cannot change the list already handed over.
     */
    private val selectedItems: MutableList<UltraUxyAddressbookItem> = mutableListOf()

    /**
     * The timestamp pattern for export file names has minute precision, so two exports of the same
     * address book within one minute get the same name.
     */
    val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm")

    /**
     * The launcher is created as a property so it is registered before the fragment starts, as the
     * Activity Result API requires. A document reaches readCsvFile only when the result is
     * RESULT_OK and carries a Uri; a cancelled pick is ignored.
     */
    private val openDocumentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { mViewModel.readCsvFile(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DeviceFragmentAddressbookListBinding>(
            inflater, R.layout.device_fragment_addressbook_list, container, false
        )

        // Masks the night bits of uiMode so the loading animation can match the dark or light
        // theme.
        val darkThemeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = darkThemeFlag == Configuration.UI_MODE_NIGHT_YES

        // Lets the data-bound layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        mRecyclerView = binding.addressBookRecyclerView
        mAddAddressbookItem = binding.addAdressbookItem
        mBottomAppBar = binding.bottomAppBar
        mHeaderLayout = binding.addressbookHeaderLayout.root
        mEmptyLayout = binding.addressbookEmptyLayout.emptyLayout
        mEmptyText = binding.addressbookEmptyLayout.emptyText
        mLoadingAnimation = binding.syncLayout.loadingAnimation
        mLoadingAnimation.setAnimation(if (isDarkMode) R.raw.addressbook_animation_dark else R.raw.addressbook_animation_light)
        mLoadingDescription = binding.syncLayout.loadingDescription
        mButtonExportCsv = binding.syncLayout.btnExport

        val btnSync = binding.syncLayout.btnSync
        // Shows the loading state right away, before the view model starts the sync.
        btnSync.setSafeOnClickListener {
            startLoading()
            mViewModel.sync()
        }
        // Leaves the sync prompt first, then starts an export of the current list.
        mButtonExportCsv.setSafeOnClickListener {
            hideSyncLayout()
            export()
        }
        mCoordinatorLayout = binding.coordinatorLayout
        mSyncLayout = binding.syncLayout

        mSearchEditText = binding.addressbookHeaderLayout.searchEditText
        mCleanSearch = binding.addressbookHeaderLayout.cleanSearch
        mChipGroup = binding.addressbookHeaderLayout.chipGroup

        // Order matters here: the view model factory reads mAddressbookItem, so initArgs must run
        // before initViewModel. The snackbar is attached to the coordinator layout.
        initArgs()
        initSnackBar(binding.coordinatorLayout)
        initViewModel()

        return binding.root
    }

    /**
     * A missing item throws a RuntimeException. The two flags are removed from the bundle after
     * reading, so a recreated view reads them as false and does not run the sync or the override
     * again. With null arguments nothing is set.
     */
    private fun initArgs() {
        arguments?.let {
            mAddressbookItem =
                it.getParcelable("key_addressbook_item") ?: throw RuntimeException("Empty addressbook item")
            mismatchOverride = it.getBoolean("key_addressbook_override", false)
            requestSync = it.getBoolean("reconnect", false)

            it.remove("key_addressbook_override")
            it.remove("reconnect")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(mBottomAppBar)

        initRecyclerView()
        initObservers()

        // The button's tag decides its role. The selection observer sets it to "trash" to delete
        // the selected rows; otherwise it opens the details screen with row id -1 for a new entry.
        mAddAddressbookItem.setSafeOnClickListener { v ->
            if (v.tag == "trash") {
                deleteAddressBookItems()
            } else {
                navigateToDetails(mAddressbookItem, -1)
            }
        }
        // The list is filtered again after every edit, including when the text is cleared.
        mSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mViewModel.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Clearing the text fires afterTextChanged, which filters with an empty string and so
        // restores the full list.
        mCleanSearch.setSafeOnClickListener {
            mSearchEditText.setText("")
            mSearchEditText.hideKeyboard()
            mSearchEditText.clearFocus()
        }
        // The clear icon is shown only while the search field has focus.
        mSearchEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mCleanSearch.visible()
            } else {
                mCleanSearch.gone()
            }
        }
        // Any checked id other than chipAll maps to MODIFIED, including the case where no chip is
        // checked at all.
        mChipGroup.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.setChip(if (checkedId == R.id.chipAll) {
                ChipsAction.ALL
            } else {
                ChipsAction.MODIFIED
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.addressbook_bottom_app_bar, menu)
    }

    /**
     * Returns true for every item, including ids this fragment does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.app_bar_sync -> requestSync()
            R.id.app_bar_share -> export()
            R.id.app_bar_import -> import()
            R.id.app_bar_select_all -> { selectAll() }
        }
        return true
    }

    private fun selectAll() {
        mViewModel.selectAll()
    }

    /**
     * Opens a picker limited to openable text documents. The chosen file comes back through
     * openDocumentResult.
     */
    private fun import() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/*"
            openDocumentResult.launch(this)
        }
    }

    /**
     * For an address book named "Home" the file is "Home_" plus the formatted timestamp plus
     * ".csv". The result comes back through exportStatus.
     */
    private fun export() {
        mViewModel.export("${mAddressbookItem.name}_${dateFormat.format(Date())}.csv")
    }

    private fun sanitizeName(filename: String): String {
        return filename
            .replace("[^a-zA-Z0-9.-]", "_")
            .replace(" ", "_")
    }

    /**
     * If there is no service, or it is not connected, the user is sent to the nearby devices
     * screen with this address book instead of syncing.
     */
    private fun requestSync() {
        val enableReconnect = mCommunicationService?.isConnected() ?: false
        if (enableReconnect) {
            mViewModel.requestSync()
        } else {
            findNavController().navigate(
                R.id.action_addressbookListFragment_to_nearbyDevicesFragment,
                bundleOf(
                    "key_addressbook_item" to mAddressbookItem
                )
            )
        }
    }

    /**
     * Hides the list and shows the sync prompt. The animation is paused at frame 0 and the
     * progress text is hidden, ready for startLoading.
     */
    private fun showSyncLayout(itemsToSync: List<UltraUxyAddressbookItem>) {
        isToolbarBackVisible(false)
        mHeaderLayout.gone()
        initToolbar()
        initSycTitle(itemsToSync.size)
        mCoordinatorLayout.gone()
        mSyncLayout.title.visible()
        mSyncLayout.subtitle.visible()
        mSyncLayout.syncConstraintLayout.visible()
        mSyncLayout.btnSync.visible()
        mLoadingAnimation.pauseAnimation()
        mLoadingAnimation.progress = 0f
        mLoadingAnimation.visible()
        mLoadingDescription.invisible()
        if (mismatchOverride) {
            mSyncLayout.subtitle.invisible()
            mSyncLayout.btnExport.invisible()
        }
    }

    /**
     * With a sync range, the estimate is the range's time multiplied by the item count and divided
     * by 60. For example, a time of 0.5 and 300 items gives 2.5, which is rounded to "3"; any
     * estimate of 1 or less shows "1". Without a range, the quick title and subtitle are used.
     */
    private fun initSycTitle(itemsToSync: Int) {
        Log.d("AddrListFragment", "itemsToSync: $itemsToSync")
        mViewModel.getSyncRange(itemsToSync)?.let {
            val estimatedTime: Float = it.time * itemsToSync / 60
            mSyncLayout.title.text = getString(
                it.title,
                if (estimatedTime <= 1f) {
                    "1"
                } else {
                    estimatedTime.roundToInt().toString()
                }
            )
            mSyncLayout.subtitle.text = getString(it.subtitle)
        } ?: run {
            mSyncLayout.title.text = getString(R.string.ultra_sync_message_quick_title)
            mSyncLayout.subtitle.text = getString(R.string.ultra_sync_message_quick_subtitle)
        }
    }

    /**
     * Unlike stopLoading, this also consumes the pending update status and restores the toolbar's
     * back button.
     */
    private fun hideSyncLayout() {
        mViewModel.doneUpdateAddressbookItems()
        isToolbarBackVisible(true)
        initToolbar()
        stopLoading()
    }

    /**
     * Brings back the header and list, hides the sync layout and resets the animation. The toolbar
     * and the update status are left as they are.
     */
    private fun stopLoading() {
        mHeaderLayout.visible()
        mCoordinatorLayout.visible()
        mSyncLayout.syncConstraintLayout.gone()
        mLoadingAnimation.pauseAnimation()
        mLoadingAnimation.progress = 0f
    }

    /**
     * Hides the list and both sync buttons, then plays the animation with the sync description
     * under it. The header's visibility is not changed.
     */
    private fun startLoading() {
        mCoordinatorLayout.gone()
        mLoadingAnimation.visible()
        mLoadingAnimation.playAnimation()
        mSyncLayout.btnSync.invisible()
        mSyncLayout.btnExport.invisible()
        mLoadingDescription.text = getString(R.string.addressbook_sync)
        mLoadingDescription.visible()
    }

    /**
     * The provider is scoped to this fragment, so the same view model survives a recreated view
     * and its LiveData re-delivers the last values.
     */
    private fun initViewModel() {
        val factory = AddressbookListViewModelFactory(
            userManager,
            mAddressbookItem,
            mAddressbookRepositoryFactory,
            jfsNetworkRepository,
            csvManager,
            fileUtils
        )

        mViewModel = ViewModelProvider(this, factory)[AddressbookListViewModel::class.java]
    }

    /**
     * The hosting activity must implement ToolbarCallback, or this cast throws. The fragment
     * registers itself again on every resume.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
    }

    /**
     * The adapter is given the sorting mode. Drag reordering is attached only for CUSTOM sorting;
     * ALPHABETICAL only logs, and other modes do nothing.
     */
    private fun initRecyclerView() {
        mAdapter = AddressbookListAdapter(mAddressbookItem.sorting)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.isNestedScrollingEnabled = true
        when(mAddressbookItem.sorting) {
            UltraAddressbookSorting.ALPHABETICAL -> { Log.i("AddrListFragment", "Alphabetical") }
            UltraAddressbookSorting.CUSTOM -> itemTouchHelper.attachToRecyclerView(mRecyclerView)
            else -> {}
        }
        // In selection mode a tap toggles the row through the view model; otherwise it opens the
        // details screen with the clicked entry's id.
        mAdapter?.onItemClick = { position ->
            if (mViewModel.isSelectionMode()) {
                mViewModel.onClickInSelectMode(position)
            } else {
                navigateToDetails(mAddressbookItem, position.id)
            }
        }
        mAdapter?.onItemLongClick = { item ->
            mViewModel.onLongClick(item)
        }
        // A drag starts only for custom sorting and only when the adapter reports a start.
        mAdapter?.onDragging = { holder, start ->
            if (mAddressbookItem.sorting == UltraAddressbookSorting.CUSTOM && start) {
                itemTouchHelper.startDrag(holder)
            }
        }
    }

    private fun initObservers() {
        // Entering selection mode swaps the button to a trash icon with the "trash" tag, loads the
        // delete menu and shows the selected count as the first menu item's title. Leaving it
        // restores the add icon and the normal menu.
        mViewModel.isToolbarSelectionMode.observe(viewLifecycleOwner) { isToolbarSelectionMode ->
            isToolbarBackVisible(!isToolbarSelectionMode)
            initToolbar()
            mAddAddressbookItem.apply {
                val id: Int
                if (isToolbarSelectionMode) {
                    setImageResource(R.drawable.ic_trash)
                    tag = "trash"
                    mBottomAppBar.menu.getItem(0).title = mViewModel.selectedAddressbookItemsCount.toString()
                    id = R.menu.addressbook_bottom_app_bar_delete
                } else {
                    setImageResource(R.drawable.ic_add)
                    tag = "add"
                    id = R.menu.addressbook_bottom_app_bar
                }
                mBottomAppBar.replaceMenu(id)
            }
        }
        // A new list clears the local selection mirror and replaces the local copy. The empty
        // layout is shown only when the list has no entries, and updateEmptyLayout chooses its
        // text.
        mViewModel.addressbookItems.observe(viewLifecycleOwner) { items ->
            selectedItems.clear()
            addressbookItems.clear()
            addressbookItems.addAll(items.items)
            mAdapter?.updateAddressbookItems(items)
            mEmptyLayout.visibility =
                if (addressbookItems.size == 0) updateEmptyLayout() else View.GONE
        }
        // The first menu item's title is updated only while the selected count is above zero.
        mViewModel.selectedAddressbookItems.observe(viewLifecycleOwner) { items ->
            selectedItems.clear()
            selectedItems.addAll(items)
            mAdapter?.updateSelectedItems(selectedItems)
            if (mViewModel.selectedAddressbookItemsCount != 0) {
                mBottomAppBar.menu.getItem(0).title = mViewModel.selectedAddressbookItemsCount.toString()
            }
        }
        // Ready shows the sync prompt, Ongoing sends the items to the device, and Empty and Error
        // stop loading and show a snackbar. Any other status is only logged.
        mViewModel.updateAddressbookItems.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateStatus.Ready -> updateReady(it.items)
                is UpdateStatus.Ongoing -> updateOngoing(it.items)
                is UpdateStatus.Empty -> updateSnackbar(R.string.empty_addressbook_sync)
                is UpdateStatus.Error -> updateSnackbar(it.errId)
                else -> Log.d("AddrListFragment", "status: $it")
            }
        }
        // Ongoing shows an in/of counter; Done switches the text to the downloading message.
        mViewModel.syncInProgress.observe(viewLifecycleOwner) { sync ->
            when (sync) {
                is SyncElement.Ongoing -> updateLoadingText(sync.inSync, sync.toSync)
                is SyncElement.Done -> doneLoadingText()
                else -> Log.d("AddrListFragment", "syncInProgress: $sync")
            }
        }
        // The flag is reset before the snackbar is shown, so a LiveData re-delivery to a recreated
        // view does not show the error again.
        mViewModel.onError.observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.doneOnError()
                snackbar?.apply {
                    setText(R.string.error)
                    duration = Snackbar.LENGTH_LONG
                    show()
                }
            }
        }
        // Import statuses are consumed the same way. Ongoing and Success only toggle the loading
        // views, and Error shows its message.
        mViewModel.importStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                mViewModel.doneImportStatus()
                when (it) {
                    is ImportStatus.Ongoing -> startLoading()
                    is ImportStatus.Success -> stopLoading()
                    is ImportStatus.Error -> updateSnackbar(it.errId)
                    else -> Log.d("AddrListFragment", "status: $it")
                }
            }
        }
        // Ongoing shows an indefinite snackbar, which exportSuccess dismisses and Error replaces
        // with its own text.
        mViewModel.exportStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                mViewModel.doneExportStatus()
                when (it) {
                    is ExportStatus.Ongoing -> updateExportSnackbar()
                    is ExportStatus.Success -> exportSuccess(it.file)
                    is ExportStatus.Error -> updateSnackbar(it.errId)
                    else -> Log.d("AddrListFragment", "status: $it")
                }
            }
        }
        // requestSync is cleared before the call so it runs only once. mismatchOverride is not
        // cleared here, so every connection asks for a sync until updateOngoing clears it.
        communicationServiceConnected = {
            if (requestSync) {
                requestSync = false
                requestSync()
            }
            if (mismatchOverride) {
                requestSync()
            }
        }
        // Results are handled only while a service exists. GET leaves the sync prompt and asks for
        // an upload; POST and DEL_AND_POST read the device's items into the local store; DEL and
        // IN_PROGRESS refresh the timeout, and DONE cancels it.
        addressbookOperationStatus = { action, status ->
            mCommunicationService?.let { service ->
                when(action) {
                    BleAction.GET -> {
                        hideSyncLayout()
                        mViewModel.requestAddressbookUpload()
                    }
                    BleAction.POST, BleAction.DEL_AND_POST -> { onUpdateSuccess(status, service) }
                    BleAction.DEL -> mViewModel.updateTimeout()
                    BleAction.IN_PROGRESS -> {
                        mViewModel.updateInSyncElement()
                        mViewModel.updateTimeout()
                    }
                    BleAction.DONE -> {
                        mViewModel.doneInSyncElement()
                        mViewModel.cancelTimeout()
                    }
                    else -> {}
                }
            }
        }
        // A disconnect during any state leaves the sync layout and reports a sync error.
        connectionStatus = {
            if (it is BleStatus.StateDisconnected) {
                hideSyncLayout()
                updateSnackbar(R.string.error_addressbook_sync)
            }
        }
    }

    /**
     * The status is consumed first, so it is not handled twice. Whether the export button shows
     * depends on the number of items to sync.
     */
    private fun updateReady(itemsToSync:  List<UltraUxyAddressbookItem>) {
        mViewModel.doneUpdateAddressbookItems()
        if (mViewModel.isExportVisible(itemsToSync.size)) {
            mButtonExportCsv.visible()
        } else {
            mButtonExportCsv.invisible()
        }
        showSyncLayout(itemsToSync)
    }

    /**
     * Sets the default empty text, or the "nothing to sync" text when the Modified chip is
     * checked, and returns VISIBLE so the caller can assign the result directly. Every child of
     * the chip group must be a Chip, or the cast throws.
     */
    private fun updateEmptyLayout(): Int {
        mEmptyText.text = getString(R.string.empty_addressbook)
        for (i in 0 until mChipGroup.childCount) {
            val chip = mChipGroup.getChildAt(i) as Chip
            if (chip.isChecked && chip.id == R.id.chipModified) {
                mEmptyText.text = getString(R.string.empty_addressbook_to_sync)
            }
        }
        return View.VISIBLE
    }

    /**
     * The authority string must match the FileProvider declared for the app. The read grant lets
     * the receiving app open the file, and the snackbar from the ongoing export is dismissed.
     */
    private fun exportSuccess(file: File) {
        val uri = FileProvider.getUriForFile(requireContext(), "com.bratetix.mycomelit.fileprovider", file)

        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.csv_sharing_file))
            putExtra(Intent.EXTRA_STREAM, uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, null))
        snackbar?.dismiss()
    }

    private fun updateExportSnackbar() {
        snackbar?.apply {
            setText(R.string.csv_export_ongoing)
            duration = Snackbar.LENGTH_INDEFINITE
            show()
        }
    }

    /**
     * Leaves the sync layout, then stores the items the service now holds together with the
     * reported status.
     */
    private fun onUpdateSuccess(status: BleStatus, service: CommunicationService) {
        hideSyncLayout()
        mViewModel.updateLocalAddressbook(
            status,
            service.getAddressbookItems()
        )
    }

    /**
     * Used for every error path. It also stops loading and consumes the update status, so the
     * screen is not left in the sync state.
     */
    private fun updateSnackbar(errorResId: Int) {
        stopLoading()
        mViewModel.doneUpdateAddressbookItems()
        snackbar?.apply {
            setText(errorResId)
            duration = Snackbar.LENGTH_LONG
            show()
        }
    }

    /**
     * If the items are null or there is no service, nothing is sent and the status is not
     * consumed. Otherwise the override flag goes with the first send and is then cleared, so later
     * sends are normal.
     */
    private fun updateOngoing(items: List<UltraUxyAddressbookItem>?) {
        items?.let {
            mCommunicationService?.let { service ->
                startLoading()
                service.updateAddressbookItems(mAddressbookItem.id, it, mismatchOverride)
                mismatchOverride = false
                mViewModel.doneUpdateAddressbookItems()
            }
        }
    }

    /**
     * For 3 of 10 the text reads as the sync description followed by a new line and "(3/10)". A
     * total of zero leaves the text unchanged.
     */
    private fun updateLoadingText(inSync: Int, toSync: Int) {
        if (toSync == 0) return
        mLoadingDescription.text = getString(R.string.addressbook_sync) + "\n(${inSync}/${toSync})"
    }

    private fun doneLoadingText() {
        mLoadingDescription.text = getString(R.string.downloading_contacts)
    }

    /**
     * The header is visible only when the list is shown, so its visibility tells the list title
     * apart from the sync title.
     */
    override fun setToolbarTitle(): String =
        if (mHeaderLayout.visibility == View.VISIBLE) {
            getString(R.string.contact_list)
        } else {
            getString(R.string.ultra_sync_title)
        }

    /**
     * The uuid and position are worked out from the local list. The id is -1 when adding and the
     * entry's id when editing.
     */
    private fun navigateToDetails(addressbookItem: UltraAddressbookItem?, id: Long) {
        if (addressbookItem == null) return
        val uuid = getUuid(addressbookItem, addressbookItems)
        val position = getPosition(addressbookItem, addressbookItems)
        findNavController().navigate(
            R.id.action_addressbookListFragment_to_addAddressbookItemFragment,
            bundleOf(
                "key_addressbook_item" to addressbookItem,
                "key_addressbook_row_id" to id,
                "key_addressbook_uuid" to uuid,
                "key_addressbook_position" to position
            )
        )
    }

    /**
     * Passes a copy of the selection, so later changes to selectedItems do not affect the delete.
     */
    private fun deleteAddressBookItems() {
        Log.d("AddrListFragment", "Delete rows: ${selectedItems.joinToString(", ")}")
        mViewModel.deleteAddressbookItems(ArrayList(selectedItems))
    }

    /**
     * In selection mode, back only leaves selection. From the list it goes to the devices list.
     * From the sync screen it opens the check screen when the override is set and always hides the
     * sync layout. It always returns false.
     */
    override fun onBackPressed(): Boolean {
        if (mViewModel.isToolbarSelectionMode.value == true) {
            mViewModel.resetToolbar()
        } else if (mHeaderLayout.visibility == View.VISIBLE) {
            findNavController().navigate(R.id.action_addressbookListFragment_to_devicesListFragment)
        } else {
            if (mismatchOverride) {
                findNavController().navigate(
                    R.id.action_addressbookListFragment_to_checkAddressbookList,
                    bundleOf("reconnect" to false, "key_addressbook_item" to mAddressbookItem)
                )
            }
            hideSyncLayout()
        }
        return false
    }

    /**
     * Created lazily, on the first attach or drag, which happens only with custom sorting. Rows
     * move up and down and swipes are disabled. onMove reorders the local list at each step, and
     * clearView saves the new positions once the row is dropped.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        // Drag and drop reordering, used only with custom sorting
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                moveItem(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                mViewModel.updateAddressbookItemsPosition(updatePosition(mAddressbookItem.type, addressbookItems))
            }
        }
        ItemTouchHelper(simpleItemTouchCallback)
    }

    /**
     * Moves one entry step by step, so the rows in between shift by one. For example, from 1 to 3
     * on [A,B,C,D] the swaps give [A,C,B,D] and then [A,C,D,B]; from 3 to 1 they give [A,B,D,C]
     * and then [A,D,B,C]. When from equals to, neither loop runs.
     */
    internal fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(addressbookItems, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(addressbookItems, i, i - 1)
            }
        }
        mAdapter?.notifyItemMoved(from, to)
    }
}

private const val TAG_ADD = "add"

private const val TAG = "AddrListFragment"
private const val TAG_TRASH = "trash"
