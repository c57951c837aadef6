/*
 * Runs one BLE session with a device and moves it through a FIFO of BleCommunicationTask steps,
 * reporting progress with LocalBroadcastManager. Public calls such as connect, requestAddressbook
 * or updateAddressbookItems fill the queue, and nextTask starts only the head task. The head stays
 * queued until it calls completeTask and then nextTask, or calls failTask, which wipes the whole
 * session. Every reply, write result and timeout goes to whichever task is at the head, so a task
 * must not advance the queue before its own reply arrives. Per-session values such as the session
 * id, challenges and addressbook rows live in fields that tasks read and write, and clearSession
 * resets them.
 */
package com.bratetix.bluetooth_ultra

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.bluetooth_ultra.api.repository.UltraNetworkRepository
import com.bratetix.bluetooth_ultra.interfaze.OnMessageObserver
import com.bratetix.bluetooth_ultra.manager.BleManagerFactory
import com.bratetix.bluetooth_ultra.manager.ComelitBleManager
import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.model.AddressbookMode
import com.bratetix.bluetooth_ultra.model.BleRequest
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.bluetooth_ultra.model.addressbook.sorting.UdirPostSortingRequest
import com.bratetix.bluetooth_ultra.model.unlink.PostUnlinkResponse
import com.bratetix.bluetooth_ultra.model.unlink.createPostUnlinkBleRequest
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.bluetooth_ultra.utils.UnpairUtil
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.extensions.signature.SignatureManager
import com.bratetix.logging.Log
import com.google.gson.Gson
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.observer.BondingObserver
import org.koin.android.ext.android.inject

class CommunicationService : Service(), OnMessageObserver {

    /**
     * Coroutine scope for cloud, database and addressbook work off the main thread. onDestroy
     * cancels its Job, so coroutines launched by tasks stop with the service.
     */
    internal val communicationScope = CoroutineScope(Job() + Dispatchers.IO)
    internal val networkRepository: UltraNetworkRepository by inject()
    internal val deviceRepository: UltraDeviceRepository by inject()
    internal val addressbookRepository: UltraAddressbookRepository by inject()

    private val mBinder = LocalBinder()
    /**
     * TaskQueueFactory builds this queue as a LinkedList on first use. The head is the running
     * task: it is read with peek while it works and removed by poll in completeTask.
     */
    private val taskQueue: Queue<BleCommunicationTask> by lazy {
        createTaskQueue()
    }
    private fun createTaskQueue(): Queue<BleCommunicationTask> = TaskQueueFactory()
    /**
     * Posts timeoutTask on handlerThread's looper. It is assigned in init after the thread starts,
     * because a looper exists only once the thread is running.
     */
    private val handler: Handler
    private val handlerThread = HandlerThread("TimeoutThread")
    /**
     * Runs TIMEOUT ms after the last updateTimeout. It does nothing when executeTimestamp is 0,
     * which completeTask and failTask set, so a step that finished in time is never timed out.
     * Otherwise, if more than 90 s have passed since the last send or receive, the head task gets
     * onTimeout.
     */
    private val timeoutTask = Runnable {
        if (executeTimestamp != 0L) {
            val now = System.currentTimeMillis()
            if (now - TIMEOUT > executeTimestamp) {
                taskQueue.peek()?.onTimeout()
            }
        }
    }

    /**
     * These four fields are set from outside the session workflow. clearSession resets
     * mAddressbookMode but leaves the signature manager, the certificates and mCcsToken, so those
     * survive a reconnect.
     */
    internal var mSignatureManager: SignatureManager? = null
    internal var mAddressbookMode: AddressbookMode? = null
    internal var mEndUserCertificates: HashMap<String, String>? = null
    internal var mCcsToken: String = ""

    /**
     * Per-session protocol values that the task classes read and write. clearSession restores each
     * of them except mLockId to the defaults shown here; mSessionId starts at "0", the same text
     * as NULL_SESSION_ID.
     */
    internal var mCurrentId32: String = ""
    internal var mSessionId: String = "0"
    internal var mUnlinkMessage: String = ""
    internal var mPublicKeyIndex: String = ""
    internal var mDeviceAuthenticationId: String = ""
    internal var mAddressbookId: Long = -1
    internal var mCloudCsrRequest: String = ""
    internal var mCloudCsrSignature: String = ""
    internal var mIntermediateCertificate: String = ""
    private var mUltraChallenge: String = ""
    internal var mAppChallenge: String = ""
    internal var mLockId: String = ""
    internal var mCurrentStatus: BleStatus = BleStatus.StateDevice(-1)
    /**
     * newStatus is the value UpdateStatusBleTask sends to the device, and
     * StoreEndUserCertCloudTask sets it to REGISTERED.
     */
    internal var newStatus = 0
    /**
     * Rows from the last addressbook read, replaced in place by notifyAddressbookResponse and
     * notifyAddressbookSortResponse. getAddressbookItems hands out this same list object.
     */
    internal val mAddressbookItems: ArrayList<UltraUxyAddressbookItem> = arrayListOf()
    private var deviceName: String? = null
    /**
     * executeTimestamp is 0 while no reply is awaited. busy stays true from the moment nextTask
     * starts the head until completeTask or clearQueue.
     */
    private var executeTimestamp: Long = 0
    private var busy = false
    private var bound = false

