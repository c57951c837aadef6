/*
 * Second step of the flow: takes the address book name from the arguments, lets the user pick one
 * of two containers, and forwards the name together with the matching subtype to device selection.
 * The name is read in `onCreateView`, and the clicks set up in `onViewCreated` use it later.
 */
package com.bratetix.mycomelit.ui.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.AddressbookFragmentTypeBinding
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment

class AddressbookTypeFragment : ToolbarManagerFragment() {

    private var name = ""

    private lateinit var vipContainer: LinearLayout
    private lateinit var sb2Container: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: AddressbookFragmentTypeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.addressbook_fragment_type,
            container,
            false
        )
        // A missing argument falls back to an empty string, which is forwarded unchanged, since
        // nothing here checks it.
        name = arguments?.getString("addressbook_name") ?: ""
        binding.lifecycleOwner = viewLifecycleOwner

        vipContainer = binding.vip
        sb2Container = binding.simplebus
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isToolbarBackVisible(true)
        vipContainer.setSafeOnClickListener {
            navigate(UltraBleDeviceSubType.VIP)
        }
        // The container bound as `simplebus` maps to the SBC subtype, and `vip` maps to VIP.
        sb2Container.setSafeOnClickListener {
            navigate(UltraBleDeviceSubType.SBC)
        }
    }

    /**
     * Bundles the subtype under "addressbook_type" and the name under "addressbook_name", the same
     * keys `DeviceTypeFragment` reads.
     */
    private fun navigate(value: UltraBleDeviceSubType) {
        findNavController().navigate(
            R.id.action_addressbookTypeFragment_to_selectDeviceFragment, bundleOf(
                Pair("addressbook_type", value),
                Pair("addressbook_name", name)
            )
        )
    }

    override fun setToolbarTitle(): String {
        return getString(R.string.select_addressbook_type)
    }
}
