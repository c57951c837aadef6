/*
 * Internal enum that picks between no divider, an external one or an internal one.
 */
package com.bratetix.layout

internal enum class DividerType {
    NONE,
    EXTERNAL,
    INTERNAL
}
