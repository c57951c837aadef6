/*
 * Lists the editable addressbook item fields and pairs each one with a numeric id and an Android
 * InputType mask for its keyboard.
 */
package com.bratetix.mycomelit.ui.addressbook.component

import android.text.InputType

/**
 * getField matches id against the list of mandatory field ids. type combines an input class with
 * capitalisation flags by bitwise or, for example CLASS_TEXT plus CAP_CHARACTERS for upper-case
 * entry.
 */
enum class AddressbookItemField(val id: Int, val type: Int) {
    CALL_ADDRESS_SIMPLEBUS(0, InputType.TYPE_CLASS_NUMBER),
    CALL_ADDRESS_SIMPLEBUS_TOP(1, InputType.TYPE_CLASS_NUMBER),
    CALL_ADDRESS_VIP(2, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS),
    INDIRECT_CALL_ADDRESS(3, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS),
    NAME(4, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    SECOND_NAME(5, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    DESCRIPTION(6, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    ACCESS_CODE(7, InputType.TYPE_CLASS_NUMBER),
    RFID_CODE(8, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS),
    CALL_ADDRESS_UDIR_SIMPLEBUS(9, InputType.TYPE_CLASS_NUMBER),
}
