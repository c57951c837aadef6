/*
 * Opens a named SharedPreferences file. The file is either a plain private-mode store or an
 * encrypted one whose keys and values are ciphered under an app master key.
 */
@file:JvmName("KVStorageKt")

package com.bratetix.extensions.storage

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

fun getSharedPreferences(context: Context, name: String, encrypted: Boolean): SharedPreferences {
    var prefs: SharedPreferences? = null
    if (encrypted) {
        // The master key uses AES-256-GCM. Preference names are encrypted deterministically with
        // AES-256-SIV so they can still be looked up by name, and values are encrypted with
        // AES-256-GCM.
        var keySpec = MasterKey.Builder(context, "_androidx_security_master_key_")
        keySpec = keySpec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        prefs = EncryptedSharedPreferences.create(
                context,
                name,
                keySpec.build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }else {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    return prefs
}
