/*
 * Builds the language and country pair for a welcome locale from the user's profile.
 * getWelcomeLocalization reads the profile's country and language codes and looks the country up
 * in a fixed table of supported languages. It picks the profile language when that country lists
 * it, otherwise the country's default language. toWelcome then joins the pair with a hyphen.
 */
package com.bratetix.mycomelit.logic.localization

import com.bratetix.mycomelit.api.services.MyProfileData
import com.bratetix.mycomelit.logic.user.UserManager

const val DEFAULT_COUNTRY = "001"
const val DEFAULT_LANGUAGE = "en"

// Language and country codes
private const val EN = "en"
private const val IT = "it"
private const val DE = "de"
private const val ES = "es"
private const val CO = "co"
private const val FR = "fr"
private const val BE = "be"
private const val NL = "nl"
private const val RU = "ru"
private const val GR = "gr"
private const val PT = "pt"

// Country
private const val GB = "gb"
private const val US = "us"
private const val SG = "sg"

class LocalizationManager(private val userManager: UserManager) {

    /**
     * Keyed by lowercase country code, and every list holds exactly one default entry, which the
     * first { isDefault } call in getWelcomeLocalization needs in order not to throw.
     */
    private val combination: HashMap<String, ArrayList<Language>> =
        hashMapOf(
            IT to arrayListOf(Language(IT, true)),
            DE to arrayListOf(Language(DE, true)),
            ES to arrayListOf(Language(CO, false), Language(ES, true)),
            FR to arrayListOf(Language(FR, true)),
            BE to arrayListOf(Language(NL, false), Language(FR, true)),
            NL to arrayListOf(Language(NL, true)),
            RU to arrayListOf(Language(RU, true)),
            GR to arrayListOf(Language(GR, true)),
            PT to arrayListOf(Language(PT, true)),
            GB to arrayListOf(Language(EN, true)),
            US to arrayListOf(Language(EN, true)),
            SG to arrayListOf(Language(EN, true)),
        )

    fun getWelcomeLocalization(): Pair<String, String> {
        val country = initCountry() ?: DEFAULT_COUNTRY
        val language = initLanguage() ?: DEFAULT_LANGUAGE
        // Use the profile language if the country supports it, otherwise the country's default language
        combination[country.lowercase()]?.let {
            // Example: country BE with language nl gives (nl, be); with language de no entry
            // matches, so the default fr gives (fr, be).
            return Pair(
                first = it.firstOrNull { local ->
                    local.code.equals(language, true)
                }?.code ?: it.first { local ->
                    local.isDefault
                }.code,
                second = country.lowercase())
        }
        // Reached when the profile has no country, since 001 is not a key, and for any country
        // absent from the table.
        return Pair(DEFAULT_LANGUAGE, DEFAULT_COUNTRY)
    }

    private fun initLanguage(): String? {
        return userManager.getUserProfile()?.isoLanguageCode?.lowercase()
    }

    private fun initCountry(): String? {
        return userManager.getUserProfile()?.isoCountryCode?.lowercase()
    }
}

fun Pair<String, String>.toWelcome(): String {
    return "${first}-${second}"
}
