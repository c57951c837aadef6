package com.bratetix.network.api

/**
 * File-private, so only this file can use this log tag.
 */
private const val TAG = "NetworkRetrofit"
