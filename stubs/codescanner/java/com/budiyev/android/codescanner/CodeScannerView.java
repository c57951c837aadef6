/*
 * Stand-in for code-scanner's preview view (not served on Maven Central): a plain frame.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    CodeScanner scanner;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scanner bound to this view, where a frame is handed in. */
    public CodeScanner getCodeScanner() {
        return scanner;
    }
}
