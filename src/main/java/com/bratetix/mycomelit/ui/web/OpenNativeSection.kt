/*
 * Contract for a component that opens a given NativeSection.
 */
package com.bratetix.mycomelit.ui.web

import com.bratetix.mycomelit.ui.main.NativeSection

interface OpenNativeSection {
    fun open(section: NativeSection)
}
