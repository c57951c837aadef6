/*
 * Collects a name for a new offline address book and, on save, passes the trimmed name on to the
 * type-selection screen. The text watcher copies the field into `name` on every edit, so the click
 * handler reads that copy and not the view. `checkName` puts an error on the field and blocks
 * navigation when the trimmed name is empty, and focusing the field clears that error again. The
 * view references are bound in `onCreateView` and used in `onViewCreated`, so that order is
 * required.
 */
package com.bratetix.mycomelit.ui.offline

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.AddressbookFragmentNameBinding
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment

class AddressbookNameFragment : ToolbarManagerFragment() {
    /**
     * Latest text of the name field, kept up to date by the watcher; it starts empty, so saving
     * before any edit fails the check.
     */
    private var name = ""

    private lateinit var mButtonSave: Button
    private lateinit var mAddressbookName: EditText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: AddressbookFragmentNameBinding = DataBindingUtil.inflate(
            inflater, R.layout.addressbook_fragment_name, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        mAddressbookName = binding.addressbookNameValue
        mButtonSave = binding.btnSave

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isToolbarBackVisible(true)

        // Clearing the error on focus lets the user try again without the mandatory-field message
        // staying from an earlier failed save.
        mAddressbookName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) mAddressbookName.error = null
            }
        mAddressbookName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only this callback does any work; it runs after each change, so `name` always
            // matches the full current text.
            override fun afterTextChanged(s: Editable?) {
                name = s.toString()
            }
        })

        mButtonSave.setSafeOnClickListener {
            mAddressbookName.hideKeyboard()
            // The check and the value passed on under "addressbook_name" both use
            // the trimmed text.
            if (checkName(name.trim()))
                // Navigation happens only when the check passes; for example, input of "  " trims
                // to "" and shows the error instead.
                findNavController().navigate(
                    R.id.action_addressbookNameFragment_to_addressbookTypeFragment,
                    bundleOf(
                        Pair(
                            "addressbook_name",
                            name.trim()
                        )
                    )
                )
        }
    }

    /**
     * Returns false and sets the mandatory-field error on the field for an empty string; it does
     * not trim, so callers pass already-trimmed text.
     */
    private fun checkName(name: String): Boolean {
        when (name.isEmpty()) {
            true -> {
                mAddressbookName.error = getString(R.string.mandatory_field)
                return false
            }
            false -> {}
        }
        return true
    }

    override fun setToolbarTitle(): String {
        return getString(R.string.add_offline_addressbook)
    }
}
