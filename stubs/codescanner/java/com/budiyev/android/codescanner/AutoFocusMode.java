/*
 * Stand-in for code-scanner's AutoFocusMode (not served on Maven Central): the mode the app sets.
 */
package com.budiyev.android.codescanner;

public enum AutoFocusMode { SAFE }
