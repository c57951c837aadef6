/*
 * Runs the screen where the user picks a site type and a location and then asks the view model to
 * save a new site. Data binding ties the layout to the Koin-provided view model, and observers
 * turn its LiveData into UI changes. Map-loading states swap the location panels for an animation,
 * and sync states drive an overlay, an error snackbar, or a return to the previous screen. Results
 * from other screens arrive in two ways: a fragment result carries the country, and a saved-state
 * entry reports the location permission. The toolbar's confirm action starts the save.
 */
package com.bratetix.mycomelit.ui.site.add

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.bratetix.extensions.view.animateHide
import com.bratetix.extensions.view.animateShow
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.MapSyncState
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.SiteRequestType
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.databinding.DeviceFragmentAddSiteBinding
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.google.android.gms.location.LocationListener
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Log tag, used only for the debug line written while a cloud response is pending.
 */
private const val TAG = "SiteAddFragment"

class AddSiteFragment : ToolbarManagerFragment(), LocationListener {

    /**
     * Resolved lazily from Koin on first access rather than through a ViewModelProvider.
     */
    private val mViewModel: AddSiteViewModel by inject()

    private lateinit var mSyncOverlay: RelativeLayout

    private lateinit var mAddSiteLayout: ConstraintLayout
    private lateinit var mCurrentLocationLayout: LinearLayout
    private lateinit var mAddressLayout: LinearLayout
    private lateinit var mErrorMessage: TextView
    private lateinit var mSiteTypeSpinner: Spinner
    private lateinit var mSiteTypes: List<String>
    private lateinit var mSnackbar: Snackbar
    private lateinit var mAnimationLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Another fragment publishes the chosen country under this request key. A missing country
        // string is ignored, so the view model keeps its previous value.
        setFragmentResultListener("request_profile_info_select") { _, bundle ->
            val country = bundle.getString("KEY_SELECTED_COUNTRY")
            country?.let { mViewModel.setCountry(it) }
        }
    }

    /**
     * Binds the view model and the view lifecycle owner so layout expressions follow its LiveData.
     * It also caches the views in the lateinit fields, which onViewCreated and the observers read
     * afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<DeviceFragmentAddSiteBinding>(
        inflater, R.layout.device_fragment_add_site, container, false
    ).apply {
        viewModel = mViewModel
        lifecycleOwner = viewLifecycleOwner

        mAddSiteLayout = addSiteLayout
        mSyncOverlay = syncOverlay
        mSiteTypeSpinner = siteTypeSpinner
        mCurrentLocationLayout = currentLocationLayout
        mErrorMessage = errorMessage
        mAddressLayout = addressLayout
        mAnimationLayout = animationLayout
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single snackbar is built here with a generic message. syncError replaces its text for
        // each failure, and confirming dismisses it.
        mSnackbar = Snackbar.make(
            mAddSiteLayout, R.string.error_unknown, Snackbar.LENGTH_LONG
        )

        // The permission screen writes its outcome into this entry's saved state. Only a true
        // status refreshes the map location.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("key_permission_status")
            ?.observe(viewLifecycleOwner) { status ->
                if (status) {
                    // Removing the key first stops the same true value from being delivered again
                    // when the view is recreated.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("key_permission_status")
                    mViewModel.updateMapLocation()
                }
            }

        // Tapping the current-location panel opens the permission screen, whose answer comes back
        // through the observer above.
        mCurrentLocationLayout.setSafeOnClickListener {
            findNavController().navigate(
                R.id.action_addSiteFragment_to_locationPermissionFragment
            )
        }

        // initViews must run before initObservers so the spinner and its type list exist before
        // any state arrives.
        isToolbarBackVisible(false)
        initViews()
        initObservers()
    }

    /**
     * Registers this fragment again each time it resumes, so toolbar clicks reach
     * toolbarActionOnClick.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // mViewModel comes from Koin and no ViewModelStore clears it, so the location updates it
        // still holds (no address resolved yet) end with the screen.
        get<LocationManager>().removeUpdates(mViewModel)
    }

    override fun onLocationChanged(location: Location) = TODO("Not yet implemented")

    private fun initViews() {
        val residential = requireContext().getString(R.string.site_typology_residential)
        val commercial = requireContext().getString(R.string.site_typology_commercial)
        val tertiary = requireContext().getString(R.string.site_typology_tertiary)
        // The list order fixes the spinner positions: 0 residential, 1 commercial, 2 tertiary.
        mSiteTypes = arrayOf(residential, commercial, tertiary).asList()


        mSiteTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val typologySelected = mSiteTypes[i]
                // Maps the selected label back to an enum name by comparing strings. For example,
                // position 1 gives the commercial label, which yields "COMMERCIAL". Any label that
                // matches neither comparison falls through to RESIDENTIAL.
                val type =
                    if (typologySelected == requireContext().getString(R.string.site_typology_commercial)) {
                        SiteRequestType.COMMERCIAL.name
                    } else {
                        if (typologySelected == requireContext().getString(R.string.site_typology_tertiary)) {
                            SiteRequestType.TERTIARY.name
                        } else {
                            SiteRequestType.RESIDENTIAL.name
                        }
                    }
                mViewModel.setSiteType(type)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        mSiteTypeSpinner.adapter =
            ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item, mSiteTypes
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
    }

    private fun initObservers() {
        mViewModel.run {
            // The destination is cleared with doneNavigateTo before navigating, so a re-observed
            // LiveData does not navigate a second time.
            navigateTo.observe(this@AddSiteFragment.viewLifecycleOwner) {
                it?.let { destination ->
                    doneNavigateTo()
                    findNavController().navigate(destination)
                }
            }
        }

        // SYNCING hides the location and address panels behind an animation, and both SUCCESS and
        // ERROR restore them. Any other state leaves the views as they are.
        mViewModel.mapLoading.observe(viewLifecycleOwner) { state ->
            when (state) {
                MapSyncState.SYNCING -> {
                    mCurrentLocationLayout.animateHide()
                    mAddressLayout.animateHide()

                    mAnimationLayout.visible()
                    mAnimationLayout.animateShow()
                }

                MapSyncState.SUCCESS, MapSyncState.ERROR -> {
                    mAnimationLayout.animateHide()
                    mAnimationLayout.gone()
                    mCurrentLocationLayout.animateShow()
                    mAddressLayout.animateShow()
                }

                else -> {}
            }
        }

        // Init is skipped. Ongoing shows the overlay, and Failed hides it and shows the given
        // error message. Success flags the previous screen and leaves this one.
        mViewModel.syncStatus.observe(viewLifecycleOwner) { state ->
            state.takeIf { it != SyncStatus.Init }?.let { synced ->
                when (synced) {
                    is SyncStatus.Ongoing -> mSyncOverlay.visible()
                    is SyncStatus.Failed -> syncError(synced.errorResId)
                    is SyncStatus.Success -> {
                        // The flag is set on the previous entry before popping, so that screen can
                        // read key_force_reload when it returns and reload.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "key_force_reload", true
                        )
                        findNavController().popBackStack()
                    }

                    else -> Log.d(TAG, "Waiting cloud response")
                }
            }
        }
    }

    /**
     * Hides the overlay so the form becomes usable again, then shows the error text on the shared
     * snackbar.
     */
    private fun syncError(errorResId: Int) {
        mSyncOverlay.gone()

        mSnackbar.setText(errorResId)
        mSnackbar.show()
    }

    override fun setToolbarTitle(): String = getString(R.string.add_site)
    /**
     * Confirm is the only custom toolbar action this screen offers.
     */
    override fun setToolbarCustomAction1() = ToolbarCustomAction.CONFIRM

    override fun toolbarActionOnClick(clickedAction: ToolbarCustomAction) {
        when (clickedAction) {
            // Clears the overlay, the keyboard and any old error before asking the view model to
            // save. The overlay reappears once syncStatus reports Ongoing.
            ToolbarCustomAction.CONFIRM -> {
                mSyncOverlay.gone()

                mAddSiteLayout.hideKeyboard()
                mSnackbar.dismiss()

                mViewModel.requestSaveSite()
            }

            else -> {}
        }
    }
}
