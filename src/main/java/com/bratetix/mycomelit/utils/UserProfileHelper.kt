package com.bratetix.mycomelit.utils

import android.content.res.Resources
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.UserType
import java.util.Locale

/**
 * Countries come from the JDK's ISO list: the cloud keeps the ISO code and the English name, the
 * screens show the name in the device language.
 */
class UserProfileHelper(private val resources: Resources) {

    fun getCountries(): Map<String, String> =
        Locale.getISOCountries().associateWith { Locale("", it).getDisplayCountry(Locale.ENGLISH) }

    fun getIsoCountryCodeByCountry(country: String): String =
        getCountries().entries.firstOrNull { it.value.equals(country, ignoreCase = true) }?.key ?: ""

    fun getIsoCountryCodeByDisplayCountry(displayCountry: String): String =
        Locale.getISOCountries().firstOrNull { Locale("", it).displayCountry == displayCountry } ?: ""

    /**
     * The flag emoji: each letter of the ISO code as its regional indicator symbol.
     */
    fun getCountryFlagByDisplayCountry(displayCountry: String): String =
        getIsoCountryCodeByDisplayCountry(displayCountry).uppercase(Locale.ROOT).map { letter ->
            String(Character.toChars(REGIONAL_INDICATOR_A + (letter - 'A')))
        }.joinToString("")

    fun getUserTypes(): Map<String, Int> = linkedMapOf(
        UserType.ARCHITECT to R.string.user_type_architect,
        UserType.BUILDING_MANAGER to R.string.user_type_building_manager,
        UserType.DESIGNER to R.string.user_type_designer,
        UserType.DISTRIBUTOR to R.string.user_type_distributor,
        UserType.END_USER to R.string.user_type_end_user,
        UserType.INSTALLER to R.string.user_type_installer,
        UserType.INTEGRATOR to R.string.user_type_integrator,
    )

    fun getUserTypeByDisplayUserType(displayUserType: String): String =
        getUserTypes().entries.firstOrNull { resources.getString(it.value) == displayUserType }?.key ?: ""

    private companion object {
        const val REGIONAL_INDICATOR_A = 0x1F1E6
    }
}
