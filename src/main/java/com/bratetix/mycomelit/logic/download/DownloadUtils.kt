/*
 * Opens downloaded documents through the app's own deep link and shows the related snackbars.
 * getOpenDocumentIntent packs the document id, stored url and title into a VIEW intent.
 * showMyDownload and the completion snackbar's action start that intent, and the completion worker
 * wraps it in a notification PendingIntent.
 */
package com.bratetix.mycomelit.logic.download

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.bratetix.database.model.MyDownload
import com.bratetix.mycomelit.R
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * Whatever handles this link must read the same three query keys defined below.
 */
const val OPEN_DOCUMENT_BASE_DEEP_LINK = "mycomelit://com.bratetix.mycomelit"
const val OPEN_DOCUMENT_ID_KEY = "doc-id"
const val OPEN_DOCUMENT_TITLE_KEY = "doc-title"
const val OPEN_DOCUMENT_URL_KEY = "doc-url"

object DownloadUtils {

    @Suppress("DEPRECATION")
    fun showMyDownload(myDownload: MyDownload, context: Context) {
        val downloadUri: Uri? =
            Uri.fromFile(File(myDownload.url))
        if (downloadUri != null) {
            // Opens the document through the deep link, not through the file URI built above.
            context.startActivity(getOpenDocumentIntent(myDownload))
        }
    }

    fun showMyDownloadSnackBar(myDownload: MyDownload, context: Context, view: View) {
        Snackbar.make(view, context.getString(R.string.download_completed), Snackbar.LENGTH_LONG)
            .setAction(context.getString(R.string.open)) { showMyDownload(myDownload, context) }
            .show()
    }

    fun showMyDownloadErrorSnackBar(context: Context, view: View) {
        val snackbar = Snackbar.make(view, context.getString(R.string.cannot_open_document), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(Color.RED)
        snackbar.show()
    }

    fun getOpenDocumentIntent(myDownload: MyDownload): Intent {
        val title = myDownload.title
        val documentID = myDownload.documentId
        val deepLink = OPEN_DOCUMENT_BASE_DEEP_LINK + "?$OPEN_DOCUMENT_ID_KEY=" + documentID + "&" +
                OPEN_DOCUMENT_URL_KEY + "=" + Uri.encode(myDownload.url) + "&" + OPEN_DOCUMENT_TITLE_KEY +
                "=" + Uri.encode(title)
        val intent =
            Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the intent start from a non-activity context, such as a notification.
        // NEW_DOCUMENT with MULTIPLE_TASK opens each document in its own task, and NO_HISTORY
        // keeps the viewer off the back stack.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        intent.data = Uri.parse(deepLink)
        return intent
    }
}
