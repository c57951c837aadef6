/*
 * Bundle key both profile fragments use for the chosen country.
 */
@file:JvmName("CountrySelectFragmentKt")

package com.bratetix.mycomelit.ui.profile

const val KEY_SELECTED_COUNTRY = "KEY_SELECTED_COUNTRY"
