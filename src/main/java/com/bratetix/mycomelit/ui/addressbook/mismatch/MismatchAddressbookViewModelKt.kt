/*
 * Sets this file's JVM class name and holds a private log tag.
 */
@file:JvmName("MismatchAddressbookViewModelKt")

package com.bratetix.mycomelit.ui.addressbook.mismatch

private const val TAG="CheckAddressbook"
