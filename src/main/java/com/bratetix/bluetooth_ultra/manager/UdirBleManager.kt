/*
 * Adapts the shared BLE manager base to one device type whose messages travel as CBOR turned into
 * text by the encode/decode helpers, with a '}' appended as terminator. Outgoing requests are
 * serialized to JSON with Gson, converted token by token to CBOR and then encoded. Incoming text
 * has the terminator trimmed, is decoded, and is converted back to JSON, which the parse methods
 * read with Gson. Address book and sorting reads are paged into two mutable lists that the
 * request, parse and get methods share, so starting a new read discards any pages not yet drained.
 * Failures are logged and turned into fallback values such as "", -1, 1, null or an empty list
 * instead of being thrown.
 */
package com.bratetix.bluetooth_ultra.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.DEFAULT_ACCESS_CODE_LENGTH
import com.bratetix.bluetooth_ultra.DEFAULT_MTU_VALUE
import com.bratetix.bluetooth_ultra.NEW_ROW
import com.bratetix.bluetooth_ultra.UDIR_MAX_ROWS
import com.bratetix.bluetooth_ultra.interfaze.BleManagerInitialization
import com.bratetix.bluetooth_ultra.interfaze.OnMessageObserver
import com.bratetix.bluetooth_ultra.model.AddressbookMode
import com.bratetix.bluetooth_ultra.model.BleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.get.UdirGetRowsResponse
import com.bratetix.bluetooth_ultra.model.addressbook.get.createUdirGetRowsBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.lock.LockResponse
import com.bratetix.bluetooth_ultra.model.addressbook.mode.UdirAddressbookModeResponse
import com.bratetix.bluetooth_ultra.model.addressbook.mode.createUdirAddressbookModeBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.post.UdirPostRowsRequestDatum
import com.bratetix.bluetooth_ultra.model.addressbook.post.UdirPostRowsRequestVal
import com.bratetix.bluetooth_ultra.model.addressbook.post.createUdirPostRowsBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.sorting.UdirGetSortingResponse
import com.bratetix.bluetooth_ultra.model.addressbook.sorting.UdirPostSortingRequestDatum
import com.bratetix.bluetooth_ultra.model.addressbook.sorting.UdirPostSortingRequestVal
import com.bratetix.bluetooth_ultra.model.addressbook.sorting.createUdirGetSortingBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.sorting.createUdirPostSortingBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.unlock.UnlockResponse
import com.bratetix.bluetooth_ultra.model.addressbook.delete.createUdirDeleteRowsBleRequest
import com.bratetix.bluetooth_ultra.model.initialize.GetCertInitializedResponse
import com.bratetix.bluetooth_ultra.utils.decode
import com.bratetix.bluetooth_ultra.utils.encode
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import no.nordicsemi.android.ble.ConnectionPriorityRequest.CONNECTION_PRIORITY_HIGH

/**
 * Silences lint's missing-permission check for the Bluetooth calls in this class; no runtime
 * permission check is made here.
 */
