/*
 * Runs the screen that checks a connected device's addressbook against the stored one, then moves
 * on to the addressbook list or to a mismatch screen. The fragment reads an optional offline
 * addressbook from its arguments. Its service-connected callback copies the device id, addressbook
 * id and mode from the communication service into CheckAddressbookListViewModel, then calls check.
 * The view model answers through three LiveData streams: requestAddressbook asks the fragment to
 * fetch the device's items, checkState drives the loading and error views, and requestState picks
 * where to navigate. The fragment resets checkState and requestAddressbook through the view
 * model's done methods after handling each value.
 */
package com.bratetix.mycomelit.ui.addressbook.check

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.DeviceFragmentAddressbookListCheckBinding
import com.bratetix.mycomelit.ui.BleAction
import com.bratetix.mycomelit.ui.BleFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

private const val TAG = "CheckAddressbook"

class CheckAddressbookListFragment : BleFragment() {

    private lateinit var mLoadingContainer: CoordinatorLayout
    private lateinit var mLoadingText: TextView
    private lateinit var mismatchModeContainer: ConstraintLayout
    private lateinit var mloadingAnimation: LottieAnimationView
    private lateinit var mMismatchResolve: Button

    /**
     * Set from the key_addressbook_item argument and null when that entry or the arguments are
     * absent; it is passed to check as the offline candidate.
     */
    private var mOfflineAddressbookItem: UltraAddressbookItem? = null
    private val mViewModel: CheckAddressbookListViewModel by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DeviceFragmentAddressbookListCheckBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.device_fragment_addressbook_list_check,
                container,
                false
            )

        // The screen stays on while the check runs; onDestroyView clears this flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Only the night-mode bits of uiMode are kept so the when below can compare them with the
        // UI_MODE_NIGHT_* constants; any value other than night-yes picks the light animation.
        val nightModeFlags: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        arguments?.let {
            mOfflineAddressbookItem = it.getParcelable("key_addressbook_item")
        }

        binding.lifecycleOwner = viewLifecycleOwner

        mLoadingContainer = binding.loadingContainer
        mloadingAnimation = binding.loadingAnimation
        mloadingAnimation.setAnimation(
            when(nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> R.raw.addressbook_animation_dark
                Configuration.UI_MODE_NIGHT_NO -> R.raw.addressbook_animation_light
                Configuration.UI_MODE_NIGHT_UNDEFINED -> R.raw.addressbook_animation_light
                else -> R.raw.addressbook_animation_light
            }
        )
        // The view bound as resetModeContainer holds the mismatch actions; it is hidden while a
        // check is ongoing or has succeeded, and shown on failure.
        mismatchModeContainer = binding.resetModeContainer
        mMismatchResolve = binding.mismatchContinue
        binding.mismatchCancel.setSafeOnClickListener { findNavController().popBackStack() }
        mLoadingText = binding.loadingText

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Only a service that reports it is disconnected pops the screen; with a null service the
        // expression is null rather than false, so the fragment stays.
        if (mCommunicationService?.isConnected() == false) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSnackBar(mLoadingContainer)

        // These run after onCreateView, so the lateinit views that the callbacks and observers
        // touch are already assigned.
        initServiceListener()
        initObservers()

        // Continuing past a failure makes the view model delete the addressbook from the cloud and
        // locally, after which it runs check again with no offline item.
        mMismatchResolve.setSafeOnClickListener {
            mViewModel.deleteLocal()
        }

        mMismatchResolve.setSafeOnClickListener {
            mViewModel.deleteLocal()
        }
    }

    private fun initObservers() {
        // The flag is reset before the request is sent, so a re-delivered true value does not send
        // the request a second time.
        mViewModel.requestAddressbook.observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.doneRequestAddressbook()
                mCommunicationService?.requestAddressbook(mViewModel.getAddressbookId())
            }
        }

        // Init, the value left after doneCheckStatus, falls through to the log branch.
        mViewModel.checkState.observe(viewLifecycleOwner) { it ->
            when (it) {
                is CheckStatus.Ongoing -> {
                    ongoing()
                }
                is CheckStatus.Abort -> {
                    abort(it.errorResId)
                }
                is CheckStatus.Failed -> {
                    fail(it.errorResId)
                }
                is CheckStatus.Success -> {
                    success()
                }
                else -> Log.d(TAG, "checkState: $it")
            }
        }

        // Success opens the list and HashMismatch opens the mismatch screen. Both pass
        // getAddressbookItem, which throws if check has not loaded or created an addressbook.
        mViewModel.requestState.observe(viewLifecycleOwner) { it ->
            when (it) {
                is RequestStatus.Failed -> {
                    fail(it.errorResId)
                }
                is RequestStatus.Success -> {
                    requestSuccess()
                }
                is RequestStatus.HashMismatch -> {
                    requestMismatch(it.mismatch)
                }
                else -> Log.d(TAG, "checkState: $it")
            }
        }
    }

    private fun ongoing() {
        mloadingAnimation.visible()
        mloadingAnimation.resumeAnimation()
        mLoadingText.text = getString(R.string.check_waiting)
        mLoadingText.visible()
        mismatchModeContainer.gone()
    }

    /**
     * The mismatch screen gets both the addressbook and the differing items, under the same keys
     * used elsewhere in this flow.
     */
    private fun requestMismatch(mismatch: List<UltraUxyAddressbookItem>) {
        findNavController().navigate(
            R.id.action_checkAddressbookList_to_mismatchAddressbookFragment,
            bundleOf(
                "key_addressbook_item" to mViewModel.getAddressbookItem(),
                "key_addressbook_mismatch" to mismatch
            )
        )
    }

    private fun requestSuccess() {
        findNavController().navigate(
            R.id.action_checkAddressbookList_to_addressbookListFragment,
            bundleOf(
                "key_addressbook_item" to mViewModel.getAddressbookItem()
            )
        )
    }

    /**
     * After a Success the view model also raises requestAddressbook, so the text switches to the
     * download message while the device's items are fetched.
     */
    private fun success() {
        mViewModel.doneCheckStatus()
        mismatchModeContainer.gone()
        mLoadingText.text = getString(R.string.downloading_contacts)
    }

    /**
     * Stops and hides the animation, then shows the error text together with the mismatch
     * container, whose buttons either delete the local addressbook or go back.
     */
    private fun fail(errId: Int) {
        Log.d(TAG, getString(errId))
        mViewModel.doneCheckStatus()
        mloadingAnimation.pauseAnimation()
        mloadingAnimation.gone()
        mLoadingText.text = getString(errId)
        mLoadingText.visible()
        mismatchModeContainer.visible()
    }

    /**
     * Unlike fail, this leaves the paused animation visible and shows the error in an indefinite
     * snackbar; when snackbar is null nothing is shown.
     */
    private fun abort(errId: Int) {
        mViewModel.doneCheckStatus()
        mloadingAnimation.pauseAnimation()
        snackbar?.apply {
            setText(errId)
            duration = Snackbar.LENGTH_INDEFINITE
            show()
        }
    }

    private fun initServiceListener() {
        // The service values must reach the view model before check, because check looks up the
        // addressbook by that id and builds new addressbooks from the device id and mode.
        communicationServiceConnected = {
            mCommunicationService?.let {
                mViewModel.setId32(it.getCurrentId32())
                mViewModel.setAddressbookId(it.getAddressbookId())
                mViewModel.setAddressbookMode(it.getAddressbookMode())
            }
            mViewModel.check(mOfflineAddressbookItem)
        }

        // Only GET results are forwarded; they are the device's items fetched for
        // requestAddressbook, passed on to be compared with the local rows.
        addressbookOperationStatus = { action, _ ->
            mCommunicationService?.let {
                when (action) {
                    BleAction.GET -> {
                        mViewModel.requestAddressbookResponse(it.getAddressbookItems())
                    }

                    else -> {}
                }
            }
        }

        // On disconnect the error is displayed and the screen is popped straight away.
        connectionStatus = { status ->
            if (status == BleStatus.StateDisconnected) {
                fail(R.string.connection_error)
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun setToolbarTitle(): String {
        return getString(R.string.configure_addressbook)
    }
}
