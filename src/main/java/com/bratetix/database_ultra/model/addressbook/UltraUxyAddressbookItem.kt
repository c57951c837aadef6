/*
 * Holds one address book entry, read from and written to JSON through Moshi under the listed key
 * names and passed between Android components as a Parcelable. Equality and hashing look only at
 * id and hash, so two entries with different names but the same id and hash compare equal. The
 * open CSV, search and editability members give base answers that subclasses can replace.
 */
package com.bratetix.database_ultra.model.addressbook

import android.os.Parcelable
import com.bratetix.database_ultra.model.UltraResourceList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class UltraUxyAddressbookItem(
    @Json(name = "id") open val id: Long,
    @Json(name = "addressbookId") open val addressbookId: Long,
    @Json(name = "status") open val status: UltraRowStatus,
    @Json(name = "kr") open val kr: Long,
    @Json(name = "name") override val name: String,
    @Json(name = "secondName") open val secondName: String,
    @Json(name = "description") open val description: String,
    @Json(name = "visible") open val visible: Boolean,
    @Json(name = "uuid") open val uuid: Long,
    @Json(name = "position") open val position: Long,
    @Json(name = "hash") open val hash: String = "",
    @Json(name = "error") open val error: Boolean = false,
) : UltraResourceList(name, ""), Parcelable {

    // Items are equal when they share id and hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a base instance, even
        // when id and hash match.
        if (javaClass != other?.javaClass) return false

        other as UltraUxyAddressbookItem

        if (id != other.id) return false
        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    open fun toCsvContent(subType: UltraBleDeviceSubType): List<String> {
        return emptyList()
    }

    open fun contains(search: String): Boolean {
        return false
    }

    open val isEditable: Boolean get() = true
}
