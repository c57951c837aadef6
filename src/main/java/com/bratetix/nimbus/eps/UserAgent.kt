/*
 * Groups client, operating system, app and device details into one immutable serializable value.
 */
package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so serialized input must supply all eight.
 */
@Serializable
data class UserAgent(
    val clientId: String,
    val type: ClientType,
    val os: String,
    val osVersion: String,
    val appId: String,
    val appVersion: String,
    val deviceVendor: String,
    val deviceType: String
)
