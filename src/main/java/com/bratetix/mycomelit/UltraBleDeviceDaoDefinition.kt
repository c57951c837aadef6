/*
 * Koin definition that returns the BLE device DAO of the UltraDatabase resolved from the scope, so
 * an UltraDatabase definition must be registered.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.UltraDatabase
import com.bratetix.database_ultra.entity.UltraBleDeviceDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UltraBleDeviceDaoDefinition : Function2<Scope, ParametersHolder, UltraBleDeviceDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): UltraBleDeviceDao {
        return scope.get<UltraDatabase>().bleDeviceDao()
    }
}
