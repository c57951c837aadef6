/*
 * Manages a Bluetooth LE link, through the Nordic BleManager, to a device with two GATT services,
 * each offering a notify characteristic for incoming data and a write characteristic for outgoing
 * requests. After service discovery the GATT callback finds and checks the four characteristics
 * and stores them in shared fields. It then registers notification handlers and enables
 * notifications; disconnection clears the fields again. Outgoing requests become strings through
 * the subclass's encodeRequest, are written to the matching characteristic, and their outcome is
 * reported through writeDone. Incoming chunks are filtered, added to a per-service buffer and cut
 * at each "}" into messages, which go through parseMessage and then onNewMessage.
 */
package com.bratetix.bluetooth_ultra.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log

import com.bratetix.bluetooth.printProperties
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.interfaze.BleManagerInitialization
import com.bratetix.bluetooth_ultra.model.AddressbookMode
import com.bratetix.bluetooth_ultra.model.BleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.delete.DeleteRowsResponse
import com.bratetix.bluetooth_ultra.model.addressbook.post.PostRowsResponse
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.google.gson.Gson

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.data.Data

/**
 * T fixes the address book item type that the address book request builders and response parsers
 * below work with.
 */
abstract class ComelitBleManager<T : UltraUxyAddressbookItem>(context: Context) : BleManager(context) {

    /**
     * The four characteristics stay null until isRequiredServiceSupported finds them, and
     * onDeviceDisconnected resets them to null; each send method returns early while its notify
     * characteristic is null.
     */
    private var characteristicEmulatedRx: BluetoothGattCharacteristic? = null
    private var characteristicEmulatedTx: BluetoothGattCharacteristic? = null
    private var characteristicControlRx: BluetoothGattCharacteristic? = null
    private var characteristicControlTx: BluetoothGattCharacteristic? = null
    /**
     * While this is false, every write is split into packets; the shown code only ever assigns
     * false.
     */
    private var useLongWrite: Boolean = false

    // Strips everything except the Base64 alphabet and the "}" message terminator
    private val re = Regex("[^A-Za-z0-9=+/}]")
    /**
     * Each buffer holds filtered text received since the last send on its service; a send swaps in
     * a new empty builder, so any unfinished data from an earlier exchange is dropped.
     */
    private var controlCharacteristicBuffer = StringBuilder()
    private var emulatedCharacteristicBuffer = StringBuilder()

    /**
     * initialize() calls preInitialization and postInitialization on this property around the
     * notification setup.
     */
    var initCallback: BleManagerInitialization? = null

    /**
     * A new callback instance is created on each call.
     */
    override fun getGattCallback(): BleManagerGattCallback = UltraBleManagerGattCallback(initCallback)
    private inner class UltraBleManagerGattCallback(initCallback: BleManagerInitialization?) :
        BleManagerGattCallback() {

        // Both helpers are assigned to vals before the && check, so both always run and fill their
        // fields even if the first fails; returning false tells the library that the device lacks
        // the required services.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            printGattTable(gatt.services)
            val serviceEmulated = initializeServiceEmulated(gatt)
            val serviceControl = initializeServiceControl(gatt)
            com.bratetix.logging.Log.d("BleManager", "serviceEmulated: $serviceEmulated, serviceControl: $serviceControl")

            return serviceEmulated && serviceControl
        }

        // Returns true only if both characteristics exist, Rx supports notify and Tx supports
        // write with response; setting WRITE_TYPE_DEFAULT makes later writes acknowledged ones.
        private fun initializeServiceEmulated(gatt: BluetoothGatt): Boolean {
            gatt.getService(SERVICE_EMULATED_UUID)?.apply {
                characteristicEmulatedRx = getCharacteristic(CHARACTERISTICS_EMULATED_RX)
                characteristicEmulatedTx = getCharacteristic(CHARACTERISTICS_EMULATED_TX)
            }
            // The properties field is a bit mask, so a characteristic that offers only indicate
            // (0x20) fails this notify (0x10) test.
            val notifyRequest = characteristicEmulatedRx?.let { it.properties and PROPERTY_NOTIFY != 0 } ?: false
            val writeRequest = characteristicEmulatedTx?.let {
                val writeRequest = it.properties and PROPERTY_WRITE != 0
                it.writeType = WRITE_TYPE_DEFAULT
                writeRequest
            } ?: false

            log(Log.DEBUG, "characteristicEmulatedRx, notify = $notifyRequest")
            log(Log.DEBUG, "characteristicEmulatedTx, writeRequest = $writeRequest")
            return characteristicEmulatedRx != null && characteristicEmulatedTx != null && notifyRequest &&
                    writeRequest
        }

