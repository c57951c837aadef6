package com.bratetix.mycomelit

import com.bratetix.database.ComelitDatabase
import com.bratetix.database.entity.MyDownloadDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDownloadDaoDefinition : Function2<Scope, ParametersHolder, MyDownloadDao> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MyDownloadDao {
        // The DAO is fetched from the Koin-held ComelitDatabase rather than opening another
        // database.
        return p1.get<ComelitDatabase>().downloadDao()
    }
}
