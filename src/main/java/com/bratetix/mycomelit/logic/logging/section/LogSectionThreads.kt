/*
 * Builds the "THREADS" log section: one "[id] name" line per live thread, sorted by ascending
 * thread id, e.g. "[1] main".
 */
package com.bratetix.mycomelit.logic.logging.section

import android.content.Context
import com.bratetix.logging.LogSection

class LogSectionThreads : LogSection {
    override fun getTitle() = "THREADS"

    override fun getContent(context: Context): CharSequence {
        val sb = StringBuilder()

        // Only the key set is used; the stack traces in the map are dropped.
        val threads = ArrayList(Thread.getAllStackTraces().keys).apply {
            sortWith { lhs, rhs ->
                lhs.id.compareTo(rhs.id)
            }
        }

        for (thread in threads) {
            sb.append("[").append(thread.id).append("] ").append(thread.name).append("\n")
        }

        return sb
    }
}
