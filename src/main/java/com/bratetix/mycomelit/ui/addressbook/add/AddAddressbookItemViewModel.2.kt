package com.bratetix.mycomelit.ui.addressbook.add

/**
 * Log tag for this file; it must stay within logcat's tag length.
 */
private const val TAG = "AddItemViewModel"
