/*
 * Hosts the portal in a WebView and connects its JavaScript to native features: the toolbar,
 * document downloads, file upload, QR scanning and native sections. Navigation requests arrive
 * through navigateToLink, which records history and shows a loading overlay. It then asks the page
 * to route itself, loads a whitelisted URL with auth headers, or hands other hosts to external
 * apps. Pages call back through this object, registered as "Android"; those calls arrive off the
 * main thread, so any that touch views post to the main looper. Toolbar state lives in fields that
 * setBaseModeToolbar and setSearchModeToolbar rewrite before initToolbar runs.
 */
package com.bratetix.mycomelit.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.bratetix.database.model.MyDownload
import com.bratetix.logging.Log
import com.bratetix.mycomelit.MYCOMELIT_REQUEST_CAMERA
import com.bratetix.mycomelit.NetworkConnectionState
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.databinding.FragmentWebportalBinding
import com.bratetix.mycomelit.logic.download.DownloadUtils
import com.bratetix.mycomelit.ui.NoConnectionFragment
import com.bratetix.mycomelit.ui.device.DeviceManagementActivity
import com.bratetix.mycomelit.ui.download.MyDownloadActivity
import com.bratetix.mycomelit.ui.main.NativeSection
import com.bratetix.mycomelit.ui.main.navigation.ComelitLink
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.qrcode.OnQrCodeScannedListener
import com.bratetix.mycomelit.ui.qrcode.QrCodeScannerDialogFragment
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.ui.toolbar.ToolbarEventListener
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.bratetix.mycomelit.utils.JsInterfaceInjector

import org.json.JSONObject
import org.koin.android.ext.android.inject

import java.io.File
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements ClearCache so stored web data and navigation history can be wiped, and
 * OnQrCodeScannedListener to receive results from the scanner dialog it opens.
 */
