/*
 * Room type converter that stores UltraRowStatusEntity as its integer id and reads it back by
 * matching the values 0 to 3.
 */
package com.bratetix.database_ultra.entity.addressbook

import androidx.room.TypeConverter

class UltraRowStatusConverter {

    /**
     * Writes the constant's declared id, so for example DELETE is stored as 3.
     */
    @TypeConverter
    fun fromRowStatus(value : UltraRowStatusEntity) = value.id

    // Unknown values fall back to EDIT
    @TypeConverter
    fun toRowStatus(value: Int): UltraRowStatusEntity = when (value) {
        // These branches mirror the ids declared in UltraRowStatusEntity. A new constant added
        // there also needs a branch here, or it reads back as EDIT.
        0 -> UltraRowStatusEntity.SYNC
        1 -> UltraRowStatusEntity.ADD
        2 -> UltraRowStatusEntity.EDIT
        3 -> UltraRowStatusEntity.DELETE
        else -> UltraRowStatusEntity.EDIT
    }
}
