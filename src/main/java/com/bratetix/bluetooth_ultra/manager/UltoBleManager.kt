/*
 * Adapts the shared ComelitBleManager base to Ulto devices by turning address-book, mode and
 * initialization operations into BleRequest objects and parsing the JSON replies back into app
 * models. Outgoing requests are serialized with Gson, encoded and terminated by a '}', which
 * parseMessage strips again on the way in. Incoming messages and write results are passed
 * unchanged to the OnMessageObserver. Address-book reads keep state: getAddressbookRequest empties
 * the page buffer, each parseAddressbookResponse call appends one page, and getAddressbookResponse
 * flattens the pages into items and empties the buffer. Parse failures are logged and turned into
 * fallback values (empty string, status -1, null mode, completion flag 1, empty list) instead of
 * being thrown.
 */
package com.bratetix.bluetooth_ultra.manager

import android.content.Context
import android.util.Log.DEBUG
import android.util.Log.ERROR
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.DEFAULT_ACCESS_CODE_LENGTH
import com.bratetix.bluetooth_ultra.DEFAULT_MTU_VALUE
import com.bratetix.bluetooth_ultra.ULTO_MAX_ROWS
import com.bratetix.bluetooth_ultra.interfaze.BleManagerInitialization
import com.bratetix.bluetooth_ultra.interfaze.OnMessageObserver
import com.bratetix.bluetooth_ultra.model.AddressbookMode
import com.bratetix.bluetooth_ultra.model.BleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.get.UltoGetRowsResponse
import com.bratetix.bluetooth_ultra.model.addressbook.get.createUltoGetRowsBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.mode.UltoAddressbookModeResponse
import com.bratetix.bluetooth_ultra.model.addressbook.mode.createUltoAddressbookModeBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.post.UltoPostRowsRequestDatum
import com.bratetix.bluetooth_ultra.model.addressbook.post.UltoPostRowsRequestVal
import com.bratetix.bluetooth_ultra.model.addressbook.post.createUltoPostRowsBleRequest
import com.bratetix.bluetooth_ultra.model.addressbook.delete.createUltoDeleteRowsBleRequest
import com.bratetix.bluetooth_ultra.model.initialize.GetCertInitializedResponse
import com.bratetix.bluetooth_ultra.utils.decodeToString
import com.bratetix.bluetooth_ultra.utils.encode
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.logging.Log
import com.google.gson.Gson
import no.nordicsemi.android.ble.ConnectionPriorityRequest.CONNECTION_PRIORITY_HIGH