    internal var bleManager: ComelitBleManager<UltraUxyAddressbookItem>? = null
    private var mBluetoothDevice: BluetoothDevice? = null
    private var bleManagerFactory: BleManagerFactory? = null

    /**
     * Each task object is created once per service and holds this service. The same instances are
     * queued again in every workflow that needs them.
     */
    internal val requestLoginBleTask = RequestLoginBleTask(this)
    internal val requestLogoutBleTask = RequestLogoutBleTask(this)
    internal val requestId32BleTask = RequestId32BleTask(this)
    internal val checkStatusBleTask = CheckStatusBleTaskCallback(this)
    internal val updateStatusBleTask = UpdateStatusBleTask(this)
    internal val requestGetUnlinkBleTask = GetUnlinkBleTask(this)
    internal val requestUnlinkCloudTask = UnlinkCloudTask(this)
    internal val requestDeleteUnlinkBleTask = DeleteUnlinkBleTask(this)
    internal val requestGetPublicKeyIndexBleTask = GetPublicKeyIndexBleTask(this)
    internal val requestCsrCloudTask = CsrCloudBleTask(this)
    internal val postCsrBleTask = CsrBleTask(this)
    internal val requestIntermediateCertificateBleTask = RequestIntermediateCertificateBleTask(this)
    internal val requestStoreIntermediateCertCloudTask = StoreIntermediateCertTask(this)
    internal val requestNewEndUserCertCloudTask = RequestNewEndUserCertCloudTask(this)
    internal val storeEndUserCertCloudTask = StoreEndUserCertCloudTask(this)
    internal val postEndUserCertBleTask = EndUserCertBleTask(this)
    internal val requestPublicKeyBleTask = RequestPublicKeyBleTask(this)
    internal val postChallengeRequestBleTask = ChallengeBleTask(this)
    internal val signPeerChallengeRequestBleTask = SignPeerChallengeTask(this)
    internal val sendAppChallengeRequestTask = AppChallengeRequestTask(this)
    internal val requestSignatureRequestTask = RequestSignatureRequestTask(this)
    internal val getAddressbookModeTask = GetAddressbookModeTaskCallback(this)
    internal val checkLinkId32Task = CheckLinkId32TaskCallback(this)
    internal val getAddressbookTask = GetAddressbookTaskCallback(this)
    internal val getAddressbookSortModeTask = GetAddressbookSortModeTaskCallback(this)
    internal val lockAddressbookTask = LockAddressbookTaskCallback(this)
    internal val unlockAddressbookTask = UnlockAddressbookTask(this)

    /**
     * Not synchronized; in this class it is read only by connect's PHY logging.
     */
    private val mBluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    inner class LocalBinder : Binder() {
        val service: CommunicationService
            get() = this@CommunicationService
    }

    /**
     * Starts the timeout thread during construction so the handler can bind to its looper.
     * onDestroy quits the thread.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    /**
     * bound follows onBind, onRebind and onUnbind. Returning true from onUnbind makes the system
     * call onRebind for later clients.
     */
    override fun onBind(intent: Intent): IBinder {
        bound = true
        return mBinder
    }

    override fun onRebind(intent: Intent) {
        // A client is binding to the service with bindService()
        // after onUnbind() has already been called
        bound = true
    }

    override fun onUnbind(intent: Intent): Boolean { // All clients have unbound with unbindService()
        bound = false
        return true
    }

    /**
     * Builds a fresh manager for the device through BleManagerFactory, with this service as both
     * arguments, and attaches new connection and bonding observers. connect calls it whenever it
     * does not reuse a ready link.
     */
    private fun initializeBleManager(device: BluetoothLEDevice) {
        Log.i(TAG, "Initialize ble manager")
        val bleManagerConfiguration =
            BleManagerFactory(this@CommunicationService, this@CommunicationService)
        val manager = bleManagerConfiguration.getManager(device)
        bleManager = manager
        bleManager?.setConnectionObserver(ConnectionObserver())
        bleManager?.setBondingObserver(bondingObserver())
        bleManagerFactory = bleManagerConfiguration
    }

    fun getAddressbookMode(): AddressbookMode? = mAddressbookMode

    fun setUserToken(token: String) {
        mCcsToken = token
    }

