/*
 * Koin definition that assembles a CsvManager from the CsvDescriptionHelper resolved in the same
 * scope and the ContentResolver of the Android context.
 */
package com.bratetix.mycomelit

import android.content.ContentResolver
import com.bratetix.mycomelit.logic.csv.CsvDescriptionHelper
import com.bratetix.mycomelit.logic.csv.CsvManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CsvManagerDefinition : Function2<Scope, ParametersHolder, CsvManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): CsvManager {
        // If no CsvDescriptionHelper definition is registered, Koin throws here.
        val csvDescriptionHelper: CsvDescriptionHelper = scope.get<CsvDescriptionHelper>()
        val contentResolver: ContentResolver = scope.androidContext().getContentResolver()
        return CsvManager(csvDescriptionHelper, contentResolver)
    }
}