class UltoBleManager(context: Context, private val callback: OnMessageObserver) :
    ComelitBleManager<UltraUltoAddressbookItem>(context), BleManagerInitialization {
    override fun getType(): UltraBleDeviceType = UltraBleDeviceType.ULTO
    /**
     * Buffers one UltoGetRowsResponse per received page of a row read; it is emptied at
     * preInitialization, at the start of each read and after the pages are converted.
     */
    private val addressbookItems = ArrayList<UltoGetRowsResponse>()

    /**
     * Registers this instance as its own initialization callback, so its preInitialization and
     * postInitialization hooks are the ones used.
     */
    init {
        initCallback = this
    }

//region Init Callbacks
    override fun preInitialization() {
        // Drops pages left over from an earlier connection so they cannot mix into the next read.
        addressbookItems.clear()
    }

    override fun postInitialization() {
        // MTU first, then connection priority: both are queued, and the Nordic request queue runs
        // them one after the other in this order.
        requestMtu(DEFAULT_MTU_VALUE).enqueue()
        requestConnectionPriority(CONNECTION_PRIORITY_HIGH).enqueue()
    }

    override fun onNewMessage(type: ServiceType, json: String) {
        // Forwards the decoded JSON unchanged, keeping the service type it arrived on.
        callback.onNewMessage(type, json)
    }
//endregion

//region Message Parsing
    override fun parseMessage(message: String): String {
        return try {
            // Strips every trailing '}' terminator added by encodeRequest before decoding, e.g.
            // "abc}" becomes "abc"; a null decode or any exception yields an empty string.
            message.trimEnd('}').decodeToString() ?: ""
        } catch (e: Exception) {
            log(ERROR, e.message.orEmpty())
            ""
        }
    }

    override fun encodeRequest(request: BleRequest): String {
        return try {
            // Only request.request is serialized; the JSON is UTF-8 encoded with encode() and a
            // '}' is appended as the terminator that parseMessage removes. On failure an empty
            // string is returned.
            val json = Gson().toJson(request.request)
            log(DEBUG, "Ulto json message: \n$json")
            val payload = json.toByteArray(Charsets.UTF_8).encode()
            "$payload}"
        } catch (e: Exception) {
            log(ERROR, e.message.orEmpty())
            ""
        }
    }
//endregion

//region BLE management
    override fun updateConnectionParameters() {
        // The result of the priority request only reaches the log; callers are not told whether it
        // succeeded.
        requestConnectionPriority(CONNECTION_PRIORITY_HIGH)
            .done { Log.i("UltraBleManager", "Requested priority successfully") }
            .fail { _, _ -> Log.e("UltraBleManager", "Requested priority not supported") }
            .enqueue()
    }

    override fun usePreferredPhy(phyLe2mMask: Int) {
        // Last argument is the PHY option (1 = S2 coding)
        setPreferredPhy(phyLe2mMask, phyLe2mMask, 1).enqueue()
    }

//endregion

//region Initialization
    override fun parseInitializationStatus(json: String): BleStatus {
        return try {
            val initializationStatus =
                Gson().fromJson(json, GetCertInitializedResponse::class.java)
            // Reads val0 of the first datum, with missing data giving an empty key. Known keys map
            // through initStatusMap, e.g. "challenge_1" becomes StateDevice(7); unknown keys and
            // parse errors give StateDevice(-1).
            val status = initializationStatus.body.data.firstOrNull()?.datumVal?.val0 ?: ""
            if (initStatusMap.containsKey(status)) {
                BleStatus.StateDevice(
                    initStatusMap[status] ?: -1
                )
            } else {
                BleStatus.StateDevice(-1)
            }
        } catch (e: Exception) {
            log(ERROR, e.message.orEmpty())
            BleStatus.StateDevice(-1)
        }
    }
//endregion

//region Phonebook db
    override fun getAddressbookModeRequest(sessionId: String): BleRequest =
        createUltoAddressbookModeBleRequest(sessionId)

    override fun parseAddressbookModeResponse(json: String): AddressbookMode? {
        return try {
            val response = Gson().fromJson(json, UltoAddressbookModeResponse::class.java)
            // Missing fields fall back to defaults: plant type 0, DEFAULT_ACCESS_CODE_LENGTH, eKey
            // 0 and sorting false, so an empty data list still yields a mode, and only a parse
            // exception yields null.
            val plantType = response.body.data.firstOrNull()?.datumVal?.plantType ?: 0
            val deviceType = UltraBleDeviceSubType.fromUlto(plantType)
            // The card type is fixed for Ulto and is not read from the reply.
            val cardType = UltraBleDeviceCardType.NO_DESCRIPTION
            val accessCodeLength = response.body.data.firstOrNull()?.datumVal?.accessCodeLength ?: DEFAULT_ACCESS_CODE_LENGTH
            val eKey =
                UltraBleDeviceElectronicKey.fromUlto(
                    response.body.data.firstOrNull()?.datumVal?.eKey ?: 0
                )
            val alphabeticOrder = UltraAddressbookSorting.fromUlto(
                response.body.data.firstOrNull()?.datumVal?.sorting ?: false
            )
            return AddressbookMode(
                getType(),
                deviceType,
                cardType,
                eKey,
                accessCodeLength,
                alphabeticOrder
            )
        } catch (e: Exception) {
            log(ERROR, e.message.orEmpty())
            null
        }

    }

    override fun getAddressbookRequest(sessionId: String): BleRequest {
        addressbookItems.clear()
        return createUltoGetRowsBleRequest(sessionId)
    }

    override fun updateAddressbookItemRequest(
        sessionId: String,
        rows: List<UltraUltoAddressbookItem>,
        shouldOverride: Boolean,
    ): BleRequest {
        // This local list shadows the addressbookItems field, so building a write request leaves
        // the read buffer untouched.
        val addressbookItems = rows.map {
            val data = UltoPostRowsRequestVal(
                logicalAddress = it.logicalAddress,
                name = it.name,
                password = it.password,
                rfidCode = it.rfidCode,
                visible = it.visible,
                mapsImage = it.mapsImage,
                relayId = it.relayId,
                remoteServer = it.remoteServer,
                logo = it.logo,
                sbcAddress = it.sbcAddress,
                topAddress = it.topAddress,
                indirectAddress = it.indirectAddress,
                secondName = it.secondName,
                description = it.description,
                position = it.position,
            )

            // With shouldOverride, every row is sent with kr = UInt.MAX_VALUE as a Long,
            // 4294967295, instead of its own kr.
            val kr = if (shouldOverride) {
                UInt.MAX_VALUE.toLong()
            } else {
                it.kr
            }

            // coords and visible stay null, and orderElement is 1 for every row.
            UltoPostRowsRequestDatum(
                coords = null,
                kr = kr,
                datumVal = data,
                orderElement = 1,
                visible = null,
            )
        }
        return createUltoPostRowsBleRequest(sessionId, addressbookItems)
    }

    override fun deleteAddressbookRequest(
        sessionId: String,
        rows: List<Long>?,
    ): BleRequest =
        createUltoDeleteRowsBleRequest(sessionId, rows)

    override fun parseAddressbookResponse(json: String): Int {
        return try {
            val getRows = Gson().fromJson(json, UltoGetRowsResponse::class.java)
            // comp is read before the page is buffered, so a reply that fails to parse is never
            // stored; a missing comp and any exception both yield 1.
            val comp = getRows.body.comp?.toInt() ?: 1
            addressbookItems.add(getRows)
            comp
        } catch (e: Exception) {
            log(ERROR, e.message.orEmpty())
            1
        }
    }

    override fun getAddressbookSortRequest(sessionId: String): BleRequest {
        TODO("Not available on Ulto")
    }

    override fun parseAddressbookSortResponse(json: String): Int {
        TODO("Not available on Ulto")
    }

    override suspend fun updateAddressbookSortRequest(
        sessionId: String,
        items: List<UltraUltoAddressbookItem>,
        originalRows: List<UltraUxyAddressbookItem>,
    ): List<BleRequest> {
        TODO("Not available on Ulto")
    }

    override fun getAddressbookResponse(
        addressbookId: Long,
    ): ArrayList<UltraUltoAddressbookItem> {
        return try {
            val addressbook = ArrayList<UltraUltoAddressbookItem>()
            addressbookItems.forEach {
                // Pages are flattened in arrival order, and each page keeps the order of its data
                // list.
                addressbook += it.body.data.map { datum ->
                    val data = datum.datumVal
                    // Each item is marked SYNC and tagged with the given addressbookId, then
                    // copied with its hash set from its own toHash().
                    UltraUltoAddressbookItem(
                        addressbookId = addressbookId,
                        status = UltraRowStatus.SYNC,
                        kr = datum.kr,
                        logicalAddress = data.logicalAddress,
                        name = data.name,
                        password = data.password,
                        rfidCode = data.rfidCode,
                        visible = data.visible,
                        mapsImage = data.mapsImage,
                        relayId = data.relayId,
                        remoteServer = data.remoteServer,
                        logo = data.logo,
                        sbcAddress = data.sbcAddress,
                        topAddress = data.topAddress,
                        indirectAddress = data.indirectAddress,
                        secondName = data.secondName,
                        description = data.description,
                        position = data.position,
                    ).let { item ->
                        item.copy(hash = item.toHash())
                    }
                }
            }
            // The buffer is emptied only after every page has converted; if conversion throws, the
            // pages stay until the next getAddressbookRequest or preInitialization, and an empty
            // list is returned.
            addressbookItems.clear()
            addressbook
        } catch (e: Exception) {
            log(ERROR, e.message.orEmpty())
            ArrayList()
        }
    }

    override fun getAddressbookSortResponse(
        items: List<UltraUltoAddressbookItem>,
        addressbookId: Long,
    ): List<UltraUltoAddressbookItem> {
        // Not available on Ulto
        return items
    }
//endregion

    override fun log(priority: Int, message: String) {
        super.log(priority, message)
    }

    override fun writeDone(type: ServiceType, isSuccess: Boolean) {
        // Forwards the write result to the observer with its service type.
        callback.onWriteDone(type, isSuccess)
    }

//region Security Door
    override fun parseLockResponse(json: String): String {
        // Lock responses are not managed in Ulto
        return "WhateverYouWantBaby"
    }

    override fun parseUnlockResponse(json: String): Int {
        // Unlock responses are not managed in Ulto
        return 0
    }

    /**
     * Row-based requests are split into chunks of at most ULTO_MAX_ROWS rows.
     */
    override fun rowsNumberForChunk(): Int  = ULTO_MAX_ROWS
//endregion
}
