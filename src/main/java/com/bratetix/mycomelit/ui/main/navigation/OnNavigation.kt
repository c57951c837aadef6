package com.bratetix.mycomelit.ui.main.navigation

interface OnNavigation {
    fun onBackPressed(): Boolean
    /**
     * Default bodies do nothing, so implementers override only what they need; onBackPressed must
     * be implemented.
     */
    fun navigateToLink(link: ComelitLink) {
        // no-op by default
    }
    fun toolbarCleanup() {
        // no-op by default
    }
}
