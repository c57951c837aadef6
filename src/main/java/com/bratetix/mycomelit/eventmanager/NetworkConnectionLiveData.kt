package com.bratetix.mycomelit.eventmanager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData

import com.bratetix.mycomelit.NetworkConnectionState

/**
 * LiveData that reports network connection changes
 * @param connectivityManager CONNECTIVITY_SERVICE system service
 */
class NetworkConnectionLiveData(
    private val connectivityManager: ConnectivityManager
) : LiveData<NetworkConnectionState>() {

    /**
     * Network callbacks do not arrive on the main thread, so values are posted rather than set.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(NetworkConnectionState.DISCONNECTED)
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(NetworkConnectionState.CONNECTED)
        }
    }

    /**
     * 1 - Called when an active observer is added
     * 2 - Register network callback when LiveData becomes active
     */
    override fun onActive() {
        super.onActive()
        // From API 24 the system default network is tracked; earlier, a default-built network
        // request is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        }
    }

    /**
     * 1 - Called when the number of active observers drops to 0 (INACTIVE)
     * 2 - Unregister network callback when LiveData becomes inactive
     */
    override fun onInactive() {
        super.onInactive()
        // onActive and onInactive alternate, so this one callback instance is never registered
        // twice. Observers get no value until the first callback fires.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

}
