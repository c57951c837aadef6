/*
 * Public top-level Int identifiers in the 0x1000 range, each written in hex with its decimal value
 * noted beside it.
 */
package com.bratetix.bluetooth_ultra.model

val ITM_ID32: Int = 0x1000             // (4096)
val ITM_INIT_STATUS: Int = 0x1001      // (4097)
val ITM_ESP32_ECC: Int = 0x1003        // (4099)
val ITM_APP_CSR: Int = 0x1005          // (4101)
val ITM_ESP32_INT: Int = 0x1006        // (4102)
val ITM_EUCR: Int = 0x1007             // (4103)
val ITM_RAND_ESP: Int = 0x1008         // (4104)
val ITM_DIGEST_1: Int = 0x1009         // (4105)
val ITM_RAND_APP: Int = 0x100a         // (4106)
val ITM_DIGEST_2: Int = 0x100b         // (4107)
val ITM_UNLINK: Int = 0x100C           // (4108)
/**
 * This is the largest value here: 0x100d is 4109, one above ITM_UNLINK.
 */
val ITM_INDEX: Int = 0x100d            // (4109)
