/*
 * Pulls sites, BLE devices, address book files and end-user certificates from the network with the
 * user's token and writes them into local storage. Each public sync method returns false on a
 * non-success response, null data or a non-zero server error code, and writes nothing locally in
 * those cases. Address book sync reads the locally stored devices and deletes, on the server, any
 * address book file whose MAC address matches none of them, so the device list should be synced
 * before the address book. getFile and putFile read and write the text held under the "key" field
 * of a single file's content.
 */
package com.bratetix.mycomelit.ui.sync

import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.logging.Log
import com.bratetix.mycomelit.api.services.JfsListResponseEntry
import com.bratetix.mycomelit.api.services.ResourceListGetDevicesResponse
import com.bratetix.mycomelit.api.services.SiteResponse
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.EndUserCertificatesInfo
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.utils.getFilename
import com.bratetix.mycomelit.utils.metadataJsonAdapter
import com.bratetix.mycomelit.utils.udirContentJsonAdapter
import com.bratetix.mycomelit.utils.ultoContentJsonAdapter
import com.bratetix.network.api.NetworkResource.Error
import com.bratetix.network.api.NetworkResource.Success

class SyncRepository(
    private val userManager: UserManager,
    private val siteRepository: UltraSiteRepository,
    private val deviceRepository: UltraDeviceRepository,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val siteNetworkRepository: SiteNetworkRepository,
    private val resourceNetworkRepository: ResourceNetworkRepository,
    private val jfsNetworkRepository: JfsNetworkRepository
) {

    /**
     * Returns true only when the request succeeds with non-null data; the local sites are
     * overridden only in that case.
     */
    suspend fun sitesSync(): Boolean {
        when (val output = siteNetworkRepository.requestSites(userManager.getToken())) {
            is Success -> {
                // The elvis return leaves the whole function, not just this branch, so null data
                // skips the local write and yields false.
                overrideLocalSites(output.data ?: return false)
            }

            else -> return false
        }
        return true
    }

    private suspend fun overrideLocalSites(response: List<SiteResponse>) {
        // Each network site maps to one local site, and both the alarm and error counts are filled
        // from the same anomaly count.
        siteRepository.overrideLocalSites(ArrayList(response.map {
            UltraSite(
                siteAuthenticationId = it.authenticationId,
                type = it.type,
                name = it.name,
                address = it.address.toAddress(),
                rootNode = it.rootNode,
                deviceNumber = it.deviceNumber,
                deviceWithAlarms = it.deviceWithAnomalies,
                deviceWithErrors = it.deviceWithAnomalies,
                offlineDevices = it.offlineDevices,
                ownerAuthenticationId = it.ownerAuthenticationId,
                ownerUserIdentifier = it.ownerUserIdentifier
            )
        }))
    }

    /**
     * Same pattern as sitesSync: false on a failed request or null data, true after the local
     * devices are overridden.
     */
    suspend fun syncDevices(): Boolean {
        when (val output = resourceNetworkRepository.resourceListGetDevices(userManager.getToken())) {
            is Success -> {
                overrideLocalDevices(output.data ?: return false)
            }

            else -> return false
        }
        return true
    }

    private suspend fun overrideLocalDevices(response: List<ResourceListGetDevicesResponse>) {
        val devices = arrayListOf<UltraBleDevice>()
        response.forEach {
            // A device without a site id is logged and left out of the list passed to the local
            // repository.
            if (it.siteAuthenticationId.isNullOrEmpty()) {
                Log.e("SyncRepository", "siteAuthenticationId is null...")
                return@forEach
            }
            // The MAC address comes from the first optional id of type "BT_MAC"; with no such id,
            // or no optional ids at all, it is an empty string.
            val macAddress = it.optionalIds?.firstOrNull { optional -> optional.type == "BT_MAC" }?.id ?: ""
            devices.add(
                UltraBleDevice(
                    macAddress = macAddress,
                    name = it.name,
                    uuid = it.uuid,
                    anomalies = it.anomalies ?: 0,
                    authenticationId = it.authenticationId,
                    deviceId32 = it.deviceId32,
                    deviceModelId = it.deviceModelId ?: "",
                    deviceModelDescription = it.deviceModelDescription ?: "",
                    deviceModelGroup = it.deviceModelGroup ?: "",
                    newFlag = it.newFlag,
                    ownerAuthenticationId = it.ownerAuthenticationId,
                    ownerUserIdentifier = it.ownerUserIdentifier,
                    resourceContext = it.resourceContext ?: "",
                    siteAuthenticationId = it.siteAuthenticationId
                )
            )
        }
        // The filtered list is handed over in one call after every response entry has been mapped.
        deviceRepository.overrideLocalDevices(devices)
    }

    suspend fun syncAddressbook(): Boolean {
        // The local address book is deleted only after the list request succeeds with error code 0
        // and entries, so a failed request leaves it as it was.
        when (val files = jfsNetworkRepository.list(userManager.getToken(), filterTag = "mycomelit_addressbook")) {
            is Success -> {
                // A null data, ccapi or error object makes the code null, which is not 0, so this
                // returns false before anything is deleted.
                if (files.data?.ccapi?.error?.code != 0) return false
                val entries = files.data?.ccapi?.body?.entries ?: return false
                // The delete happens before any file is fetched, so if a later fetch fails the
                // local address book holds only the files processed up to that point.
                addressbookRepositoryFactory.addressbookRepository.delete()
                return requestFiles(entries)
            }

            else -> return false
        }
        return true
    }

    /**
     * Fetches the listed files one by one. A file whose response carries a non-zero error code is
     * skipped, while an Error result or null data stops the loop and returns false, leaving the
     * remaining entries unfetched.
     */
    private suspend fun requestFiles(entries: List<JfsListResponseEntry>): Boolean {
        // Devices are read once and reused for the MAC check of every file.
        val devices = deviceRepository.readBleDevices()
        entries.forEach {
            when (val row = jfsNetworkRepository.get(userManager.getToken(), it.name)) {
                is Success -> {
                    if (row.data == null) return false
                    if (row.data!!.ccapi.error.code == 0) {
                        val metadata = row.data!!.ccapi.body.metadata
                        val content = row.data!!.ccapi.body.content
                        // The header item is inserted first because its generated id is stamped on
                        // every row inserted next.
                        val addressbookItem = overrideLocalAddressbook(devices, metadata)
                        overrideLocalAddressbookRows(devices, addressbookItem, content)
                    }
                }

                is Error -> return false
            }
        }
        return true
    }

    /**
     * Parses the "mode" metadata value as JSON into an address book row. It returns null when
     * metadata is missing or the parse gives null. If the row names a MAC address that no local
     * device has, the file is deleted on the server and nothing is stored locally.
     */
    private suspend fun overrideLocalAddressbook(devices: List<UltraBleDevice>, metadata: Map<String, Any>?): UltraAddressbookItem? {
        if (metadata == null) return null
        val addressbookRow = metadataJsonAdapter.fromJson(metadata["mode"].toString()) ?: return null
        if (!addressbookRow.bleDeviceMacAddress.isNullOrEmpty() && devices.none { device -> device.macAddress == addressbookRow.bleDeviceMacAddress }) {
            Log.e("SyncRepository", "${addressbookRow.name} does not have the associated device (${addressbookRow.bleDeviceMacAddress})...")
            jfsNetworkRepository.del(userManager.getToken(), getFilename(addressbookRow))
            return null
        }
        // Built with id 0; the id returned by insert is copied into the result so the rows can
        // reference it.
        val addressbookItem = UltraAddressbookItem(
            0L,
            addressbookRow.name,
            addressbookRow.type,
            addressbookRow.subType,
            addressbookRow.cardType,
            addressbookRow.ecKeyType,
            addressbookRow.accessCodeLength,
            addressbookRow.bleDeviceMacAddress,
            addressbookRow.sorting,
            addressbookRow.uuid
        )
        return addressbookItem.copy(id = addressbookRepositoryFactory.addressbookRepository.insert(addressbookItem))
    }

    /**
     * Stores the entries of one address book file under its already inserted header. It returns
     * without writing when the content or header is null, or when the header's MAC address has no
     * local device.
     */
    private suspend fun overrideLocalAddressbookRows(devices: List<UltraBleDevice>, addressbookItem: UltraAddressbookItem?, content: Map<String, Any>?) {
        if (content == null) return
        if (addressbookItem == null) return
        if (!addressbookItem.bleDeviceMacAddress.isNullOrEmpty() && devices.none { device -> device.macAddress == addressbookItem.bleDeviceMacAddress }) {
            Log.e("SyncRepository", "${addressbookItem.name} does not have the associated device (${addressbookItem.bleDeviceMacAddress})...")
            return
        }
        // An empty key string means the file has no rows to store.
        if (content["key"].toString().isEmpty()) return
        // The header type picks the JSON adapter. Types other than UDIR and ULTO, or a null parse,
        // end the method without writing. Every parsed row gets the header's id as its
        // addressbookId.
        val items = when (addressbookItem.type) {
            UltraBleDeviceType.UDIR -> (udirContentJsonAdapter.fromJson(content["key"].toString()) as List<UltraUdirAddressbookItem>?)?.map { row -> row.copy(addressbookId = addressbookItem.id) }
            UltraBleDeviceType.ULTO -> (ultoContentJsonAdapter.fromJson(content["key"].toString()) as List<UltraUltoAddressbookItem>?)?.map { row -> row.copy(addressbookId = addressbookItem.id) }
            else -> null
        } ?: return
        // An empty list is not passed to the type-specific repository.
        if (items.isNotEmpty()) addressbookRepositoryFactory.getUxyAddressbookRepository(addressbookItem.type).add(items)
    }

    /**
     * Returns the "key" content as text. Present data without content or key gives "", while a
     * non-success result or null data gives null.
     */
    suspend fun getFile(name: String): String? {
        return when (val output = jfsNetworkRepository.get(userManager.getToken(), name)) {
            is Success -> {
                output.data?.let { data -> data.ccapi.body.content?.get("key")?.toString() ?: "" }
            }

            else -> null
        }
    }

    /**
     * Wraps the text under "key" with empty metadata. The result is true only for a success with
     * non-null data.
     */
    suspend fun putFile(fileName: String, tag: String, strContent: String): Boolean {
        val fileContent: MutableMap<String, String> = hashMapOf()
        fileContent["key"] = strContent
        when (val output = jfsNetworkRepository.put(userManager.getToken(), fileName, tag, emptyMap(), fileContent)) {
            is Success -> {
                return output.data != null
            }

            else -> return false
        }
    }

    /**
     * Only files whose name starts with "end_user_cert_" are considered. Local certificates absent
     * from the server are removed first, then only names not yet held locally are fetched.
     * Example: local {a, b}, server {b, c} deletes a and fetches c.
     */
    suspend fun syncEndUserCertificates(): Boolean {
        when (val files = jfsNetworkRepository.list(userManager.getToken(), filterTag = "mycomelit_certificates")) {
            is Success -> {
                if (files.data?.ccapi?.error?.code != 0) return false
                val entries = files.data?.ccapi?.body?.entries ?: return false
                val endUserCertificatesEntries = entries.filter { it.name.startsWith("end_user_cert_") }
                deleteOldKeys(endUserCertificatesEntries)
                // The local certificate map is read again for each entry, after deleteOldKeys has
                // removed the stale names.
                val missingEntries = endUserCertificatesEntries.filter { userManager.getEndUserCertificates().containsKey(it.name).not() }
                if (!requestEndUserCertificates(missingEntries)) return false
            }
            else -> return false
        }
        return true
    }

    /**
     * Collects name-to-content pairs for the given entries, skipping entries with a non-zero error
     * code or empty content. It returns false on an Error or null data without saving, otherwise
     * it saves the collected map, which may be empty.
     */
    private suspend fun requestEndUserCertificates(entries: List<JfsListResponseEntry>): Boolean {
        val certificates = hashMapOf<String, String>()
        entries.forEach {
            when (val row = jfsNetworkRepository.get(userManager.getToken(), it.name)) {
                is Success -> {
                    if (row.data == null) return false
                    if (row.data!!.ccapi.error.code == 0) {
                        val content = row.data!!.ccapi.body.content?.get("key") ?: ""
                        if (content.toString().isNotEmpty()) certificates[it.name] = content.toString()
                    }
                }

                is Error -> return false
            }
        }
        userManager.saveEndUserCertificatesInfo(EndUserCertificatesInfo(endUserCertificates = certificates))
        return true
    }

    /**
     * Local names not found among the server names are deleted in one call, and only when there is
     * at least one.
     */
    private fun deleteOldKeys(endUserCerts: List<JfsListResponseEntry>) {
        val localKeys = userManager.getEndUserCertificates().toList().map { it.first }
        val serverKeys = endUserCerts.map { it.name }
        val deletedKeys = localKeys.filter { it !in serverKeys }
        if (deletedKeys.isNotEmpty()) userManager.deleteEndUserCertificates(deletedKeys)
    }
}