class WebPortalFragment : ToolbarManagerFragment(), OnNavigation, ClearCache,
    OnQrCodeScannedListener {

    /**
     * Both dependencies are resolved lazily through Koin's inject delegate on first access.
     */
    private val mViewModel: WebPortalViewModel by inject()
    private val mNavHistoryManager: NavigationHistoryManager by inject()
    private var _binding: FragmentWebportalBinding? = null

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Path of the temp image made for the file chooser, stored with a "file:" prefix so
     * onActivityResult can parse it back into a Uri when the result intent is null.
     */
    private var mFileAbsolutePath: String? = null
    /**
     * Kept so onPause can dismiss a scanner dialog that is still open.
     */
    private var mQrCodeScannerDialog: QrCodeScannerDialogFragment? = null
    /**
     * Pending WebView upload callback; it gets one value, a Uri array or null, in onActivityResult
     * and is then cleared.
     */
    private var mfilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Host activity cast in onAttach; used to open native sections requested by the page,
     * including logout.
     */
    private var mNativeCallback: OpenNativeSection? = null

    /** an updated list of downloads that have been requested during the lifecycle */
    private val downloads = mutableListOf<MyDownload>()

    /** toolbar actions by their description */
    private val customActionMap = mapOf(
        *ToolbarCustomAction.values().map { it.description to it }.toTypedArray()
    )

    /**
     * Fetched in onViewCreated; while it is null, requestDownloadManager enqueues nothing and
     * records queue id -1.
     */
    private var downloadManager: DownloadManager? = null
    /**
     * Token of the observed user, sent as "ccstoken <token>" in the ccstoken-authorization header
     * of internal page loads and downloads.
     */
    private var userToken = ""
    /**
     * Title saved by setSearchModeToolbar or set by the page; setBaseModeToolbar shows it only
     * while the current page is on a mysites host.
     */
    private var titleToRestore: String? = null
    /**
     * Right-hand action saved on entering search mode or set by the page; setBaseModeToolbar
     * restores it, and clears it on pages outside the mysites hosts.
     */
    private var customAction2ToRestore: ToolbarCustomAction? = null
    /**
     * Latest state from the view model; navigation and product search run only while it is
     * CONNECTED. It starts as CONNECTED so links can load before the first emission.
     */
    private var networkState = NetworkConnectionState.CONNECTED

    /*
    * Custom Toolbar variables
    * Default values for the first app start
    * */
    private var toolbarLogoVisible = true
    /**
     * A null title makes setBaseModeToolbar show the logo instead.
     */
    private var toolbarTitle: String? = null

    /** is the help action visible */
    private var toolbarHelpActionVisible = false

    /**
     * Search is shown by default. setSearchModeToolbar and mysites pages null it, and
     * onBackPressed reads a null value plus a hidden help action as search mode.
     */
    private var toolbarCustomAction1: ToolbarCustomAction? = ToolbarCustomAction.SEARCH
    /**
     * When set to CREATE or EDIT, a click runs toolbarCustomAction2Callback in the page.
     */
    private var toolbarCustomAction2: ToolbarCustomAction? = null

    /** the page the WebView last started to load, null before the first */
    private var startedPageUrl: String? = null

    /** javascript callback to execute */
    private var toolbarCustomAction2Callback = ""

    /** opened when clicking on the mag-glass icon */
    private var toolbarEditTextVisible = false

    /**
     * Tracks the page being loaded so the bridge follows it, sends mail and phone links to apps,
     * and hides the overlay when a page finishes.
     */
    private val webViewClient = object : WebViewClient() {

        private val TAG = "MyComelitWebClient"

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only a failed DNS lookup for the main document opens the no-connection screen;
            // sub-resource failures and other error codes leave the page as it is.
            if (request.isForMainFrame && error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                findNavController().navigate(R.id.noConnectionFragment)
            }
        }

        // Returning true stops the WebView from loading the URL. mailto and tel URIs go to the
        // mail and dialer apps, and every other URL falls back to default handling.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                null
            }
            return if (uri != null) {
                if (uri.toString().startsWith("mailto:")) {
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                    true
                } else if (uri.toString().startsWith("tel:")) {
                    startActivity(Intent(Intent.ACTION_DIAL, uri))
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Stored before updateBridge so the bridge decision uses the new page's host, not the
            // previous one; moving from a whitelisted host to any other host removes the "Android"
            // interface.
            startedPageUrl = url
            updateBridge(view)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Injects the homepage script under the same "Android" name that the bridge object is
            // registered with.
            JsInterfaceInjector.injectHomepageJavaScript(view, "Android")

            // The posted block checks isAdded because the fragment may have left its activity by
            // the time it runs.
            Handler(Looper.getMainLooper()).post {
                Log.d(TAG, "onPageFinished")
                // Hide overlay once loaded
                if (isAdded) {
                    binding.webViewOverlay.visibility = View.GONE
                    // With the default argument, the finished page keeps the search action unless
                    // it is on a mysites host.
                    setBaseModeToolbar()
                }
            }
        }
    }


    /**
     * Decides browser permission prompts, forwards console output to the log and opens the chooser
     * for upload inputs.
     */
    private val webChromeClient = object : WebChromeClient() {

        private val TAG = "WebChromeClient"

        override fun onGeolocationPermissionsShowPrompt(
            origin: String, callback: GeolocationPermissions.Callback
        ) {
            // Geolocation is allowed only when the origin's host is in the view model whitelist;
            // the final false means the decision is not retained.
            callback.invoke(origin, mViewModel.getHostsWhitelist().contains(Uri.parse(origin).host), false)
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            request.resources.forEach {
                Log.d(TAG, "Request: $it")
            }
            // For whitelisted hosts, every requested resource is granted together; any other
            // origin is denied entirely.
            if (mViewModel.getHostsWhitelist().contains(request.origin.host)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.TIP -> {
                    Log.v(TAG, consoleMessage.message())
                }
                ConsoleMessage.MessageLevel.LOG -> {
                    Log.i(TAG, consoleMessage.message())
                }
                ConsoleMessage.MessageLevel.WARNING -> {
                    Log.w(TAG, consoleMessage.message())
                }
                ConsoleMessage.MessageLevel.ERROR -> {
                    Log.e(TAG, consoleMessage.message())
                }
                ConsoleMessage.MessageLevel.DEBUG -> {
                    Log.d(TAG, consoleMessage.message())
                }
                else -> {
                    // not handled
                }
            }
            // Returning true marks the message as handled after it has been logged at the matching
            // level.
            return true
        }

        // Returning true commits to calling filePathCallback later; onActivityResult does so for
        // request code 1897.
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Double check that we don't have any existing callbacks
            mfilePathCallback?.onReceiveValue(null)
            // The previous callback was answered with null just above, so the WebView is not left
            // waiting on it once this one replaces it.
            this@WebPortalFragment.mfilePathCallback = filePathCallback

            var takePictureIntent: Intent? =
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            // If no activity resolves ACTION_OPEN_DOCUMENT, the intent is kept but gets no output
            // file.
            if (takePictureIntent!!.resolveActivity(requireActivity().packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    // createTempFile can throw IOException, caught below; photoFile then stays
                    // null and the intent is dropped.
                    photoFile = createImageFile()
                    takePictureIntent.putExtra(
                        "PhotoPath",
                        mFileAbsolutePath
                    )
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Image file creation failed", ex)
                }
                if (photoFile != null) {
                    // The "file:" prefix lets onActivityResult turn the path back into a Uri with
                    // Uri.parse.
                    mFileAbsolutePath =
                        "file:" + photoFile.absolutePath
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile)
                    )
                } else {
                    // Without an output file, the chooser offers only the generic content picker.
                    takePictureIntent = null
                }
            }

            val intentChooser = Intent(Intent.ACTION_CHOOSER)
            // EXTRA_INITIAL_INTENTS lists extra targets shown next to the main EXTRA_INTENT, which
            // here is a GET_CONTENT picker for any MIME type.
            val initialIntents: Array<Parcelable> =
                if (takePictureIntent != null) arrayOf(takePictureIntent) else arrayOf()
            intentChooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, initialIntents
            )
            intentChooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            val intentContent: Intent = Intent(Intent.ACTION_GET_CONTENT)
            intentContent.addCategory(Intent.CATEGORY_OPENABLE)
            intentContent.type = "*/*"
            intentChooser.putExtra(Intent.EXTRA_INTENT, intentContent)
            // 1897 is the request code that onActivityResult checks; openFileChooser uses the same
            // code.
            startActivityForResult(intentChooser, 1897)
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebportalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not retained; binding reads after this
        // throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView is set up before the observers start, because the user observer loads the
        // first page into it.
        downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Initialise WebView
        initWebView()

        // Initialise Network connectivity data observer
        initConnectionObserver()

        // Initialise data observer
        initObserver()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement OpenNativeSection.
        mNativeCallback = requireActivity() as OpenNativeSection
    }

    /**
     * Each resume registers as the toolbar callback and re-adds the bridge for the current page,
     * pairing with onPause, which removes it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
        // Add necessary interface bridge.
        updateBridge(binding.webView)
    }

    /**
     * The bridge is exposed only while nothing or a page of the portal, the whitelist or the
     * myDevices portal is shown; any other page is loaded without it.
     */
    private fun updateBridge(webView: WebView) {
        // The host can be null for URLs without an authority.
        val host = startedPageUrl?.let { Uri.parse(it).host }
        // onPageStarted calls this for every page and onResume for the current one, so exposure
        // follows the page being loaded; before any page starts, the interface is added.
        if (startedPageUrl == null || host in mViewModel.getHostsWhitelist() || host == mViewModel.getMyDevicesPortalHost()) {
            webView.addJavascriptInterface(this, "Android")
        } else {
            webView.removeJavascriptInterface("Android")
        }
    }

    override fun onPause() {
        super.onPause()
        // A scanner dialog still open at pause is closed; onResume does not reopen it.
        mQrCodeScannerDialog?.dismiss()

        // Clear bridge.
        binding.webView.removeJavascriptInterface("Android")
    }

    private fun initWebView() {
        val webViewSettings = binding.webView.settings

        webViewSettings.apply {
            // Load a high priority
            setRenderPriority(WebSettings.RenderPriority.HIGH)

            // Default cache behaviour
            cacheMode = WebSettings.LOAD_DEFAULT

            // Enable JavaScript for the native bridge
            javaScriptEnabled = true
            // Together with useWideViewPort, pages are laid out at their viewport width and zoomed
            // out to fit the screen, with zoom turned off.
            loadWithOverviewMode = true
            setSupportZoom(false)
            setGeolocationEnabled(true)
            useWideViewPort = true

            // WebView storage and file access
            domStorageEnabled = true
            // File and content URLs can be loaded, but scripts from file URLs may not read other
            // files or other origins.
            allowFileAccess = true
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            // The user agent is replaced entirely by the string resource, not appended to the
            // default one.
            userAgentString = getString(R.string.get_portal_user_agent)
        }

        // Dark mode and the clients are applied after the general settings, to the same WebView.
        initDarkMode()
        initWebViewClient()
    }

    private fun initConnectionObserver() {
        // Bound to viewLifecycleOwner, so updates stop at onDestroyView.
        mViewModel.networkConnectionState.observe(viewLifecycleOwner) {
            Log.i("WebPortalFragment", "Network connection state: ${it.name}")
            networkState = it
            if (it == NetworkConnectionState.CONNECTED) {
                // Remove no connection fragment
                if (childFragmentManager.fragments.firstOrNull() is NoConnectionFragment) {
                    // When the no-connection screen is the first child fragment, the back path is
                    // used to leave it once connectivity returns.
                    onBackPressed()
                }
            }
        }
    }

    private fun initObserver() {
        mViewModel.user.observe(viewLifecycleOwner) {
            if (it != null) {
                Log.d("WebPortalFragment", "User: ${it.username}")
                userToken = it.token
                // An empty history means nothing has been opened yet; clearCache empties it too,
                // so a later user emission reloads the portal home.
                if (mNavHistoryManager.isEmpty()) {
                    Log.d("WebPortalFragment", "navigation history is empty")
                    // only redirect to portal url if history is empty
                    // this prevents navigating back to the portal url if a link has already been opened
                    val myComelitLink = ComelitLink.MyComelitLink(
                        mViewModel.getMyComelitPortalUrl() + "/" + mViewModel.getLocalization(),
                        true,
                        false,
                        false,
                    )
                    // History is set up with the portal URL, localization and WebView before the
                    // first navigation; with portal URL P and localization L, the first link is
                    // P/L.
                    mNavHistoryManager.init(
                        mViewModel.getMyComelitPortalUrl(),
                        mViewModel.getLocalization(),
                        binding.webView,
                    )
                    // Goes through navigateToLink, so when offline the no-connection screen opens
                    // and the link is not added to history.
                    navigateToLink(myComelitLink)
                }
            }
        }

        mViewModel.downloads.observe(viewLifecycleOwner) { retrievedDownloads ->

            // update the local list with the retrieved downloads
            retrievedDownloads?.let {
                // Locked because getUserDocuments copies this list from the JavaScript bridge
                // thread.
                synchronized(downloads) {
                    downloads.clear()
                    downloads.addAll(it)
                }
            }
        }

        mViewModel.documentToOpen.observe(viewLifecycleOwner) {
            // Done marks an event already handled; any other status is acknowledged with
            // doneDocumentToOpen and then acted on.
            val status = if (it != MyDownloadStatus.Done) it else null
            status?.let {
                mViewModel.doneDocumentToOpen()
                if (it is MyDownloadStatus.Success) {
                    // Success opens the stored document; any other status shows an error snackbar
                    // on this view.
                    DownloadUtils.showMyDownload(it.document, requireContext())
                } else {
                    DownloadUtils.showMyDownloadErrorSnackBar(requireContext(), requireView())
                }
            }
        }

        mViewModel.requestDownload.observe(viewLifecycleOwner) { requestDownload ->
            val download =
                if (requestDownload != RequestDownloadStatus.Done) requestDownload else null

            download?.let {
                // Same pattern: Done is skipped, and other values are acknowledged before they are
                // handled.
                mViewModel.doneRequestDownload()
                when (it) {
                    is RequestDownloadStatus.Request -> {
                        // New downloads are enqueued, while DownloadAlreadyAvailable opens the
                        // existing copy through requestDocument.
                        requestDownloadManager(it.download)
                    }
                    is RequestDownloadStatus.DownloadAlreadyAvailable -> {
                        downloadAlreadyAvailable(it.docId)
                    }
                    else -> {
                        Log.d("WebPortalFragment", "Unknown download")
                    }
                }
            }
        }
    }

    private fun initDarkMode() {
        // Set Dark mode
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Each feature is checked on its own, since the installed WebView may support one
                // and not the other.
                WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                // With this strategy, the WebView darkens pages itself instead of using a page's
                // own dark theme.
                WebSettingsCompat.setForceDarkStrategy(
                    binding.webView.settings,
                    WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY
                )
            }
        }
    }

    private fun setWebContentsDebuggingEnabled() {
        val isDebuggable = 0 != requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    private fun initWebViewClient() {
        // WebView clients
        binding.webView.webViewClient = webViewClient
        // Both clients hold fragment references, so their callbacks act on this fragment's binding
        // and fields.
        binding.webView.webChromeClient = webChromeClient
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp uses the pattern yyyyMMdd_HHmmss in the default locale; createTempFile
        // adds random digits between the prefix and ".jpg", so two files created in the same
        // second still get distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName =
            "img_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            ContextCompat.getExternalFilesDirs(requireContext(), Environment.DIRECTORY_PICTURES).first()
        )
    }

    /**
     * The overloads end in a GET_CONTENT chooser for any type, sharing request code 1897 with
     * onShowFileChooser.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        openFileChooser(uploadMsg, "*/*")
    }

    private fun openFileChooser(
        uploadMsg: ValueCallback<Uri>, acceptType: String
    ) {
        openFileChooser(uploadMsg, acceptType, null)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openFileChooser(
        uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String?
    ) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "File Browser"), 1897
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val results: Array<Uri>?
        // Check that the response is a good one
        results = if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1897) {
                // With no pending callback there is nothing to deliver.
                if (mfilePathCallback == null) {
                    // There is not a callback on which we can return the
                    // picture, so we just have to return.
                    return
                } else {
                    if (intent != null) {
                        val dataString = intent.dataString
                        // A content pick returns its Uri as dataString; a null dataString gives
                        // null results.
                        dataString?.let { arrayOf(Uri.parse(it)) }
                    } else {
                        // If there is not data, then we may have taken a
                        // photo
                        mFileAbsolutePath?.let {
                            arrayOf(
                                Uri.parse(
                                    it
                                )
                            )
                        }
                    }
                }
            } else null
        } else null
        // The callback is answered and then cleared, so the next chooser starts without a pending
        // callback.
        mfilePathCallback?.onReceiveValue(results)
        mfilePathCallback = null
    }

    /**
     * Builds a DownloadManager request with the user token and API key headers, hidden from
     * notifications and allowed over Wi-Fi or mobile data.
     */
    private fun requestDownloadManager(download: RequestDownload) {
        Log.d("WebPortalFragment", "Download from: ${download.url}")
        // TODO check permission
        val request = DownloadManager.Request(Uri.parse(download.url)).addRequestHeader(
                "ccstoken-authorization",
                "ccstoken $userToken"
            ).addRequestHeader(
                "Api-Key",
                "API_KEY_PLACEHOLDER"
            ).setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_HIDDEN
            ).setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )

        // enqueue puts the download request in the queue and ensures that it stays alive even after a device reboot
        val queueId = downloadManager?.enqueue(request) ?: -1L
        Log.i("WebPortalFragment", "Downloading document: ${download.docId} queue: $queueId")

        // The queue id is recorded against docId in the view model, as -1 when no download manager
        // was available.
        mViewModel.updateDownloadId(download.docId, queueId)
    }

    /**
     * The view model looks up the document, and the result comes back through the documentToOpen
     * observer.
     */
    private fun downloadAlreadyAvailable(docId: String) {
        // found already downloaded document, open it
        mViewModel.requestDocument(docId)
    }

    private fun routeRedirect(myLink: ComelitLink.MyComelitLink) {
        // For example, a link "/docs" becomes the call routeRedirect("/docs").
        val routeRedirectCommand = "routeRedirect(\"${myLink.link}\")"

        // ask the web page to redirect to the link
        binding.webView.evaluateJavascript(routeRedirectCommand) {
            // evaluateJavascript reports the result as JSON text, so a missing function, which
            // throws, and an undefined return both arrive as the string "null".
            if (it == "null") {
                // this means that the javascript function wasn't found
                // we can then attempt to navigate to the link normally
                Log.d("WebPortalFragment", "Unable to redirect, load normally")
                // The fallback prepends the portal URL, so portal P and "/docs" load P/docs, still
                // subject to the whitelist check in navigateToInternalLink.
                navigateToInternalLink(mViewModel.getMyComelitPortalUrl() + myLink.link)
            } else {
                // if the link was successfully redirected hide overlay
                Handler(Looper.getMainLooper()).post {
                    binding.webViewOverlay?.visibility = View.GONE
                }
            }
        }
    }

    override fun toolbarFilterOnEnterClick(text: String) {
        if (networkState == NetworkConnectionState.CONNECTED) {
            Log.i("WebPortalFragment", "productSearch: $text")
            // JSONObject.quote wraps and escapes the text, so ab"c becomes "ab\"c" and quotes stay
            // inside the string argument.
            val productSearchCommand = "productSearch(${JSONObject.quote(text)})"
            binding.webView.evaluateJavascript(productSearchCommand, null)
            binding.webView.clearFocus()
            // false keeps the search action after the search runs.
            setBaseModeToolbar(false)
        }
    }

    /** @return true if the fragment is now empty, false otherwise */
    override fun onBackPressed(): Boolean {
        // Search mode clears both action 1 and help. Back then only restores the base toolbar and
        // consumes the press.
        if (toolbarCustomAction1 == null && !toolbarHelpActionVisible) {
            setBaseModeToolbar()
            return false
        }
        // The WebView's own history is used first; customBackPress runs only once that is
        // exhausted.
        return if (binding.webView.canGoBack()) {
            Log.d("WebPortalFragment", "canGoBack")
            binding.webView.goBack()
            setBaseModeToolbar()
            false // fragment not empty
        } else {
            customBackPress()
        }
    }

    /** @return true if the fragment is now empty, false otherwise */
    private fun customBackPress(): Boolean {
        // An empty history yields null, and returning true tells the caller the fragment has
        // nothing left.
        val previousHistoryItem = mNavHistoryManager.removeLastOrNull() ?: return true
        Log.d("WebPortalFragment", "customBackPress")
        // do not add last history item since it is automatically popped
        navigateToMyComelitLink(previousHistoryItem, false)
        return false
    }

    override fun toolbarCleanup() {
        // The explicit super selects OnNavigation's implementation among the supertypes that
        // declare toolbarCleanup.
        super<OnNavigation>.toolbarCleanup()
        setBaseModeToolbar()
    }

    override fun navigateToLink(link: ComelitLink) {
        Log.d("WebPortalFragment", "navigateToLink: $link")
        // When offline the link is dropped, not queued; only the no-connection screen opens.
        if (networkState == NetworkConnectionState.CONNECTED) {
            when (link) {
                is ComelitLink.MyComelitLink -> navigateToMyComelitLink(link, true)
                is ComelitLink.MySiteLink -> navigateToMySiteLink(link)
            }
        } else {
            findNavController().navigate(R.id.noConnectionFragment)
        }
    }

    private fun navigateToMyComelitLink(link: ComelitLink.MyComelitLink, keepHistory: Boolean) {
        if (keepHistory) {
            // History is added before the post, so it holds the link even if the load later fails.
            mNavHistoryManager.add(link)
        }
        // Posted because views and the WebView must be touched on the main thread.
        Handler(Looper.getMainLooper()).post {
            // show overlay if link is loading, else hide overlay
            binding.webViewOverlay?.visibility = if (link.loading) View.VISIBLE else View.GONE

            // Redirect is checked before external, so a link with both flags is routed by the page
            // script.
            if (link.redirect) {
                this.routeRedirect(link)
            } else if (link.external) {
                navigateToExternalLink(link.link)
            } else {
                navigateToInternalLink(link.link)
            }
            // false keeps the search action for portal links.
            setBaseModeToolbar(false)
        }
    }

    private fun navigateToExternalLink(link: String) {
        Handler(Looper.getMainLooper()).post {
            binding.webView.loadUrl(link)
        }
    }

    private fun navigateToInternalLink(link: String) {
        Log.d("WebPortalFragment", "navigateToInternalLink: $link")

        // Hosts outside the whitelist never load in the WebView here. The flags open the target as
        // a separate task that is not kept in history.
        if (!mViewModel.getHostsWhitelist().contains(Uri.parse(link).host)) {
            // the link is not in the whitelist,
            // so open the link in an external app
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            val flag = (Intent.FLAG_ACTIVITY_NO_HISTORY
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(flag)
            startActivity(intent)
        } else {
            // Whitelisted loads carry Accept-Language from the view model and the token header;
            // these headers apply to this request only.
            Handler(Looper.getMainLooper()).post {
                // Set correct language in the WebView
                // Set headers, in particular token headers for ccstoken authorization
                binding.webView.loadUrl(
                    link,
                    hashMapOf(
                        "Accept-Language" to mViewModel.getLanguage(),
                        "ccstoken-authorization" to "ccstoken $userToken"
                    )
                )
            }
        }
    }

    private fun navigateToMySiteLink(link: ComelitLink.MySiteLink) {
        Handler(Looper.getMainLooper()).post {
            // Site links load without auth headers and skip the whitelist check.
            binding.webView.loadUrl(link.link.toString())
            // true hides the search action unless the current entry is on a mysites host.
            setBaseModeToolbar(true)
        }
    }

    /**
     * Custom Toolbar variables
     *
     * @param isExternal true to hide the search action outside the MySite portal
     * */
    private fun setBaseModeToolbar(isExternal: Boolean = false) {
        // Decided from the WebView's current history entry, which may still be the previous page
        // while a new one loads.
        val isMySitePortal = isMySiteWebPortal()
        if (isMySitePortal) {
            // On a mysites page, the saved title and the help action appear and search and the
            // logo are hidden.
            toolbarTitle = titleToRestore
            toolbarHelpActionVisible = true
            toolbarCustomAction1 = null // hide search action
            toolbarLogoVisible = false // hide logo
        } else {
            toolbarTitle = null
            toolbarHelpActionVisible = false
            toolbarCustomAction1 = if (isExternal) {
                null
            } else {
                ToolbarCustomAction.SEARCH
            }
            // Outside mysites, action 2 and its saved copy are both cleared, so the assignment
            // below yields null.
            toolbarCustomAction2 = null
            customAction2ToRestore = null
            toolbarLogoVisible = true
        }
        isToolbarBackVisible(false)
        // The logo depends only on the title: it shows when the title is null, so a mysites page
        // titled "Devices", or even titled "", hides it.
        toolbarLogoVisible = toolbarTitle == null
        toolbarCustomAction2 = customAction2ToRestore
        toolbarEditTextVisible = false
        // The toolbar reads these fields back through the overridden getters, so all must be set
        // before this call.
        initToolbar()
    }

    private fun setSearchModeToolbar() {
        // Saved so setBaseModeToolbar can bring back the title and right-hand action after search.
        titleToRestore = toolbarTitle
        customAction2ToRestore = toolbarCustomAction2

        isToolbarBackVisible(null)
        toolbarTitle = null
        toolbarLogoVisible = false
        toolbarHelpActionVisible = false
        toolbarCustomAction1 = null
        toolbarCustomAction2 = null
        // Only the edit text stays visible; toolbarFilterOnEnterClick handles what is entered.
        toolbarEditTextVisible = true
        initToolbar()
    }

    /** called when the web page sets a new title */
    private fun setToolbarTitle(title: String) {
        // Posted because bridge calls arrive on a background thread; the title appears only if the
        // current page is on a mysites host.
        Handler(Looper.getMainLooper()).post {
            titleToRestore = title
            setBaseModeToolbar()
        }
    }

    private fun setToolbarCustomAction2(action: ToolbarCustomAction?) {
        Handler(Looper.getMainLooper()).post {
            // Same path as the title: the action shows on mysites pages and is cleared elsewhere.
            customAction2ToRestore = action
            setBaseModeToolbar()
        }
    }

    private fun isMySiteWebPortal(): Boolean {
        return try {
            // copyBackForwardList returns a snapshot, so reading it is not affected by later
            // navigation.
            val history = binding.webView.copyBackForwardList()
            val currentHistoryItem = history.getItemAtIndex(history.currentIndex)
            val url = URL(currentHistoryItem.url)

            // check if is mysite host
            url.host == getString(R.string.mysites_portal_host) || url.host == getString(R.string.mysites_preprod_portal_host)
        } catch (e: Exception) {
            // Any failure, such as no current entry or a URL that java.net.URL rejects, counts as
            // not mysites.
            false
        }
    }

    /**
     * Getters report the toolbar state held in the fields that setBaseModeToolbar and
     * setSearchModeToolbar write.
     */
    override fun setToolbarTitle() = toolbarTitle

    override fun isToolbarLogoVisible() = toolbarLogoVisible
    override fun isToolbarHelpActionVisible() = toolbarHelpActionVisible
    override fun setToolbarCustomAction1() = toolbarCustomAction1
    override fun setToolbarCustomAction2() = toolbarCustomAction2
    override fun isToolbarEditTextVisible() = toolbarEditTextVisible
    override fun toolbarActionOnClick(clickedAction: ToolbarCustomAction) {
        when (clickedAction) {
            ToolbarCustomAction.SEARCH -> setSearchModeToolbar()
            // CREATE and EDIT run the function named by the page through setNativeRightButton; a
            // callback "onAdd" becomes "javascript: onAdd()".
            ToolbarCustomAction.CREATE,
            ToolbarCustomAction.EDIT -> binding.webView.loadUrl("javascript: $toolbarCustomAction2Callback()")
            else -> {} // not used
        }
    }

    private fun scanComplete(id32: String) {
        // notifies web frontend javascript that a new id32 has been scanned
        Log.i("WebPortalFragment", "Found id32: $id32")
        Handler(Looper.getMainLooper()).post {
            // id32 is quoted, so it reaches scanComplete as a single JavaScript string literal.
            binding.webView.loadUrl("javascript: scanComplete(${JSONObject.quote(id32)})")
        }
    }

    /**
     * Bridge methods can be called only while updateBridge has registered this object, and they
     * run on a WebView background thread.
     */
    @JavascriptInterface
    fun viewDocument(json: String) {
        // Open a local file
        val jsonObject = JSONObject(json)
        // getString throws JSONException when documentId is missing, so no request is made.
        val docId = jsonObject.getString("documentId")

        mViewModel.requestDocument(docId)
    }

    @JavascriptInterface
    fun getUserDocuments() {
        // A copy taken under the lock, so building the script is not affected by updates from the
        // downloads observer.
        val userDocuments = JsInterfaceInjector.appOnLocalDocuments(synchronized(downloads) { ArrayList(downloads) })
        Handler(Looper.getMainLooper()).post {
            // Runs the script built by appOnLocalDocuments in the page, on the main thread.
            binding.webView.loadUrl(userDocuments)
        }
    }

    @JavascriptInterface
    fun viewDownloads() {
        startActivity(Intent(requireContext(), MyDownloadActivity::class.java).apply {
            // The new-task flag starts the activity from the application context path, outside
            // this fragment's task stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    @JavascriptInterface
    fun viewDeviceManagement() {
        startActivity(Intent(requireContext(), DeviceManagementActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    @JavascriptInterface
    fun startDownload(json: String) {
        // Request to download the PDF file
        val downloadJson = JSONObject(json)
        val docId = downloadJson.getString("documentId")

        // notify the web page about the download
        Handler(Looper.getMainLooper()).post {
            // The page is told first, then the view model's startDownload runs afterwards on this
            // bridge thread.
            binding.webView.loadUrl("javascript: appOnDownloadCompletion(\"$docId\", \"STATUS_SUCCESSFUL\")")
        }

        mViewModel.startDownload(downloadJson, docId)
    }

    @JavascriptInterface
    fun logoutUser() {
        Handler(Looper.getMainLooper()).post {
            // Posted so the native section opens on the main thread.
            mNativeCallback?.open(NativeSection.Logout)
        }
    }

    @JavascriptInterface
    fun setNativeTitle(json: String) {
        Log.i("WebPortalFragment", "setNativeTitle: $json")
        val jsonObject = JSONObject(json)
        // A missing title becomes "", which still counts as a title, so mysites pages hide the
        // logo.
        this@WebPortalFragment.setToolbarTitle(
            jsonObject.optString("title", "")
        )
    }

    @JavascriptInterface
    fun isNativeBackButtonVisible(json: String) {
        Log.i("WebPortalFragment", "isNativeBackButtonVisible: $json")
        val jsonObject = JSONObject(json)
        // A missing "visibility" key counts as false.
        this@WebPortalFragment.isToolbarBackVisible(
            jsonObject.optBoolean("visibility", false)
        )
    }

    @JavascriptInterface
    fun setNativeRightButton(json: String) {
        Log.i("WebPortalFragment", "setNativeRightButton: $json")
        val jsonObject = JSONObject(json)
        val icon = jsonObject.optString("icon", "")
        val callback = jsonObject.optString("callback", "")

        // Looked up by description; an unknown or missing icon gives null, which hides the
        // right-hand action while the callback name is still stored.
        val action = customActionMap[icon]
        this@WebPortalFragment.setToolbarCustomAction2(action)
        // Stored right away here, while the action itself is applied later in a posted block.
        toolbarCustomAction2Callback = callback
    }

    @JavascriptInterface
    fun getPortalInformations() {
        // TODO: implement
        Log.i("WebPortalFragment", "")
    }

    @JavascriptInterface
    fun startScan() {
        Log.i("WebPortalFragment", "startScan")
        Handler(Looper.getMainLooper()).post {
            // The permission check and the request, or the dialog, run on the main thread.
            this.requestCameraPermission()
        }
    }

    @JavascriptInterface
    fun pageOnReady(json: String) {
        Log.i("WebPortalFragment", "pageOnReady")
        Handler(Looper.getMainLooper()).post {
            // Checked because the fragment may be detached when the post runs.
            if (isAdded) {
                binding.webViewOverlay?.visibility = View.GONE
            }
        }
    }

    @JavascriptInterface
    fun openNativeSection(json: String) {
        Log.i("WebPortalFragment", "openNativeSection: $json")
        val data = JSONObject(json)
        val section = data.optString("section", "")
        var nativeSection: NativeSection? = null

        // Only the listed section names map to a section; anything else leaves nativeSection null
        // and only logs.
        when (section) {
            "logout" -> {
                nativeSection = NativeSection.Logout
            }
            "external-app" -> {
                val params = data.optJSONObject("params")
                // Missing url keys default to "".
                val webUrl = params.optString("url-web", "")
                val androidUrl = params.optString("url-android", "")
                nativeSection = NativeSection.ExternalApp(webUrl, androidUrl)
            }
            "my-devices" -> {
                nativeSection = NativeSection.MySite
            }
            "manage-device" -> {
                nativeSection = NativeSection.ManageDevice
            }
            "downloads" -> {
                nativeSection = NativeSection.Download
            }
            else -> {
                // unknown section
            }
        }
        val nativeCallback = mNativeCallback
        if (nativeSection != null && nativeCallback != null) {
            // Captured into a local so the posted lambda uses the non-null value checked here.
            Handler(Looper.getMainLooper()).post { nativeCallback.open(nativeSection) }
        } else {
            Log.e("WebPortalFragment", "Unknown native event...")
        }
    }

    override fun clearCache() {
        // Clearing mNavHistoryManager too means the next user emission treats the history as empty
        // and reloads the portal home.
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearSslPreferences()
        mNavHistoryManager.clear()
    }

    @SuppressLint("NewApi")
    private fun requestCameraPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives in onRequestPermissionsResult under MYCOMELIT_REQUEST_CAMERA.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), MYCOMELIT_REQUEST_CAMERA)
        } else {
            this.showQrCodeScanDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, is ignored.
        if (requestCode == MYCOMELIT_REQUEST_CAMERA && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_DENIED -> {
                    this.showConfirmDenyDialog()
                }
                PackageManager.PERMISSION_GRANTED -> {
                    this.showQrCodeScanDialog()
                }
            }
        }
    }

    private fun showConfirmDenyDialog() {
        // From Android 11 on, the dialog only tells the user to allow the camera in settings; on
        // older versions, OK asks for the permission again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AlertDialog.Builder(requireContext()).setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.camera_permission_allow_setting))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            AlertDialog.Builder(requireContext()).setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.camera_permission_ask))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requestCameraPermission()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    private fun showQrCodeScanDialog() {
        // Kept so onPause can dismiss it.
        mQrCodeScannerDialog = QrCodeScannerDialogFragment.showDialog(
            childFragmentManager,
            this
        )
    }

    override fun onQrCodeScanned(id32: String) {
        // Empty scan results are ignored and never reach the page.
        if (id32.isNotEmpty()) {
            this@WebPortalFragment.scanComplete(id32)
        }
    }
}
