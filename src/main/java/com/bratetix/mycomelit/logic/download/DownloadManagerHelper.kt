/*
 * Declares an empty class with no members or behavior.
 */
package com.bratetix.mycomelit.logic.download

class DownloadManagerHelper
