/*
 * Shows a form for an addressbook item, with one text input inflated for each Field that the view
 * model supplies. onCreateView reads the item, row id, uuid and position from the fragment
 * arguments and builds AddAddressbookItemViewModel from them. onViewCreated then wires three
 * observers. savingState drives the snackbar and pops back on success. errorField marks one field
 * in error or clears every error. updateFields inflates the inputs and then calls dryRun.
 * mHashFields links each Field id to its inflated binding, so error handling can reach the right
 * input layout.
 */
package com.bratetix.mycomelit.ui.addressbook.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.extensions.view.hideKeyboard
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.SavingState
import com.bratetix.mycomelit.databinding.DeviceFragmentAddAddressbookItemBinding
import com.bratetix.mycomelit.databinding.FieldBinding
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.BleFragment
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.ui.addressbook.component.Field
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.getKoinScope

class AddAddressbookItemFragment: BleFragment() {

    private lateinit var mViewModel: AddAddressbookItemViewModel
    private lateinit var mFieldsLayout: LinearLayout
    private lateinit var mRoot: CoordinatorLayout

    /**
     * These dependencies are fetched from the Koin scope on first access, so they resolve only
     * when initViewModel builds the factory.
     */
    private val userManager: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val jfsNetworkRepository: JfsNetworkRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    /**
     * Maps Field.id to the binding inflated for that field; the errorField observer uses it to
     * reach the field's TextInputLayout.
     */
    private val mHashFields = HashMap<Int, FieldBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding= DataBindingUtil.inflate<DeviceFragmentAddAddressbookItemBinding>(inflater, R.layout.device_fragment_add_addressbook_item, container, false)
        mFieldsLayout = binding.fieldsLayout
        // Cleared because each call inflates a new view hierarchy, and bindings kept from an
        // earlier view would point at detached layouts.
        mHashFields.clear()
        initViewModel(arguments)
        binding.viewModel=mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        mRoot = binding.coordinatorLayout
        return binding.root
    }

    private fun initViewModel(arguments: Bundle?) {
        // Missing arguments or a missing parcelable item fail with a RuntimeException. When
        // absent, rowId defaults to 0 while uuid and position default to -1.
        if (arguments==null) throw RuntimeException("Empty arguments")
        val addressbookItem = arguments.getParcelable<UltraAddressbookItem>("key_addressbook_item") ?: throw RuntimeException("Empty Addressbook item")
        val rowId = arguments.getLong("key_addressbook_row_id")
        val uuid = arguments.getLong("key_addressbook_uuid", -1L)
        val position = arguments.getLong("key_addressbook_position", -1L)
        val factory = AddAddressbookItemViewModelFactory(userManager, addressbookRepositoryFactory, addressbookItem, rowId, uuid, position, resources, jfsNetworkRepository)

        // ViewModelProvider returns the view model already stored for this fragment if there is
        // one, so the factory and its arguments are used only on first creation.
        mViewModel = ViewModelProvider(this, factory).get(AddAddressbookItemViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set mRoot, so the snackbar can be attached to the
        // coordinator layout.
        initSnackBar(mRoot)
        initObserver()
    }

    private fun initObserver() {
        mViewModel.savingState.observe(viewLifecycleOwner) {
            mRoot.hideKeyboard()
            when(it) {
                SavingState.SAVING -> inProgress(getString(R.string.addressbook_sync))
                SavingState.SUCCESS -> onSuccess()
                else -> onError()
            }
        }
        mViewModel.errorField.observe(viewLifecycleOwner) {
            // requestFocus is null when no field is reported, or when no binding or layout exists
            // for its id. Otherwise the error text is shown and focus moves to that layout.
            val requestFocus = it?.let { field ->
                val layout = mHashFields[field.id]?.root?.findViewById<TextInputLayout>(R.id.valueLayout)
                layout?.error = field.error
                mRoot.hideKeyboard()
                layout?.requestFocus() }
            // No field in error: clear the errors of all fields
            if (requestFocus==null) mViewModel.getFields().forEach { field ->
                mHashFields[field.id]?.let {
                    it.root.findViewById<TextInputLayout>(R.id.valueLayout)?.apply { error=null} }
            }
        }
        mViewModel.updateFields.observe(viewLifecycleOwner) {
            if (it) {
                // Inputs are appended to mFieldsLayout in the order getFields returns them, and
                // dryRun runs only after all of them are on screen.
                mViewModel.getFields().forEach { field -> addField(field) }
                mViewModel.dryRun()
            }
        }
    }

    private fun onError() {
        snackbar?.apply {
            setText(R.string.error_unknown)
            show()
        }
    }

    private fun onSuccess() {
        findNavController().popBackStack()
    }

    private fun inProgress(message: String) {
        mRoot.hideKeyboard()
        snackbar?.apply {
            setText(message)
            show()
        }
    }

    private fun addField(field: Field) {
        val inflater = LayoutInflater.from(requireContext())
        // The binding is inflated with the fields layout as parent but not attached, then added
        // explicitly with addView.
        DataBindingUtil.inflate<FieldBinding>(inflater, R.layout.field, mFieldsLayout, false).apply {
            this.field = field
            mFieldsLayout.addView(root)

            value.inputType = field.inputType

            value.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Any edit clears the error shown on this input until errorField reports an error
                // again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    valueLayout.error=null
                }
            })

            // The EditText id comes from field.resId, while mHashFields is keyed by field.id, so
            // the two ids serve different lookups.
            value.id = field.resId
            mHashFields[field.id] = this
        }
    }

    /**
     * Supplies the toolbar title that BleFragment asks for.
     */
    override fun setToolbarTitle(): String = getString(R.string.key_addressbook_configuration)
}
