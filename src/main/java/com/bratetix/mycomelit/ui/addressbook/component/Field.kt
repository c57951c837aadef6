/*
 * Builds and validates the input fields of an addressbook item form. getField turns each
 * AddressbookItemField into a Field that carries its view id, input type, length limit, localised
 * title, hint and error text, a mandatory flag taken from the given id list, and one of the check
 * functions below. Field.validate later passes the field's current value, the resolved mandatory
 * flag, the device type and the access-code length to that check. Most checks accept a blank value
 * unless the field is mandatory, but the access-code and RFID checks ignore the mandatory flag.
 */
package com.bratetix.mycomelit.ui.addressbook.component

import androidx.databinding.ObservableField
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import android.content.res.Resources
import android.text.TextUtils
import com.bratetix.mycomelit.INDIRECT_CALL_ACCESS_LENGTH
import com.bratetix.mycomelit.R
import java.util.ArrayList

/**
 * value is the only mutable property and is what validate checks. isMandatory is observable, so
 * the requirement can change after the field is built. Every check function shares one signature
 * so it fits the check property.
 */
data class Field(
    val id: Int,
    val resId: Int,
    val inputType: Int,
    val inputLimit: Int,
    val title: String,
    val hintValue: String,
    var value: String = "",
    val isMandatory: ObservableField<Boolean>,
    val check: (UltraBleDeviceType, String, Boolean, Int) -> Boolean,
    val error: String = ""
) {
    fun validate(type: UltraBleDeviceType, accessCodeLength: Int): Boolean {
        // A null mandatory flag counts as not mandatory, because only an explicit true passes
        // true.
        return check.invoke(type, value, isMandatory.get() == true, accessCodeLength)
    }

}

/**
 * codeLength defaults to 0. Only the ACCESS_CODE branch reads it, as both the input limit and the
 * argument of the error message.
 */
