package com.bratetix.mycomelit

import com.bratetix.database_ultra.UltraDatabase
import com.bratetix.database_ultra.entity.UltraBleDeviceDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UltraBleDeviceDaoDefinition : Function2<Scope, ParametersHolder, UltraBleDeviceDao> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UltraBleDeviceDao {
        // Needs an UltraDatabase definition in scope, otherwise Koin throws when this DAO is
        // requested.
        return p1.get<UltraDatabase>().bleDeviceDao()
    }
}
