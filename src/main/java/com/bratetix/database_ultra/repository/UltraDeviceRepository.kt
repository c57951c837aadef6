/*
 * Wraps a DAO of BLE device entities, turning stored entities into UltraBleDevice models on reads
 * and models into entities on writes. Reads are suspend calls that return lists or a nullable
 * single device, or a flow whose emitted lists are each mapped. overrideLocalDevices reads the
 * stored devices once and brings them in line with a given list, matching by deviceId32.
 */
package com.bratetix.database_ultra.repository

import com.bratetix.database_ultra.datamapper.toEntity
import com.bratetix.database_ultra.datamapper.toModel
import com.bratetix.database_ultra.entity.UltraBleDeviceDao
import com.bratetix.database_ultra.entity.UltraBleDeviceEntity
import com.bratetix.database_ultra.model.UltraBleDevice
import kotlinx.coroutines.flow.map

class UltraDeviceRepository(private val bleDeviceDao: UltraBleDeviceDao) {

    suspend fun readBleDevices() = bleDeviceDao.readBleDevices().map { it.toModel() }

    suspend fun readBleDevicesBySiteId(siteName: String) = bleDeviceDao.readBleDevicesBySiteId(siteName).map { it.toModel() }

    suspend fun readBleDeviceById32(id32: String) = bleDeviceDao.readBleDeviceById32(id32)?.toModel()

    /**
     * Each list the DAO emits is mapped element by element, so the flow carries models.
     */
    fun getBleDevices() = bleDeviceDao.getBleDevices().map { items ->
        items.map { it.toModel() }
    }

    /**
     * The local devices are read once, before any write. Devices already stored are updated and
     * new ones inserted, updates first. Devices sharing a deviceId32 are each queued.
     */
    suspend fun overrideLocalDevices(devices: ArrayList<UltraBleDevice>) {
        val localDevices = readBleDevices()

        val insertList = arrayListOf<UltraBleDeviceEntity>()
        val updateList = arrayListOf<UltraBleDeviceEntity>()

        for (device in devices) {
            // This is a linear scan for each given device, so the work grows with local count
            // times given count.
            val currentLocalDevice = localDevices.firstOrNull { it.deviceId32 == device.deviceId32 }
            if (currentLocalDevice == null) {
                insertList.add(device.toEntity())
            } else {
                updateList.add(device.toEntity())
            }
        }

        if (updateList.isNotEmpty()) {
            bleDeviceDao.update(updateList)
        }

        if (insertList.isNotEmpty()) {
            bleDeviceDao.insert(insertList)
        }

        // Local devices missing from the given list are removed
        val deleteList = localDevices.filter { local -> devices.none { it.deviceId32 == local.deviceId32 } }.map { it.toEntity() }
        // An empty delete list returns early, so the DAO is not called.
        if (deleteList.isEmpty()) return

        bleDeviceDao.delete(deleteList)
    }

    suspend fun insert(item: UltraBleDevice) = bleDeviceDao.insert(item.toEntity())

    suspend fun updateMacAddress(macAddress: String, deviceUuid: String) =
        bleDeviceDao.updateMacAddress(macAddress, deviceUuid)

    suspend fun delete(item: UltraBleDevice) = bleDeviceDao.delete(item.toEntity())

    suspend fun delete() = bleDeviceDao.delete()

    /**
     * siteId goes to the DAO's delete overload that takes a String.
     */
    suspend fun deleteBySiteId(siteId: String) = bleDeviceDao.delete(siteId)
}
