/*
 * File-level constants, with JvmName fixing the Java-visible class name.
 */
@file:JvmName("WebPortalFragmentKt")

package com.bratetix.mycomelit.ui.web

private const val TAG = "WebPortalFragment"

const val jsInterfaceName = "Android"

private const val FILE_CHOOSER_CODE = 1897
