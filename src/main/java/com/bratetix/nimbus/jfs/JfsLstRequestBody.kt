/*
 * Serializable optional name and tag filters carried as the JfsLstRequest body.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable

@Serializable
data class JfsLstRequestBody internal constructor(
    internal val name: Filter?,
    internal val tag: Filter?
)
