/*
 * Backs the screen for one addressbook: it lists, filters, selects, imports, exports, deletes and
 * syncs that addressbook's rows. The addressbook's type picks the repository used for every read
 * and write. The visible list combines the search text, the chip and the repository's row flow,
 * and is re-emitted as AddressbookStatus whenever any of the three changes. Work runs on
 * Dispatchers.IO, and most results are posted through small helpers that set a LiveData value
 * inside viewModelScope.launch. Sync progress is tracked in two counters, and a 90-second timeout
 * job reports a sync error unless something cancels it first.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.NEW_ROW
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.database_ultra.repository.addressbook.UltraUxyAddressbookRepository
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.csv.CsvManager
import com.bratetix.mycomelit.logic.csv.ExportStatus
import com.bratetix.mycomelit.logic.csv.ImportStatus
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.utils.FileUtils
import com.bratetix.mycomelit.utils.checkUdirImport
import com.bratetix.mycomelit.utils.checkUltoImport
import com.bratetix.mycomelit.utils.toFlatList
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.moshi.Moshi
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

private const val UPDATE_TIMEOUT: Long = 90_000
private const val SYNC_ADDRESSBOOK_PARAM = "syncAddressbook"
private const val TAG = "AddrListViewModel"

class AddressbookListViewModel(
    private val userManager: UserManager,
    internal val addressbookItem: UltraAddressbookItem,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val jfsNetworkRepository: JfsNetworkRepository,
    private val csvManager: CsvManager,
    private val fileUtils: FileUtils
) : ViewModel() {

    /**
     * The remote config value under "syncAddressbook" is read here once, when the view model is
     * built.
     */
    private val mFirebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val jsonAdapter = Moshi.Builder()
        .build().adapter(SyncAddressbookParam::class.java)
    /**
     * Parsed once at construction, so later remote config changes are not seen by this instance. A
     * null result makes isExportVisible return true and getSyncRange return null.
     */
    private val syncAddressbookParam = jsonAdapter.fromJson(
        mFirebaseRemoteConfig["syncAddressbook"].asString()
    )

    /**
     * Holds the pending sync timeout. Each updateTimeout call cancels it and replaces it.
     */
    private var timeoutJob: Job? = null
    /**
     * This scope is separate from viewModelScope, so only cancelTimeout, which onCleared also
     * calls, stops the pending job.
     */
    private val timeoutScope = CoroutineScope(Job() + Dispatchers.IO)

    override fun onCleared() {
        cancelTimeout()
        super.onCleared()
    }

    /**
     * Chosen once from addressbookItem.type. Every repository read below is scoped to
     * addressbookItem.id.
     */
    internal val mAddressbookRepository: UltraUxyAddressbookRepository<UltraUxyAddressbookItem> =
        addressbookRepositoryFactory.getUxyAddressbookRepository(addressbookItem.type)

    /**
     * Inputs of the combine below: filter() and setChip() replace these values. A MutableStateFlow
     * does not emit when it is given a value equal to its current one.
     */
    private val _filter: MutableStateFlow<String> = MutableStateFlow("")
    private val _chip: MutableStateFlow<ChipsAction> = MutableStateFlow(ChipsAction.ALL)
    private val _items: Flow<List<UltraUxyAddressbookItem>> =
        mAddressbookRepository.getAddressbookItems(addressbookItem.id)

    /**
     * combine waits until all three flows have emitted once, then recomputes on every change. For
     * example, with chip MODIFIED, rows in SYNC status are dropped first, then only rows whose
     * contains(search) is true are kept, then they are sorted. asLiveData collects only while the
     * LiveData has active observers.
     */
    val addressbookItems: LiveData<AddressbookStatus> = combine(
        _filter,
        _chip,
        _items
    ) { search, sync, addressbookItems ->
        val items = if (sync == ChipsAction.ALL)
            addressbookItems
        else
            addressbookItems.filterNot { it.status == UltraRowStatus.SYNC }
        // Filtering runs before sorting and sectioning, so section headers are built only from the
        // rows that remain.
        val list = items
            .filter { it.contains(search) }
            .run {
                // ALPHABETICAL sorts by name, ignoring case, in the default locale, and then wraps
                // the rows into sections. Any other sorting orders the rows by position, with no
                // sections.
                when (addressbookItem.sorting) {
                    UltraAddressbookSorting.ALPHABETICAL -> {
                        wrapToAlphabeticalSection(sortedBy { it.name.lowercase(Locale.getDefault()) })
                    }

                    else -> sortedBy {
                        it.position
                    }
                }
            }
        AddressbookStatus.Set(list)
    }.asLiveData()

    private val _selectedAddressbookItems =
        MutableLiveData<List<UltraUxyAddressbookItem>>(mutableListOf())
    val selectedAddressbookItems: LiveData<List<UltraUxyAddressbookItem>>
        get() {
            return _selectedAddressbookItems
        }
    /**
     * Returns 0 when the LiveData holds null. It counts the selected rows, not the rows shown.
     */
    val selectedAddressbookItemsCount: Int
        get() = selectedAddressbookItems.value?.size ?: 0
    private val _syncInProgress = MutableLiveData<SyncElement>(SyncElement.Init)
    val syncInProgress: LiveData<SyncElement>
        get() = _syncInProgress

    /**
     * Progress counters for the current sync. sync and doneInSyncElement reset them under the view
     * model's monitor, and updateInSyncElement advances them under it.
     */
    private var elementsInSync = 0
    private var elementsToSync = 0
    private val _isToolbarSelectionMode = MutableLiveData(false)
    val isToolbarSelectionMode: LiveData<Boolean>
        get() = _isToolbarSelectionMode
    private val _onError = MutableLiveData<Boolean>()
    val onError: LiveData<Boolean>
        get() = _onError

    /**
     * Sets the value directly, so it must be called on the main thread; the same holds for the
     * other done* methods except doneUpdateStatus.
     */
    fun doneOnError() {
        _onError.value = false
    }

    private val _exportStatus = MutableLiveData<ExportStatus?>(null)
    val exportStatus: LiveData<ExportStatus?>
        get() = _exportStatus

    fun doneExportStatus() {
        _exportStatus.value = null
    }

    private val _importStatus = MutableLiveData<ImportStatus?>(null)
    val importStatus: LiveData<ImportStatus?>
        get() = _importStatus

    fun doneImportStatus() {
        _importStatus.value = null
    }

    private val _updateAddressbookItems = MutableLiveData<UpdateStatus>(UpdateStatus.Init)
    val updateAddressbookItems: LiveData<UpdateStatus>
        get() = _updateAddressbookItems

    fun doneUpdateAddressbookItems() {
        _updateAddressbookItems.value = UpdateStatus.Init
    }

    /**
     * groupBy keeps keys in first-seen order, and the input is already sorted by name, so groups
     * follow that order. A name with no first character falls into the ' ' group.
     */
    private fun wrapToAlphabeticalSection(items: List<UltraUxyAddressbookItem>): List<UltraResourceList> {
        return items.groupBy { it.name.getOrNull(0)?.uppercaseChar() ?: ' ' }.toFlatList()
    }

    /**
     * Goes through a launch, unlike doneUpdateAddressbookItems, so it can be called from any
     * thread.
     */
    fun doneUpdateStatus() {
        updateAddressbookItems(UpdateStatus.Init)
    }

    /**
     * Runs on the main dispatcher, so IO callers such as deleteAddressbookItems can use it. The
     * selection is replaced with a new empty list.
     */
    fun resetToolbar() {
        viewModelScope.launch {
            _isToolbarSelectionMode.value = false
            _selectedAddressbookItems.value = mutableListOf()
        }
    }

    fun filter(search: String) {
        _filter.value = search
    }

    fun setChip(action: ChipsAction) {
        _chip.value = action
    }

    /**
     * Resets both counters and reads all rows. It then posts one of three results: Empty if there
     * are no rows, Error if any row has its error flag set, or Ongoing with the rows otherwise.
     */
    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(this@AddressbookListViewModel) {
                elementsToSync = 0
                elementsInSync = 0
            }
            updateSyncInProgress(SyncElement.Init)
            val ultoItems = mAddressbookRepository.readAddressbookItems(addressbookItem.id)
            val status = if (ultoItems.isNotEmpty()) {
                if (ultoItems.any { it.error }) {
                    UpdateStatus.Error(R.string.error_addressbook_sync)
                } else {
                    // Only ADD and EDIT rows count as work. For example, 3 ADD, 2 EDIT and 10 SYNC
                    // rows give elementsToSync = 5.
                    elementsToSync =
                        ultoItems.count { it.status == UltraRowStatus.ADD || it.status == UltraRowStatus.EDIT }
                    UpdateStatus.Ongoing(ultoItems)
                }
            } else {
                UpdateStatus.Empty
            }
            updateAddressbookItems(status)
            // A count of zero leaves syncInProgress at Init, so no progress is shown when nothing
            // needs sending.
            if (status is UpdateStatus.Ongoing && elementsToSync != 0) {
                updateSyncInProgress(SyncElement.Ongoing(elementsInSync, elementsToSync))
            }
        }
        // Started right after the launch, without waiting for the read, so the 90-second clock
        // covers the whole sync.
        updateTimeout()
    }

    fun updateTimeout() {
        Log.d("AddrListViewModel", "updateTimeout")
        cancelTimeout()
        // The delay is 60000 + 30000 ms, which is 90 seconds. If the delay runs out, an Error
        // status is posted. This happens unless cancelTimeout runs first, as it does on
        // BleStatus.OperationSuccess in updateLocalAddressbook; another updateTimeout call
        // restarts the clock.
        timeoutJob = timeoutScope.launch {
            delay(60000 + 30000)
            updateAddressbookItems(UpdateStatus.Error(R.string.error_addressbook_sync))
        }
    }

    fun cancelTimeout() {
        timeoutJob?.cancel()
    }

    fun requestAddressbookUpload() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads this addressbook's rows with the second argument false, then passes them with
            // the user's token to uploadAddressbook.
            val rows = mAddressbookRepository.readAddressbookItems(addressbookItem.id, false)
            val token = userManager.getToken()
            com.bratetix.mycomelit.utils.uploadAddressbook(
                token,
                jfsNetworkRepository,
                addressbookItem,
                rows
            )
        }
    }

    fun deleteAddressbookItems(addressbookItems: ArrayList<UltraUxyAddressbookItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Rows without a device key are removed locally, the others are marked for deletion
            val notSynced = arrayListOf<UltraUxyAddressbookItem>()
            val toSync = arrayListOf<UltraUxyAddressbookItem>()
            addressbookItems.forEach {
                // Both groups are handled before a single upload, and the toolbar is cleared
                // afterwards.
                if (it.kr == NEW_ROW) {
                    notSynced.add(it)
                } else {
                    toSync.add(it)
                }
            }

            // Either group may be empty; each repository call is made only when its group has
            // rows.
            if (notSynced.isNotEmpty()) {
                mAddressbookRepository.delete(notSynced)
            }
            if (toSync.isNotEmpty()) {
                mAddressbookRepository.updateStatus(toSync, UltraRowStatus.DELETE)
            }
            // requestAddressbookUpload launches its own coroutine, which starts only after both
            // repository calls above have returned.
            requestAddressbookUpload()
            resetToolbar()
        }
    }

    /**
     * Toggles the item in a copy of the selection, so the LiveData always receives a new list
     * instance.
     */
    fun onClickInSelectMode(itemUxy: UltraUxyAddressbookItem) {
        selectedAddressbookItems.value?.let { items ->
            val newItems = ArrayList(items)
            if (newItems.contains(itemUxy)) {
                newItems.remove(itemUxy)
            } else {
                newItems.add(itemUxy)
            }
            _selectedAddressbookItems.value = newItems
            // Deselecting the last item leaves selection mode.
            if (newItems.isEmpty()) {
                resetToolbar()
            }
        }
    }

    fun isSelectionMode(): Boolean = _isToolbarSelectionMode.value ?: false

    /**
     * Ignored while anything is selected, so a long press can start selection mode but cannot add
     * to it.
     */
    fun onLongClick(itemUxy: UltraUxyAddressbookItem) {
        if (selectedAddressbookItems.value.isNullOrEmpty()) {
            _isToolbarSelectionMode.value = true
            _selectedAddressbookItems.value = mutableListOf(itemUxy)
        }
    }

    /**
     * These four helpers set their LiveData on the main dispatcher, so coroutines running on
     * Dispatchers.IO can report through them.
     */
    private fun updateAddressbookItems(status: UpdateStatus) = viewModelScope.launch {
        _updateAddressbookItems.value = status
    }

    private fun updateSyncInProgress(element: SyncElement) = viewModelScope.launch {
        _syncInProgress.value = element
    }

    private fun updateImportStatus(status: ImportStatus) = viewModelScope.launch {
        _importStatus.value = status
    }

    private fun updateExportStatus(status: ExportStatus) = viewModelScope.launch {
        _exportStatus.value = status
    }

    /**
     * Acts only on BleStatus.OperationSuccess and ignores every other status. On success it
     * cancels the timeout, deletes this addressbook's local rows, adds remoteRows in their place
     * and then uploads the result.
     */
    fun updateLocalAddressbook(status: BleStatus, remoteRows: ArrayList<UltraUxyAddressbookItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (status) {
                BleStatus.OperationSuccess -> {
                    cancelTimeout()
                    mAddressbookRepository.delete(addressbookItem.id)
                    mAddressbookRepository.add(remoteRows)
                    requestAddressbookUpload()
                }

                else -> {
                }
            }
        }
    }

    fun updateAddressbookItemsPosition(swapped: List<UltraUxyAddressbookItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            // resetToolbar only posts its change, so clearing the selection is not ordered against
            // the update below.
            resetToolbar()
            mAddressbookRepository.update(swapped)
        }
    }

    /**
     * Posts Ongoing, then passes the existing rows and the file to csvManager.import. The final
     * status is posted whether the import succeeds or fails.
     */
    fun readCsvFile(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            updateImportStatus(ImportStatus.Ongoing)
            val items = mAddressbookRepository.readAddressbookItems(addressbookItem.id)
            var status = csvManager.import(addressbookItem, items, uri)
            // The device-type check can turn a Success into an Error. Only a Success that passes
            // both steps is saved and uploaded.
            if (status is ImportStatus.Success) {
                status = checkImport(status.items)
            }
            if (status is ImportStatus.Success) {
                mAddressbookRepository.add(status.items)
                requestAddressbookUpload()
            }
            updateImportStatus(status)
        }
    }

    /**
     * Only UDIR and ULTO addressbooks can import. Rows of any other subtype are dropped before
     * their check runs.
     */
    private fun checkImport(rows: List<UltraUxyAddressbookItem>) = when (addressbookItem.type) {
        UltraBleDeviceType.UDIR -> {
            rows.filterIsInstance<UltraUdirAddressbookItem>().checkUdirImport(addressbookItem)
        }

        UltraBleDeviceType.ULTO -> {
            rows.filterIsInstance<UltraUltoAddressbookItem>().checkUltoImport(addressbookItem)
        }

        else -> ImportStatus.Error(R.string.error_unable_to_import_csv)
    }

    /**
     * Creates the file before reading the rows. The Boolean from csvManager becomes Success
     * carrying the file, or Error.
     */
    fun export(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateExportStatus(ExportStatus.Ongoing)
            val file = fileUtils.createCsvFile(fileName)
            val items = mAddressbookRepository.readAddressbookItems(addressbookItem.id)
            // UDIR has its own format; every other type, not only ULTO, goes through exportUltoCsv
            // with the rows filtered to ULTO items.
            val status = when (addressbookItem.type) {
                UltraBleDeviceType.UDIR -> {
                    csvManager.exportUdirCsv(file, addressbookItem, items.filterIsInstance<UltraUdirAddressbookItem>())
                }

                else -> {
                    csvManager.exportUltoCsv(file, addressbookItem, items.filterIsInstance<UltraUltoAddressbookItem>())
                }
            }
                .let { success ->
                    if (success) ExportStatus.Success(file) else ExportStatus.Error(R.string.error_unable_to_export_csv)
                }
            updateExportStatus(status)
        }
    }

    fun updateInSyncElement() {
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(this@AddressbookListViewModel) {
                // Each call adds 2 for UDIR or 50 for other types, capped at the total. For
                // example, with elementsToSync = 120 on ULTO the progress goes 50, 100, 120, 120.
                val total = elementsInSync +
                        when (addressbookItem.type) {
                            UltraBleDeviceType.UDIR -> 2
                            else -> 50
                        }
                elementsInSync = if (total > elementsToSync) elementsToSync else total
                updateSyncInProgress(SyncElement.Ongoing(elementsInSync, elementsToSync))
            }
        }
    }

    /**
     * Resets the counters at once and posts Done one second later.
     */
    fun doneInSyncElement() {
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(this@AddressbookListViewModel) {
                elementsInSync = 0
                elementsToSync = 0
            }
            delay(1000)
            updateSyncInProgress(SyncElement.Done)
        }
    }

    /**
     * Returns false when elementsToSync lies in the quick range, from min to max + 1 inclusive.
     * For example, with min 1 and max 10, a count of 11 returns false and 12 returns true.
     */
    fun isExportVisible(elementsToSync: Int): Boolean {
        if (syncAddressbookParam == null) return true
        when (addressbookItem.type) {
            UltraBleDeviceType.UDIR -> {
                val udir = syncAddressbookParam.syncRange.udir.quick
                if ((elementsToSync <= (udir.max + 1) && udir.min <= elementsToSync)) {
                    return false
                } else {
                    return true
                }
            }

            else -> {
                val ulto = syncAddressbookParam.syncRange.ulto.quick
                if ((elementsToSync <= (ulto.max + 1) && ulto.min <= elementsToSync)) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    /**
     * Returns null inside the quick range and the medium title and time inside the medium range,
     * both tested from min to max + 1. Any count outside both ranges gets the expensive title and
     * time. For example, with quick 0..10 and medium 11..50, a count of 30 gets medium and 60 gets
     * expensive.
     */
    fun getSyncRange(elementsToSync: Int): AverageTime? {
        if (syncAddressbookParam == null) return null
        return when (addressbookItem.type) {
            UltraBleDeviceType.UDIR -> {
                val udir = syncAddressbookParam.syncRange.udir.quick
                if (!(elementsToSync <= (udir.max + 1) && udir.min <= elementsToSync)) {
                    val udir1 = syncAddressbookParam.syncRange.udir.medium
                    if ((elementsToSync <= (udir1.max + 1) && udir1.min <= elementsToSync)) {
                        AverageTime(
                            R.string.ultra_sync_message_medium_title,
                            R.string.ultra_sync_message_medium_subtitle,
                            udir1.averageTimeAndroid
                        )
                    } else {
                        AverageTime(
                            R.string.ultra_sync_message_expensive_title,
                            R.string.ultra_sync_message_expensive_subtitle,
                            syncAddressbookParam.syncRange.udir.expensive.averageTimeAndroid
                        )
                    }
                } else {
                    null
                }
            }

            else -> {
                val ulto =
                    syncAddressbookParam.syncRange.ulto.quick
                if (!(elementsToSync <= (ulto.max + 1) && ulto.min <= elementsToSync)) {
                    val ulto1 = syncAddressbookParam.syncRange.ulto.medium
                    if ((elementsToSync <= (ulto1.max + 1) && ulto1.min <= elementsToSync)) {
                        AverageTime(
                            R.string.ultra_sync_message_medium_title,
                            R.string.ultra_sync_message_medium_subtitle,
                            ulto1.averageTimeAndroid
                        )
                    } else {
                        AverageTime(
                            R.string.ultra_sync_message_expensive_title,
                            R.string.ultra_sync_message_expensive_subtitle,
                            syncAddressbookParam.syncRange.ulto.expensive.averageTimeAndroid
                        )
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Posts Ready with every row not already in SYNC status.
     */
    fun requestSync() {
        viewModelScope.launch(Dispatchers.IO) {
            val addressbookItems =
                mAddressbookRepository.readAddressbookItems(addressbookItem.id)
                    .filterNot { it.status == UltraRowStatus.SYNC }
            updateAddressbookItems(
                UpdateStatus.Ready(addressbookItems)
            )
        }
    }

    /**
     * Selects every row of the addressbook, including rows in SYNC status. It does not change
     * isToolbarSelectionMode.
     */
    fun selectAll() {
        viewModelScope.launch(Dispatchers.IO) {
            val addressbookItems =
                mAddressbookRepository.readAddressbookItems(addressbookItem.id)
            updateSelectedAddressbook(addressbookItems)
        }
    }

    private fun updateSelectedAddressbook(items: List<UltraUxyAddressbookItem>) = viewModelScope.launch {
        _selectedAddressbookItems.value = items
    }
}
