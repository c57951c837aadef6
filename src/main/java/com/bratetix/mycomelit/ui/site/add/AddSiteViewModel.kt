/*
 * Backs a form for adding a site: it fills the address fields from the device's position, then
 * sends the entered site to the network repository. A location run starts in updateMapLocation,
 * which tries the most accurate cached fix and also subscribes to GPS and network updates. Each
 * fix goes through onLocationChanged, a reverse geocode, then updateAddress, which fills the form
 * and forward-geocodes the text to get the coordinates saved with the site. Saving goes through
 * requestSaveSite, which validates the fields, then save. Progress is reported through syncStatus,
 * mapLoading and navigateTo, whose values are all set on the main thread.
 */
package com.bratetix.mycomelit.ui.site.add

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.mycomelit.MapSyncState
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.SiteResponseAddress
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.network.api.NetworkResource
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the LocationListener, so this instance receives GPS and network fixes until
 * onLocationChanged removes the updates.
 */
class AddSiteViewModel(
    private val userManager: UserManager,
    private val geocoder: Geocoder,
    private val locationManager: LocationManager,
    private val mSiteNetworkRepository: SiteNetworkRepository
) : ViewModel(), LocationListener {

    /**
     * One flag shared by all providers. Disabling any provider sets it false, and requestLocation
     * then sends the user to the permission screen instead of subscribing. Enabling a provider or
     * any status change sets it true again.
     */
    private var isProviderEnabled: Boolean = true

    private val _syncStatus = MutableLiveData<SyncStatus>(SyncStatus.Init)
    val syncStatus: LiveData<SyncStatus> get() = _syncStatus

    private val _mapLoading = MutableLiveData<MapSyncState>(MapSyncState.INIT)
    val mapLoading: LiveData<MapSyncState> get() = _mapLoading

    val siteName = MutableLiveData<String>()
    private var mSiteType: String = ""
    val address = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val zipCode = MutableLiveData<String>()
    val country = MutableLiveData<String>()

    /**
     * Sent with the site in save. They stay 0.0 until a forward geocode in updateAddress succeeds.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Holds a navigation action id. doneNavigateTo clears it to null, so an action that was
     * already handled is not delivered again as a value.
     */
    private val _navigateTo = MutableLiveData<Int?>()
    val navigateTo: LiveData<Int?>
        get() = _navigateTo


    fun doneNavigateTo() {
        _navigateTo.value = null
    }

    fun openCountrySelect() {
        viewModelScope.launch(Dispatchers.Main) {
            _navigateTo.value = R.id.action_addSiteFragment_to_countrySelectForSite
        }
    }

    /**
     * Called by LocationManager for each fix, and directly from updateMapLocation with the cached
     * fix. It runs on IO because the geocoder call blocks. Updates are removed only after a fix
     * resolves to an address. When it does not, mapLoading becomes ERROR and the subscription
     * stays, so a later fix can retry.
     */
    override fun onLocationChanged(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {

            val address = getAddress(location)

            if (address == null) {
                updateMapLoadingStatus(MapSyncState.ERROR)
                return@launch
            }

            updateAddress(address)

            locationManager.removeUpdates(this@AddSiteViewModel)
        }
    }

    /**
     * Reverse geocodes to at most one result. An empty list makes addresses[0] throw, and the
     * catch turns that into null, the same as a null list or a geocoder failure.
     */
    private fun getAddress(location: Location): Address? {
        try {
            val addresses: List<Address> =
                geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: return null

            return addresses[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Takes the first of up to five matches. No match, a null list or any exception yields null.
     */
    private fun getLatLngFromAddress(addressStr: String): LatLng? {
        try {
            val addresses = geocoder.getFromLocationName(addressStr, 5)
            return if (addresses != null) {
                LatLng(addresses[0].latitude, addresses[0].longitude)
            } else null

        } catch (ex: Exception) {
        }
        return null
    }

    private fun updateAddress(retrievedAddress: Address) {
        viewModelScope.launch(Dispatchers.Main) {
            // A part the geocoder does not know is left out, not written as "null".
            address.value = listOfNotNull(retrievedAddress.thoroughfare, retrievedAddress.subThoroughfare).joinToString(" ")
            city.value = retrievedAddress.locality
            zipCode.value = retrievedAddress.postalCode
            country.value = retrievedAddress.countryName

            // Street, number, city, postcode and country joined by spaces, with unknown parts
            // dropped. This string is used only as the query for the coordinates.
            val stAddress = listOfNotNull(
                retrievedAddress.thoroughfare, retrievedAddress.subThoroughfare, retrievedAddress.locality, retrievedAddress.postalCode, retrievedAddress.countryName
            ).joinToString(" ")
            // If this lookup fails, latitude and longitude keep their previous values, which are
            // 0.0 before any successful lookup. The lookup blocks on the network, so it runs on IO.
            val geoCodeLocation = withContext(Dispatchers.IO) { getLatLngFromAddress(stAddress) }
            if (geoCodeLocation != null) {
                latitude = geoCodeLocation.latitude
                longitude = geoCodeLocation.longitude
            }

            // Posted whether or not the coordinates were found, so the map shows success even when
            // latitude and longitude keep their old values.
            updateMapLoadingStatus(MapSyncState.SUCCESS)
        }
    }

    fun updateMapLocation() {

        viewModelScope.launch(Dispatchers.IO) {
            updateMapLoadingStatus(MapSyncState.SYNCING)

            // Waits 800 ms after SYNCING is posted before reading the cached fix.
            delay(800)

            val location = getLastKnownLocation()

            // A cached fix fills the form at once. The subscriptions below start either way.
            if (location != null)
                onLocationChanged(location)

            requestLocation(provider = LocationManager.GPS_PROVIDER)
            requestLocation(provider = LocationManager.NETWORK_PROVIDER)
        }

    }

    /**
     * Picks, among enabled providers, the fix with the smallest accuracy radius, for example a 12
     * m GPS fix over a 40 m network fix. Providers with no cached fix are skipped, and if none has
     * one the result is null. A missing location permission sends the user to the permission
     * screen and returns null.
     */
    private fun getLastKnownLocation(): Location? {
        return try {

            val providers = locationManager.getProviders(true)
            var bestLocation: Location? = null
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider) ?: continue
                if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                    bestLocation = location
                }
            }
            bestLocation
        } catch (e: SecurityException) {
            viewModelScope.launch(Dispatchers.Main) {
                _navigateTo.value = R.id.action_addSiteFragment_to_locationPermissionFragment
            }
            null
        }
    }

    override fun onProviderEnabled(provider: String) {
        isProviderEnabled = true
    }

    override fun onProviderDisabled(provider: String) {
        isProviderEnabled = false
    }

    @Suppress("DEPRECATION")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        super.onStatusChanged(provider, status, extras)
        // Any status change is treated as the provider being usable again.
        isProviderEnabled = true
    }

    /**
     * method to request location from the provider
     */
    private fun requestLocation(provider: String) {

        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (isProviderEnabled) {

                    // Asks for a fix every 5000 ms with a 0 m minimum distance. The call runs in a
                    // Main coroutine, and the main thread's Looper delivers the fixes to
                    // onLocationChanged.
                    locationManager.requestLocationUpdates(
                        provider,
                        5000L,
                        0f,
                        this@AddSiteViewModel
                    )

                } else {
                    _navigateTo.value = R.id.action_addSiteFragment_to_locationPermissionFragment
                }
            } catch (e: SecurityException) {
                _navigateTo.value = R.id.action_addSiteFragment_to_locationPermissionFragment
            }
        }
    }

    /**
     * Required by requestSaveSite. Until this is called, the empty default makes validation fail.
     */
    fun setSiteType(siteType: String){
        mSiteType = siteType
    }

    fun requestSaveSite() {
        viewModelScope.launch(Dispatchers.IO) {

            // No save happens while the location run is SYNCING. This returns without posting any
            // status.
            if(_mapLoading.value == MapSyncState.SYNCING) return@launch

            updateStatus(SyncStatus.Ongoing)

            // All six values must be non-null and non-empty; otherwise addressbook_input_error is
            // posted.
            if (!siteName.value.isNullOrEmpty() && !mSiteType.isNullOrEmpty() && !address.value.isNullOrEmpty() && !city.value.isNullOrEmpty() && !zipCode.value.isNullOrEmpty()
                && !country.value.isNullOrEmpty()
            ) {

                // matches requires the whole postcode to be letters, digits and spaces. "20100"
                // and "SW1A 1AA" pass, while "20100-1" fails on the hyphen.
                if (zipCode.value == null || Regex("^[A-Za-z0-9 ]+").matches(zipCode.value!!)) {

                    save(
                        siteName.value ?: "",
                        mSiteType,
                        address.value ?: "",
                        city.value ?: "",
                        zipCode.value ?: "",
                        country.value ?: ""
                    )

                } else {
                    updateStatus(SyncStatus.Failed(R.string.error_zip_code_invalid))
                }


            } else {
                updateStatus(SyncStatus.Failed(R.string.addressbook_input_error))
            }


        }
    }

    private fun save(
        siteName: String,
        siteType: String,
        siteAddress: String,
        siteCity: String,
        sitePostcode: String,
        siteCountry: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // The second field is always the literal "-". Latitude and longitude are whatever
            // updateAddress last stored, or 0.0 if it stored nothing.
            val api = SiteResponseAddress(
                siteAddress,
                "-",
                siteCity,
                siteCountry,
                sitePostcode,
                latitude,
                longitude
            )

            val addSiteResponse = mSiteNetworkRepository.requestAddSite(
                userManager.token,
                siteType,
                siteName,
                api
            )

            // A Success with null data counts as a failure. A result that is neither Success nor
            // Error leaves syncStatus at Ongoing.
            if (addSiteResponse is NetworkResource.Success) {

                val site = addSiteResponse.data
                if (site == null) {
                    updateStatus(SyncStatus.Failed(R.string.error_connection_failed))
                } else {
                    updateStatus(SyncStatus.Success)

                }
            } else if (addSiteResponse is NetworkResource.Error) {
                updateStatus(SyncStatus.Failed(R.string.error_connection_failed))
            }


        }
    }

    /**
     * Switches to Main so callers on IO can set the LiveData value, which must be set on the main
     * thread.
     */
    private fun updateStatus(status: SyncStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _syncStatus.value = status
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun updateMapLoadingStatus(status: MapSyncState) {
        // SUCCESS is delayed by 2000 ms, while SYNCING and ERROR show at once. Each call runs in
        // its own coroutine, so a state posted during that wait is overwritten when the delayed
        // SUCCESS arrives.
        viewModelScope.launch(Dispatchers.Main) {

            if (status == MapSyncState.SUCCESS) {
                delay(2000)
            }

            _mapLoading.value = status
        }

    }


    /**
     * Overwrites any country that geocoding filled in.
     */
    fun setCountry(country: String){
        this.country.value = country
    }

}
