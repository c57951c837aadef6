package com.bratetix.mycomelit.ui.web

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.eventmanager.NetworkConnectionLiveData
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.localization.LocalizationManager
import com.bratetix.mycomelit.logic.localization.toWelcome
import com.bratetix.mycomelit.logic.notifications.AppNotificationManager
import com.bratetix.mycomelit.logic.notifications.NotificationType
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL

/**
 * Backs the myComelit web portal screen: exposes network and user state, keeps track of the
 * documents downloaded from the portal and provides the portal URLs, allowed hosts and
 * localization.
 */
class WebPortalViewModel(
    private val connectivityManager: ConnectivityManager,
    private val mRepo: DownloadRepository,
    private val userManager: UserManager,
    private val environmentManager: EnvironmentManager,
    private val appNotificationManager: AppNotificationManager,
    private val localizationManager: LocalizationManager
) : ViewModel() {

    val networkConnectionState = NetworkConnectionLiveData(connectivityManager)

    val user: LiveData<User?> = userManager.user.asLiveData()

    /**
     * Downloads stored in the local repository.
     */
    val downloads: LiveData<List<MyDownload>> = mRepo.getAllDownloads().asLiveData()

    /**
     * State of the last request to open a stored document.
     */
    private val _documentToOpen = MutableLiveData<MyDownloadStatus?>()
    val documentToOpen: LiveData<MyDownloadStatus?>
        get() = _documentToOpen

    /**
     * Resetting to Done keeps an observer that receives the last value again from reopening the
     * same document.
     */
    fun doneDocumentToOpen() {
        _documentToOpen.value = MyDownloadStatus.Done
    }

    /**
     * State of the last download request; reset to done once it has been handled.
     */
    private val _requestDownload = MutableLiveData<RequestDownloadStatus?>()
    val requestDownload: LiveData<RequestDownloadStatus?>
        get() = _requestDownload

    /**
     * Resetting to Done keeps an observer that receives the last value again from starting the
     * same download twice.
     */
    fun doneRequestDownload() {
        _requestDownload.value = RequestDownloadStatus.Done
    }

    /**
     * Looks up a document that was downloaded before and reports whether it is available
     * locally or not.
     */
    fun requestDocument(docId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val alreadyDownloaded = mRepo.getByDocumentId(docId)

            if (alreadyDownloaded == null) {
                // LiveData.value may only be set on the main thread, so the result is posted from
                // a coroutine on the scope's default main dispatcher rather than from the IO
                // coroutine.
                viewModelScope.launch {
                    _documentToOpen.value = MyDownloadStatus.Error
                }
                return@launch
            }

            viewModelScope.launch {
                _documentToOpen.value = MyDownloadStatus.Success(alreadyDownloaded)
            }
        }
    }

    /**
     * Stores a new download for the given document and emits the download request, unless the
     * document is already stored.
     */
    fun startDownload(jsonObj: JSONObject, docId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A document already in the repository is never inserted again; the observer gets
                // DownloadAlreadyAvailable instead of a new request.
                val alreadyDownloaded = mRepo.getByDocumentId(docId)
                if (alreadyDownloaded != null) {
                    viewModelScope.launch {
                        _requestDownload.value =
                            RequestDownloadStatus.DownloadAlreadyAvailable(docId)
                    }
                    return@launch
                }

                // All five keys must be present: getString throws on a missing key before anything
                // is stored, so no row is inserted and no request is emitted.
                val requestedDownload = MyDownload(
                    documentId = docId,
                    downloadId = 0,
                    title = jsonObj.getString("title"),
                    category = jsonObj.getString("category"),
                    iconClassName = jsonObj.getString("iconClassName"),
                    url = jsonObj.getString("url"),
                    description = jsonObj.getString("desc")
                )

                mRepo.insert(requestedDownload)

                // The request is emitted only after the insert, so a later updateDownloadId for
                // this document finds the stored row.
                viewModelScope.launch {
                    _requestDownload.value = RequestDownloadStatus.Request(
                        docId,
                        RequestDownload(
                            docId = docId,
                            url = jsonObj.getString("url"),
                            title = jsonObj.getString("title"),
                            iconClassName = jsonObj.getString("iconClassName"),
                            category = jsonObj.getString("category"),
                            description = jsonObj.getString("desc")
                        )
                    )
                }
            } catch (ie: Exception) {
                ie.stackTrace
            }
        }
    }

    /**
     * Update the download identifier for a document aiming to keep track of the file downloading
     * status, and show the download notification.
     */
    fun updateDownloadId(documentId: String, downloadId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepo.updateDownloadId(documentId, downloadId)

            // The row is read back after the update; if no row exists for documentId, no
            // notification is shown.
            val myDownload = mRepo.getByDocumentId(documentId)
            myDownload?.let {
                appNotificationManager.triggerNotification(
                    NotificationType.Download,
                    it.documentId,
                    downloadId,
                    it.title,
                    R.string.download_in_progress,
                    android.R.drawable.stat_sys_download,
                    true,
                    null
                )
            }
        }
    }

    /**
     * Retrieve the current myComelit Web Portal URL.
     */
    fun getMyComelitPortalUrl(): String = environmentManager.getMyComelitPortalEnv()

    /**
     * Retrieve the current myDevices Comelit Portal host name.
     */
    @Throws(MalformedURLException::class)
    fun getMyDevicesPortalHost(): String = URL(environmentManager.getMyDevicesPortalEnv()).host

    /**
     * Retrieve the list of allowed hosts: the myComelit web portal host plus the configured whitelist.
     */
    fun getHostsWhitelist(): List<String> = mutableListOf<String>().apply {
        // The portal host always comes first; this throws MalformedURLException if the portal
        // setting is not a valid URL.
        add(URL(environmentManager.getMyComelitPortalEnv()).host)
        addAll(environmentManager.getWhitelist())
    }

    fun getLocalization(): String {
        val welcome = localizationManager.getWelcomeLocalization().toWelcome()
        // Only "en-001" maps to an empty string; every other value is returned unchanged.
        return if (welcome == "en-001") {
            ""
        } else {
            welcome
        }
    }

    fun getLanguage(): String {
        // Only the first element of the localization pair is returned.
        return localizationManager.getWelcomeLocalization().first
    }
}
