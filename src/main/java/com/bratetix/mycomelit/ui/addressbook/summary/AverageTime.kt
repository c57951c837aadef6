/*
 * Holds two string resource ids and a time, filled by getSyncRange from averageTimeAndroid.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

data class AverageTime(
    val title: Int,
    val subtitle: Int,
    val time: Float
)
