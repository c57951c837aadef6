package com.bratetix.mycomelit.logic.jfs

/**
 * Relative paths for the put, delete, list and get operations.
 */
private const val JFS_PUT = "jfs/put"
private const val JFS_DEL = "jfs/del"
private const val JFS_LST = "jfs/lst"
private const val JFS_GET = "jfs/get"
