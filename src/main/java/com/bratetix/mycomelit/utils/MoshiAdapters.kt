/*
 * Holds shared Moshi adapters: one for a single addressbook item, and two for lists of its entry
 * types, used by the upload code to serialize metadata and contents.
 */
package com.bratetix.mycomelit.utils

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.extensions.utils.moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

val metadataJsonAdapter: JsonAdapter<UltraAddressbookItem> = moshi().adapter(UltraAddressbookItem::class.java)
/**
 * newParameterizedType builds the List<T> type, so Moshi knows the element class; a bare List
 * class would lose it.
 */
val udirContentJsonAdapter: JsonAdapter<List<UltraUdirAddressbookItem>> = moshi().adapter<List<UltraUdirAddressbookItem>>(Types.newParameterizedType(List::class.java, UltraUdirAddressbookItem::class.java))
val ultoContentJsonAdapter: JsonAdapter<List<UltraUltoAddressbookItem>> = moshi().adapter<List<UltraUltoAddressbookItem>>(Types.newParameterizedType(List::class.java, UltraUltoAddressbookItem::class.java))
