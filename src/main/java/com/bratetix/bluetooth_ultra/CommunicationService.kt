package com.bratetix.bluetooth_ultra

/**
 * Milliseconds. TAG is private, so task classes repeat the literal in their logs.
 */
private const val TASK_TIMEOUT: Long = 90000//90 seconds per task
private const val TAG = "UltraCommService"
