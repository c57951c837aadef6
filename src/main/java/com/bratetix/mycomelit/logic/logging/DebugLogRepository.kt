/*
 * Gathers diagnostic text into one file. Each LogSection adds a titled block, here only the
 * threads section, and the persistent logger's lines follow under a LOGS header. The whole text is
 * built in memory before it is written.
 */
package com.bratetix.mycomelit.logic.logging

import android.content.Context
import com.bratetix.logging.Log
import com.bratetix.logging.LogSection
import com.bratetix.mycomelit.logic.logging.section.LogSectionThreads
import java.io.File
import java.io.IOException

class DebugLogRepository(private val context: Context) {

    private val sections: List<LogSection> = listOf(LogSectionThreads())

    /**
     * Writes the sections and the persisted log lines to a new file in the cache directory; null
     * when the file can't be written.
     */
    fun buildLog(): File? {
        val text = buildString {
            sections.forEach { section ->
                append("========= ").append(section.getTitle()).append(" =========\n")
                append(section.getContent(context)).append("\n\n")
            }
            append("========= LOGS =========\n")
            // With no persistent logger set, the LOGS header stays with nothing under it.
            Log.persistentLogger?.getLogs()?.forEach { append(it).append('\n') }
        }
        return try {
            // The millisecond timestamp names each file; two calls within the same millisecond
            // share a name, and writeText overwrites the earlier file.
            File(context.cacheDir, "debuglog-${System.currentTimeMillis()}.txt").apply { writeText(text) }
        } catch (e: IOException) {
            Log.e(TAG, "Unable to write the debug log", e)
            null
        }
    }

    private companion object {
        const val TAG = "DebugLogRepository"
    }
}
