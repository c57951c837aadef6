/*
 * Stand-in for code-scanner's ScanMode (not served on Maven Central): the mode the app sets.
 */
package com.budiyev.android.codescanner;

public enum ScanMode { SINGLE }
