/*
 * States of a sync: not started, in progress with two integer counts, or done.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

sealed class SyncElement {
    object Init : SyncElement()
    data class Ongoing(val inSync: Int, val toSync: Int) : SyncElement()
    object Done : SyncElement()
}
