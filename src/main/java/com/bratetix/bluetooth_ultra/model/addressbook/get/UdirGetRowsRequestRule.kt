/*
 * Holds a list of item numbers. The default is 0 through 20 followed by 400, which makes 22
 * entries.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UdirGetRowsRequestRule(
    var item: List<Int> = (0..20).toList() + 400
)
