/*
 * Koin definition that builds a Room UltraDatabase in the file database_ultra.db under the Android
 * context, with the builder's defaults.
 */
package com.bratetix.mycomelit

import androidx.room.Room
import com.bratetix.database_ultra.UltraDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UltraDatabaseDefinition : Function2<Scope, ParametersHolder, UltraDatabase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UltraDatabase {
        // Every invocation builds a new database object.
        return Room.databaseBuilder(scope.androidContext(), UltraDatabase::class.java, "database_ultra.db")
            .build()
    }
}
