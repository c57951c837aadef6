/*
 * Row ids to delete, stored as Longs; defaults to an empty list.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class UdirDeleteRowsRequestRule(var rows: List<Long> = listOf())
