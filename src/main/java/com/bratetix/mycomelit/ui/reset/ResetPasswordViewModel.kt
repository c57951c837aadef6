/*
 * Holds the reset form state and runs the request. requestResetPassword checks the username
 * LiveData, then calls the repository on the IO dispatcher and turns the result into a ResetStatus
 * on resetStatus. Success carries a Bundle with the username. A CcapiError maps its code to a
 * message resource, and any other error gives register_failed with code -100. navigateBack is a
 * one-shot flag that the view clears through doneNavigateTo.
 */
package com.bratetix.mycomelit.ui.reset

import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.toCcapiError
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val userNetworkRepository: UserNetworkRepository,
    private val connectivityManager: ConnectivityManager
) :
    ViewModel() {

    /**
     * Read when the request is validated and read again on success to build the result bundle.
     */
    val username = MutableLiveData<String>()

    private val _resetStatus = MutableLiveData<ResetStatus>()
    val resetStatus: LiveData<ResetStatus>
        get() = _resetStatus

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    // Checks that the username has an e-mail address format
    private fun isUserNameValid(username: String?): Boolean {
        return if (username != null) {
            Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matches(username)
        } else {
            false
        }
    }

    fun navigateBack() {
        viewModelScope.launch {
            _navigateBack.value = true
        }
    }

    fun doneNavigateTo() {
        _navigateBack.value = false
    }

    fun doneResetStatus() {
        _resetStatus.value = null
    }

    fun requestResetPassword() {
        // Ongoing is set first so the view shows progress, and a validation failure then replaces
        // it within the same call.
        _resetStatus.value = ResetStatus.Ongoing
        if (username.value.isNullOrEmpty()) {
            _resetStatus.value = ResetStatus.Failed(-100, R.string.invalid_username)
            return
        }
        val isUserNameValid = isUserNameValid(username.value)
        if (!isUserNameValid) {
            _resetStatus.value = ResetStatus.Failed(-100, R.string.invalid_username)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            resetPassword(username.value.orEmpty())
        }
    }

    private fun resetPassword(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val resource = userNetworkRepository.resetPassword(email)) {
                is NetworkResource.Success -> onRequestResetPasswordSuccess()
                is NetworkResource.Error -> checkError(resource.error)
            }
        }
    }

    private fun checkError(it: NetworkError<ErrorResponse>?) {
        // A null error also falls through to the generic branch.
        when (it) {
            is NetworkError.CcapiError<ErrorResponse> -> onRequestResetPasswordError(
                it.code,
                it.code.toCcapiError().message
            )
            else -> {
                onRequestResetPasswordError(-100, R.string.register_failed)
            }
        }
    }

    private fun onRequestResetPasswordSuccess() {
        val bundle = Bundle().apply {
            // The username is read when the response arrives, so an edit made during the request
            // is what gets passed on.
            putString("key_username", username.value)
        }
        // Runs on viewModelScope's main dispatcher because the caller is on IO, and LiveData.value
        // may only be set on the main thread.
        viewModelScope.launch {
            _resetStatus.value = ResetStatus.Success(bundle)
        }
    }

    private fun onRequestResetPasswordError(code: Int, resId: Int) {
        viewModelScope.launch {
            _resetStatus.value = ResetStatus.Failed(code, resId)
        }
    }

}
