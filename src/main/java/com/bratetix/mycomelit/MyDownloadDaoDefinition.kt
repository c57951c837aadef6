/*
 * Koin definition that returns the download DAO of the ComelitDatabase resolved from the scope, so
 * that database definition must be registered too.
 */
package com.bratetix.mycomelit

import com.bratetix.database.ComelitDatabase
import com.bratetix.database.entity.MyDownloadDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDownloadDaoDefinition : Function2<Scope, ParametersHolder, MyDownloadDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyDownloadDao {
        return scope.get<ComelitDatabase>().downloadDao()
    }
}
