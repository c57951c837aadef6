/*
 * Screen where the user names a Bluetooth device and picks a site, then saves the link between
 * them. An optional addressbook item comes in through the arguments and is passed on unchanged to
 * the next screen after a successful save. Name edits go straight into the view model. The chosen
 * site comes back from the site list through this back stack entry's saved state. When the
 * communication service connects, it fills in the device identifiers. The toolbar confirm action
 * starts the save, and the savingState observer drives the overlay, the error snackbar and the
 * navigation.
 */
package com.bratetix.mycomelit.ui.device.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.databinding.DeviceFragmentAddDeviceBinding
import com.bratetix.mycomelit.ui.BleAction
import com.bratetix.mycomelit.ui.BleFragment
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import org.koin.android.ext.android.getKoinScope
import androidx.navigation.fragment.findNavController

private const val TAG = "AddDeviceFragment"

class AddDeviceFragment : BleFragment(), OnNavigation {

	/**
	 * Resolved from the Koin scope on first access; the synchronized lazy yields a single instance
	 * even if several threads race to read it.
	 */
	private val mViewModel: AddDeviceViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<AddDeviceViewModel>()
	}

	/**
	 * Stays null when no arguments are given; forwarded as-is under the same key on success.
	 */
	private var mOfflineAddressbookItem: UltraAddressbookItem? = null
	/**
	 * Assigned in onCreateView, so any use before the view exists throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mAddDeviceLayout: ConstraintLayout
	private lateinit var mSyncOverlay: RelativeLayout

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = DataBindingUtil.inflate<DeviceFragmentAddDeviceBinding>(inflater, R.layout.device_fragment_add_device, container, false)

		arguments?.let {
			mOfflineAddressbookItem = it.getParcelable("key_addressbook_item")
		}

		binding.viewModel = mViewModel
		binding.lifecycleOwner = viewLifecycleOwner
		mAddDeviceLayout = binding.addDeviceLayout
		mSyncOverlay = binding.syncOverlay

		binding.keypadNameValue.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				// Every edit overwrites the name, so the view model always holds the latest text
				// by the time confirm is pressed.
				mViewModel.deviceName = s.toString()
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				// Do nothing
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Do nothing
			}
		})

		binding.keypadSiteValue.setSafeOnClickListener {
			// The site list reports its choice through this entry's saved state under "key_site",
			// which onViewCreated observes.
			findNavController().navigate(R.id.action_addDeviceFragment_to_siteListFragment)
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		isToolbarBackVisible(false)
		initObservers()

		// Tied to viewLifecycleOwner, so a site returned while the view is gone is delivered once
		// the view is observed again.
		findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<UltraSite>("key_site")?.observe(viewLifecycleOwner) {
			mViewModel.setSite(it)
		}

		// onFailed shows errors only if this snackbar exists.
		initSnackBar(mAddDeviceLayout)
		initServiceListener()
	}

	private fun initServiceListener() {
		// Copies the connected device's identifiers and mode into the view model, which uses them
		// when associating the device.
		communicationServiceConnected = {
			mCommunicationService?.let {
				mViewModel.setId32(it.getCurrentId32())
				mViewModel.setMacAddress(it.getSanitizedDeviceAddress())
				mViewModel.setAddressbookMode(it.getAddressbookMode())
				mViewModel.setDeviceAuthenticationId(it.getDeviceAuthenticationId())
			}
		}

		addressbookOperationStatus = { action: BleAction, status: BleStatus ->
			mCommunicationService?.let {
				when (action) {
					// Only POST results update the unlink status; all other actions are ignored.
					BleAction.POST -> mViewModel.updateUnlinkStatus(status)
					else -> { /* Do nothing */
					}
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		(requireActivity() as ToolbarCallback).setToolbarCallback(this)
	}

	private fun initObservers() {
		mViewModel.savingState.observe(viewLifecycleOwner) {
			// Abort leaves the screen. UpdateUnlink forwards the message to the service. Any
			// unlisted state is only logged.
			when (it) {
				is SaveStatus.Ongoing -> mSyncOverlay.visible()
				is SaveStatus.Abort -> { findNavController().popBackStack() }
				is SaveStatus.UpdateUnlink -> updateUnlinkMessage(it.unlinkMessage)
				is SaveStatus.Success -> onSuccess()
				is SaveStatus.Failed -> onFailed(it.errorResId)
				else -> {
					Log.d(TAG, "savingState: $it")
				}
			}
		}
	}

	private fun updateUnlinkMessage(unlinkMessage: String) {
		mCommunicationService?.updateUnlinkMessage(unlinkMessage)
	}

	private fun onFailed(@StringRes errorResId: Int) {
		// Acknowledges the status first. The overlay is hidden only when a snackbar is available,
		// otherwise it stays visible.
		mViewModel.doneSaveStatus()
		snackbar?.let { snackbar ->
			mSyncOverlay.gone()
			snackbar.setText(errorResId)
			snackbar.show()
		}
	}

	private fun onSuccess() {
		mViewModel.doneSaveStatus()
		// The same key is used as the incoming argument, so the next screen reads the item the
		// same way.
		findNavController().navigate(R.id.action_addDeviceFragment_to_checkAddressbookListFragment, bundleOf("key_addressbook_item" to mOfflineAddressbookItem))
	}

	override fun setToolbarTitle() = getString(R.string.add_device)
	override fun setToolbarCustomAction1() = ToolbarCustomAction.CONFIRM
	override fun toolbarActionOnClick(clickedAction: ToolbarCustomAction) {
		when (clickedAction) {
			ToolbarCustomAction.CONFIRM -> {
				mAddDeviceLayout.hideKeyboard()

				// Update current name
				mCommunicationService?.updateDeviceName(mViewModel.deviceName)

				// Runs after the service has the new name. Its result comes back through
				// savingState.
				mViewModel.associateDeviceToSite()
			}
			else -> {}
		}
	}

	override fun onBackPressed(): Boolean {
		mAddDeviceLayout.hideKeyboard()
		findNavController().popBackStack()
		// Pops this screen itself and returns false.
		return false
	}
}
