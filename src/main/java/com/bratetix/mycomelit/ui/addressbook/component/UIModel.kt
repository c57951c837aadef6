/*
 * Defines the fixed set of address book entry layouts, one for each device family and variant.
 * Each layout gives the fields in order, the ids of fields listed as visible mandatory, and the
 * ids listed as invisible mandatory. Every layout is a singleton object. getUiModel in the mapping
 * file returns one of them, so all callers share the same list instances.
 */
package com.bratetix.mycomelit.ui.addressbook.component

/**
 * The three lists are mutable ArrayLists held by singleton subclasses, so a change made through
 * one caller is seen by every other caller; copy a list before editing it. In every layout below,
 * each id in either mandatory list belongs to a field in the same fields list, and the two
 * mandatory lists never share an id.
 */
sealed class UIModel(val fields: ArrayList<AddressbookItemField>, val visibleMandatoryIds: ArrayList<Int>, val invisibleMandatoryIds: ArrayList<Int>) {

    // region Ultra
    object ULTO_VIP : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_VIP,
            AddressbookItemField.NAME,
            AddressbookItemField.SECOND_NAME,
            AddressbookItemField.DESCRIPTION,
            AddressbookItemField.ACCESS_CODE,
            AddressbookItemField.RFID_CODE,
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_VIP.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(
            AddressbookItemField.ACCESS_CODE.id,
            AddressbookItemField.RFID_CODE.id
        )
    )

    /**
     * Same as ULTO_VIP except that CALL_ADDRESS_SIMPLEBUS replaces CALL_ADDRESS_VIP. It is still
     * the first field and is still mandatory.
     */
    object ULTO_SIMPLEBUS : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS,
            AddressbookItemField.NAME,
            AddressbookItemField.SECOND_NAME,
            AddressbookItemField.DESCRIPTION,
            AddressbookItemField.ACCESS_CODE,
            AddressbookItemField.RFID_CODE,
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(
            AddressbookItemField.ACCESS_CODE.id,
            AddressbookItemField.RFID_CODE.id
        )
    )

    /**
     * Adds CALL_ADDRESS_SIMPLEBUS_TOP right after CALL_ADDRESS_SIMPLEBUS, and both are mandatory.
     * That gives seven fields, with three visible mandatory ids and two invisible ones.
     */
    object ULTO_SIMPLEBUS_TOP : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS,
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP,
            AddressbookItemField.NAME,
            AddressbookItemField.SECOND_NAME,
            AddressbookItemField.DESCRIPTION,
            AddressbookItemField.ACCESS_CODE,
            AddressbookItemField.RFID_CODE,
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id,
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(
            AddressbookItemField.ACCESS_CODE.id,
            AddressbookItemField.RFID_CODE.id
        )
    )

    /**
     * Like ULTO_SIMPLEBUS, with INDIRECT_CALL_ADDRESS inserted as the second field and also added
     * to the visible mandatory ids.
     */
    object ULTO_SIMPLEBUS_INDIRECT_CALL : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS,
            AddressbookItemField.INDIRECT_CALL_ADDRESS,
            AddressbookItemField.NAME,
            AddressbookItemField.SECOND_NAME,
            AddressbookItemField.DESCRIPTION,
            AddressbookItemField.ACCESS_CODE,
            AddressbookItemField.RFID_CODE,
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id,
            AddressbookItemField.INDIRECT_CALL_ADDRESS.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(
            AddressbookItemField.ACCESS_CODE.id,
            AddressbookItemField.RFID_CODE.id
        )
    )

    /**
     * Combines the two previous variants into eight fields. Its four visible mandatory ids follow
     * the same order as the first four fields.
     */
    object ULTO_SIMPLEBUS_TOP_INDIRECT_CALL : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS,
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP,
            AddressbookItemField.INDIRECT_CALL_ADDRESS,
            AddressbookItemField.NAME,
            AddressbookItemField.SECOND_NAME,
            AddressbookItemField.DESCRIPTION,
            AddressbookItemField.ACCESS_CODE,
            AddressbookItemField.RFID_CODE,
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id,
            AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP.id,
            AddressbookItemField.INDIRECT_CALL_ADDRESS.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(
            AddressbookItemField.ACCESS_CODE.id,
            AddressbookItemField.RFID_CODE.id
        )
    )
    // endregion

    // region Udir
    object UDIR_VIP : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_VIP,
            AddressbookItemField.NAME
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_VIP.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf()
    )

    /**
     * Keypad variant of UDIR_VIP. ACCESS_CODE is appended and listed only as invisible mandatory,
     * and there is no RFID_CODE field as in the Ultra layouts.
     */
    object UDIR_VIP_KEYPAD : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_VIP,
            AddressbookItemField.NAME,
            AddressbookItemField.ACCESS_CODE
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_VIP.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(
            AddressbookItemField.ACCESS_CODE.id
        )
    )

    /**
     * Udir simple-bus layout with only two fields, both visible mandatory, and an empty invisible
     * list, matching UDIR_VIP.
     */
    object UDIR_SIMPLEBUS_CALL : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS,
            AddressbookItemField.NAME
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf()
    )

    /**
     * INDIRECT_CALL_ADDRESS appears in fields but not in visibleMandatoryIds, unlike the Ultra
     * indirect-call layouts. ACCESS_CODE is the only invisible mandatory id.
     */
    object UDIR_SIMPLEBUS_INDIRECT_CALL_KEYPAD : UIModel(
        fields = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS,
            AddressbookItemField.INDIRECT_CALL_ADDRESS,
            AddressbookItemField.NAME,
            AddressbookItemField.ACCESS_CODE
        ),
        visibleMandatoryIds = arrayListOf(
            AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS.id,
            AddressbookItemField.NAME.id
        ),
        invisibleMandatoryIds = arrayListOf(AddressbookItemField.ACCESS_CODE.id)
    )
    // endregion
}
