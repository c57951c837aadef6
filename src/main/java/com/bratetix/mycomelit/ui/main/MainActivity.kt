package com.bratetix.mycomelit.ui.main

private const val TAG = "MainActivity"
/**
 * Names used to tag logout and the sites section for Firebase.
 */
private const val FIREBASE_TAG_LOGOUT = "logout"
private const val FIREBASE_TAG_MYSITES = "section_mysites"
