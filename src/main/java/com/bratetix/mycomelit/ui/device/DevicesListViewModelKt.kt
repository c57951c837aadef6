/*
 * Flattens a site-to-resources map into one list in which each site is followed by its resources.
 */
package com.bratetix.mycomelit.ui.device

import androidx.annotation.VisibleForTesting
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.UltraSite
import java.util.concurrent.ConcurrentMap

@VisibleForTesting
internal fun ConcurrentMap<UltraSite, List<UltraResourceList>>.toFlatList(): ArrayList<UltraResourceList> {
    val flatList = arrayListOf<UltraResourceList>()
    // The order follows the map's iteration order, which ConcurrentMap does not fix; e.g.
    // {A:[a1,a2], B:[]} gives [A, a1, a2, B].
    forEach {
        flatList.add(it.key)
        flatList.addAll(it.value)
    }
    return flatList
}
