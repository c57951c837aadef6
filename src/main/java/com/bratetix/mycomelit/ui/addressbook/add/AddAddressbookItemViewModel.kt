/*
 * View model behind the screen that adds, edits or deletes one row of an addressbook.
 * Initialisation runs on the IO dispatcher: it builds the field list from the UI model, loads any
 * stored row for itemId into those fields, then emits updateFields. Saving runs per-field
 * validation and uniqueness checks against the other rows, writes the row through the repository
 * picked by device type, and uploads the whole addressbook. LiveData writes go through small
 * helpers that launch on viewModelScope's main dispatcher, because setValue must run on the main
 * thread.
 */
package com.bratetix.mycomelit.ui.addressbook.add

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.bluetooth_ultra.NEW_ROW
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.database_ultra.repository.addressbook.UltraUxyAddressbookRepository
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.SavingState
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.ui.addressbook.component.AddressbookItemField
import com.bratetix.mycomelit.ui.addressbook.component.Field
import com.bratetix.mycomelit.ui.addressbook.component.UIModel
import com.bratetix.mycomelit.ui.addressbook.component.getField
import com.bratetix.mycomelit.ui.addressbook.mapping.ItemToUIMapping
import com.bratetix.mycomelit.ui.addressbook.mapping.UIToItemMapping
import com.bratetix.mycomelit.ui.addressbook.mapping.getUiModel
import com.bratetix.mycomelit.utils.uploadAddressbook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddAddressbookItemViewModel(
    private val userManager: UserManager,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    internal val addressbookItem: UltraAddressbookItem,
    internal val itemId: Long,
    internal val uuid: Long,
    internal val position: Long,
    private val resources: Resources,
    private val jfsNetworkRepository: JfsNetworkRepository,
) : ViewModel() {
    /**
     * Stored row loaded in init, or null when itemId has no row, for example -1 for a new item;
     * edit mapping, dryRun and delete all read it.
     */
    internal var mItem: UltraUxyAddressbookItem? = null

    /**
     * Repository chosen by the addressbook's device type, so one view model serves every row type.
     */
    internal val uxyAddressbookRepository: UltraUxyAddressbookRepository<UltraUxyAddressbookItem> =
        addressbookRepositoryFactory.getUxyAddressbookRepository(addressbookItem.type)

    internal val uiModel: UIModel = getUiModel(addressbookItem)

    private val _updateFields = MutableLiveData<Boolean>()
    val updateFields: LiveData<Boolean> get() = _updateFields

    private val _savingState = MutableLiveData<SavingState>()
    val savingState: LiveData<SavingState> get() = _savingState

    private val _errorField = MutableLiveData<Field?>()
    val errorField: LiveData<Field?> get() = _errorField

    /**
     * An itemId of -1 marks a new item, so the delete button is shown only when editing.
     */
    val deleteButtonVisibility = MutableLiveData(itemId != -1L)

    /**
     * Replaced wholesale in init, so callers should fetch it through getFields after updateFields
     * emits true, not hold an earlier reference.
     */
    private var mFields = arrayListOf<Field>()

    val mandatoryInfo = MutableLiveData<String>()

    /**
     * Ids of the fields currently required, copied from the visible or invisible set of the UI
     * model depending on isVisible.
     */
    private val mMandatoryFieldIds = arrayListOf<Int>()

    val isVisible = MutableLiveData(true)

    val isVoiceVisibilityChangeable = MutableLiveData<Boolean>()

    /**
     * The visibility toggle is meaningful only when both the visible and invisible mandatory sets
     * are non-empty, since only then does switching change the requirements.
     */
    private fun updateVisibleField() {
        viewModelScope.launch {
            isVoiceVisibilityChangeable.value =
                uiModel.visibleMandatoryIds.isNotEmpty() && uiModel.invisibleMandatoryIds.isNotEmpty()
        }
    }

    fun getFields() = mFields

    init {
        viewModelScope.launch(Dispatchers.IO) {
            updateMandatoryFieldIds()

            updateVisibleField()

            // isVisible still holds its initial true here, so fields get their mandatory flags
            // from the visible set before any stored row is read.
            mFields = uiModel.fields.mapTo(arrayListOf()) { field ->
                getField(
                    field,
                    if (isVisible.value == true) uiModel.visibleMandatoryIds else uiModel.invisibleMandatoryIds,
                    resources,
                    addressbookItem.accessCodeLength,
                )
            }

            updateMandatoryInfo()

            uxyAddressbookRepository
                .readAddressbookItem(itemId)?.let { item ->
                    mItem = item
                    // Posted through the main dispatcher, so the stored visibility reaches
                    // isVisible after this IO block has already used it.
                    updatesVisibility(item.visible)
                    ItemToUIMapping.fromItemToUI(uiModel, mFields, item)
                }

            updateFields()
        }
    }

    /**
     * Writes isVisible directly, so it must be called on the main thread; it then recomputes which
     * fields are mandatory and the hint text.
     */
    fun updateFields(isVoiceVisible: Boolean) {
        isVisible.value = isVoiceVisible

        updateMandatoryFieldIds()

        mFields.forEach { field -> field.isMandatory.set(field.id in mMandatoryFieldIds) }

        updateMandatoryInfo()
    }

    private fun updateMandatoryFieldIds() {
        val mandatoryFieldIds =
            (if (isVisible.value == true) uiModel.visibleMandatoryIds else uiModel.invisibleMandatoryIds)

        mMandatoryFieldIds.clear()
        mMandatoryFieldIds.addAll(mandatoryFieldIds)
    }

    /**
     * Picks the hint from the count of fields flagged mandatory: 0 gives an empty string, 1 the
     * single-field text; with 3 mandatory fields, visible gives the all-required text and
     * invisible the at-least-one text.
     */
    private fun updateMandatoryInfo() {
        val mandatoryFieldsNumber = mFields.filter { field -> field.isMandatory.get() == true }

        viewModelScope.launch {
            mandatoryInfo.value =
                when (mandatoryFieldsNumber.size) {
                    0 -> ""
                    1 -> resources.getString(R.string.key_addressbook_mandatory_field)
                    else -> if (isVisible.value == true) {
                        resources.getString(R.string.key_addressbook_mandatory_fields)
                    } else {
                        resources.getString(
                            R.string.key_addressbook_at_least_one_mandatory_field,
                        )
                    }
                }
        }
    }

    /**
     * Only for a stored row flagged with an error: clears the shown error and reruns validation so
     * the first failing field is shown again, without saving.
     */
    fun dryRun() {
        viewModelScope.launch(Dispatchers.IO) {
            mItem?.let { item ->
                if (item.error) {
                    updateErrorField(null)

                    checkInputValues()
                }
            }
        }
    }

    /**
     * The error is cleared before validating so a stale message never stays after a passing save;
     * SAVING is set only once validation passes.
     */
    fun save() {
        viewModelScope.launch(Dispatchers.IO) {
            updateErrorField(null)

            if (checkInputValues()) {
                updateStatus(SavingState.SAVING)

                mapFieldsToObject(mFields)
            }
        }
    }

    /**
     * Returns false at the first failure and posts that field as the error, so at most one error
     * is shown at a time. The other rows are read once up front and shared by every uniqueness
     * check.
     */
    private suspend fun checkInputValues(): Boolean {
        val addressbookItems = uxyAddressbookRepository
            .readAddressbookItems(addressbookItem.id)

        mFields.forEach { field ->
            if (!field.validate(addressbookItem.type, addressbookItem.accessCodeLength)) {
                Log.e("AddItemViewModel", field.error.toString())
                updateErrorField(field)
                return false
            }

            // Uniqueness checks exist only for ULTO and UDIR; other types pass through after
            // field.validate.
            when (addressbookItem.type) {
                UltraBleDeviceType.ULTO -> checkUlto(field, addressbookItems as List<UltraUltoAddressbookItem>)
                UltraBleDeviceType.UDIR -> checkUdir(field, addressbookItems as List<UltraUdirAddressbookItem>)
                else -> null
            }?.let { errorField ->
                updateErrorField(errorField)
                return false
            }
        }

        // For ULTO, when both access code and RFID are mandatory, one of them is enough: blank
        // access code with RFID "1234" passes, both blank fails on the access code field. If
        // either is not mandatory this check is skipped.
        if (addressbookItem.type == UltraBleDeviceType.ULTO) {
            mFields
                .firstOrNull { it.id == AddressbookItemField.ACCESS_CODE.id && it.isMandatory.get() == true }
                ?.let { accessCodeField ->
                    mFields.firstOrNull { it.id == AddressbookItemField.RFID_CODE.id && it.isMandatory.get() == true }
                        ?.let { rfidField ->
                            if (accessCodeField.value.isBlank() && rfidField.value.isBlank()) {
                                updateErrorField(
                                    accessCodeField.copy(
                                        error =
                                            resources.getString(
                                                R.string.error_input_access_code,
                                                addressbookItem.accessCodeLength,
                                            ),
                                    ),
                                )
                                return false
                            }
                        }
                }
        } else {
            // For other types a mandatory access code must simply not be blank.
            mFields
                .firstOrNull { it.id == AddressbookItemField.ACCESS_CODE.id && it.isMandatory.get() == true }
                ?.let { field ->
                    if (field.value.isBlank()) {
                        updateErrorField(
                            field.copy(
                                error =
                                    resources.getString(
                                        R.string.error_input_access_code,
                                        addressbookItem.accessCodeLength,
                                    ),
                            ),
                        )
                        return false
                    }
                }
        }

        return true
    }

    /**
     * A value clashes only with a different row (itemId differs), so re-saving an unchanged row
     * passes. The indirect call address is compared case-insensitively with other rows' alias, the
     * access code exactly; empty input never clashes.
     */
    private fun checkUdir(
        field: Field,
        addressbookItems: List<UltraUdirAddressbookItem>,
    ): Field? {
        if (field.id == AddressbookItemField.INDIRECT_CALL_ADDRESS.id) {
            val findByAddress =
                addressbookItems.find {
                    itemId != it.id && field.value.isNotEmpty() && it.alias.equals(field.value, true)
                }

            findByAddress?.let {
                return field.copy(
                    error = resources.getString(R.string.error_input_unique_value),
                )
            }
        }

        if (field.id == AddressbookItemField.ACCESS_CODE.id) {
            val findByAccessCode =
                addressbookItems.find {
                    itemId != it.id && field.value.isNotBlank() && it.accessCode == field.value
                }

            findByAccessCode?.let {
                return field.copy(
                    error = resources.getString(R.string.error_input_unique_value),
                )
            }
        }

        return null
    }

    /**
     * Same rule as checkUdir, against ULTO columns: access code against password and RFID exactly,
     * indirect call address against indirectAddress ignoring case; blank input never clashes.
     */
    private fun checkUlto(
        field: Field,
        addressbookItems: List<UltraUltoAddressbookItem>,
    ): Field? {
        if (field.id == AddressbookItemField.ACCESS_CODE.id) {
            val findByAccessCode =
                addressbookItems.find {
                    itemId != it.id && field.value.isNotBlank() && it.password == field.value
                }

            findByAccessCode?.let {
                return field.copy(
                    error = resources.getString(R.string.error_input_unique_value),
                )
            }
        }

        if (field.id == AddressbookItemField.RFID_CODE.id) {
            val findByRfdiCode =
                addressbookItems.find {
                    itemId != it.id && field.value.isNotBlank() && it.rfidCode == field.value
                }

            findByRfdiCode?.let {
                return field.copy(
                    error = resources.getString(R.string.error_input_unique_value),
                )
            }
        }

        if (field.id == AddressbookItemField.INDIRECT_CALL_ADDRESS.id) {
            val findByIndirectCall =
                addressbookItems.find {
                    itemId != it.id && field.value.isNotBlank() && it.indirectAddress.equals(
                        field.value,
                        true,
                    )
                }

            findByIndirectCall?.let {
                return field.copy(
                    error = resources.getString(R.string.error_input_unique_value),
                )
            }
        }

        return null
    }

    private fun mapFieldsToObject(fields: ArrayList<Field>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is written or uploaded when all fields are blank, yet the save still reports
            // SUCCESS.
            if (fields.none { !it.value.isNullOrBlank() }) {
                // If all elements are blank, immediately return success
                updateStatus(SavingState.SUCCESS)
                return@launch
            }

            // The visibility toggle is passed into the mapping as the row's visible flag.
            val isChecked = isVisible.value == true

            // To Object
            val newItem =
                UIToItemMapping(
                    uiModel,
                    isChecked,
                    fields,
                    addressbookItem.id,
                    itemId,
                    mItem,
                    uuid,
                    position,
                ).fromUItoItem()

            // The mapped status picks the write: rows already marked EDIT or DELETE are updated in
            // place, any other status is inserted as a new row.
            when (newItem.status) {
                UltraRowStatus.EDIT, UltraRowStatus.DELETE -> {
                    uxyAddressbookRepository.update(
                        arrayListOf(newItem),
                    )
                }
                else -> {
                    uxyAddressbookRepository.add(
                        arrayListOf(newItem),
                    )
                }
            }

            requestAddressbookUpload()
        }
    }

    /**
     * Reads the addressbook's rows again after the write and uploads them with the user's token;
     * the upload's boolean result becomes SUCCESS or ERROR.
     */
    internal suspend fun requestAddressbookUpload() {
        val addressbookItems = uxyAddressbookRepository.readAddressbookItems(addressbookItem.id, false)

        val result =
            uploadAddressbook(userManager.getToken(), jfsNetworkRepository, addressbookItem, addressbookItems)

        updateStatus(if (result) SavingState.SUCCESS else SavingState.ERROR)
    }

    /**
     * With no stored row there is nothing to delete, and the state stays at SAVING.
     */
    fun delete() {
        viewModelScope.launch(Dispatchers.IO) {
            updateStatus(SavingState.SAVING)

            mItem?.let { item ->
                // kr of 0xFFFFFFFF: remove the row outright, otherwise mark it as deleted
                if (item.kr == NEW_ROW) {
                    uxyAddressbookRepository.delete(arrayListOf(item))
                } else {
                    uxyAddressbookRepository.updateStatus(
                        arrayListOf(item),
                        UltraRowStatus.DELETE,
                    )
                }

                updateStatus(SavingState.SUCCESS)
            }
        }
    }

    /**
     * Each posting helper launches on viewModelScope's main dispatcher so it can be called from IO
     * coroutines; the value lands asynchronously, not before the helper returns.
     */
    internal fun updateStatus(status: SavingState) {
        viewModelScope.launch {
            _savingState.value = status
        }
    }

    private fun updateErrorField(field: Field?) {
        viewModelScope.launch {
            _errorField.value = field
        }
    }

    /**
     * Signals the view that mFields is built and filled, and that getFields can be read.
     */
    private fun updateFields() {
        viewModelScope.launch {
            _updateFields.value = true
        }
    }

    private fun updatesVisibility(visible: Boolean) {
        viewModelScope.launch {
            isVisible.value = visible
        }
    }
}

private const val TAG = "AddItemViewModel"
