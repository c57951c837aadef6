package com.bratetix.mycomelit.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratetix.logging.Log
import com.bratetix.mycomelit.api.services.RtkResponse
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.System.currentTimeMillis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

class UserTokenUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {
    companion object {
        const val TAG = "UserTokenUpdateWorker"
    }

    private val deviceManager: DeviceManager by inject()
    private val userManager: UserManager by inject()
    private val userNetworkRepository: UserNetworkRepository by inject()

    private val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss")

    override suspend fun doWork(): Result {
        val currentTs = currentTimeMillis()
        // With no stored user there are no credentials to refresh with, so the work fails.
        val currentUser = userManager.user.value ?: return Result.failure()
        val isTokenValid = if (currentTs < currentUser.expiresAt) {
            Log.i(TAG, "Token is still valid...")
            true
        } else {
            updateToken(currentUser.username, currentUser.password)
        }

        return if (isTokenValid) Result.success()
        else Result.failure()
    }

    private suspend fun updateToken(username: String, password: String): Boolean {
        val id = deviceManager.getClientId()
        Log.i(TAG, "Token is expired, update it...")
        val rtkResponse = userNetworkRepository.requestRtk(
            clientId = id,
            email = username,
            password = password
        )
        // Stored user info is cleared once the server has answered and saved again only on
        // success, so a refused refresh leaves no stored user; one that never reached the server
        // (no network, timeout) keeps it for the next run.
        if (rtkResponse?.error !is NetworkError.IOError && rtkResponse?.error !is NetworkError.Timeout) {
            userManager.deleteUserInfo()
        }

        return if (rtkResponse is NetworkResource.Success) {
            // Assumes the success payload is an RtkResponse; any other type throws here.
            onRequestRtkSuccess(username, password, rtkResponse.data as RtkResponse)
            true
        } else {
            false
        }
    }

    private fun onRequestRtkSuccess(
        username: String,
        password: String,
        response: RtkResponse,
    ) {
        Log.i(TAG, "Token updated")
        // A missing token is saved as an empty string. A missing ttltoken becomes -1, and
        // (-0.75).toLong() is 0, so the expiry is now.
        val user = User(
            username = username,
            password = password,
            token = response.ccapi.body.token ?: "",
            expiresAt = getExpiresAt(response.ccapi.body.ttltoken ?: -1)
        )
        userManager.save(user)
    }

    // Expiry in epoch milliseconds (as doWork compares it), set at 75% of the token lifetime
    private fun getExpiresAt(ttltoken: Long): Long {
        // With now = 1000 s and ttltoken = 3601, 3601 * 0.75 = 2700.75 truncates to 2700, so the
        // result is 3700 s, returned as 3700000 ms.
        val ts =
            MILLISECONDS.toSeconds(currentTimeMillis()) + (ttltoken * 0.75).toLong()
        val s = Calendar.getInstance()
        s.timeInMillis = SECONDS.toMillis(ts)
        Log.d(TAG, "expires at: ${sdf.format(s.time)}")
        return s.timeInMillis
    }
}
