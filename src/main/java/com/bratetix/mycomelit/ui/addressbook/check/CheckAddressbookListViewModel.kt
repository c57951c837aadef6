package com.bratetix.mycomelit.ui.addressbook.check

/**
 * Same tag as CheckAddressbookListFragment, so one logcat filter shows both.
 */
private const val TAG = "CheckAddressbook"
