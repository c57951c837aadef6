/*
 * Creates files under the app's external files storage, one kind for downloaded documents and one
 * for CSV exports. Both public methods first ensure a subdirectory exists under the first external
 * files directory of a standard type. They then build a file name restricted to letters, digits,
 * dots and hyphens, create an empty file there if none exists, and return it. Document names come
 * from the last path segment of a URL, unless a response-type query parameter is present, in which
 * case the name is rebuilt from that segment and the query parameters.
 */
package com.bratetix.mycomelit.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import com.bratetix.logging.Log
import java.io.File
import java.io.IOException

private const val QUERY_PARAM_1 = "downloadFileResponseType"
private const val QUERY_PARAM_2 = "electricScheme"
/**
 * Each match is any character other than an ASCII letter, digit, dot or hyphen, and each one
 * becomes an underscore: "a b?c.pdf" gives "a_b_c.pdf".
 */
private const val REGEX_ALLOWED_CHARS_IN_FILE_NAME = "[^a-zA-Z0-9\\.\\-]"
private const val TAG = "FileUtils"

class FileUtils(
    private val context: Context,
) {
    private fun createStorageDir(
        parent: String,
        dir: String,
    ): File {
        // Uses only the first entry of the returned array, and first() throws if the array is
        // empty.
        val externalStorage = ContextCompat.getExternalFilesDirs(context, parent).first()
        return File(externalStorage, dir).apply {
            // mkdir creates only the last level and its result is ignored.
            if (!exists()) mkdir()
        }
    }

    @Throws(IOException::class)
    fun createDocumentFile(uriString: String): File {
        val destinationDirectory = createStorageDir(Environment.DIRECTORY_DOWNLOADS, "MyComelitDownloadedFiles")

        // Default name: for ".../report 1.pdf?a=b" the text after the last '/' is "report
        // 1.pdf?a=b", which becomes "report_1.pdf_a_b".
        var fileName = uriString.substring(uriString.lastIndexOf('/') + 1).replace(REGEX_ALLOWED_CHARS_IN_FILE_NAME.toRegex(), "_")
        try {
            val uri = Uri.parse(uriString)
            val scheme = if (uri.getQueryParameter(QUERY_PARAM_2) == null) "" else "_scheme"
            // With ".../doc42?downloadFileResponseType=application%2Fpdf&electricScheme=1" the
            // name becomes "doc42" + "_scheme" + ".pdf"; this name skips the character
            // replacement.
            uri.getQueryParameter(QUERY_PARAM_1)?.let { fileResponseType ->
                val extension = fileExtension(fileResponseType)
                val uriRaw = uriString.substring(uriString.lastIndexOf('/') + 1)
                fileName = uriRaw.split("?")[0] + scheme + extension
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Unable to convert Uri", exception)
        }
        val docuFile = File(destinationDirectory, fileName)
        return docuFile.apply {
            // An existing file is returned untouched rather than recreated; createNewFile can
            // throw the IOException declared on this method.
            if (!exists()) createNewFile()
        }
    }

    fun createCsvFile(filename: String): File {
        val destinationDirectory = createStorageDir(Environment.DIRECTORY_DOCUMENTS, "MyComelitCsvFiles")

        val sanitizedFilename = filename.replace(REGEX_ALLOWED_CHARS_IN_FILE_NAME.toRegex(), "_")

        val docuFile = File(destinationDirectory, sanitizedFilename)
        return docuFile.apply {
            if (!exists()) createNewFile()
        }
    }

    /**
     * MIME types not listed here give an empty extension, so the name is left without one.
     */
    private fun fileExtension(fileResponseType: String): String =
        when (fileResponseType) {
            "application/msword" -> ".docx"
            "application/pdf" -> ".pdf"
            else -> ""
        }
}