        // Applies the same checks as the emulated service to the control service's
        // characteristics.
        private fun initializeServiceControl(gatt: BluetoothGatt): Boolean {
            gatt.getService(SERVICE_CONTROL_UUID)?.apply {
                characteristicControlRx = getCharacteristic(CHARACTERISTICS_CONTROL_RX)
                characteristicControlTx = getCharacteristic(CHARACTERISTICS_CONTROL_TX)
            }
            val notifyRequest = characteristicControlRx?.let { it.properties and PROPERTY_NOTIFY != 0 } ?: false
            val writeRequest = characteristicControlTx?.let {
                val writeRequest = it.properties and PROPERTY_WRITE != 0
                it.writeType = WRITE_TYPE_DEFAULT
                writeRequest
            } ?: false

            log(Log.DEBUG, "characteristicControlRx, notify = $notifyRequest")
            log(Log.DEBUG, "characteristicControlTx, writeRequest = $writeRequest")
            return characteristicControlRx != null && characteristicControlTx != null && notifyRequest &&
                    writeRequest
        }

        // Runs once both services pass the check. Handlers are registered before notifications are
        // enabled, so no chunk arrives without a handler. The enable requests are only queued
        // here, so postInitialization runs before they complete.
        override fun initialize() {
            super.initialize()
            initCallback?.preInitialization()

            setNotificationCallback(characteristicControlRx).with { _, data ->
                onDataReceivedFromControl(data)
            }
            setNotificationCallback(characteristicEmulatedRx).with { _, data ->
                onDataReceivedFromEmulated(data)
            }
            enableNotifications(characteristicControlRx).done { _ ->
                log(Log.DEBUG, "Control rx notifications enabled")
            }.fail { _, _ ->
                log(Log.ERROR, "Control rx characteristic not found")
            }.enqueue()
            enableNotifications(characteristicEmulatedRx).done { _ ->
                log(Log.DEBUG, "Emulated rx notifications enabled")
            }.fail { _, _ ->
                log(Log.ERROR, "Emulated rx characteristic not found")
            }.enqueue()
            initCallback?.postInitialization()
        }

        // With the fields cleared, both send methods do nothing until the next successful service
        // discovery; the receive buffers are left as they are until the next send replaces them.
        override fun onDeviceDisconnected() {
            characteristicEmulatedRx = null
            characteristicEmulatedTx = null
            characteristicControlRx = null
            characteristicControlTx = null
            useLongWrite = false
        }

