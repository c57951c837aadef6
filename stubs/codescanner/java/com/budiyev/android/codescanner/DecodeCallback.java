/*
 * Stand-in for code-scanner's DecodeCallback (not served on Maven Central): called with a
 * frame's decoded result.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
