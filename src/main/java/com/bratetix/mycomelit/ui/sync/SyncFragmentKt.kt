package com.bratetix.mycomelit.ui.sync

/**
 * Private to this file, like the other log tags of this package.
 */
private const val TAG = "SyncFragment"
