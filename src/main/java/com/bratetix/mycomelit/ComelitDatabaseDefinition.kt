/*
 * Koin definition that supplies the ComelitDatabase by passing the Android context registered with
 * Koin to ComelitDatabase.getInstance, ignoring any parameters.
 */
package com.bratetix.mycomelit

import com.bratetix.database.ComelitDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComelitDatabaseDefinition : Function2<Scope, ParametersHolder, ComelitDatabase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComelitDatabase {
        return ComelitDatabase.getInstance(scope.androidContext())
    }
}
