/*
 * Sends each log call to logcat with its priority and tag. Once initialize has set a persistent
 * logger, the same priority, tag and text go to it as well. A throwable's stack trace is appended
 * after the message on a new line.
 */
package com.bratetix.logging

object Log {
    /**
     * Volatile makes a logger set on one thread visible to callers on others.
     */
    @Volatile
    var persistentLogger: PersistentLogger? = null
        private set

    fun initialize(logger: PersistentLogger) {
        persistentLogger = logger
    }

    fun v(tag: String, message: String?, t: Throwable? = null) = log(android.util.Log.VERBOSE, tag, message, t)

    fun d(tag: String, message: String?, t: Throwable? = null) = log(android.util.Log.DEBUG, tag, message, t)

    fun i(tag: String, message: String?, t: Throwable? = null) = log(android.util.Log.INFO, tag, message, t)

    fun w(tag: String, message: String?, t: Throwable? = null) = log(android.util.Log.WARN, tag, message, t)

    fun w(tag: String, t: Throwable?) = log(android.util.Log.WARN, tag, null, t)

    fun e(tag: String, message: String?, t: Throwable? = null) = log(android.util.Log.ERROR, tag, message, t)

    fun e(tag: String, t: Throwable?) = log(android.util.Log.ERROR, tag, null, t)

    private fun log(priority: Int, tag: String, message: String?, t: Throwable?) {
        // Either part may be missing. A null message with a throwable logs only the stack trace,
        // and when both are null an empty string is logged.
        val text = listOfNotNull(message, t?.let { android.util.Log.getStackTraceString(it) })
            .joinToString("\n")
        android.util.Log.println(priority, tag, text)
        persistentLogger?.log(priority, tag, text)
    }
}
