/*
 * Drives the consent step of registration. setUser stores the account details, and two switch
 * LiveData values record the terms and privacy choices. accept checks both switches before sending
 * the registration on the IO dispatcher. The repository result ends up in registerStatus as either
 * Success, with a bundle holding the username, or Failed, with a code and a string resource.
 * Navigation and link requests are one-shot LiveData events that the observer clears through the
 * done methods.
 */
package com.bratetix.mycomelit.ui.privacy

import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.toCcapiError
import com.bratetix.mycomelit.api.services.UserProfile
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.ui.register.RegisterStatus
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyViewModel
constructor(private val resources: Resources, private val userNetworkRepository: UserNetworkRepository, private val connectivityManager: ConnectivityManager) : ViewModel() {

    // Holds empty strings until setUser runs, so calling accept first would register with blank
    // credentials.
    private var mUsername: String = ""
    private var mPassword: String = ""
    private var mUserType: String = ""
    private var mIsoCountryCode: String = ""
    private var mCountry: String = ""

    val termsOfServiceSwitch = MutableLiveData<Boolean>()
    val privacySwitch = MutableLiveData<Boolean>()

    private val _registerStatus = MutableLiveData<RegisterStatus>()
    val registerStatus: LiveData<RegisterStatus>
        get() = _registerStatus

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    // viewModelScope runs on the main dispatcher, which allows setting value here.
    fun navigateBack() {
        viewModelScope.launch {
            _navigateBack.value = true
        }
    }

    fun doneNavigateTo() {
        _navigateBack.value = false
    }

    fun doneRegisterStatus() {
        _registerStatus.value = RegisterStatus.Init
    }


    private val _openLink = MutableLiveData<Intent>()
    val openLink: LiveData<Intent>
        get() = _openLink

    // Clears the intent so that a re-subscribing observer does not open the same link again.
    fun doneOpenLink() {
        viewModelScope.launch {
            _openLink.value = null
        }
    }

    fun accept() {
        // Comparing with true treats a switch that was never set (null) the same as off.
        if (termsOfServiceSwitch.value == true && privacySwitch.value == true) {
            register()
        } else {
            // -100 marks a local failure with no server code, and checkError uses the same value.
            _registerStatus.value = RegisterStatus.Failed(-100, R.string.register_privacy_mandatory_message)
        }
    }

    /**
     * Registers the user through UserNetworkRepository on the IO dispatcher.
     * On success publishes RegisterStatus.Success carrying the username,
     * otherwise maps the error to RegisterStatus.Failed.
     */
    private fun register() {
        // The network call runs on IO. LiveData.value may only be set on the main thread, so
        // registerSuccess and registerError launch again on viewModelScope to publish.
        viewModelScope.launch(Dispatchers.IO) {
            // Sends only the language part of the default locale, for example "it" for it_IT.
            val locale = Locale.getDefault().language
            val user = UserProfile(userType = mUserType, isoCountryCode = mIsoCountryCode, isoLanguageCode = locale)
            val result = userNetworkRepository.registerUser(
                mUsername,
                mPassword,
                user
            )
            if (result is NetworkResource.Success) {
                registerSuccess()
            } else {
                // The error may be null, which checkError treats as a connection problem.
                checkError(result.error)
            }
        }
    }

    // Replaces each null argument with an empty string.
    fun setUser(username: String?, password: String?, userType: String?, isoCountryCode: String?, countryCode: String?) {
        mUsername = username ?: ""
        mPassword = password ?: ""
        mUserType = userType ?: ""
        mIsoCountryCode = isoCountryCode ?: ""
        mCountry = countryCode ?: ""
    }

    private fun checkError(error: NetworkError<ErrorResponse>?) {
        // A CcapiError code becomes a message resource through toCcapiError. Any other error,
        // including null, falls back to the generic no-connection message.
        if (error is NetworkError.CcapiError) {
            registerError(error.code, error.code.toCcapiError().message)
        } else {
            registerError(-100, R.string.no_connection_details)
        }
    }

    fun openGeneralTerms() {
        viewModelScope.launch {
            // The target address comes from a string resource, so it can vary by locale.
            val uri = Uri.parse(resources.getString(R.string.url_general_terms))
            _openLink.value = Intent(Intent.ACTION_VIEW, uri)
        }
    }

    fun openPrivacyPolicy() {
        viewModelScope.launch {
            val uri = Uri.parse(resources.getString(R.string.url_privacy_policy))
            _openLink.value = Intent(Intent.ACTION_VIEW, uri)
        }
    }

    private fun registerError(code: Int, resId: Int) {
        viewModelScope.launch {
            _registerStatus.value = RegisterStatus.Failed(code, resId)
        }
    }

    private fun registerSuccess() {
        // The bundle is built on the IO thread, and only the assignment moves to main.
        val bundle = Bundle()
        bundle.putString("key_username", mUsername)
        viewModelScope.launch {
            _registerStatus.value =
                RegisterStatus.Success(bundle = bundle)
        }
    }

}
