/*
 * Uploads an addressbook to remote storage through the repository, or deletes one there. Upload
 * picks the entry adapter from the item's type and serializes the entries and the item itself. It
 * then stores both under the name from getFilename. Delete derives the same name, so it targets
 * what upload wrote. Network results are reduced to a Boolean.
 */
package com.bratetix.mycomelit.utils

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.network.api.NetworkResource
import java.util.Locale

suspend fun uploadAddressbook(
    token: String,
    jfsNetworkRepository: JfsNetworkRepository,
    addressbookItem: UltraAddressbookItem?,
    items: List<UltraUxyAddressbookItem>
): Boolean {
    // A null item throws instead of returning false, so callers must handle the exception.
    if (addressbookItem == null) throw RuntimeException("AddressbookItem cannot be null...")

    val content = when (addressbookItem.type) {
        // The list cast is unchecked, so items of the wrong subtype fail inside map. Entries are
        // sent with id set to 0.
        UltraBleDeviceType.ULTO -> ultoContentJsonAdapter.toJson(
            (items as List<UltraUltoAddressbookItem>).map { it.copy(id = 0) }
        )
        UltraBleDeviceType.UDIR -> udirContentJsonAdapter.toJson(
            (items as List<UltraUdirAddressbookItem>).map { it.copy(id = 0) }
        )
        else -> throw RuntimeException("Unknown model id")
    }
    // Contents are sent under "key" and the serialized item, with id 0, under "mode".
    val data = mapOf("key" to content)
    val metadata = mapOf("mode" to metadataJsonAdapter.toJson(addressbookItem.copy(id = 0)))
    // A Success carrying null data still counts as failure.
    return when (val response = jfsNetworkRepository.put(token, getFilename(addressbookItem), "mycomelit_addressbook", metadata, data)) {
        is NetworkResource.Success -> response.data != null
        is NetworkResource.Error -> false
    }
}

suspend fun deleteUploadedAddressbook(
    token: String,
    jfsNetworkRepository: JfsNetworkRepository,
    addressbookItem: UltraAddressbookItem?
): Boolean {
    // A null item maps to "unknown", and the delete request is still sent.
    val filename = getFilename(addressbookItem)
    return when (jfsNetworkRepository.del(token, filename)) {
        is NetworkResource.Success -> true
        is NetworkResource.Error -> false
    }
}

/**
 * The uuid is lowercased with the default locale; a null uuid puts the text "null" into the name
 * through the string template.
 */
fun getFilename(addressbookItem: UltraAddressbookItem?): String {
    return addressbookItem?.let {
        "jfs_ft:fLDgJ1:${it.uuid?.lowercase(Locale.getDefault())}"
    } ?: "unknown"
}
