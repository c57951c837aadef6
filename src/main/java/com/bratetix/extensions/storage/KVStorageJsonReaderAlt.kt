/*
 * Loads the JSON text saved under k and decodes it with a Moshi adapter for Any. A missing key
 * passes an empty string to the parser, and a thrown IOException returns null.
 */
package com.bratetix.extensions.storage

import java.io.IOException

class KVStorageJsonReaderAlt(private val storage: KVStorage, private val k:String): Function0<Any?> {
    override operator fun invoke(): Any? {
        try {
            val content = storage._sharedPrefs.getString(k, "")
            if (content != null) {
                val adapter = storage.moshi.adapter(Any::class.java)
                return adapter.fromJson(content)
            } else {
                return null
            }
        }catch (e:IOException){
            return null
        }
    }
}
