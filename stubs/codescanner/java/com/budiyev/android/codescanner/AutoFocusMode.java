package com.budiyev.android.codescanner;

public enum AutoFocusMode { SAFE, CONTINUOUS }
