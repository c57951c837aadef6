/*
 * Hosts CategoriesListFragment in R.id.webFragmentContainer and passes any launching data URI's
 * "doc-id", "doc-url" and "doc-title" query parameters to it as arguments. The toolbar's
 * navigation icon follows a shared LiveEventManager event. Back presses are first offered to the
 * first fragment in the manager.
 */
package com.bratetix.mycomelit.ui.download

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Slide

import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.MyDownloadActivityBinding
import com.bratetix.mycomelit.eventmanager.LiveEventManager
import com.bratetix.mycomelit.ui.BaseActivity
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation

class MyDownloadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MyDownloadActivityBinding>(this, R.layout.my_download_activity)
        binding.lifecycleOwner = this
        supportFragmentManager.beginTransaction().replace(R.id.webFragmentContainer,
            CategoriesListFragment().apply {
                enterTransition = Slide()
                exitTransition = Fade()
                // Only set when the activity was started with a data URI; query parameters it
                // lacks are stored as null.
                intent?.data?.let {
                    val queryParameter = Bundle().apply {
                        putString("doc-id", it.getQueryParameter("doc-id"))
                        putString("doc-url", it.getQueryParameter("doc-url"))
                        putString("doc-title", it.getQueryParameter("doc-title"))
                    }
                    arguments = queryParameter
                }
            }).commit()
        setActionBar()
        logEvent("section_my_download")
    }

    override fun setActionBar() {
        super.setActionBar()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        initToolbarWithBackObserver()
    }

    private fun initToolbarWithBackObserver() {
        LiveEventManager.isToolbarBackVisibleEvent.observe(this, Observer {
            when (it) {
                // A true value shows the back arrow; false or null shows the cross.
                true -> toolbar.setNavigationIcon(R.drawable.ic_menu_back)
                else -> toolbar.setNavigationIcon(R.drawable.ic_menu_cross)
            }
        })
    }

    override fun onBackPressed() {
        // Throws NoSuchElementException if no fragment is attached.
        val f = supportFragmentManager.fragments.first()
        // The fragment can veto the default back by returning false; a fragment that does not
        // implement OnNavigation never blocks it.
        val goBack = if (f is OnNavigation) f.onBackPressed() else true
        if (goBack) {
            super.onBackPressed()
        }
    }
}
