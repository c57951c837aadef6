/*
 * Enumerates provider kinds; NATIVE is the only constant.
 */
package com.bratetix.nimbus

enum class ProviderType {
    NATIVE,
}