        // Only logs; the characteristic fields stay set until disconnection.
        override fun onServicesInvalidated() {
            log(Log.DEBUG, "onServicesInvalidated")
        }
    }

    fun requestClose() {
        close()
    }

    /**
     * Makes a direct connection without auto-connect, retrying up to 3 times 500 ms apart, and
     * asks for the LE 2M PHY as a preference.
     */
    fun requestConnect(device: BluetoothDevice) {
        connect(device)
            .useAutoConnect(false)
            .retry(3, 500)
            .usePreferredPhy(BluetoothDevice.PHY_LE_2M_MASK)
            .enqueue()
    }

    /**
     * Silently drops the request when the emulated service has not been set up. Resetting the
     * buffer before the write means the reply is assembled only from data that arrives after this
     * call.
     */
    fun sendToEmulated(request: BleRequest) {
        if (characteristicEmulatedRx == null) return

        emulatedCharacteristicBuffer = StringBuilder()

        val encodedRequest = encodeRequest(request)
        log(Log.DEBUG, "encodedRequest: $encodedRequest")

        writeCharacteristic(characteristicEmulatedTx, encodedRequest.toByteArray())
            .done {
                log(Log.DEBUG, "Write request done")
                writeDone(ServiceType.ServiceEmulated, true)
            }
            .fail { _, status ->
                log(Log.ERROR, "Write request fail: $status")
                writeDone(ServiceType.ServiceEmulated, false)
            }
            .apply {
                // split() with no argument cuts the payload into packets of MTU minus 3 bytes; at
                // the default MTU of 23, a 100-byte request goes out as five 20-byte packets.
                if (!useLongWrite) split()
            }.enqueue()
    }

    /**
     * Same flow as sendToEmulated, using the control characteristics and buffer and reporting
     * ServiceControl to writeDone.
     */
    fun sendToControl(request: BleRequest) {
        if (characteristicControlRx == null) return

        controlCharacteristicBuffer = StringBuilder()

        val encodedRequest = encodeRequest(request)
        log(Log.DEBUG, "encodedRequest: $encodedRequest")

        writeCharacteristic(characteristicControlTx, encodedRequest.toByteArray())
            .done {
                log(Log.DEBUG, "Write request done")
                writeDone(ServiceType.ServiceControl, true)
            }
            .fail { _, status ->
                log(Log.ERROR, "Write request fail: $status")
                writeDone(ServiceType.ServiceControl, false)
            }
            .apply {
                if (!useLongWrite) split()
            }.enqueue()
    }

    /**
     * Logs each service with its characteristics indented under "|--" and each characteristic's
     * descriptors under "|------"; an empty list only produces a hint message.
     */
    private fun printGattTable(services: List<BluetoothGattService>) {
        if (services.isEmpty()) {
            log(Log.INFO, "No service and characteristic available, call discoverServices() first?")
            return
        }

        services.forEach { service ->
            val characteristicsTable = service.characteristics.joinToString(
                separator = "\n|--",
                prefix = "|--"
            ) { char ->
                var description = "${char.uuid}: ${char.printProperties()}"
                if (char.descriptors.isNotEmpty()) {
                    description += "\n" + char.descriptors.joinToString(
                        separator = "\n|------",
                        prefix = "|------"
                    ) { descriptor ->
                        "${descriptor.uuid}: ${descriptor.printProperties()}"
                    }
                }
                description
            }
            log(Log.INFO, "Service ${service.uuid}\nCharacteristics:\n$characteristicsTable")
        }
    }

    /**
     * Maps Android log priorities to the app logger under the tag "BleManager"; other priorities
     * such as VERBOSE are dropped, because the when has no else branch.
     */
    override fun log(priority: Int, message: String) {
        when (priority) {
            Log.INFO -> com.bratetix.logging.Log.i("BleManager", message)
            Log.DEBUG -> com.bratetix.logging.Log.d("BleManager", message)
            Log.WARN -> com.bratetix.logging.Log.w("BleManager", message)
            Log.ERROR -> com.bratetix.logging.Log.e("BleManager", message)
        }
    }

    /**
     * Reassembles "}"-terminated messages from notification chunks and delivers every complete
     * message in the buffer.
     */
    private fun onDataReceivedFromControl(data: Data?) {
        try {
            val rawMessage = data?.getStringValue(0) ?: return
            log(Log.DEBUG, "onDataReceivedFromControl")
            // For example, a raw chunk "QUJD\n}" becomes "QUJD}", and because the lengths differ
            // both forms are logged.
            val sanitized = rawMessage.replace(re, "")
            if (rawMessage.length != sanitized.length) {
                com.bratetix.logging.Log.d("BleManager", "Unknown chars\n$rawMessage\n$sanitized")
            }

            controlCharacteristicBuffer.apply { append(sanitized) }

            // The whole buffer is checked for "}", so a chunk carrying two terminators delivers
            // both messages.
            while (isMessageComplete(controlCharacteristicBuffer.toString())) {
                val endIndex = controlCharacteristicBuffer.indexOf("}")
                // For example, with the buffer "QUJD}RE" endIndex is 4, the message is "QUJD" and
                // "RE" stays behind as the start of the next message.
                val message = controlCharacteristicBuffer.substring(0, endIndex)
                log(Log.DEBUG, "Chunk: $message")
                val parsedMessage = parseMessage(message)

                val rest = controlCharacteristicBuffer.substring(endIndex + 1, controlCharacteristicBuffer.length)
                controlCharacteristicBuffer.apply {
                    clear()
                    append(rest)
                }
                // Delivery comes after trimming, so onNewMessage can trigger a new send without
                // the old message staying in the buffer.
                onNewMessage(ServiceType.ServiceControl, parsedMessage)
            }
        } catch (e: Exception) {
            log(Log.ERROR, e.message ?: "")
        }
    }

    /**
     * Same reassembly as onDataReceivedFromControl, applied to the emulated buffer and delivered
     * with ServiceEmulated.
     */
    private fun onDataReceivedFromEmulated(data: Data?) {
        try {
            val rawMessage = data?.getStringValue(0) ?: return
            log(Log.DEBUG, "onDataReceivedFromEmulated")
            val sanitized = rawMessage.replace(re, "")
            if (rawMessage.length != sanitized.length) {
                com.bratetix.logging.Log.d("BleManager", "Unknown chars\n$rawMessage\n$sanitized")
            }

            emulatedCharacteristicBuffer.apply { append(sanitized) }

            while (isMessageComplete(emulatedCharacteristicBuffer.toString())) {
                val endIndex = emulatedCharacteristicBuffer.indexOf("}")
                val message = emulatedCharacteristicBuffer.substring(0, endIndex)
                log(Log.DEBUG, "Chunk: $message")
                val parsedMessage = parseMessage(message)

                val rest = emulatedCharacteristicBuffer.substring(endIndex + 1, emulatedCharacteristicBuffer.length)
                emulatedCharacteristicBuffer.apply {
                    clear()
                    append(rest)
                }
                onNewMessage(ServiceType.ServiceEmulated, parsedMessage)
            }
        } catch (e: Exception) {
            log(Log.ERROR, e.message ?: "")
        }
    }

    /**
     * Only the presence of "}" counts and braces are not balanced, so a lone "}" yields an empty
     * message for parseMessage.
     */
    private fun isMessageComplete(rawMessage: String): Boolean {
        return rawMessage.contains("}")
    }

    /**
     * Queues a request to clear Android's cached GATT table for the device; the result is only
     * logged.
     */
    fun refreshCache() {
        log(Log.DEBUG, "try refreshDeviceCache")
        refreshDeviceCache()
            .done {
                log(Log.DEBUG, "refreshDeviceCache")
            }
            .fail { _, status ->
                log(Log.ERROR, "refreshDeviceCache fail: $status")
            }
            .enqueue()
    }

    /**
     * The returned string is written as its UTF-8 bytes, because that is Kotlin's default for
     * toByteArray.
     */
    abstract fun encodeRequest(request: BleRequest): String
    /**
     * Receives the text before the "}", with the terminator removed; its result is passed as json
     * to onNewMessage.
     */
    abstract fun parseMessage(message: String): String

    abstract fun onNewMessage(type: ServiceType, json: String)
    abstract fun writeDone(type: ServiceType, isSuccess: Boolean)

    abstract fun usePreferredPhy(phyLe2mMask: Int)

    abstract fun updateConnectionParameters()
    abstract fun getType(): UltraBleDeviceType

    abstract fun rowsNumberForChunk(): Int


    abstract fun parseAddressbookModeResponse(json: String): AddressbookMode?
    abstract fun parseAddressbookResponse(json: String): Int
    abstract fun getAddressbookResponse(addressbookId: Long): ArrayList<T>
    abstract fun parseAddressbookSortResponse(json: String): Int
    abstract fun getAddressbookSortResponse(items: List<T>, addressbookId: Long): List<T>

    /**
     * Returns body.errc from a PostRowsResponse, or -1 when Gson fails or body is null, since the
     * resulting exception is caught and logged.
     */
    fun parseUpdateAddressbookResponse(json: String): Long = try {
        Gson().fromJson(json, PostRowsResponse::class.java).body.errc
    } catch (e: Exception) {
        log(Log.ERROR, e.message ?: "")
        -1
    }

    /**
     * Same as the update parser, reading errc from a DeleteRowsResponse and returning -1 when
     * parsing fails.
     */
    fun parseDeleteAddressbookResponse(json: String): Long = try {
        Gson().fromJson(json, DeleteRowsResponse::class.java).body.errc
    } catch (e: Exception) {
        log(Log.ERROR, e.message ?: "")
        -1
    }

    abstract suspend fun updateAddressbookSortRequest(sessionId: String, items: List<T>, originalRows: List<UltraUxyAddressbookItem>): List<BleRequest>
    abstract fun updateAddressbookItemRequest(sessionId: String, item: List<T>, shouldOverride: Boolean): BleRequest
    abstract fun getAddressbookRequest(sessionId: String): BleRequest
    abstract fun getAddressbookSortRequest(sessionId: String): BleRequest
    abstract fun deleteAddressbookRequest(sessionId: String, rows: List<Long>?): BleRequest
    abstract fun getAddressbookModeRequest(sessionId: String): BleRequest

    abstract fun parseLockResponse(json: String): String
    abstract fun parseUnlockResponse(json: String): Int
    abstract fun parseInitializationStatus(json: String): BleStatus

}
