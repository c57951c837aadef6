package com.bratetix.mycomelit.logic.channel

private const val OS_TYPE = "ANDROID"
private const val PUSH_MOBILE = "PUSH_MOBILE"
private const val MOBILE = "MOBILE"
private const val SAFE_CONTEXT = "SAFE"
internal const val APP_BUNDLE = "com.bratetix.mycomelit-android"
/**
 * Fixed string, not derived from the build's version.
 */
internal const val APP_VERSION = "10030299"
