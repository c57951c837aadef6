/*
 * String keys matching RequestDownload's fields; only DOCUMENT_ID is visible outside this file.
 */
@file:JvmName("WebPortalViewModelKt")

package com.bratetix.mycomelit.ui.web

const val DOCUMENT_ID = "documentId"
private const val URL = "url"
private const val TITLE = "title"
private const val ICON_CLASS_NAME = "iconClassName"
private const val CATEGORY = "category"
private const val DESCRIPTION = "desc"
