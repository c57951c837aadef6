/*
 * Links passed to the current fragment's navigateToLink. MyComelitLink comes from in-app menu
 * items and MySiteLink from the devices section, with loading defaulting to false.
 */
package com.bratetix.mycomelit.ui.main.navigation

sealed class ComelitLink(
    open val link: String,
    open val loading: Boolean
) {
    data class MyComelitLink(
        override val link: String,
        override val loading: Boolean,
        val redirect: Boolean,
        val external: Boolean = false,
    ) : ComelitLink(link, loading)

    data class MySiteLink(
        override val link: String,
        override val loading: Boolean = false
    ) : ComelitLink(link, loading)
}
