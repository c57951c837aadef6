package com.bratetix.extensions.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Generated adapters are found through @JsonClass; other Kotlin classes fall back to reflection.
 */
@get:JvmName("defaultMoshi")
val defaultMoshi: Moshi by lazy {
    Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

fun getDefaultMoshi(): Moshi = defaultMoshi

fun moshi(): Moshi = defaultMoshi
