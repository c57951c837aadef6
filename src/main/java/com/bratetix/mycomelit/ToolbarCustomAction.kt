/*
 * Pairs each toolbar action with a text description and the drawable resource shown as its icon.
 */
package com.bratetix.mycomelit

enum class ToolbarCustomAction(val description: String, val resId: Int) {
    EDIT("edit", R.drawable.ic_edit),
    CREATE("create", R.drawable.ic_add),
    DELETE("delete", R.drawable.ic_trash),
    SEARCH("search", R.drawable.ic_search),
    CONFIRM("confirm", R.drawable.ic_confirm),
    SHARE("sharer", R.drawable.ic_share)
}
