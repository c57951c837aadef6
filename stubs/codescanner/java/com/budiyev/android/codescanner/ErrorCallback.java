package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