@SuppressLint("MissingPermission")
class UdirBleManager(
    context: Context,
    private val callback: OnMessageObserver
) : ComelitBleManager<UltraUdirAddressbookItem>(context), BleManagerInitialization {

    /**
     * Row pages stored by parseAddressbookResponse in arrival order; getAddressbookResponse
     * flattens them and empties the list only when it succeeds.
     */
    private val addressbookItems = arrayListOf<UdirGetRowsResponse>()
    /**
     * Sorting pages stored by parseAddressbookSortResponse; their order sets the positions given
     * out by getAddressbookSortResponse.
     */
    private val addressbookSortItems = arrayListOf<UdirGetSortingResponse>()

    init {
        // Assigns this instance to the inherited initCallback, which is typed by the
        // BleManagerInitialization interface this class implements.
        initCallback = this
    }

    override fun getType(): UltraBleDeviceType {
        return UltraBleDeviceType.UDIR
    }

    /**
     * Row limit per chunk for this device type; the sorting upload below uses its own fixed chunk
     * size of 10.
     */
    override fun rowsNumberForChunk(): Int {
        return UDIR_MAX_ROWS
    }

    override fun preInitialization() {
        // Empties both page buffers so pages left from an earlier session cannot mix into the next
        // read.
        addressbookItems.clear()
        addressbookSortItems.clear()
        // The MTU and PHY requests go into one atomic queue, so the library runs them back to back
        // with no other request between; a failure of either is only logged.
        this.beginAtomicRequestQueue()
            .add(this.requestMtu(DEFAULT_MTU_VALUE)
                .done { log(Log.INFO, "MTU changed successfully") }
                .fail { device, status -> log(Log.ERROR, "MTU change not supported") })
            .add(this.setPreferredPhy(
                BluetoothDevice.PHY_LE_2M_MASK,
                BluetoothDevice.PHY_LE_2M_MASK,
                BluetoothDevice.PHY_OPTION_NO_PREFERRED)
                .done { log(Log.INFO, "Requested PHY set successfully") }
                .fail {_, status -> log(Log.ERROR, "Requested PHY not supported: "+ status) }
            ).enqueue()
    }

    override fun postInitialization() {
        // Raises the connection priority first, then queues the bonding request.
        updateConnectionParameters()
        ensureBond().enqueue()
    }

    override fun onNewMessage(type: ServiceType, json: String) {
        // Passes the message through to the observer unchanged, together with its service type.
        callback.onNewMessage(type, json)
    }

    override fun parseMessage(message: String): String {
        return try {
            // trimEnd drops every trailing '}' and not only one; a null from decode makes the !!
            // throw, and the catch turns that into "".
            val decoded = message.trimEnd('}').decode()!!
            // convertCborToJson catches its own errors, so a bad CBOR payload also yields ""
            // rather than an exception here.
            convertCborToJson(decoded)
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            ""
        }
    }

    override fun encodeRequest(request: BleRequest): String {
        return try {
            // Only the inner request field is serialized; the BleRequest wrapper itself is not
            // sent.
            val message = Gson().toJson(request.request)
            log(Log.DEBUG, "Udir json message: \n$message")
            // The JSON text is re-parsed into CBOR, so field names and values are kept but the
            // whitespace of the JSON is not.
            val cbor = jsonToCbor(message)
            // Base64 CBOR payload terminated by '}'
            cbor.encode()+"}"
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            ""
        }
    }

    override fun updateConnectionParameters() {
        // Asks for high connection priority; the result is only logged and nothing is retried.
        requestConnectionPriority(CONNECTION_PRIORITY_HIGH)
            .done { log(Log.INFO, "Requested priority successfully") }
            .fail {_, status -> log(Log.ERROR, "Requested priority not supported") }
            .enqueue()
    }

    override fun usePreferredPhy(phyLe2mMask: Int) {
        // Uses the caller's mask for both transmit and receive, and asks for the S2 coding option,
        // unlike the no-preference option in preInitialization.
        setPreferredPhy(phyLe2mMask, phyLe2mMask, BluetoothDevice.PHY_OPTION_S2).enqueue()
    }

    override fun parseInitializationStatus(json: String): BleStatus {
        return try {
            val response = Gson().fromJson(json, GetCertInitializedResponse::class.java)
            // Reads val0 of the first datum only; an empty data list or a missing value gives -1,
            // the same value the catch uses.
            val data = response.body.data.firstOrNull()?.datumVal?.val0?.toInt()?:-1
            BleStatus.StateDevice(data)
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            BleStatus.StateDevice(-1)
        }
    }

    override fun parseLockResponse(json: String): String {
        return try {
            val response = Gson().fromJson(json, LockResponse::class.java)
            // Returns the lockId of the first datum, or "" when there is none or parsing fails.
            response.body.data.firstOrNull()?.lockId ?: ""
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            ""
        }
    }

    override fun parseUnlockResponse(json: String): Int {
        return try {
            val unlockResponse = Gson().fromJson(json, UnlockResponse::class.java)
            // The errc of the body becomes the result; -1 also stands for a parse failure.
            unlockResponse.body.errc.toInt()
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            -1
        }
    }

    override fun getAddressbookModeRequest(sessionId: String): BleRequest {
        return createUdirAddressbookModeBleRequest(sessionId)
    }

    override fun parseAddressbookModeResponse(json: String): AddressbookMode? {
        return try {
            val response = Gson().fromJson(json, UdirAddressbookModeResponse::class.java)
            // Each field falls back on its own: plantType, cardType, eKey and sorting become 0 and
            // accessCodeLength becomes DEFAULT_ACCESS_CODE_LENGTH, so a response with no data
            // still yields a mode; null comes only from an exception.
            val plantType = response.body.data.firstOrNull()?.datumVal?.plantType?:0
            val subType = UltraBleDeviceSubType.fromUdir(plantType)
            val cardType = response.body.data.firstOrNull()?.datumVal?.cardType?:0
            val type = UltraBleDeviceCardType.fromInt(cardType)
            val eKey = response.body.data.firstOrNull()?.datumVal?.eKey?:0
            val key = UltraBleDeviceElectronicKey.fromUdir(eKey)
            val accessCodeLength = response.body.data.firstOrNull()?.datumVal?.accessCodeLength?:DEFAULT_ACCESS_CODE_LENGTH
            val sortingCode = response.body.data.firstOrNull()?.datumVal?.sorting?:0
            val sorting = UltraAddressbookSorting.fromUdir(sortingCode)
            AddressbookMode(
                UltraBleDeviceType.UDIR,
                subType,
                type,
                key,
                accessCodeLength,
                sorting
            )
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            null
        }
    }

    override suspend fun updateAddressbookSortRequest(
        sessionId: String,
        items: List<UltraUdirAddressbookItem>,
        originalRows: List<UltraUxyAddressbookItem>
    ): List<BleRequest> {
        // Pairs each item with the position of the original row that has the same uuid, or -1 when
        // no original matches.
        val originalItems = items.map {
            val original = originalRows.firstOrNull { item -> item.uuid == it.uuid }
            it to (original?.position ?: -1L)
        }
        // sortedBy is stable and ascending, so unmatched items come first in their input order;
        // for example A(3), B(1), C(no match) is sent as C, B, A. Only uuid and kr go on the wire,
        // so list order alone carries the sorting.
        val chunks = originalItems
            .sortedBy { it.second }
            .map { (item, _) ->
                UdirPostSortingRequestDatum(
                    datumVal = UdirPostSortingRequestVal(
                        item.uuid,
                        item.kr
                    )
                )
            }
            .chunked(10) // sì 10, è corretto
        // Each chunk becomes one request numbered from 0, and only the last one has the final flag
        // set; 23 items give chunks of 10, 10 and 3 with the flag true only on index 2, and an
        // empty item list gives no requests.
        val requests = chunks
            .mapIndexed { index, udirItems ->
                createUdirPostSortingBleRequest(
                    sessionId,
                    index,
                    index == chunks.size - 1,
                    udirItems
                )
            }
        return requests
    }

    override fun updateAddressbookItemRequest(
        sessionId: String,
        rows: List<UltraUdirAddressbookItem>,
        shouldOverride: Boolean
    ): BleRequest {
        // All rows go into a single request with no chunking; fields map by name, with the slot-1
        // values sent under the unsuffixed enableTimeSlot, startHourValidity and endHourValidity
        // names.
        val udirRows = rows
            .map { row ->
                UdirPostRowsRequestDatum(
                    datumVal = UdirPostRowsRequestVal(
                        firstName = row.name,
                        secondName = row.secondName,
                        callCode = row.callCode,
                        alias = row.alias,
                        macAddress = row.macAddress,
                        visible = row.visible,
                        isPro = row.isPro,
                        build = row.build,
                        callType = row.callType,
                        accessCode = row.accessCode,
                        validity = row.validity,
                        numberOfAccess = row.numberOfAccess,
                        startValidity = row.startValidity,
                        endValidity = row.endValidity,
                        enableTimeSlot = row.enableTimeSlot1,
                        startHourValidity = row.startHourValidity1,
                        endHourValidity = row.endHourValidity1,
                        enableTimeSlot2 = row.enableTimeSlot2,
                        startHourValidity2 = row.startHourValidity2,
                        endHourValidity2 = row.endHourValidity2,
                        bitwiseDayValidity = row.bitwiseDayValidity,
                        uuid = row.uuid
                    ),
                    kr = if(shouldOverride) NEW_ROW else row.kr
                )
            }
        return createUdirPostRowsBleRequest(sessionId, udirRows)
    }

    override fun deleteAddressbookRequest(
        sessionId: String,
        rows: List<Long>?
    ): BleRequest {
        // The row list is passed on unchanged, and may be null.
        return createUdirDeleteRowsBleRequest(sessionId, rows)
    }

    override fun getAddressbookRequest(sessionId: String): BleRequest {
        // Clears the sorting buffer as well as the row buffer before a new row read.
        addressbookItems.clear()
        addressbookSortItems.clear()
        return createUdirGetRowsBleRequest(sessionId)
    }

    override fun parseAddressbookResponse(json: String): Int {
        return try {
            // The body comp value from this parse is what the caller gets back, and it is used for
            // each page.
            val response = Gson().fromJson(json, UdirGetRowsResponse::class.java)
            val comp = response.body.comp?.toInt() ?: 1
            addressbookItems.add(response)
            // Pages accumulate until getAddressbookResponse drains them. A missing comp and a
            // parse failure both return 1, and a page that fails to parse is not stored.
            comp
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            1
        }
    }

    override fun getAddressbookResponse(addressbookId: Long): ArrayList<UltraUdirAddressbookItem> {
        return try {
            val finalList = ArrayList<UltraUdirAddressbookItem>()
            // Flattens every datum of every stored page in order; the constructor arguments are
            // positional, so reordering the parameters of UltraUdirAddressbookItem would silently
            // assign same-typed values to the wrong fields.
            addressbookItems.forEach { item ->
                item.body.data.forEach { datum ->
                    finalList += UltraUdirAddressbookItem(
                        0L,
                        addressbookId,
                        UltraRowStatus.SYNC,
                        datum.kr,
                        datum.datumVal.firstName,
                        datum.datumVal.secondName,
                        "",
                        datum.datumVal.callCode,
                        datum.datumVal.alias,
                        datum.datumVal.macAddress,
                        datum.datumVal.visible,
                        datum.datumVal.isPro,
                        datum.datumVal.build,
                        datum.datumVal.callType,
                        datum.datumVal.accessCode,
                        datum.datumVal.validity,
                        datum.datumVal.numberOfAccess,
                        datum.datumVal.startValidity,
                        datum.datumVal.endValidity,
                        datum.datumVal.enableTimeSlot1,
                        datum.datumVal.startHourValidity1,
                        datum.datumVal.endHourValidity1,
                        datum.datumVal.enableTimeSlot2,
                        datum.datumVal.startHourValidity2,
                        datum.datumVal.endHourValidity2,
                        datum.datumVal.bitwiseDayValidity,
                        datum.datumVal.uuid,
                        -1L,
                        ""
                    ).let { it.copy(hash = it.toHash()) }
                }
            }
            // Reached only on success; if mapping throws, the pages stay until the next
            // getAddressbookRequest or preInitialization clears them.
            addressbookItems.clear()
            finalList
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            arrayListOf()
        }
    }

    override fun getAddressbookSortRequest(sessionId: String): BleRequest {
        // Clears only the sorting buffer, leaving any buffered row pages in place.
        addressbookSortItems.clear()
        return createUdirGetSortingBleRequest(sessionId)
    }

    override fun parseAddressbookSortResponse(json: String): Int {
        return try {
            val response = Gson().fromJson(json, UdirGetSortingResponse::class.java)
            // The page is stored before comp is read, so if reading comp throws, the page is kept
            // and 1 is returned; in parseAddressbookResponse comp is read before the page is
            // stored.
            addressbookSortItems.add(response)
            response.body.comp?.toInt() ?: 1
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            1
        }
    }

    override fun getAddressbookSortResponse(
        localItems: List<UltraUdirAddressbookItem>,
        addressbookId: Long
    ) : List<UltraUdirAddressbookItem> {
        return try {
            val finalList = arrayListOf<UltraUdirAddressbookItem>()
            // Positions start at 1 and follow the device order across all pages.
            var position = 1L
            addressbookSortItems.forEach { item ->
                item.body.data.forEach { datum ->
                    localItems.find { it.uuid == datum.datumVal.uuid }?.let {
                        finalList.add(
                            it.copy(position =  position).let { item -> item.copy(hash = item.toHash()) }
                        )
                    }
                    // Counts every datum, matched or not, so positions can have gaps; for the
                    // device order X, Y, Z with Y unknown locally, X gets 1 and Z gets 3.
                    position ++
                }
            }
            addressbookSortItems.clear()
            finalList
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            arrayListOf()
        }
    }

    @Throws(IOException::class)
    private fun jsonToCbor(json: String): ByteArray {
        // Copies the JSON token stream event by event into a CBOR generator, so nesting and value
        // types carry over without building an object tree.
        val jsonParser: JsonParser = JsonFactory().createParser(json)
        val outputStream = ByteArrayOutputStream()
        val cborGenerator = CBORFactory().createGenerator(outputStream)

        while (jsonParser.nextToken() != null) {
            cborGenerator.copyCurrentEvent(jsonParser)
        }

        // Without flush the generator may still hold buffered bytes, and toByteArray would return
        // a truncated payload.
        cborGenerator.flush()
        return outputStream.toByteArray()
    }

    private fun convertCborToJson(input: ByteArray): String {
        return try {
            // Mirrors jsonToCbor in reverse, but catches its own errors, so malformed CBOR gives
            // "".
            val cborParser = CBORFactory().createParser(input)
            val jsonFactory = JsonFactory()
            val writer = StringWriter()
            val jsonGenerator = jsonFactory.createGenerator(writer)

            while (cborParser.nextToken() != null) {
                jsonGenerator.copyCurrentEvent(cborParser)
            }
            // The flush moves any buffered JSON text into the writer before toString reads it.
            jsonGenerator.flush()
            writer.toString()
        } catch (e: Exception) {
            log(Log.ERROR, e.message?:"")
            ""
        }
    }

    override fun log(priority: Int, message: String) {
        super.log(priority, message)
    }

    override fun writeDone(type: ServiceType, isSuccess: Boolean) {
        // Tells the observer whether the write for this service type succeeded.
        callback.onWriteDone(type, isSuccess)
    }
}
