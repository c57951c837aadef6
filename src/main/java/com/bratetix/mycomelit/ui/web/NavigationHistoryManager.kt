/*
 * Keeps a stack of previously visited links behind the current one, for back navigation in a
 * WebView. Reaching either form of the home page empties the stack and the WebView's own history.
 * init must run first; otherwise no link matches home and the WebView is never cleared.
 */
package com.bratetix.mycomelit.ui.web

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.bratetix.logging.Log
import com.bratetix.mycomelit.ui.main.navigation.ComelitLink.MyComelitLink

private const val TAG = "NavHistory"

class NavigationHistoryManager {
    private val mHistory = arrayListOf<MyComelitLink>()
    private var mAbsoluteHomePage: MyComelitLink? = null
    private var mRouteRedirectHomePage: MyComelitLink? = null
    private var mCurrentLink: MyComelitLink? = null
    private var mClearHistory: Boolean = false
    private var mWebView: WebView? = null

    fun init(baseUrl: String, localization: String, webView: WebView) {
        mAbsoluteHomePage =
            MyComelitLink("$baseUrl/$localization", true, false, false)
        mRouteRedirectHomePage =
            MyComelitLink("/$localization/", true, true, false)
        mWebView = webView
    }

    fun add(value: MyComelitLink) {
        if (mCurrentLink == value) {
            return
        }
        mCurrentLink?.let {
            mHistory.add(it)
        }
        // Reaching home starts a fresh history, so the link just pushed is discarded too.
        if (value == mAbsoluteHomePage || value == mRouteRedirectHomePage) {
            mHistory.clear()
            // WebView methods must run on the UI thread, so the clear is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                mWebView?.clearHistory()
            }
        }
        mCurrentLink = value
        log()
    }

    fun get(): MyComelitLink? {
        return mCurrentLink
    }

    fun clear() {
        mCurrentLink = null
        mClearHistory = true
        mHistory.clear()
        log()
    }

    fun isEmpty(): Boolean {
        return mHistory.isEmpty()
    }

    fun shouldClearHistory(): Boolean {
        // The flag set by clear() is consumed here: only the first check after clear() returns
        // true, unless the current link is a home page.
        if (mClearHistory) {
            mClearHistory = false
            return true
        } else if (mCurrentLink == mAbsoluteHomePage || mCurrentLink == mRouteRedirectHomePage) {
            return true
        }
        return false
    }

    /**
     * Removes the most recent entry, the link visited before the current one.
     */
    fun removeLastOrNull(): MyComelitLink? {
        return mHistory.removeLastOrNull()
    }

    private fun log() {
        Log.d(TAG, "history: $mHistory")
    }
}
