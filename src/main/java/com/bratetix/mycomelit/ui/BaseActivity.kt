/*
 * Base activity that drives a shared toolbar from app-wide live events, shares the id of an
 * uploaded log report, and ends the process on an uncaught exception. onCreate installs the
 * exception handler, gets analytics and starts watching the log-upload work. Each onResume
 * registers the toolbar and download observers plus listeners, and onPause removes them again, so
 * the two must stay paired. Toolbar clicks and filter text go to the single ToolbarEventListener
 * given through setToolbarCallback. Custom action icons are mapped back to their
 * ToolbarCustomAction through the contentDescription that setCustomAction writes.
 */
package com.bratetix.mycomelit.ui

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bratetix.extensions.view.bind
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.showKeyboard
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.eventmanager.LiveEventManager
import com.bratetix.mycomelit.logic.download.DownloadUtils
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.ui.toolbar.ToolbarEventListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.system.exitProcess

private const val TAG = "BaseActivity"

abstract class BaseActivity : AppCompatActivity(), ToolbarCallback {
    /**
     * Null until onCreate runs, so logEvent does nothing before then.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The toolbar is required, while each of the other views is nullable and the code below skips
     * its setup when it is null.
     */
    protected val toolbar: Toolbar by bind(R.id.action_bar_toolbar)
    private val toolbarLogo: ImageView? by bind(R.id.toolbarLogo)
    private val toolbarTitle: TextView? by bind(R.id.toolbarTitle)
    private val toolbarEditText: EditText? by bind(R.id.toolbarEditText)
    private val toolbarCustomAction2: ImageView? by bind(R.id.toolbarCustomAction2)
    private val toolbarCustomAction1: ImageView? by bind(R.id.toolbarCustomAction1)
    private val toolbarHelpAction: ImageView? by bind(R.id.toolbarHelpAction)

    /**
     * Keyed by description, the same text setCustomAction stores as contentDescription; if two
     * values share a description, associateBy keeps the last one.
     */
    private val customActionMap = ToolbarCustomAction.values().associateBy { it.description }

    /**
     * While null, toolbar clicks, filter text and Enter presses are dropped.
     */
    private var toolbarCallback: ToolbarEventListener? = null

    /**
     * Kept in a field so unregisterObservers can remove the same instance; a new watcher is built
     * on every resume.
     */
    private var toolbarTextWatcher: TextWatcher? = null

