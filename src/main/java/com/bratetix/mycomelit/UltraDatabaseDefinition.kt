package com.bratetix.mycomelit

import androidx.room.Room
import com.bratetix.database_ultra.UltraDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UltraDatabaseDefinition : Function2<Scope, ParametersHolder, UltraDatabase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UltraDatabase {
        // Room file name. Renaming it opens a different, empty database file instead of the
        // existing data.
        return Room.databaseBuilder(p1.androidContext(), UltraDatabase::class.java, "database_ultra.db")
            .build()
    }
}
