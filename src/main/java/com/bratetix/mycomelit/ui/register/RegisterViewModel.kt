/*
 * Validates a registration form whose fields are held in LiveData, and publishes the outcome as
 * observable status and navigation events for the screen. requestRegister runs its checks in a
 * fixed order and stops at the first failure with a Failed status carrying -100 and a message
 * resource. On success it publishes a Bundle with the entered values plus the user type and
 * country chosen earlier. Those two values stay empty strings unless setUserType and setCountry
 * run before requestRegister. The navigation events stay set until doneNavigateTo clears them.
 */
package com.bratetix.mycomelit.ui.register

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.ext.containsLowerCase
import com.bratetix.extensions.ext.containsNumber
import com.bratetix.extensions.ext.containsUpperCase
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.utils.UserProfileHelper
import kotlinx.coroutines.launch

private const val PASSWORD_MIN_LENGTH = 8

private const val PASSWORD_MAX_LENGTH = 32

class RegisterViewModel(private val userProfileHelper: UserProfileHelper) : ViewModel() {
    /**
     * Internal values resolved through userProfileHelper from the display strings; each stays
     * empty until its setter runs.
     */
    private var userType: String = ""
    private var isoCountryCode: String = ""
    private var country: String = ""

    /**
     * The text shown for the chosen user type, passed back to the picker so it can preselect the
     * current choice.
     */
    var displayUserType: String = ""

    var displayCountry: String = ""

    private fun isUserNameValid(username: String?): Boolean {
        return (username?.let {
            Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matches(it)
        } ?: false)
    }

    /**
     * Both length bounds are inclusive, so 8 and 32 characters pass; the extension checks also
     * require at least one lowercase letter, one uppercase letter and one digit.
     */
    private fun isPasswordValid(password: String?): Boolean {
        return password != null &&
                password.length >= PASSWORD_MIN_LENGTH &&
                password.length <= PASSWORD_MAX_LENGTH &&
                password.containsLowerCase() &&
                password.containsUpperCase() &&
                password.containsNumber()
    }

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val passwordCheck = MutableLiveData<String>()

    private val _registerStatus = MutableLiveData<RegisterStatus>()
    val registerStatus: LiveData<RegisterStatus>
        get() = _registerStatus

    /**
     * Lets the screen return the status to Init after handling a result, so the same result is not
     * acted on again.
     */
    fun resetRegisterStatus() {
        _registerStatus.value = RegisterStatus.Init
    }

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    fun navigateBack() {
        viewModelScope.launch {
            _navigateBack.value = true
        }
    }

    /**
     * Holds a navigation action id and its arguments; null means no navigation is pending.
     */
    private val _navigateTo = MutableLiveData<Pair<Int, Bundle?>?>()
    val navigateTo: LiveData<Pair<Int, Bundle?>?>
        get() = _navigateTo

    /**
     * Clears both navigation events after the screen acts on them; navigateBack is reset to false,
     * not null.
     */
    fun doneNavigateTo() {
        _navigateBack.value = false
        _navigateTo.value = null
    }

    fun requestRegister() {
        viewModelScope.launch {
            // Ongoing is set first so observers see the attempt start; each failing check below
            // returns from the coroutine, which leaves Failed as the final state.
            _registerStatus.value = RegisterStatus.Ongoing
            //some checks
            if (email.value.isNullOrEmpty()) {
                _registerStatus.value = RegisterStatus.Failed(-100, R.string.invalid_username)
                return@launch
            }

            if (!isUserNameValid(email.value)) {
                _registerStatus.value = RegisterStatus.Failed(-100, R.string.invalid_username)
                return@launch
            }

            if (password.value.isNullOrEmpty()) {
                _registerStatus.value = RegisterStatus.Failed(-100, R.string.invalid_password)
                return@launch
            }

            // An empty password is already caught above with invalid_password, so password_error
            // only reports a non-empty password that breaks the length or character rules.
            if (!isPasswordValid(password.value)) {
                _registerStatus.value = RegisterStatus.Failed(-100, R.string.password_error)
                return@launch
            }

            if (password.value.isNullOrEmpty()) {
                _registerStatus.value = RegisterStatus.Failed(-100, R.string.invalid_password)
                return@launch
            }

            // A mismatch with the repeated entry, including a null check field, fails with the
            // same message as an empty password.
            if (password.value != passwordCheck.value) {
                _registerStatus.value = RegisterStatus.Failed(-100, R.string.invalid_password)
                return@launch
            }

            val bundle = Bundle()
            // key_username is the key RegistrationResultFragment reads from its arguments.
            bundle.putString("key_username", email.value ?: "")
            bundle.putString("key_password", password.value ?: "")
            bundle.putString("key_user_type", userType)
            bundle.putString("key_iso_country_code", isoCountryCode)
            bundle.putString("key_country", country)

            _registerStatus.value = RegisterStatus.Success(bundle)
        }
    }

    fun setUserType(displayUserType: String) {
        this.displayUserType = displayUserType
        userType = userProfileHelper.getUserTypeByDisplayUserType(displayUserType)
    }

    fun setCountry(displayCountry: String) {
        this.displayCountry = displayCountry
        isoCountryCode = userProfileHelper.getIsoCountryCodeByDisplayCountry(displayCountry)
        // The country name is looked up in getCountries by the ISO code; a code that is not in the
        // map leaves the name empty.
        country = userProfileHelper.getCountries()[isoCountryCode] ?: ""
    }

    // navigate to the user type picker
    fun openUserTypeSelect() {
        viewModelScope.launch {
            // The current display value goes along so the picker can show it as selected.
            _navigateTo.value = Pair(
                R.id.action_registerFragment_to_userTypeSelectFragment,
                bundleOf("KEY_SELECTED_USER_TYPE" to displayUserType)
            )
        }
    }

    // navigate to the country picker
    fun openCountrySelect() {
        viewModelScope.launch {
            _navigateTo.value = Pair(
                R.id.action_registerFragment_to_countrySelectFragment,
                bundleOf("KEY_SELECTED_COUNTRY" to displayCountry)
            )
        }
    }
}
