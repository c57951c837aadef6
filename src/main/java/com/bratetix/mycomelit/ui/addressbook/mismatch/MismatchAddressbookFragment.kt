/*
 * Shows a screen where the user settles a mismatch between a stored addressbook item and the
 * device's copies, which arrive as fragment arguments. onCreateView reads the arguments and builds
 * the view model through a factory that holds the injected user, repository and network
 * dependencies. It also wires the two radio buttons and the continue button to the view model.
 * onViewCreated then subscribes to the view model's navigation and resolution-status LiveData, so
 * the view model must exist before that point. Status changes drive the loading animation, the
 * snackbar and navigation, either to a reload from the device or to the addressbook screen with a
 * local override.
 */
package com.bratetix.mycomelit.ui.addressbook.mismatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.extensions.view.invisible
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.DeviceFragmentAddressbookMismatchBinding
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.BleFragment
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

/**
 * Used only to log resolution statuses that the observer does not handle.
 */
private const val TAG = "MismatchAddressbook"

class MismatchAddressbookFragment : BleFragment() {

    private val userManager: UserManager by inject()
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory by inject()
    private val jfsNetworkRepository: JfsNetworkRepository by inject()

    /**
     * Assigned only in initViewModel, which runs only when arguments are present; every click
     * handler and observer reads it.
     */
    private lateinit var mViewModel: MismatchAddressbookViewModel
    private lateinit var animationView: LottieAnimationView
    private lateinit var mismatchContainer: CoordinatorLayout
    private lateinit var continueButton: View
    /**
     * Kept so the KeepLocal branch can pass it on together with the override flag.
     */
    private var addressbookItem: UltraAddressbookItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            DataBindingUtil.inflate<DeviceFragmentAddressbookMismatchBinding>(
                inflater,
                R.layout.device_fragment_addressbook_mismatch,
                container,
                false
            )

        // Without arguments the view model stays unassigned, and initObservers in onViewCreated
        // would then fail on reading it.
        if (arguments != null) {
            // A missing item is treated as fatal instead of showing an empty screen.
            addressbookItem = arguments?.getParcelable("key_addressbook_item") ?: throw RuntimeException("Empty Addressbook item")
            // A missing mismatch list falls back to an empty list, so the view model can still be
            // built.
            val mismatches = arguments?.getParcelableArrayList("key_addressbook_mismatch") ?: arrayListOf<UltraUxyAddressbookItem>()
            addressbookItem?.let { item ->
                initViewModel(item, mismatches)
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        mismatchContainer = binding.mismatchContainer
        animationView = binding.loadingAnimation
        continueButton = binding.mismatchContinue

        continueButton.setSafeOnClickListener {
            // The button is hidden as soon as resolution starts, so it cannot be tapped again
            // until the resolution fails.
            continueButton.invisible()
            mViewModel.resolveMismatch()
        }

        binding.keepLocal.setSafeOnClickListener {
            onRadioButtonClicked(it)
        }

        binding.keepDevice.setSafeOnClickListener {
            onRadioButtonClicked(it)
        }

        return binding.root
    }

    private fun initViewModel(
        addressbookItem: UltraAddressbookItem,
        mismatch: List<UltraUxyAddressbookItem>
    ) {
        val factory = MismatchAddressbookViewModelFactory(
            userManager,
            addressbookItem,
            mismatch,
            addressbookRepositoryFactory,
            jfsNetworkRepository
        )
        // If an instance for this fragment survives a configuration change, ViewModelProvider
        // returns it, and this factory and the freshly read arguments go unused.
        mViewModel = ViewModelProvider(this, factory).get(MismatchAddressbookViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mismatchContainer is already set.
        initSnackBar(mismatchContainer)
        initObservers()
    }

    override fun setToolbarTitle(): String {
        return getString(R.string.configure_addressbook)
    }

    private fun initObservers() {
        // Null and -1 are both skipped, so the view model can emit -1 to mean no navigation; any
        // other value is passed to navigate as a destination or action id.
        mViewModel.navigateTo.observe(viewLifecycleOwner, { navigation ->
            navigation?.let {
                if (it != -1) {
                    findNavController().navigate(it)
                }
            }
        })

        // Ongoing and Failed toggle the same animation and button in opposite directions, while
        // Success and KeepLocal leave this screen.
        mViewModel.resolutionStatus.observe(viewLifecycleOwner) {
            when (it) {
                ResolutionStatus.Success -> {
                    // re-load addressbook from device
                    findNavController().navigate(
                        R.id.action_mismatchAddressbookFragment_to_checkAddressbookList
                    )
                }
                ResolutionStatus.Ongoing -> {
                    animationView.visible()
                    animationView.playAnimation()
                    // The snackbar is set to stay up with no timeout while the resolution runs.
                    snackbar?.let {
                        it.duration = Snackbar.LENGTH_INDEFINITE
                        it.setText(R.string.mismatch_resolution_wait)
                        it.show()
                    }
                }
                is ResolutionStatus.Failed -> {
                    animationView.cancelAnimation()
                    animationView.invisible()
                    // Brings back the button that the continue click hid, so the user can try
                    // again.
                    continueButton.visible()
                    snackbar?.let { snackbar ->
                        snackbar.setText(it.errorResId)
                        snackbar.show()
                    }
                }
                ResolutionStatus.KeepLocal -> {
                    // reload addressbook from local with the override flag set
                    findNavController().navigate(
                        R.id.action_mismatchAddressbookFragment_to_addressbookListFragment,
                        bundleOf(
                            "key_addressbook_item" to addressbookItem,
                            "key_addressbook_override" to true
                        )
                    )
                }
                else -> {
                    Log.d(TAG, "resolution status: $it")
                }
            }
        }
    }

    /**
     * Only a button that ends up checked changes the strategy: keep_local passes true and
     * keep_device passes false. A click that leaves the button unchecked, or comes from a view
     * that is not a RadioButton, does nothing.
     */
    private fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked
            when (view.id) {
                R.id.keep_device -> {
                    if (checked) mViewModel.strategy(false)
                }
                R.id.keep_local -> {
                    if (checked) mViewModel.strategy(true)
                }
            }
        }
    }
}
