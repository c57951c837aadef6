/*
 * Bridges a page loaded in a WebView to a native object registered under a caller-given name.
 * Injection defines window functions in the page, each forwarding its call to the same-named
 * method of that object. appOnLocalDocuments goes the other way: it builds a javascript: URL that
 * passes the native download list to a page function.
 */
package com.bratetix.mycomelit.utils

import android.webkit.WebView
import com.bratetix.database.model.MyDownload
import com.google.gson.Gson
import java.util.ArrayList

object JsInterfaceInjector {
    /**
     * Each loadUrl evaluates a javascript: URL in the document currently loaded, so this must run
     * after that page has loaded. Definitions on window are lost on the next navigation, so it has
     * to run again for each new page. A null webView makes every call a no-op.
     */
    fun injectHomepageJavaScript(
        webView: WebView?,
        jsInterfaceName: String,
    ) {
        // Injecting javascript methods to the web page loaded inside the mobile webview
        webView?.loadUrl("javascript: window.setNativeTitle = function(title) { $jsInterfaceName.setNativeTitle(title)}")
        webView?.loadUrl("javascript: window.isNativeBackButtonVisible = function(visibility) { $jsInterfaceName.isNativeBackButtonVisible(visibility)}")
        webView?.loadUrl("javascript: window.setNativeRightButton = function(button) { $jsInterfaceName.setNativeRightButton(button)}")
        webView?.loadUrl("javascript: window.getPortalInformations = function() { $jsInterfaceName.getPortalInformations()}")
        webView?.loadUrl("javascript: window.viewDocument = function(json) { $jsInterfaceName.viewDocument(json)}")
        webView?.loadUrl("javascript: window.getUserDocuments = function() { $jsInterfaceName.getUserDocuments()}")
        // startDownload, pageOnReady and openNativeSection pass JSON.stringify of their argument,
        // so the native method receives JSON text; the other functions pass their argument
        // unchanged.
        webView?.loadUrl("javascript: window.startDownload = function(json) { $jsInterfaceName.startDownload(JSON.stringify(json))}")
        webView?.loadUrl("javascript: window.viewDownloads = function() { $jsInterfaceName.viewDownloads()}")
        webView?.loadUrl("javascript: window.viewDeviceManagement = function() { $jsInterfaceName.viewDeviceManagement()}")
        webView?.loadUrl("javascript: window.logoutUser = function() { $jsInterfaceName.logoutUser()}")
        webView?.loadUrl("javascript: window.setNativeTitle = function(title) { $jsInterfaceName.setNativeTitle(title)}")
        webView?.loadUrl("javascript: window.isNativeBackButtonVisible = function(visibility) { $jsInterfaceName.isNativeBackButtonVisible(visibility)}")
        webView?.loadUrl("javascript: window.setNativeRightButton = function(button) { $jsInterfaceName.setNativeRightButton(button)}")
        webView?.loadUrl("javascript: window.getPortalInformations = function() { $jsInterfaceName.getPortalInformations()}")
        webView?.loadUrl("javascript: window.startScan = function() { $jsInterfaceName.startScan()}")
        webView?.loadUrl("javascript: window.pageOnReady = function(obj) { $jsInterfaceName.pageOnReady(JSON.stringify(obj))}")
        webView?.loadUrl("javascript: window.openNativeSection = function(obj) { $jsInterfaceName.openNativeSection(JSON.stringify(obj)) }")
    }

    /**
     * Gson serializes the list as a JSON array literal that becomes the call's argument, so an
     * empty list yields "javascript: appOnLocalDocuments([])". The page must define a global
     * appOnLocalDocuments.
     */
    fun appOnLocalDocuments(downloads: ArrayList<MyDownload>): String = "javascript: appOnLocalDocuments(${Gson().toJson(downloads)})"
}
