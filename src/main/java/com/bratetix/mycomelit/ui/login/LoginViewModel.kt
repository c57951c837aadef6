/*
 * Drives the login screen by checking the two-way bound username and password locally, then
 * trading them over the network for a token and reporting the result through loginStatus.
 * Navigation requests go out on navigateTo as resource ids, and observers call doneNavigateTo
 * afterwards. The network call runs on the IO dispatcher, and results return through coroutines
 * launched on viewModelScope's main dispatcher so LiveData is set on the main thread. On success,
 * the credentials, token and a shortened expiry are saved through UserManager before Success is
 * posted.
 */
package com.bratetix.mycomelit.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.RtkResponse
import com.bratetix.mycomelit.api.toCcapiError
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

private const val ERR_CODE_PERMISSION_DENIED = "ERR_CODE_PERMISSION_DENIED"

private const val TAG = "LoginViewModel"

/**
 * isPasswordValid rejects anything shorter, so a 7-character password fails.
 */
private const val PASSWORD_MIN_LENGTH = 8

class LoginViewModel(
    private val userNetworkRepository: UserNetworkRepository,
    private val userManager: UserManager,
    private val deviceManager: DeviceManager
) : ViewModel() {

    /**
     * Used only to format the expiry in a debug log line.
     */
    private val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss")

    // region Two-way databinding, exposed as MutableLiveData
    val username = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    // endregion

    private val _loginStatus = MutableLiveData<LoginStatus>()
    val loginStatus: LiveData<LoginStatus>
        get() = _loginStatus

    private val _navigateTo = MutableLiveData<Int?>()
    val navigateTo: LiveData<Int?>
        get() = _navigateTo

    fun registerUser() {
        _navigateTo.value = R.id.action_loginFragment_to_registerFragment
    }

    fun resetPassword() {
        _navigateTo.value = R.id.action_loginFragment_to_resetPasswordFragment
    }

    fun doneNavigateTo() {
        // The pending value is replaced with -1 rather than null, so observers must ignore -1.
        _navigateTo.value = -1
    }

    private fun isUserNameValid(username: String?): Boolean {
        return username?.matches(
            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex()
        ) ?: false
    }

    private fun isPasswordValid(password: String?): Boolean {
        return password?.run {
            isNotEmpty() && length >= PASSWORD_MIN_LENGTH
        } ?: false
    }

    /**
     * Prefills a trimmed username and always clears the password.
     */
    fun init(username: String?) {
        this.username.value = username?.trim() ?: ""
        this.password.value = ""
    }

    fun requestEnvironment() {
        _navigateTo.value = R.id.action_loginFragment_to_cloudEnvironmentFragment
    }

    /**
     * Each failed check posts Failed with code -100 and a string resource. An empty username gets
     * the same message as a malformed one.
     */
    fun login() {
        _loginStatus.value = LoginStatus.Ongoing

        val username = this.username.value?.trim() ?: ""
        if (username.isEmpty()) {
            _loginStatus.value = LoginStatus.Failed(-100, R.string.invalid_username)
            return
        }
        if (!isUserNameValid(username)) {
            _loginStatus.value = LoginStatus.Failed(-100, R.string.invalid_username)
            return
        }
        val password = this.password.value
        if (password.isNullOrEmpty()) {
            _loginStatus.value = LoginStatus.Failed(-100, R.string.invalid_password)
            return
        }
        if (!isPasswordValid(password)) {
            _loginStatus.value = LoginStatus.Failed(-100, R.string.invalid_password)
            return
        }

        // Re-read from LiveData; the checks above have already ensured it is non-empty.
        requestLogin(username, this.password.value ?: "")
    }

    private fun requestLogin(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result is handled like a non-API error and falls through to the generic
            // message.
            when (val response = userNetworkRepository.requestRtk(deviceManager.getClientId(), username, password)) {
                is NetworkResource.Success -> {
                    // A missing token becomes an empty string and a missing lifetime becomes -1.
                    val data = response.response.body() as RtkResponse
                    val token = data.ccapi.body.token ?: ""
                    val tokenTtl = data.ccapi.body.ttltoken ?: -1L
                    Log.d(TAG, "onSuccess")
                    loginSuccess(token, tokenTtl.toLong())
                }

                is NetworkResource.Error -> checkError(response.error)
                null -> checkError(null)
            }
        }
    }

    /**
     * API errors map their code to a message resource through toCcapiError. All other errors
     * report -100 with register_failed.
     */
    private fun checkError(error: NetworkError<ErrorResponse>?) {
        if (error is NetworkError.CcapiError) {
            onLoginError(
                error.code,
                resId = error.code.toCcapiError().message
            )
        } else {
            onLoginError(-100, R.string.register_failed)
        }
    }

    private fun loginSuccess(token: String, ttltoken: Long) {
        viewModelScope.launch {
            // Saving happens before Success is posted, so an observer reacting to Success finds
            // the user already stored.
            storeUser(token, ttltoken)
            _loginStatus.value = LoginStatus.Success
        }
    }

    private fun onLoginError(code: Int, resId: Int) {
        viewModelScope.launch {
            _loginStatus.value = LoginStatus.Failed(code, resId)
        }
    }

    private fun storeUser(token: String, ttltoken: Long) {
        // If either field is null, nothing is saved, but loginSuccess still posts Success.
        val username = username.value ?: return
        val password = password.value ?: return

        // the stored expiry is derived from ttltoken
        val expiresAt = getExpiresAt(ttltoken)
        userManager.save(User(username.trim(), password, token, expiresAt))
    }

    /**
     * ttltoken is added to a seconds value. For example, at 1,000 s with ttltoken 3,600, this
     * gives 1,000 + 2,700 = 3,700 s and returns 3,700,000 ms. With ttltoken -1, the added term
     * truncates to 0, so the token expires now.
     */
    private fun getExpiresAt(ttltoken: Long): Long {
        var expiration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // consider the token expired after 75% of its lifetime
        expiration += (ttltoken * 0.75).toLong()

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(expiration)
        Log.d(TAG, "expires at: ${sdf.format(calendar.time)}")
        return calendar.timeInMillis
    }

}