    /**
     * Created only on first use by checkUpdate.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    protected fun logEvent(event: String) {
        firebaseAnalytics?.logEvent(event, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed on the thread running onCreate; the handler prints the trace, kills this
        // process and exits with status 0.
        registerExceptionHandler()
        firebaseAnalytics = Firebase.analytics
        initObserver()
    }


    private fun initObserver() {
        // Every work item with this tag is delivered, but only the first in the list is read, and
        // any state other than SUCCEEDED, including ENQUEUED or RUNNING, goes to the error log.
        WorkManager.getInstance(applicationContext).getWorkInfosByTagLiveData("UpLogReportWorker")
            .observe(this
            ) {
                if (it.isNullOrEmpty()) return@observe
                val work = it.get(0)
                when (work.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        // The "Logid" output may be missing; shareReportId then returns without
                        // sharing.
                        shareReportId(work.outputData.getString("Logid"))
                    }
                    else -> {
                        Log.e("BaseActivity", "Unable to upload logs")
                    }
                }
            }
    }

    private fun shareReportId(logId: String?) {
        if (logId.isNullOrEmpty())
        return
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, logId)
            type = "text/plain"
        }
        // A chooser lets the user pick the target app for the plain-text id.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
        startActivity(shareIntent)
    }
    private fun registerExceptionHandler(){
        Thread.currentThread().setUncaughtExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are re-added on every resume because onPause removes them.
        registerObservers()
    }

    override fun onPause() {
        super.onPause()
        unregisterObservers()
    }

    /**
     * The title is hidden because toolbarTitle shows it instead, driven by setToolbarTitleEvent.
     */
    open fun setActionBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayUseLogoEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun registerObservers() {
        toolbarTitle?.let {
            LiveEventManager.setToolbarTitleEvent.observe(this, { title ->
                setVisibility(it, !title.isNullOrEmpty())
                it.text = title
            })
        }

        toolbarLogo?.let {
            // A null value counts as hidden, as it does for the other visibility events.
            LiveEventManager.isToolbarLogoVisibleEvent.observe(this, { visible ->
                setVisibility(it, visible == true)
            })
        }

        toolbarHelpAction?.let {
            LiveEventManager.isToolbarHelpActionVisibleEvent.observe(this, { visible ->
                setVisibility(it, visible == true)
            })
        }

        toolbarCustomAction1?.let {
            LiveEventManager.setToolbarCustomAction1Event.observe(this, { customAction1 ->
                setCustomAction(it, customAction1)
            })
        }

        toolbarCustomAction2?.let {
            LiveEventManager.setToolbarCustomAction2Event.observe(this, { customAction2 ->
                setCustomAction(it, customAction2)
            })
        }

        toolbarEditText?.let {
            // Showing the field focuses it and opens the keyboard; hiding it closes the keyboard,
            // drops focus and empties the text.
            LiveEventManager.isToolbarEditTextVisibleEvent.observe(this, { visible ->
                setVisibility(it, visible == true)
                if (visible == true) {
                    it.requestFocus()
                    it.showKeyboard()
                } else {
                    it.hideKeyboard()
                    it.clearFocus()
                    it.text.clear()
                }
            })

            // Every change sends the whole current text, not just the edited part, to the
            // callback.
            toolbarTextWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    toolbarCallback?.toolbarFilterOnTextChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            it.addTextChangedListener(toolbarTextWatcher)

            // Only the key-down of Enter is handled: it sends the text, drops focus and consumes
            // the event, while other keys fall through to normal handling.
            it.setOnKeyListener { view, i, keyEvent ->
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    toolbarCallback?.toolbarFilterOnEnterClick(it.text.toString())
                    it.clearFocus()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        toolbarHelpAction?.setSafeOnClickListener {
        }

        toolbarCustomAction1?.setSafeOnClickListener {
            onToolbarClick(it)
        }

        toolbarCustomAction2?.setSafeOnClickListener {
            onToolbarClick(it)
        }

        // A null result is ignored; otherwise the pair holds a success flag and the download, and
        // the snackbar is attached to the content root.
        LiveEventManager.setDownloadSuccessResult.observe(this, { result ->
            val (status, download) = result ?: return@observe
            val contentView: View = findViewById(android.R.id.content)
            if (status) {
                DownloadUtils.showMyDownloadSnackBar(download, this, contentView)
            } else {
                DownloadUtils.showMyDownloadErrorSnackBar(this, contentView)
            }
        })
    }

    /**
     * Click and key listeners are left in place and set again on the next resume; only the
     * LiveData observers and the text watcher are removed here.
     */
    private fun unregisterObservers() {
        LiveEventManager.setToolbarTitleEvent.removeObservers(this)
        LiveEventManager.isToolbarLogoVisibleEvent.removeObservers(this)
        LiveEventManager.isToolbarHelpActionVisibleEvent.removeObservers(this)
        LiveEventManager.setToolbarCustomAction1Event.removeObservers(this)
        LiveEventManager.setToolbarCustomAction2Event.removeObservers(this)
        LiveEventManager.isToolbarEditTextVisibleEvent.removeObservers(this)
        LiveEventManager.setDownloadSuccessResult.removeObservers(this)
        toolbarEditText?.removeTextChangedListener(toolbarTextWatcher)
    }

    private fun onToolbarClick(view: View) {
        toolbarCallback?.also {
            // The icon's description, set in setCustomAction, is looked up in customActionMap; a
            // description with no matching enum value does nothing.
            val contentDescription = view.contentDescription.toString()
            customActionMap[contentDescription]?.let { customAction ->
                it.toolbarActionOnClick(customAction)
            }
        }
    }

    private fun setVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null action hides the icon; otherwise the icon and description are set, which is what lets
     * onToolbarClick resolve the click.
     */
    private fun setCustomAction(imageView: ImageView, customAction: ToolbarCustomAction?) {
        if (customAction == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(customAction.resId)
            imageView.contentDescription = customAction.description
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    override fun setToolbarCallback(callback: ToolbarEventListener) {
        this.toolbarCallback = callback
    }

    private fun checkUpdate() {
        // The info arrives asynchronously, and only a success listener is attached, so a failed
        // task logs nothing past the first message.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.d(TAG, "Checking for updates")
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ) {
                Log.d(TAG, "Update available")
            } else {
                Log.d(TAG, "No Update available")
            }
        }
    }
}
