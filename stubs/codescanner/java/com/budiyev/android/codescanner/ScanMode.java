package com.budiyev.android.codescanner;

public enum ScanMode { SINGLE, CONTINUOUS, PREVIEW }
