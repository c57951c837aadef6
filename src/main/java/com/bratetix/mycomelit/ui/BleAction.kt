/*
 * Lists BLE request kinds plus in-progress and done states.
 */
package com.bratetix.mycomelit.ui

enum class BleAction {
    GET, POST, DEL, DEL_AND_POST, IN_PROGRESS, DONE
}
