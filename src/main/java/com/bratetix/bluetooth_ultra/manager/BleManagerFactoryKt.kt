/*
 * Holds a private log tag constant for the manager package.
 */
package com.bratetix.bluetooth_ultra.manager

private const val TAG = "BleManagerFactory"
