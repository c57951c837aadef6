/*
 * Holds the state of the profile update screen. The profile stream from UserManager is exposed as
 * LiveData, and updateProfileInfo takes a profile and seeds the stored user type, country and ISO
 * code. It also decides which pickers to show. The picker screens report labels through
 * setUserType and setCountry, which turn them into the codes sent to the repository. requestUpdate
 * checks both values, calls setMyProfile off the main thread and reports progress through
 * updateStatus. Navigation is signalled through navigateBack and navigateTo, which the observer
 * resets with doneNavigateTo after acting.
 */
package com.bratetix.mycomelit.ui.profile

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.MyProfileData
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository
import com.bratetix.mycomelit.utils.UserProfileHelper
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateProfileViewModel(
    private val userManager: UserManager,
    private val userProfileSettingsRepository: UserProfileSettingsRepository,
    private val userProfileHelper: UserProfileHelper
) : ViewModel() {

    /**
     * These are the values requestUpdate sends; they stay null until a profile or a picker
     * supplies them.
     */
    private var userType: String? = null
    private var country: String? = null
    private var isoCountryCode: String? = null

    /**
     * These are the labels of the current picks, passed to the picker screens as arguments; they
     * stay empty until setUserType or setCountry runs.
     */
    var displayUserType: String = ""
    var displayCountry: String = ""

    val profile: LiveData<MyProfileData?> = userManager.profile.asLiveData()

    private val _showUserType = MutableLiveData<Boolean>()
    val showUserType: LiveData<Boolean>
        get() = _showUserType

    private val _showCountry = MutableLiveData<Boolean>()
    val showCountry: LiveData<Boolean>
        get() = _showCountry


    private val _updateStatus = MutableLiveData<UpdateStatus>()
    val updateStatus: LiveData<UpdateStatus>
        get() = _updateStatus

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    fun navigateBack() {
        viewModelScope.launch {
            _navigateBack.value = true
        }
    }

    /**
     * Holds a one-shot navigation request as an action id plus its arguments; null means nothing
     * is pending.
     */
    private val _navigateTo = MutableLiveData<Pair<Int, Bundle>?>()
    val navigateTo: LiveData<Pair<Int, Bundle>?>
        get() = _navigateTo

    /**
     * Clears both signals so that a LiveData observed again does not trigger the same navigation
     * twice.
     */
    fun doneNavigateTo() {
        _navigateBack.value = false
        _navigateTo.value = null
    }

    /**
     * Non-empty values overwrite the stored ones, while null or empty values keep earlier picks. A
     * picker is shown only for a missing field: a profile with an empty country sets showCountry
     * to true.
     */
    fun updateProfileInfo(myProfileData: MyProfileData?) {
        myProfileData?.userType?.let {
            if (it.isNotEmpty()) userType = it
        }
        myProfileData?.country?.let {
            if (it.isNotEmpty()) country = it
        }
        myProfileData?.isoCountryCode?.let {
            if (it.isNotEmpty()) isoCountryCode = it
        }
        _showUserType.value = myProfileData?.userType.isNullOrEmpty()
        _showCountry.value = myProfileData?.country.isNullOrEmpty()
    }

    fun requestUpdate() {
        // Runs on IO for the network call, and status changes are sent back through updateStatus.
        viewModelScope.launch(Dispatchers.IO) {
            updateStatus(UpdateStatus.Ongoing)
            // A missing field fails before any request is made, which is what the !! below relies
            // on.
            if (userType.isNullOrEmpty()) {
                updateStatus(UpdateStatus.Failed)
                return@launch
            }
            if (country.isNullOrEmpty()) {
                updateStatus(UpdateStatus.Failed)
                return@launch
            }
            val response = userProfileSettingsRepository.setMyProfile(
                token = userManager.token,
                userType = userType!!,
                country = country!!,
                isoCountryCode = isoCountryCode
            )
            // Any NetworkResource other than Success counts as a failure.
            if (response is NetworkResource.Success)
                updateStatus(UpdateStatus.Success)
            else updateStatus(UpdateStatus.Failed)
        }
    }

    /**
     * LiveData.value must be set on the main thread, so each status is set in a separate launch on
     * Main.
     */
    private fun updateStatus(status: UpdateStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _updateStatus.value = status
        }
    }

    fun setUserType(displayUserType: String) {
        this.displayUserType = displayUserType
        userType = userProfileHelper.getUserTypeByDisplayUserType(displayUserType)
    }

    /**
     * Maps the label to an ISO code and then looks the country up by that code; if no entry
     * matches, country becomes null and requestUpdate fails.
     */
    fun setCountry(displayCountry: String) {
        this.displayCountry = displayCountry
        isoCountryCode = userProfileHelper.getIsoCountryCodeByDisplayCountry(displayCountry)
        country = userProfileHelper.getCountries()[isoCountryCode]
    }

    /**
     * The current label lets the picker mark the existing choice.
     */
    fun openUserTypeSelect() {
        viewModelScope.launch {
            val args = bundleOf(KEY_SELECTED_USER_TYPE to displayUserType)
            _navigateTo.value = Pair(R.id.action_updateProfileFragment_to_userTypeSelectFragment, args)
        }
    }

    fun openCountrySelect() {
        viewModelScope.launch {
            val args = bundleOf("KEY_SELECTED_COUNTRY" to displayCountry)
            _navigateTo.value = Pair(R.id.action_updateProfileFragment_to_countrySelectFragment, args)
        }
    }

}
