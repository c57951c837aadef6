package com.bratetix.mycomelit.ui.addressbook.summary

private const val TAG_ADD = "add"

/**
 * Log tags longer than 23 characters fail on older Android versions.
 */
private const val TAG = "AddrListFragment"
private const val TAG_TRASH = "trash"
