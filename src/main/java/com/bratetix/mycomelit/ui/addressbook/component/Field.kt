package com.bratetix.mycomelit.ui.addressbook.component

import androidx.databinding.ObservableField
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType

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
        // A null isMandatory counts as optional; value is read when this runs, since it can change
        // after construction.
        return check.invoke(type, value, isMandatory.get() == true, accessCodeLength)
    }

}
