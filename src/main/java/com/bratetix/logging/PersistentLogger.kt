/*
 * Stores formatted log lines in a SQLite table and reads them back in insertion order. log() hands
 * a priority, tag and message to the single executor thread, where the line is formatted,
 * encrypted and inserted. getLogs() queues its read on that same thread and blocks for the result.
 * Because both paths share the executor, the date formatter and the database helper are touched
 * only from that thread.
 */
package com.bratetix.logging

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bratetix.logging.crypto.DatabaseSecret
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps log lines in a local database, each line AES-GCM encrypted with the database secret.
 * Writes run on one background thread, in call order.
 */
class PersistentLogger(context: Context, secret: DatabaseSecret) {
    private val key = SecretKeySpec(secret.asBytes(), "AES")
    private val random = SecureRandom()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    /**
     * Daemon, so a pending write does not keep the JVM from exiting on its own.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "PersistentLogger").apply { isDaemon = true } }
    private val helper = object : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE log (_id INTEGER PRIMARY KEY AUTOINCREMENT, created_at INTEGER NOT NULL, body BLOB NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    fun log(priority: Int, tag: String, message: String) {
        // Time and caller thread name are read here, before queueing. Inside the task they would
        // give the executor thread and a later time.
        val now = System.currentTimeMillis()
        val thread = Thread.currentThread().name
        executor.execute {
            // Any failure in formatting, encryption or insert is dropped, so the queued task never
            // throws.
            runCatching {
                // An unknown priority prints '?': priority 4 gives 'I', priority 9 gives '?'.
                val line = "${dateFormat.format(Date(now))} ${LEVELS.getOrElse(priority) { '?' }} [$thread] $tag: $message"
                val values = ContentValues().apply {
                    put("created_at", now)
                    put("body", encrypt(line.toByteArray()))
                }
                helper.writableDatabase.insert("log", null, values)
            }
        }
    }

    /**
     * All stored lines, oldest first, once the writes queued before this call are done.
     */
    fun getLogs(): List<String> = executor.submit<List<String>> {
        helper.readableDatabase.query("log", arrayOf("body"), null, null, null, null, "_id").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // Rows that fail to decrypt are left out of the result instead of failing the
                    // whole read.
                    decrypt(cursor.getBlob(0))?.let { add(String(it)) }
                }
            }
        }
    }.get()

    private fun encrypt(plain: ByteArray): ByteArray {
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // The stored blob is the 12-byte IV followed by the ciphertext and the 16-byte tag, so a
        // 10-byte line becomes 12 + 10 + 16 = 38 bytes.
        return iv + cipher.doFinal(plain)
    }

    private fun decrypt(data: ByteArray): ByteArray? = runCatching {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH))
        cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
    }.getOrNull()

    private companion object {
        const val DATABASE_NAME = "persistent_log.db"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_LENGTH = 12
        const val TAG_BITS = 128
        val LEVELS = mapOf(2 to 'V', 3 to 'D', 4 to 'I', 5 to 'W', 6 to 'E', 7 to 'A')
    }
}
