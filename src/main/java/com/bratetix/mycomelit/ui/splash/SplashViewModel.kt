/*
 * Drives the splash screen through three LiveData streams: the current user, a profile check and a
 * two-step settings fetch. Work runs in viewModelScope coroutines on IO, and each status change is
 * posted back through updateStatus on Main. requestUserProfile loads the profile and hands it to
 * checkProfile. checkProfile fills in a missing language or ISO country code on the server, asks
 * for user input when the country or user type is missing, and reloads the profile once after any
 * change. requestAppPrimarySettings fetches primary settings and, only if that succeeds, the
 * Comelit settings.
 */
package com.bratetix.mycomelit.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.mycomelit.R
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.api.services.MyProfileData
import com.bratetix.mycomelit.api.services.SetMyProfile
import com.bratetix.mycomelit.logic.localization.LocalizationManager
import com.bratetix.mycomelit.logic.localization.toWelcome
import com.bratetix.mycomelit.logic.settings.ConfigurationSettingsManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository
import com.bratetix.mycomelit.utils.UserProfileHelper
import com.bratetix.network.api.NetworkResource
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(
    private val localizationManager: LocalizationManager,
    private val configSettingsManager: ConfigurationSettingsManager,
    private val userManager: UserManager,
    private val userProfileSettingsRepository: UserProfileSettingsRepository,
    private val userProfileHelper: UserProfileHelper
) : ViewModel() {

    /**
     * Observers see only these read-only views; every write goes through the private
     * MutableLiveData fields below.
     */
    val user: LiveData<UserInfoStatus> get() = _user
    val updateProfileStatus: LiveData<UpdateProfileStatus> get() = _updateProfileStatus
    val settingsStatus: LiveData<SettingsStatus> get() = _settingsStatus

    /**
     * Set before the reload that checkProfile triggers. If the reloaded profile needs changes
     * again, the flag turns that pass into Failed instead of another reload, and the flag is
     * cleared.
     */
    private var retry = false

    private val _user: MutableLiveData<UserInfoStatus> = MutableLiveData(UserInfoStatus.Init)
    private val _updateProfileStatus: MutableLiveData<UpdateProfileStatus> = MutableLiveData(UpdateProfileStatus.Init)
    /**
     * Unlike the other two streams, this one starts with no value, so observers get nothing until
     * the first settings request posts Ongoing.
     */
    private val _settingsStatus: MutableLiveData<SettingsStatus> = MutableLiveData()

    fun requestUser() {

        // No fetch happens here: Success wraps whatever userManager.user.value holds at that
        // moment.
        viewModelScope.launch(Dispatchers.Main) {
            _user.value = UserInfoStatus.Success(userManager.user.value)
        }
    }

    fun requestUserProfile(overrideCache: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // checkProfile's reload passes true here, so the second pass does not reuse the
            // profile from the first.
            val userProfile = userManager.getMyProfile(overrideCache)
            when (userProfile == null) {
                true -> updateStatus(UpdateProfileStatus.Failed(R.string.error_unknown))
                else -> checkProfile(userProfile)
            }
        }
    }

    /**
     * Both overloads switch to Main because LiveData.value may only be set on the main thread,
     * which lets IO coroutines call them directly.
     */
    private fun updateStatus(status: UpdateProfileStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _updateProfileStatus.value = status
        }
    }

    private fun updateStatus(status: SettingsStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _settingsStatus.value = status
        }
    }

    private fun checkProfile(userProfile: MyProfileData) {
        viewModelScope.launch(Dispatchers.IO) {
            // Ongoing is posted before any network call. Every path below then ends with one more
            // status or a new profile request.
            updateStatus(UpdateProfileStatus.Ongoing)
            var needRestore = false

            // language
            if (userProfile.isoLanguageCode.isNullOrEmpty()) {
                // Only the language field is sent, taken from the device locale's language code,
                // for example "en" for an English locale.
                val res: NetworkResource<SetMyProfile, ErrorResponse> = userProfileSettingsRepository.setMyProfile(
                    token = userManager.token,
                    isoLanguageCode = Locale.getDefault().language
                )
                // A failed language update returns, so the country and user type checks do not
                // run after Failed.
                when (res) {
                    is NetworkResource.Success -> needRestore = true
                    else -> {
                        updateStatus(UpdateProfileStatus.Failed(R.string.error_unknown))
                        return@launch
                    }
                }
            }

            // country
            if (userProfile.isoCountryCode.isNullOrEmpty()) {
                // Without a country name no ISO code can be derived, so the user has to supply the
                // missing fields.
                if (userProfile.country.isNullOrEmpty()) {
                    // At this point we need the user to manually include both country and userType
                    updateStatus(UpdateProfileStatus.UserInput)
                    return@launch
                }
                val country: String? = userProfile.country
                val isoCountryCode =
                    userProfileHelper.getIsoCountryCodeByCountry(country.orEmpty())
                val res: NetworkResource<SetMyProfile, ErrorResponse> = userProfileSettingsRepository.setMyProfile(
                    token = userManager.token,
                    isoCountryCode = isoCountryCode
                )
                when (res) {
                    is NetworkResource.Success -> needRestore = true
                    else -> {
                        updateStatus(UpdateProfileStatus.Failed(R.string.error_unknown))
                        return@launch
                    }
                }
            }

            // This check also covers profiles that already had an ISO country code but no country
            // name.
            if (userProfile.country.isNullOrEmpty()) {
                updateStatus(UpdateProfileStatus.UserInput)
                return@launch
            }

            // usertype
            if (userProfile.userType.isNullOrEmpty()) {
                // At this point we need the user to manually set the user type
                updateStatus(UpdateProfileStatus.UserInput)
                return@launch
            }

            // profile was updated: reload it once, fail if it still needs changes
            if (needRestore) {

                // Example: the first pass sets the language, retry becomes true and the profile is
                // refetched. If the reloaded profile still lacks a language and the update
                // succeeds again, needRestore is true while retry is set, so Failed is posted.
                if (retry) {
                    retry = false
                    updateStatus(UpdateProfileStatus.Failed(R.string.error_unknown))
                    return@launch
                }

                retry = true
                // This starts a new coroutine, so the current one ends while the reload runs with
                // overrideCache set to true.
                requestUserProfile(true)
            } else {
                updateStatus(UpdateProfileStatus.Success)
            }
        }
    }

    fun requestAppPrimarySettings(overrideCache: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            updateStatus(SettingsStatus.Ongoing)
            // The welcome localization is read again on each call and converted with toWelcome
            // before it is passed on.
            val ok = configSettingsManager.fetchPrimarySettings(
                overrideCache = overrideCache,
                localization = localizationManager.getWelcomeLocalization().toWelcome()
            )
            when (ok) {
                false -> updateStatus(SettingsStatus.Failed(R.string.error_unknown))
                // Comelit settings are fetched only after primary settings succeed, using the same
                // overrideCache flag.
                true -> requestAppComelitSettings(overrideCache)
            }
        }
    }

    private fun requestAppComelitSettings(overrideCache: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Ongoing is posted a second time, so observers see it twice in a row during the
            // chained fetch.
            updateStatus(SettingsStatus.Ongoing)
            val ok = configSettingsManager.fetchComelitSettings(
                overrideCache = overrideCache,
                localization = localizationManager.getWelcomeLocalization().toWelcome()
            )
            when (ok) {
                true -> updateStatus(SettingsStatus.Success)
                false -> updateStatus(SettingsStatus.Failed(R.string.error_unknown))
            }
        }
    }
}
