/*
 * Holds string constants for user network requests: endpoint paths, operating-system type,
 * provider name, app bundle and version.
 */
package com.bratetix.mycomelit.logic.user.repository

private const val USER_REGISTER = "user/register"

private const val USER_RESET_PASSWORD = "user/resetPassword"

private const val EPS_RTK = "eps/rtk"

private const val OS_TYPE = "ANDROID"

/**
 * Internal, unlike the private constants, so other files in the same module can read it.
 */
internal val APP_BUNDLE = "com.bratetix.mycomelit"

private const val PROVIDER_NATIVE = "NATIVE"

internal val APP_VERSION = "10030299"
