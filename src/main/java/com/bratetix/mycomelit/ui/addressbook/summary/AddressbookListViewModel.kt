package com.bratetix.mycomelit.ui.addressbook.summary

/**
 * Read as milliseconds, 90_000 is a 90-second limit.
 */
private const val UPDATE_TIMEOUT: Long = 90_000
private const val SYNC_ADDRESSBOOK_PARAM = "syncAddressbook"
private const val TAG = "AddrListViewModel"
