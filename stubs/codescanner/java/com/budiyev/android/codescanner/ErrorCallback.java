/*
 * Stand-in for code-scanner's ErrorCallback (not served on Maven Central): called when
 * decoding fails.
 */
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