fun getField(
    config: AddressbookItemField,
    mandatoryFields: ArrayList<Int>,
    resources: Resources,
    codeLength: Int = 0
): Field {
    // The when is an expression over the enum, so it must cover every constant; a new
    // AddressbookItemField constant will not compile until it gets a branch here.
    return when (config) {
        AddressbookItemField.NAME -> {
            Field(
                config.id,
                R.id.name,
                config.type,
                100,
                resources.getString(R.string.key_addressbook_name),
                resources.getString(R.string.key_addressbook_name_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkTextField,
                resources.getString(R.string.error_input_with_max_length)
            )
        }
        AddressbookItemField.SECOND_NAME -> {
            Field(
                config.id,
                R.id.second_name,
                config.type,
                100,
                resources.getString(R.string.key_addressbook_second_name),
                resources.getString(R.string.key_addressbook_second_name_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkTextField,
                resources.getString(R.string.error_input_with_max_length)
            )
        }
        AddressbookItemField.DESCRIPTION -> {
            Field(
                config.id,
                R.id.description,
                config.type,
                100,
                resources.getString(R.string.key_addressbook_description),
                resources.getString(R.string.key_addressbook_description_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkTextField,
                resources.getString(R.string.error_input_with_max_length)
            )
        }
        AddressbookItemField.CALL_ADDRESS_SIMPLEBUS -> {
            Field(
                config.id,
                R.id.call_address_simplebus,
                config.type,
                3,
                resources.getString(R.string.key_addressbook_simplebus_address),
                resources.getString(R.string.key_addressbook_simplebus_address_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkSimplebusAddress,
                resources.getString(R.string.error_input_sbc_address)
            )
        }
        // This branch reuses the simplebus view id and title but allows 8 characters and uses
        // checkUdirSimplebusAddress, which has no numeric range.
        AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS -> {
            Field(
                config.id,
                R.id.call_address_simplebus,
                config.type,
                8,
                resources.getString(R.string.key_addressbook_simplebus_address),
                resources.getString(R.string.key_addressbook_simplebus_address_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkUdirSimplebusAddress,
                resources.getString(R.string.error_input_sbc_vip_invalid_address)
            )
        }
        AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP -> {
            val title = resources.getString(R.string.key_addressbook_simplebus_top_address)
            Field(
                config.id,
                R.id.call_address_simplebus_top,
                config.type,
                3, title,
                resources.getString(R.string.key_addressbook_simplebus_top_address_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkSimplebusTopAddress,
                resources.getString(R.string.error_input_sbc_top_address)
            )
        }
        // The VIP field shows the simplebus address title, with its own hint and an 8-character
        // limit.
        AddressbookItemField.CALL_ADDRESS_VIP -> {
            val title = resources.getString(R.string.key_addressbook_simplebus_address)
            Field(
                config.id,
                R.id.call_address_vip,
                config.type,
                8,
                title,
                resources.getString(R.string.key_addressbook_vip_address_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkVipAddress,
                resources.getString(R.string.error_input_vip_address)
            )
        }
        // The error text is formatted with codeLength, so the message names the same length that
        // checkAccessCode enforces.
        AddressbookItemField.ACCESS_CODE -> {
            val title = resources.getString(R.string.key_addressbook_access_code)
            Field(
                config.id,
                R.id.access_code,
                config.type,
                codeLength,
                title,
                resources.getString(R.string.key_addressbook_access_code_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkAccessCode,
                resources.getString(R.string.error_input_access_code, codeLength)
            )
        }
        AddressbookItemField.RFID_CODE -> {
            val title = resources.getString(R.string.key_addressbook_rfid_key)
            Field(
                config.id,
                R.id.rfid_code,
                config.type,
                8,
                title,
                resources.getString(R.string.key_addressbook_rfid_key_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkRfidCode,
                resources.getString(R.string.error_input_rfid_code)
            )
        }
        // The limit comes from INDIRECT_CALL_ACCESS_LENGTH.second, the same bound that
        // checkIndirectCallAddress uses as its maximum length.
        AddressbookItemField.INDIRECT_CALL_ADDRESS -> {
            val title = resources.getString(R.string.key_addressbook_indirect_code)
            Field(
                config.id,
                R.id.indirect_call_address,
                config.type,
                INDIRECT_CALL_ACCESS_LENGTH.second,
                title,
                resources.getString(R.string.key_addressbook_indirect_code_description),
                "",
                ObservableField(mandatoryFields.contains(config.id)),
                ::checkIndirectCallAddress,
                resources.getString(R.string.error_input_indirect_call)
            )
        }
    }
}

/**
 * Returns true if at least one character of the input string
 * belongs to one of the allowed unicode ranges
 *
 * @param value: the string to check
 */
fun isAllowedUnicodeBlock(value: String): Boolean =
    value.any { char ->
        listOf(
            32..126,
            192..382,
            1024..1279,
            1424..1524,
            65381..65439
        ).any {
            // The ranges are inclusive and apply to single UTF-16 chars. "abc" passes on its first
            // char, while a string made only of emoji fails, because their surrogate code units
            // lie above 55295 and outside every range.
            char.code in it
        }
    }

/**
 * The pattern accepts only ASCII letters and digits, with a length from minLength to maxLength
 * inclusive. With minLength 0 an empty string matches; ("1A2", 0, 8) gives true and "1A-2" gives
 * false.
 */
fun isAlphanumeric(value: String, minLength: Int = 0, maxLength: Int) =
    value.matches("^[A-Za-z0-9]{$minLength,$maxLength}\$".toRegex())

/**
 * The value must be exactly length hex digits in either case: with length 8, "00FFab12" passes and
 * "00FFab1" fails.
 */
fun isRfidCompliant(value:String, length:Int) : Boolean =
    value.matches("^[A-Fa-f0-9]{$length}$".toRegex())


//function generic check for input name, second name, description
internal fun checkTextField(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // type and accessCodeLength go unused here and exist only to match the Field.check signature.
    // The limit is 40 bytes of UTF-8, not 40 chars: 40 ASCII letters pass, but 21 Cyrillic letters
    // take 42 bytes and fail.
    return if (mandatory && value.isBlank()) { false }
    else if (value.isBlank()) { true }
    else {
        val input = value.toByteArray()
        if (!(input.size <= 40 && isAllowedUnicodeBlock(value))) {
            false
        } else { true }
    }
}

internal fun checkSimplebusAddress(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // The branches run in order, so parseInt sees only strings that isDigitsOnly has accepted. The
    // range is inclusive: "0" fails, "240" passes and "241" fails.
    return when {
        mandatory && value.isBlank() -> { false }
        value.isBlank() -> { true }
        !TextUtils.isDigitsOnly(value) -> { false }
        Integer.parseInt(value) !in 1..240 -> { false }
        else -> true
    }
}

internal fun checkUdirSimplebusAddress(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // This check tests only that the value is blank or all digits; it sets no numeric range or
    // length.
    return when {
        mandatory && value.isBlank() -> { false }
        value.isBlank() -> { true }
        !TextUtils.isDigitsOnly(value) -> { false }
        else -> { true }
    }
}

internal fun checkSimplebusTopAddress(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // Same order as checkSimplebusAddress, but with the wider inclusive range 1..500: "500" passes
    // and "501" fails.
    return when {
        mandatory && value.isBlank() -> { false }
        value.isBlank() -> { true }
        !TextUtils.isDigitsOnly(value) -> { false }
        Integer.parseInt(value) !in 1..500 -> { false }
        else -> { true }
    }
}

internal fun checkIndirectCallAddress(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // A value that reaches the third branch is non-blank, so value[0] exists. The value must be
    // alphanumeric within the length bound and start with a digit: "1AB" passes and "A12" fails.
    return when {
        mandatory && value.isBlank() -> { false }
        value.isBlank() -> { true }
        isAlphanumeric(value, 0, INDIRECT_CALL_ACCESS_LENGTH.second) &&
                Character.isDigit(value[0]) -> {
            true
        }
        else -> { false }
    }
}

internal fun checkVipAddress(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // all() runs only on non-blank input here, so an all-zero value such as "000" is rejected
    // while "0A" passes. The length cap is 8.
    return when {
        mandatory && value.isBlank() -> { false }
        value.isBlank() -> { true }
        value.all { it == '0' } -> { false }
        isAlphanumeric(value, 0, 8) -> { true }
        else -> { false }
    }
}

internal fun checkAccessCode(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // The ULTO branch comes before the blank check and ignores mandatory. With accessCodeLength 4,
    // "0000" fails for ULTO but passes for other types. With length 0 the repeat yields "", so an
    // empty value fails for ULTO. Otherwise the value must be exactly accessCodeLength digits, so
    // with length 5, "1234" fails.
    return when {
        type == UltraBleDeviceType.ULTO && (value == "0".repeat(accessCodeLength)) -> { false }
        value.isBlank() -> { true }
        !TextUtils.isDigitsOnly(value) -> { false }
        value.length != accessCodeLength -> { false }
        else -> { true }
    }
}

internal fun checkRfidCode(type: UltraBleDeviceType, value: String, mandatory: Boolean, accessCodeLength: Int): Boolean {
    // A blank value is always accepted whatever the mandatory flag. Otherwise the value must be
    // exactly 8 hex digits, matching the field's 8-character limit.
    return when {
        value.isBlank() -> { true }
        isRfidCompliant(value, 8) -> { true }
        else -> { false }
    }
}
