package com.bratetix.mycomelit.ui.main

private const val TAG = "MainViewModel"
private const val SITE_MENU_ID = 666
private const val BACK_MENU_ID = -1

/**
 * Standard HTML link targets: new window versus same frame.
 */
private const val WEB_TARGET_BLANK = "_blank"
private const val WEB_TARGET_SELF = "_self"

/**
 * Inserts at index 0, shifting existing elements; also works on an empty list.
 */
fun <T> MutableList<T>.prepend(element: T) {
    add(0, element)
}
