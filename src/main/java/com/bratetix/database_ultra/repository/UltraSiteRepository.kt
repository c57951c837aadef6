/*
 * Wraps an UltraSiteDao, converting models with toEntity before writes and with toModel after
 * reads. Reads come as a Flow of mapped lists or as a one-time list, and overrideLocalSites uses
 * that one-time read to sync stored sites.
 */
package com.bratetix.database_ultra.repository

import com.bratetix.database_ultra.datamapper.toEntity
import com.bratetix.database_ultra.datamapper.toModel
import com.bratetix.database_ultra.entity.UltraSiteDao
import com.bratetix.database_ultra.entity.UltraSiteEntity
import com.bratetix.database_ultra.model.UltraSite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UltraSiteRepository(private val siteDao: UltraSiteDao) {

    suspend fun insert(item: UltraSite) {
        siteDao.insert(item.toEntity())
    }

    // Updates sites already stored (matched by authentication id), inserts new ones
    // and deletes stored sites that are not in the given list.
    suspend fun overrideLocalSites(sites: ArrayList<UltraSite>) {
        // The snapshot is taken once, before any write, so the update, insert and delete lists all
        // refer to the same stored state.
        val existingSites: List<UltraSite> = readSites()

        val toInsert = mutableListOf<UltraSiteEntity>()
        val toUpdate = mutableListOf<UltraSiteEntity>()
        for (item in sites) {
            if (existingSites.find { it.siteAuthenticationId == item.siteAuthenticationId } == null) {
                toInsert.add(item.toEntity())
            } else {
                toUpdate.add(item.toEntity())
            }
        }

        // Uses contains, so a stored site is kept only when it equals an incoming model as a
        // whole.
        val toDelete = existingSites.filter { !sites.contains(it) }.map { it.toEntity() }

        // Empty lists are skipped, so the DAO is called only when there is something to write.
        if (toUpdate.isNotEmpty()) siteDao.update(toUpdate)
        if (toInsert.isNotEmpty()) siteDao.insert(toInsert)
        if (toDelete.isNotEmpty()) siteDao.delete(toDelete)
    }

    suspend fun delete() {
        siteDao.delete()
    }

    suspend fun delete(item: UltraSite) {
        siteDao.delete(item.toEntity())
    }

    suspend fun deleteById(siteId: String) {
        siteDao.delete(siteId)
    }

    fun getSites(): Flow<List<UltraSite>> {
        // The outer map converts each emission, and the inner map converts each entity in it.
        return siteDao.getSites().map { it.map { site -> site.toModel() }}
    }

    fun readSites(): List<UltraSite> {
        return siteDao.readSites().map { it.toModel() }
    }
}