    /**
     * If the manager is ready and the address matches, the link is reused: the queue is cleared
     * and authentication success is reported. Otherwise any old link is dropped, the session is
     * reset and a new connection is requested.
     */
    fun connect(device: BluetoothLEDevice) {
        if (bleManager?.isReady == true && mBluetoothDevice?.address == device.device.address) {
            // Device is already connected
            Log.i(TAG, "Device already connected")
            initializationComplete()
        } else {
            if (bleManager?.isConnected == true) {
                // The old manager loses its observer before it disconnects. Otherwise its
                // onDeviceDisconnected would run cleanup, which clears the session and nulls
                // bleManager, and by then that field holds the new manager.
                bleManager?.setConnectionObserver(null)
                bleManager?.disconnect()?.enqueue()
            }
            clearSession()
            device.apply {
                mBluetoothDevice = this.device
                val dev = mBluetoothDevice
                if (dev != null) {
                    initializeBleManager(device)
                    bleManager?.requestConnect(dev)
                    // From API 26, PHY support is logged and 2M PHY is requested; older versions
                    // keep the default PHY.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.d(TAG, "isLe2MPhySupported: ${mBluetoothAdapter?.isLe2MPhySupported}")
                        Log.d(TAG, "isLeCodedPhySupported: ${mBluetoothAdapter?.isLeCodedPhySupported}")
                        bleManager?.usePreferredPhy(BluetoothDevice.PHY_LE_2M_MASK)
                    }
                }
            }
        }
    }

    /**
     * With no manager, the state counts as disconnected. If the link is already disconnected or
     * disconnecting, cleanup runs here. Otherwise a logout task is queued for ULTO devices before
     * the disconnect request, and cleanup is left to onDeviceDisconnected.
     */
    fun disconnect() {
        when (bleManager?.connectionState ?: BluetoothGatt.STATE_DISCONNECTED) {
            BluetoothGatt.STATE_DISCONNECTED, BluetoothGatt.STATE_DISCONNECTING -> {
                mBluetoothDevice?.let {
                    cleanup(it)
                }
                if (stopWhenDisconnected()) {
                    stopService()
                }
            }
            else -> {
                val list = arrayListOf<BleCommunicationTask>()
                // The sorting test always passes here because mAddressbookMode?.sorting is
                // compared with itself, so only the device type decides.
                addIfCondition(list, UltraBleDeviceType.ULTO, mAddressbookMode?.sorting, requestLogoutBleTask)
                addToQueue(list)
                bleManager?.disconnect()?.enqueue()
            }
        }
    }

    fun getCurrentId32(): String = mCurrentId32
    fun getDeviceAuthenticationId(): String = mDeviceAuthenticationId

    fun setAddressbookId(addressbookId: Long) {
        mAddressbookId = addressbookId
    }

    fun getAddressbookId(): Long = mAddressbookId
    /**
     * Drops the colons, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF; with no device the result is
     * empty.
     */
    fun getSanitizedDeviceAddress(): String = mBluetoothDevice?.address?.replace(":", "") ?: ""
    fun getAddressbookItems() = mAddressbookItems
    fun isConnected() = bleManager?.isConnected == true

    /**
     * Replaces any earlier signature manager and copies the certificate map, so later changes to
     * the caller's map do not reach the service.
     */
    fun initializeSignatureManager(privateKey: String, publicKey: String, csr: String, endUserCertificates: Map<String, String>) {
        Log.i(TAG, "$publicKey \n$csr")
        mSignatureManager = SignatureManager(privateKey, publicKey, csr)
        mEndUserCertificates = HashMap(endUserCertificates)
    }

    /**
     * Unpairs the device and logs the result, clears the session and queue, then closes and drops
     * the manager. Called from disconnect, onDeviceDisconnected and onDestroy.
     */
    private fun cleanup(device: BluetoothDevice) {
        Log.i(TAG, "Unpair: ${UnpairUtil.unpair(device)}")
        clearSession()
        bleManager?.close()
        bleManager = null
    }

    /**
     * Coroutines are cancelled first so no task resumes during teardown; then the link, pending
     * timeouts and the timeout thread are shut down.
     */
    override fun onDestroy() {
        super.onDestroy()
        communicationScope.cancel()
        mBluetoothDevice?.let { cleanup(it) }
        bleManager?.close()
        bleManager = null
        handler.removeCallbacksAndMessages(null)
        handlerThread.quit()
        Log.i(TAG, "onDestroy")
    }

    /**
     * Clears the queue and the busy flag first, then resets every per-session field. The signature
     * manager, certificates, tokens and mLockId are left as they are.
     */
    private fun clearSession() {
        clearQueue()
        mBluetoothDevice = null
        deviceName = null
        mCurrentId32 = ""
        mSessionId = "0"
        mUnlinkMessage = ""
        mPublicKeyIndex = ""
        mDeviceAuthenticationId = ""
        mAddressbookId = -1
        mAddressbookMode = null
        mCloudCsrRequest = ""
        mCloudCsrSignature = ""
        mIntermediateCertificate = ""
        mAppChallenge = ""
        mUltraChallenge = ""
        mCurrentStatus = BleStatus.StateDevice(-1)
        newStatus = 0
        mAddressbookItems.clear()
    }

    /**
     * Adds bleTask when the manager's type equals deviceType, or when there is no manager yet, and
     * when sorting is null or equals the current mode's sorting. Example: with a UDIR manager and
     * mode sorting CUSTOM, requestAddressbook's call with UDIR and CUSTOM adds the sort task; with
     * an ULTO manager the task is skipped.
     */
    private fun addIfCondition(queue: ArrayList<BleCommunicationTask>, deviceType: UltraBleDeviceType? = null, sorting: UltraAddressbookSorting? = null, bleTask: BleCommunicationTask) {
        val manager = bleManager
        if ((manager == null || manager.getType() == deviceType) && (sorting == null || sorting == mAddressbookMode?.sorting)) queue.add(bleTask)
    }

    /**
     * Sends a local broadcast with the given action, carrying status under EXTRA_CONNECTION_STATE,
     * whose text matches EXTRA_STATE in Constants.kt.
     */
    internal fun updateStatus(action: String, status: BleStatus) {
        val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        val broadcastIntent = Intent(action)
            .putExtra(EXTRA_CONNECTION_STATE, status)
        localBroadcastManager.sendBroadcast(broadcastIntent)
    }

    private fun stopService() {
        Log.i(TAG, "stopService")
        stopSelf()
    }

    /**
     * Replies from the control service and from every other service end up at the head task's
     * onComplete; the split only keeps separate entry points.
     */
    override fun onNewMessage(type: ServiceType, jsonResponse: String) {
        when (type) {
            ServiceType.ServiceControl -> onDataReceivedFromControl(jsonResponse)
            else -> onDataReceivedFromEmulated(jsonResponse)
        }
    }

    /**
     * Only emulated-service writes are reported to the head task. Control writes are ignored, so
     * control-service tasks advance only on replies.
     */
    override fun onWriteDone(type: ServiceType, isSuccess: Boolean) {
        if (type == ServiceType.ServiceEmulated) {
            taskQueue.peek()?.onWriteDone(isSuccess)
        }
    }

    private fun onDataReceivedFromControl(jsonResponse: String) {
        updateTimeout()
        Log.d(TAG, "Received message: $jsonResponse")
        taskQueue.peek()?.onComplete(jsonResponse)
    }

    private fun onDataReceivedFromEmulated(jsonResponse: String) {
        updateTimeout()
        Log.d(TAG, "Received message: $jsonResponse")
        taskQueue.peek()?.onComplete(jsonResponse)
    }

    /**
     * Re-arms the 90 s timeout before writing, even when no manager exists. Service types other
     * than control and emulated send nothing.
     */
    fun sendCommand(type: ServiceType, request: BleRequest) {
        updateTimeout()
        when (type) {
            ServiceType.ServiceControl -> bleManager?.sendToControl(request)
            ServiceType.ServiceEmulated -> bleManager?.sendToEmulated(request)
            else -> {}
        }
    }

    /**
     * Appends the tasks and tries to start the head; if a task is already running, the new ones
     * wait behind it.
     */
    fun addToQueue(tasks: List<BleCommunicationTask>) {
        taskQueue.addAll(tasks)
        nextTask()
    }

    fun clearQueue() {
        taskQueue.clear()
        busy = false
    }

    /**
     * Starts the head task only when no task is running. The head is peeked rather than removed,
     * so replies keep reaching it, and busy blocks a second start until completeTask.
     */
    fun nextTask() {
        if (busy) {
            return
        }
        if (taskQueue.isEmpty()) {
            Log.w(TAG, "Task queue is empty, stop procedure")
            return
        }
        busy = true
        taskQueue.peek()?.doWork()
    }

    /**
     * Drops any queued tasks and reports StateAuthenticationSuccess. connect calls this when it
     * reuses a ready link.
     */
    internal fun initializationComplete() {
        Log.i(TAG, "initializationComplete")
        clearQueue()
        updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.StateAuthenticationSuccess)
    }

    /**
     * Marks the head as finished: it stops the pending timeout from acting, frees the queue and
     * removes the head. Callers follow it with nextTask to start the next step.
     */
    fun completeTask(): BleCommunicationTask? {
        executeTimestamp = 0
        busy = false
        return taskQueue.poll()
    }

    /**
     * Removes any pending timeout and posts a new one, so the limit measures 90 s of silence since
     * the last send or receive, not the whole task.
     */
    private fun updateTimeout() {
        handler.removeCallbacks(timeoutTask)
        executeTimestamp = System.currentTimeMillis()
        handler.postDelayed(timeoutTask, TIMEOUT)
    }

    /**
     * Ends the whole procedure, not just the head task. The timestamp is zeroed, clearSession
     * empties the queue and the session, and the error is broadcast. The link itself stays up.
     */
    internal fun failTask(error: BleStatus) {
        Log.e(TAG, "Unable to proceed, abort Initialization")
        executeTimestamp = 0
        clearSession()
        updateStatus(BROADCAST_CONNECTION_STATE, error)
    }

    /**
     * Prepares an addressbook request: drops queued tasks and old rows, and records which
     * addressbook the following tasks work on.
     */
    private fun clearForRequest(addressbookId: Long) {
        clearQueue()
        mAddressbookItems.clear()
        mAddressbookId = addressbookId
    }

    /**
     * Queues writing the unlink message to the device, followed by a broadcast that the unlink
     * update finished.
     */
    fun updateUnlinkMessage(unlinkMessage: String) {
        val list = arrayListOf<BleCommunicationTask>()
        list.add(PostUnlinkBleTask(unlinkMessage))
        list.add(AddressbookNotifyTask(BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK))
        addToQueue(list)
    }

    /**
     * Queues an addressbook read, then a sort-mode read only for a UDIR device whose mode sorting
     * is CUSTOM, then a GET broadcast.
     */
    fun requestAddressbook(addressbookId: Long) {
        clearForRequest(addressbookId)

        val list = arrayListOf<BleCommunicationTask>()
        list.add(getAddressbookTask)
        addIfCondition(list, UltraBleDeviceType.UDIR, UltraAddressbookSorting.CUSTOM, getAddressbookSortModeTask)
        list.add(AddressbookNotifyTask(BROADCAST_ADDRESSBOOK_OPERATION_GET))

        addToQueue(list)
    }

    /**
     * Writes changed rows to the device as a chain of tasks. With override, everything is deleted
     * first and every row not marked DELETE is written. Without it, DELETE rows are removed by key
     * and only ADD and EDIT rows are written. Example with override false and rows ADD, EDIT,
     * DELETE: one delete task for the single key, the two other rows in update chunks, then the
     * trailing steps. An empty list queues nothing and leaves the queue untouched.
     */
    fun updateAddressbookItems(addressbookId: Long, rows: List<UltraUxyAddressbookItem>, override: Boolean = false) {
        if (rows.isEmpty()) {
            Log.e(TAG, "Nothing to update")
            return
        }
        clearForRequest(addressbookId)

        val delete = rows.filter { it.status == UltraRowStatus.DELETE }.map { it.kr }
        val update = if (override) rows.filter { it.status != UltraRowStatus.DELETE } else rows.filter { it.status == UltraRowStatus.ADD || it.status == UltraRowStatus.EDIT}
        val list = arrayListOf<BleCommunicationTask>()

        // A UDIR addressbook is locked before any change; ULTO devices get no lock task.
        addLockTask()?.let { list.add(it) }

        addDeleteTask(override, delete)?.let { list.addAll(it) }

        addUpdateTask(override, update)?.let { list.addAll(it) }

        // DONE is broadcast after the writes, and then the addressbook is read back.
        list.add(AddressbookNotifyTask(BROADCAST_ADDRESSBOOK_OPERATION_DONE))
        list.add(getAddressbookTask)

        // On a UDIR device with CUSTOM sorting and rows left to write, the dependent sort-mode
        // work is queued instead of the sort-mode read, the unlock and the final broadcast. This
        // method queues none of those three on that path.
        addUpdateModeTask(override, rows)?.also { list.addAll(it) } ?: run {
            addGetSortModeTask()?.let { list.add(it) }
            addUnlockTask()?.let { list.add(it) }
            list.add(AddressbookNotifyTask(if (override) BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE else BROADCAST_ADDRESSBOOK_OPERATION_UPDATE))
        }
        addToQueue(list)
    }

    private fun addLockTask(): BleCommunicationTask? {
        return if (bleManager?.getType() == UltraBleDeviceType.UDIR) lockAddressbookTask else null
    }

    internal fun addUnlockTask(): BleCommunicationTask? {
        return if (bleManager?.getType() == UltraBleDeviceType.UDIR) unlockAddressbookTask else null
    }

    private fun addGetSortModeTask(): BleCommunicationTask? {
        if (bleManager?.getType() != UltraBleDeviceType.UDIR) return null
        if (mAddressbookMode?.sorting != UltraAddressbookSorting.CUSTOM) return null

        return getAddressbookSortModeTask
    }

    /**
     * Returns null, letting the caller add its usual trailing tasks, unless the device is UDIR,
     * sorting is CUSTOM and at least one row is not DELETE.
     */
    private fun addUpdateModeTask(override: Boolean, rows: List<UltraUxyAddressbookItem>): List<BleCommunicationTask>? {
        if (bleManager?.getType() != UltraBleDeviceType.UDIR) return null
        if (mAddressbookMode?.sorting != UltraAddressbookSorting.CUSTOM) return null
        if (rows.filter { it.status != UltraRowStatus.DELETE }.isEmpty()) return null
        return listOf(CreateDependentSortModeTasks(override, rows))
    }

    /**
     * The chunk size comes from the manager; with no manager, all rows go into one chunk.
     */
    private fun addUpdateTask(override: Boolean, updateRows: List<UltraUxyAddressbookItem>): List<BleCommunicationTask>? {
        if (updateRows.isEmpty()) return null
        val chunk = bleManager?.rowsNumberForChunk() ?: updateRows.size

        return chunkCommand(chunk, override, updateRows)
    }

    /**
     * Each chunk gets its own update task followed by an IN_PROGRESS broadcast. Example: 5 rows
     * with chunk 2 give chunks of 2, 2 and 1, so 6 tasks. chunk must be positive, because chunked
     * throws otherwise.
     */
    private fun chunkCommand(chunk: Int, override: Boolean, updateRows: List<UltraUxyAddressbookItem>): List<BleCommunicationTask> {
        val list = arrayListOf<BleCommunicationTask>()

        updateRows.chunked(chunk).forEach {
            list.add(UpdateAddressbookTask(it, override))
            list.add(AddressbookNotifyTask(BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS))
        }
        return list
    }

    /**
     * With override, one delete task is queued with null rows; otherwise the keys are split into
     * chunks.
     */
    private fun addDeleteTask(override: Boolean, deleteRows: List<Long>): List<BleCommunicationTask>? {
        return if (override) {
            listOf(DeleteAddressbookTask(null))
        } else {
            chunckDeleteTask(deleteRows)
        }
    }

    /**
     * Splits the keys into chunks of DELETE_MAX_ROWS and queues them last chunk first. Example:
     * 250 keys make chunks of 100, 100 and 50, queued as 50, 100, 100. Empty input returns null,
     * so nothing is queued.
     */
    private fun chunckDeleteTask(deleteRows: List<Long>): List<BleCommunicationTask>? {
        if (deleteRows.isEmpty()) return null
        val list = arrayListOf<BleCommunicationTask>()
        val chunks = deleteRows.chunked(DELETE_MAX_ROWS)
        chunks.forEach {
            list.add(DeleteAddressbookTask(it))
        }
        return list.reversed()
    }

    private fun stopWhenDisconnected(): Boolean {
        return false
    }

    /**
     * Maps a device status code to the tasks that move the device on. UNREGISTERED runs the
     * twelve-step registration and REGISTERED posts a new end-user certificate. EUCRT posts and
     * signs a challenge, CHALLENGE_1_COMPLETE sends the app challenge and requests a signature,
     * and CHALLENGE_2_COMPLETE reads the addressbook mode and link state. Any other code, for
     * example LINK_ACTIVE, gives an empty list.
     */
    internal fun generateWorkflow(status: BleStatus): ArrayList<BleCommunicationTask> {
        return when (status.code) {
            UNREGISTERED -> arrayListOf(
                    requestGetUnlinkBleTask, // 1
                    requestUnlinkCloudTask, // 2
                    requestDeleteUnlinkBleTask,  // 3
                    requestGetPublicKeyIndexBleTask, // 4
                    requestCsrCloudTask, // 5
                    postCsrBleTask, // 6
                    requestIntermediateCertificateBleTask, // 7
                    requestStoreIntermediateCertCloudTask, // 8
                    requestNewEndUserCertCloudTask, // 9
                    storeEndUserCertCloudTask, // 10
                    updateStatusBleTask, // 11
                    checkStatusBleTask, // 12
                )
            REGISTERED -> arrayListOf(
                    requestNewEndUserCertCloudTask,
                    postEndUserCertBleTask,
                    checkStatusBleTask,
                )
            EUCRT -> arrayListOf(
                    requestPublicKeyBleTask,
                    postChallengeRequestBleTask,
                    signPeerChallengeRequestBleTask,
                    checkStatusBleTask,
                )
            CHALLENGE_1_COMPLETE -> arrayListOf(
                    requestPublicKeyBleTask,
                    sendAppChallengeRequestTask,
                    requestSignatureRequestTask,
                    updateStatusBleTask,
                    checkStatusBleTask,
                )
            CHALLENGE_2_COMPLETE -> arrayListOf(
                    getAddressbookModeTask,
                    checkLinkId32Task,
                )
            else -> arrayListOf()
        }
    }

    /**
     * Builds length characters drawn from A–Z, a–z and 0–9 using Kotlin's default Random; a length
     * of 0 or less gives an empty string.
     */
    fun getRandomString(length: Int) : String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * On IO, copies the current rows and replaces them with the manager's sorted result for
     * mAddressbookId. With no manager the rows stay as they were, but the task still completes and
     * the queue moves on.
     */
    internal fun notifyAddressbookSortResponse() {
        communicationScope.launch(Dispatchers.IO) {
            bleManager?.let { manager ->
                val items = mAddressbookItems.toList()
                mAddressbookItems.clear()
                mAddressbookItems.addAll(manager.getAddressbookSortResponse(items, mAddressbookId))
            }
            completeTask()
            nextTask()
        }
    }

    /**
     * On IO, replaces the rows with the manager's addressbook for mAddressbookId, then completes
     * the head task. With no manager the list is left unchanged.
     */
    internal fun notifyAddressbookResponse() {
        communicationScope.launch(Dispatchers.IO) {
            bleManager?.let { manager ->
                mAddressbookItems.clear()
                mAddressbookItems.addAll(manager.getAddressbookResponse(mAddressbookId))
            }
            completeTask()
            nextTask()
        }
    }

    fun updateDeviceName(name: String) {
    }

    /**
     * Lets StoreEndUserCertCloudTask reach the top-level storeEndUserCertWork, passing this
     * service along.
     */
    internal suspend fun storeEndUserCertDoWork(task: StoreEndUserCertCloudTask) = storeEndUserCertWork(this, task)

    /**
     * Queue marker: broadcasts its action with OperationSuccess and completes at once, so progress
     * reports land in order between the real steps.
     */
    internal inner class AddressbookNotifyTask(val action: String) : BleCommunicationTask {
        override fun doWork() {
            updateStatus(action, BleStatus.OperationSuccess)
            onComplete("")
        }

        override fun onComplete(json: String) {
            completeTask()
            nextTask()
        }

        override fun onFail(error: BleStatus) {
            failTask(error)
        }

    }

    /**
     * Turns link events into state broadcasts. A failed connect is reported as StateLinkLoss, and
     * a disconnect runs cleanup.
     */
    private inner class ConnectionObserver : no.nordicsemi.android.ble.observer.ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceConnecting")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.StateConnecting)
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            Log.i(TAG, "onDeviceConnected")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.StateConnected)
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            Log.i(TAG, "onDeviceFailedToConnect")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.StateLinkLoss)
        }

        /**
         * Once the link is ready, queues the first tasks of a new connection: login (only for ULTO
         * or when no manager exists), the id32 read and a status check.
         */
        override fun onDeviceReady(device: BluetoothDevice) {
            Log.i(TAG, "onDeviceReady")
            val list = arrayListOf<BleCommunicationTask>()
            addIfCondition(list, UltraBleDeviceType.ULTO, null, requestLoginBleTask)
            list.add(requestId32BleTask)
            list.add(checkStatusBleTask)
            addToQueue(list)
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            Log.i(TAG, "onDeviceDisconnecting")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.StateDisconnecting)
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            Log.i(TAG, "onDeviceDisconnected")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.StateDisconnected)
            cleanup(device)
            if (stopWhenDisconnected()) {
                stopService()
            }
        }
    }

    /**
     * Reports bonding progress as status broadcasts; nothing is queued.
     */
    private inner class bondingObserver : BondingObserver {
        override fun onBondingRequired(device: BluetoothDevice) {
            Log.i(TAG, "onBondingRequired")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.BondInProgress)
        }

        override fun onBonded(device: BluetoothDevice) {
            Log.i(TAG, "onBonded")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.BondSuccess)
        }

        override fun onBondingFailed(device: BluetoothDevice) {
            Log.i(TAG, "onBondingFailed")
            updateStatus(BROADCAST_CONNECTION_STATE, BleStatus.BondError)
        }
    }

    /**
     * Writes the unlink message over the control service. Only an error code of 0 stores the
     * message in mUnlinkMessage and advances; any other code fails with PeerResetError.
     */
    private inner class PostUnlinkBleTask(private val unlinkMessage: String) : BleCommunicationTask {
        override fun doWork() {
            sendCommand(
                ServiceType.ServiceControl,
                createPostUnlinkBleRequest(mSessionId, unlinkMessage)
            )
        }

        override fun onComplete(json: String) {
            val response = Gson().fromJson(json, PostUnlinkResponse::class.java)
            if (response.err.code == 0) {
                goAhead()
                return
            }
            onFail(BleStatus.PeerResetError)
        }

        private fun goAhead() {
            mUnlinkMessage = unlinkMessage
            completeTask()
            nextTask()
        }

        override fun onFail(error: BleStatus) {
            failTask(error)
        }

    }

    /**
     * Deletes the given keys, or receives null rows when the whole addressbook is overridden. A
     * reply of 0 broadcasts DELETE success and advances. Another value, or a missing manager,
     * broadcasts DELETE error and then fails. A parse exception fails without the DELETE
     * broadcast.
     */
    private inner class DeleteAddressbookTask(private val rows: List<Long>?) : BleCommunicationTask {
        override fun doWork() {
            bleManager?.let {
                val request = it.deleteAddressbookRequest(mSessionId, rows)
                sendCommand(ServiceType.ServiceEmulated, request)
            }
        }

        override fun onComplete(json: String) {
            try {
                bleManager?.let {
                    val value = it.parseDeleteAddressbookResponse(json)

                    if (value == 0L) {
                        updateStatus(BROADCAST_ADDRESSBOOK_OPERATION_DELETE, BleStatus.OperationSuccess)
                        completeTask()
                        nextTask()
                        return
                    }
                }
                updateStatus(BROADCAST_ADDRESSBOOK_OPERATION_DELETE, BleStatus.OperationError)
                onFail(BleStatus.UnableToPerformActionError)
            } catch (e: Exception) {
                Log.e(TAG, "Last message: $json", e)
                onFail(BleStatus.UnableToPerformActionError)
            }
        }

        override fun onFail(error: BleStatus) {
            failTask(error)
        }
    }

    /**
     * Writes one chunk of rows, and shouldOverride is passed through to the manager's request.
     * With no manager, doWork sends nothing and arms no timeout; only a parsed reply of 0 advances
     * the queue.
     */
    private inner class UpdateAddressbookTask<T : UltraUxyAddressbookItem>(private val rows: List<T>, private val shouldOverride: Boolean = false) : BleCommunicationTask { // if shouldOverride == true -> Override all addressbook
        /**
         * result stays OperationError until a reply of 0 sets OperationSuccess.
         */
        var result: BleStatus = BleStatus.OperationError
        override fun doWork() {
            bleManager?.let {
                val request = it.updateAddressbookItemRequest(mSessionId, rows, shouldOverride)
                sendCommand(ServiceType.ServiceEmulated, request)
            }
        }

        override fun onComplete(json: String) {
            try {
                bleManager?.let {
                    val value = it.parseUpdateAddressbookResponse(json)

                    if (value == 0L) {
                        result = BleStatus.OperationSuccess
                        completeTask()
                        nextTask()
                        return
                    }
                }
                result = BleStatus.OperationError
                onFail(BleStatus.UnableToPerformActionError)
            } catch (e: Exception) {
                Log.e(TAG, "Last message: $json", e)
                result = BleStatus.OperationError
                onFail(BleStatus.UnableToPerformActionError)
            }
        }

        override fun onFail(error: BleStatus) {
            failTask(error)
        }
    }

    /**
     * Hands the sort-mode work to createDependentSortModeTasksWork on IO, passing this task. The
     * queue moves on only when onComplete or onFail is called on it.
     */
    internal inner class CreateDependentSortModeTasks<T : UltraUxyAddressbookItem>(val override: Boolean, val rows: List<T>) : BleCommunicationTask {
        override fun doWork() {
            communicationScope.launch(Dispatchers.IO) {
                createDependentSortModeTasksWork(this@CommunicationService, this@CreateDependentSortModeTasks)
            }
        }

        override fun onComplete(json: String) {
            completeTask()
            nextTask()
        }

        override fun onFail(error: BleStatus) {
            failTask(error)
        }
    }

    internal inner class UpdateAddressbookSortModeTask(private val request: BleRequest) : BleCommunicationTask {
        override fun doWork() {
            sendCommand(ServiceType.ServiceEmulated, request)
        }

        /**
         * When the request body's comp is false, the task completes as soon as the write is
         * reported, without waiting for a reply; otherwise onComplete decides.
         */
        override fun onWriteDone(isSuccess: Boolean) {
            if ((request.request as UdirPostSortingRequest).body.comp == false){
                completeTask()
                nextTask()
            }
        }

        /**
         * A parsed 0 means more rows are expected: the task stays at the head and the next reply
         * reaches it again. A 1 finishes the task. Any other value, null from a missing manager,
         * or a parse error fails with PeerResetError.
         */
        override fun onComplete(json: String) {
            try {
                val value = bleManager?.parseAddressbookSortResponse(json)
                when {
                    value == 0 -> {
                        Log.d(TAG, "Wait other rows...")
                    }
                    value == 1 -> {
                        completeTask()
                        nextTask()
                    }
                    else -> {
                        onFail(BleStatus.PeerResetError)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Last message: $json", e)
                onFail(BleStatus.PeerResetError)
            }
        }

        override fun onFail(error: BleStatus) {
            failTask(error)
        }
    }

    /**
     * TIMEOUT is 90 000 ms. These private strings have the same text as the top-level constants in
     * Constants.kt and take precedence inside this class.
     */
    companion object {
        private const val TIMEOUT = 90000L
        private const val TAG = "UltraCommService"
        private const val EXTRA_CONNECTION_STATE = "com.bratetix.bluetooth.EXTRA_CONNECTION_STATE"
        private const val BROADCAST_CONNECTION_STATE = "com.bratetix.bluetooth.BROADCAST_CONNECTION_STATE"
        private const val BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK = "com.bratetix.bluetooth.BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK"
        private const val BROADCAST_ADDRESSBOOK_OPERATION_GET = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_GET"
        private const val BROADCAST_ADDRESSBOOK_OPERATION_DONE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DONE"
        private const val BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE"
        private const val BROADCAST_ADDRESSBOOK_OPERATION_UPDATE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_UPDATE"
        private const val BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS"
        private const val BROADCAST_ADDRESSBOOK_OPERATION_DELETE = "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE"
    }
}
