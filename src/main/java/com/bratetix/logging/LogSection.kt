/*
 * Contract for a titled block of log content, built from a Context.
 */
package com.bratetix.logging

import android.content.Context

interface LogSection {
    fun getTitle(): String

    fun getContent(context: Context): CharSequence
}
