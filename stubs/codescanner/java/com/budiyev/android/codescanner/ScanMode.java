/*
 * Stand-in for code-scanner's ScanMode (not served on Maven Central): the scan modes the
 * stand-in CodeScanner knows.
 */
package com.budiyev.android.codescanner;

public enum ScanMode { SINGLE, CONTINUOUS, PREVIEW }
