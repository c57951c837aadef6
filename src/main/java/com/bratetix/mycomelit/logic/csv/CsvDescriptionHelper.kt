/*
 * Builds lists of localized labels, one entry per column position, for the CSV layouts in
 * CsvConstants. Every list is filled once when the helper is constructed, so its strings come from
 * the Resources passed in at that time. The five ULTO lists each copy a shared nine-entry block
 * and add their own address columns around it.
 */
package com.bratetix.mycomelit.logic.csv

import android.content.res.Resources
import com.bratetix.mycomelit.R

class CsvDescriptionHelper(private val resources: Resources) {

    /**
     * Index i labels column i of CSV_UDIR_ROW_1 (25 entries). For example, index 0 labels key "2"
     * as call code, index 1 labels "3" as indirect call code and index 2 labels "0" as name. Index
     * 17 holds the raw key "20" instead of a label.
     */
    val CSV_UDIR_SBC_WITH_KEY_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_call_code))
        add(resources.getString(R.string.csv_indirect_call_code))
        add(resources.getString(R.string.csv_name))
        add(resources.getString(R.string.csv_visibility))
        add(resources.getString(R.string.csv_pro))
        add(resources.getString(R.string.csv_call_type))
        add(resources.getString(R.string.csv_access_code))
        add(resources.getString(R.string.csv_validity))
        add(resources.getString(R.string.csv_number_of_access))
        add(resources.getString(R.string.csv_start_validity))
        add(resources.getString(R.string.csv_end_validity))
        add(resources.getString(R.string.csv_enable_time_1))
        add(resources.getString(R.string.csv_time_1_start))
        add(resources.getString(R.string.csv_time_1_end))
        add(resources.getString(R.string.csv_enable_time_2))
        add(resources.getString(R.string.csv_time_2_start))
        add(resources.getString(R.string.csv_time_2_end))
        add(BITWISEDAYVALIDITY)
        add(resources.getString(R.string.csv_sunday))
        add(resources.getString(R.string.csv_monday))
        add(resources.getString(R.string.csv_thuesday))
        add(resources.getString(R.string.csv_wednesday))
        add(resources.getString(R.string.csv_thursday))
        add(resources.getString(R.string.csv_friday))
        add(resources.getString(R.string.csv_saturday))
    }

    /**
     * Uses the same 25 positions, but only indexes 0 and 2 to 5 get localized labels. Every other
     * entry equals the row's own key; for example, index 1 is "3" and index 18 is
     * bitwise_20_Sunday.
     */
    val CSV_UDIR_SBC_WITHOUT_KEY_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_call_code))
        add(ALIAS)
        add(resources.getString(R.string.csv_name))
        add(resources.getString(R.string.csv_visibility))
        add(resources.getString(R.string.csv_pro))
        add(resources.getString(R.string.csv_call_type))
        add(ACCESSCODE)
        add(VALIDITY)
        add(NUMBEROFACCESS)
        add(STARTVALIDITY)
        add(ENDVALIDITY)
        add(ENABLETIMESLOT1)
        add(STARTHOURVALIDITY1)
        add(ENDHOURVALIDITY1)
        add(ENABLETIMESLOT2)
        add(STARTHOURVALIDITY2)
        add(ENDHOURVALIDITY2)
        add(BITWISEDAYVALIDITY)
        add(BITWISE_SUNDAY)
        add(BITWISE_MONDAY)
        add(BITWISE_TUESDAY)
        add(BITWISE_WEDNESDAY)
        add(BITWISE_THURSDAY)
        add(BITWISE_FRIDAY)
        add(BITWISE_SATURDAY)
    }

    /**
     * This must stay above the lists that copy it, because property initializers run in
     * declaration order. Moved below them, addAll would read an uninitialized field. Its nine
     * entries map, in order, to the columns from vdirUsersName to vdirUsersButtonImage.
     */
    private val CSV_ULTO_COMMON_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_name))
        add(resources.getString(R.string.csv_ulto_access_code))
        add(resources.getString(R.string.csv_second_name))
        add(resources.getString(R.string.csv_description))
        add(resources.getString(R.string.csv_rfid_code))
        add(resources.getString(R.string.csv_visibility))
        add(resources.getString(R.string.csv_image_map))
        add(resources.getString(R.string.csv_relay_id))
        add(resources.getString(R.string.csv_image_button))
    }

    /**
     * Ten entries that match CSV_ULTO_VIP_HEADER: the address label, then the common block.
     */
    val CSV_ULTO_VIP_HEADER_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_vip_address))
        addAll(CSV_ULTO_COMMON_DESC)
    }

    val CSV_ULTO_SBC_HEADER_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_address_call_code))
        addAll(CSV_ULTO_COMMON_DESC)
    }

    /**
     * The top-address label goes second to match vdirUsersSbcTopAddress, giving 11 entries.
     */
    val CSV_ULTO_SBC_TOP_HEADER_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_address_call_code))
        add(resources.getString(R.string.csv_address_top))
        addAll(CSV_ULTO_COMMON_DESC)
    }

    /**
     * The indirect-code label comes after the common block because vdirUsersIndirectAddress is the
     * last header column.
     */
    val CSV_ULTO_SBC_INDIRECT_HEADER_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_address_call_code))
        addAll(CSV_ULTO_COMMON_DESC)
        add(resources.getString(R.string.csv_indirect_code))
    }

    /**
     * Top address comes second and indirect code last, giving 12 entries.
     */
    val CSV_ULTO_SBC_TOP_INDIRECT_HEADER_ROW_DESC = arrayListOf<String>().apply {
        add(resources.getString(R.string.csv_address_call_code))
        add(resources.getString(R.string.csv_address_top))
        addAll(CSV_ULTO_COMMON_DESC)
        add(resources.getString(R.string.csv_indirect_code))
    }
}
