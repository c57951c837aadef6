/*
 * Declares a preferences store name and a downloads key, both private to this file, beside an
 * empty PreferencesHelper class.
 */
package com.bratetix.mycomelit.logic.download

private const val PREFERENCES_NAME = "com.bratetix.mycomelit.preferences"

private const val DOWNLOADS_KEY = "com.bratetix.mycomelit.preferences.downloads"

class PreferencesHelper
