/*
 * Lets the user pick a site from the list that SiteListViewModel loads, and hands the chosen site
 * back to the previous screen. onCreateView binds the views and pull-to-refresh, and onViewCreated
 * then builds the snackbar, watches a force-reload flag and wires the adapter and observers, so it
 * relies on those views being bound already. The view model's sites refill the shared
 * mAvailableSites list that the adapter shows, and its sync state drives the refresh spinner and
 * the error snackbar. A tapped site is written to the previous back stack entry under "key_site"
 * before the screen pops.
 */
package com.bratetix.mycomelit.ui.site

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.SitesSyncState
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.databinding.DeviceFragmentSiteListBinding
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.inject

private const val TAG = "SiteListFragment"

class SiteListFragment : ToolbarManagerFragment(), OnNavigation {

    private val mViewModel by inject<SiteListViewModel>()

    private lateinit var mSitesRecyclerView: RecyclerView

    private var mDeviceName: String = ""
    /**
     * This same instance is given to the adapter, and the observer refills it in place instead of
     * replacing it, so the adapter sees the new contents.
     */
    private val mAvailableSites: ArrayList<UltraSite> = ArrayList()
    private var mAvailableSitesAdapter: AvailableSitesAdapter? = null

    private lateinit var mSwipeRefresh: SwipeRefreshLayout
    private lateinit var mEmptySites: TextView

    private lateinit var mSnackbar: Snackbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = DataBindingUtil.inflate<DeviceFragmentSiteListBinding>(
                inflater, R.layout.device_fragment_site_list, container,
                false
        ).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this@SiteListFragment.mSitesRecyclerView = this.sitesRecyclerView
            this@SiteListFragment.mSwipeRefresh = this.swipeToRefresh
            this@SiteListFragment.mEmptySites = this.emptySites

            // Pulling down only asks for a reload; the sync-state observer turns the spinner on
            // and off.
            this@SiteListFragment.mSwipeRefresh.setOnRefreshListener {
                this@SiteListFragment.mViewModel.loadSites()
            }

        }.root

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once and reused; onError replaces the text before each show, and the indefinite
        // length keeps it visible until it is dismissed.
        mSnackbar = Snackbar.make(mSwipeRefresh, R.string.error_unknown, Snackbar.LENGTH_INDEFINITE)

        // Another screen can set "key_force_reload" on this entry's saved state; a true value
        // triggers a reload and false is ignored.
        findNavController()
                .currentBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<Boolean>("key_force_reload")?.observe(viewLifecycleOwner) {
                    if (it) mViewModel.loadSites()
                }

        isToolbarBackVisible(true)

        initRecyclerView()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)

        // Clears a spinner left on when the fragment resumes; a later SYNCING state turns it back
        // on.
        mSwipeRefresh.isRefreshing = false
    }

    private fun initRecyclerView() {
        mAvailableSitesAdapter = AvailableSitesAdapter(mAvailableSites)
        mSitesRecyclerView.adapter = mAvailableSitesAdapter
        // The site is stored before the pop so the previous screen can read it from its saved
        // state once it is back on top.
        mAvailableSitesAdapter?.onItemClick = {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("key_site", it)
            findNavController().popBackStack()
        }
    }

    private fun initObservers() {
        mViewModel.sites.observe(viewLifecycleOwner) {
            mAvailableSites.clear()
            mAvailableSites.addAll(it)
            // No diff is computed, so every row is rebound on each update.
            mAvailableSitesAdapter?.notifyDataSetChanged()
            // For example, an empty result shows the empty-sites message over the list, and any
            // site hides it.
            if (it.isEmpty()) {
                visible(mEmptySites)
            } else {
                gone(mEmptySites)
            }
        }


        mViewModel.syncStatus.observe(viewLifecycleOwner) {
            when (it) {
                SitesSyncState.SYNCING -> mSwipeRefresh.isRefreshing = true
                SitesSyncState.SUCCESS -> mSwipeRefresh.isRefreshing = false
                // Both error kinds stop the spinner and show the same connection-failed message.
                SitesSyncState.ERROR, SitesSyncState.CERTIFICATE_ERROR -> {
                    onError()
                }

                else -> {
                    Log.d(TAG, it.toString())
                }
            }
        }
    }

    private fun onError() {
        mSwipeRefresh.isRefreshing = false
        mSnackbar.setText(R.string.error_connection_failed)
        mSnackbar.show()
    }

    override fun setToolbarTitle(): String = getString(R.string.sites)

    /**
     * This is the single custom action, and clicking it opens the add-site screen.
     */
    override fun setToolbarCustomAction1(): ToolbarCustomAction = ToolbarCustomAction.CREATE

    override fun toolbarActionOnClick(clickedAction: ToolbarCustomAction) {
        when (clickedAction) {
            ToolbarCustomAction.CREATE -> findNavController().navigate(R.id.action_siteListFragment_to_addSiteFragment)
            else -> {}
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

}
