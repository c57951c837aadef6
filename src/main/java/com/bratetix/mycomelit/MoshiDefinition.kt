/*
 * Gives Koin one shared Moshi instance built with default settings.
 */
package com.bratetix.mycomelit

import com.squareup.moshi.Moshi

import org.koin.core.definition.Definition

/**
 * Every resolution returns this same top-level instance.
 */
val MoshiDefinition: Definition<Moshi> = { mycomelitMoshi }

val mycomelitMoshi: Moshi = Moshi.Builder().build()
