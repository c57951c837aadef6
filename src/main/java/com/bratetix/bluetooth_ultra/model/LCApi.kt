/*
 * Private constants repeating the svc, ver and ruid defaults of LCApiRequest.
 */
package com.bratetix.bluetooth_ultra.model

private const val SERVICE_DPCP = "svc/dpcp"
private const val VERSION = 1
private const val RUID = 0

private const val SERVICE_JSONCFG = "/jsoncfg/v1"
