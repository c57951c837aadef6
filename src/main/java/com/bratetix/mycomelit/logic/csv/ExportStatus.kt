package com.bratetix.mycomelit.logic.csv

import java.io.File

/**
 * The status of the CSV file export.
 */
sealed class ExportStatus {
    object Init : ExportStatus()
    object Ongoing : ExportStatus()
    /**
     * Success holds the exported file. Error holds only an Int id.
     */
    data class Success(val file: File) : ExportStatus()
    data class Error(val errId: Int) : ExportStatus()
}
