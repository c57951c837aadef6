/*
 * Final step of the flow: the user picks a device model, and the view model saves an address book
 * entry from the name and subtype passed in plus a device type chosen per model. Two models share
 * the UDIR type, and the third one also passes the WIEG electronic key. `saveStatus` drives the
 * UI: success pops back to the devices list and opens the address book list with the saved item;
 * ongoing and failed states reuse one snackbar; any other state dismisses it. The snackbar is
 * created before the observer is registered, because the observer's handlers use it.
 */
package com.bratetix.mycomelit.ui.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.DeviceFragmentSelectDeviceBinding
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoinScope

class DeviceTypeFragment : ToolbarManagerFragment() {
    /**
     * Resolved from the Koin scope on first use, which is the `initObserver` call or an earlier
     * click.
     */
    private val mViewModel: DeviceTypeViewModel by lazy {
        getKoinScope().get<DeviceTypeViewModel>()
    }

    private var name = ""
    /**
     * This SBC default is always overwritten by the argument in `onCreateView`.
     */
    private var mSubType: UltraBleDeviceSubType = UltraBleDeviceSubType.SBC

    private lateinit var mSelectDeviceContainer: ConstraintLayout
    private lateinit var ut9270Container: LinearLayout
    private lateinit var ut9260Container: LinearLayout
    private lateinit var ut9279Container: LinearLayout

    private lateinit var mSnackbar: Snackbar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DeviceFragmentSelectDeviceBinding = DataBindingUtil.inflate(
            inflater, R.layout.device_fragment_select_device, container, false
        )
        name = arguments?.getString("addressbook_name") ?: ""
        binding.lifecycleOwner = viewLifecycleOwner

        mSelectDeviceContainer = binding.selectDeviceContainer
        ut9270Container = binding.UT9270
        ut9260Container = binding.UT9260M
        ut9279Container = binding.UT9279M

        // Needs "addressbook_type" to be present and to hold an `UltraBleDeviceSubType`, because
        // the cast has no fallback and throws otherwise.
        mSubType = arguments?.get("addressbook_type") as UltraBleDeviceSubType

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single snackbar is reused for every status, so a new status replaces the shown text
        // instead of stacking messages.
        mSnackbar = Snackbar.make(
            mSelectDeviceContainer,
            R.string.error_unknown,
            Snackbar.LENGTH_LONG
        )

        isToolbarBackVisible(true)
        ut9270Container.setSafeOnClickListener {
            mViewModel.save(name, UltraBleDeviceType.ULTO, mSubType)
        }

        ut9260Container.setSafeOnClickListener {
            mViewModel.save(name, UltraBleDeviceType.UDIR, mSubType)
        }
        // UT9279 uses the same UDIR type as UT9260 and differs only by the WIEG electronic key.
        ut9279Container.setSafeOnClickListener {
            mViewModel.save(
                name,
                UltraBleDeviceType.UDIR,
                mSubType,
                UltraBleDeviceElectronicKey.WIEG
            )
        }

        initObserver()
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view registers again.
        mViewModel.saveStatus.observe(viewLifecycleOwner) {
            when (it) {
                is SaveStatus.Success -> {
                    navigate(it.addressbookItem)
                }
                is SaveStatus.Ongoing -> {
                    mSnackbar.setText(R.string.saving)
                    mSnackbar.show()
                }
                is SaveStatus.Failed -> {
                    mSnackbar.setText(it.errorResId)
                    mSnackbar.show()
                }
                else -> {
                    // Covers every status other than the three above, hiding any saving or error
                    // message still on screen.
                    mSnackbar.dismiss()
                }
            }
        }
    }

    private fun navigate(addressbookItem: UltraAddressbookItem) {
        // With inclusive set to false, this pops every screen above `devicesListFragment` and
        // keeps that screen, which drops the name, type and device steps. The pop comes first so
        // the following action starts from `devicesListFragment`, as the action's id names.
        findNavController().popBackStack(R.id.devicesListFragment, false)
        findNavController().navigate(
            R.id.action_devicesListFragment_to_addressbookListFragment,
            bundleOf(Pair("key_addressbook_item", addressbookItem))
        )
    }

    override fun setToolbarTitle(): String {
        return getString(R.string.select_device_type)
    }
}
