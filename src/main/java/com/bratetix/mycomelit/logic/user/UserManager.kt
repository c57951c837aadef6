/*
 * Gives the rest of the app one entry point to the stored user, keys, certificates, token and
 * setup flags, delegating each call to UserRepository and exposing its StateFlows unchanged. The
 * only logic of its own is in getMyProfile. It chooses between the cached profile and a network
 * fetch through UserProfileSettingsRepository, saves a fetched profile and falls back to the cache
 * when the request fails.
 */
package com.bratetix.mycomelit.logic.user

import com.bratetix.logging.Log
import com.bratetix.mycomelit.api.services.MyProfileData
import com.bratetix.mycomelit.logic.user.model.EndUserCertificatesInfo
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.model.UserSignInfo
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.mycomelit.perf.StartupTimeline
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

private const val TAG = "UserManager"

class UserManager(
    private val userRepository: UserRepository,
    private val userProfileSettingsRepository: UserProfileSettingsRepository
) : KoinComponent {

    val isSetupComplete: StateFlow<Boolean> = userRepository.isSetupComplete
    val isWelcomeComplete: StateFlow<Boolean> = userRepository.isWelcomeComplete
    val isOnboardingComplete: StateFlow<Boolean> = userRepository.isOnboardingComplete
    val user: StateFlow<User?> = userRepository.user
    val profile: StateFlow<MyProfileData?> = userRepository.profile

    fun setSetupComplete(complete: Boolean) = userRepository.setSetupComplete(complete)

    fun setWelcomeComplete(complete: Boolean) = userRepository.setWelcomeComplete(complete)

    fun setOnboardingComplete(complete: Boolean) = userRepository.setOnboardingComplete(complete)

    val storedUser: User? get() = userRepository.getUser()

    fun getUserProfile() = storedProfile()

    fun getToken() = userRepository.getToken()

    /**
     * The JvmName keeps this getter from compiling to getToken(), which would clash with the
     * getToken function on the JVM; Java callers see token().
     */
    val token: String
        @JvmName("token") get() = userRepository.getToken()

    fun getUsername() = userRepository.getUsername()

    fun getPrivateKey() = userRepository.getPrivateKey()

    fun getPublicKey() = userRepository.getPublicKey()

    fun getCertificateSigningRequest() = userRepository.getCertificateSigningRequest()

    /**
     * userSignInfo defaults to null, so callers can store a user without signing data.
     */
    fun save(user: User, userSignInfo: UserSignInfo? = null) = userRepository.save(user, userSignInfo)

    private fun saveMyProfile(profile: MyProfileData) = userRepository.save(profile)

    private fun storedProfile() = userRepository.getProfile()

    fun saveSigningInfo(userSignInfo: UserSignInfo) = userRepository.saveSigningInfo(userSignInfo)

    fun saveEndUserCertificatesInfo(endUserCertificatesInfo: EndUserCertificatesInfo) =
        userRepository.saveEndUserCertificatesInfo(endUserCertificatesInfo)

    fun getEndUserCertificates() = userRepository.getEndUserCertificates()

    fun deleteEndUserCertificates(keys: List<String>) = userRepository.deleteEndUserCertificates(keys)

    fun deleteUserInfo() = userRepository.deleteUserInfo()

    fun delete() = userRepository.delete()

    fun deleteUserSignInfo() = userRepository.deleteUserSignInfo()

    /**
     * The cache is served only on a non-cold start when a profile is stored and overrideCache is
     * false; otherwise the network is asked. For example, a cold start with a cached profile still
     * fetches, and if that fetch fails the cache is read again and returned.
     */
    suspend fun getMyProfile(overrideCache: Boolean = false): MyProfileData? {
        val profileCache = loadCache()
        return if (!StartupTimeline.coldStart.get() && profileCache != null && !overrideCache) {
            Log.d(TAG, "HOT start, load profile from cache")
            profileCache
        } else {
            Log.d(TAG, "Cold start, load profile from network")
            // Perform the network request
            when (val response = userProfileSettingsRepository.getMyProfile(getToken())) {
                is NetworkResource.Success -> {
                    // A success with no profile data returns null and leaves the stored profile
                    // untouched.
                    val profileDTO = response.data?.profileData
                    profileDTO?.let { saveMyProfile(it) }
                    profileDTO
                }

                else -> loadCache()
            }
        }
    }

    /**
     * Reads the stored profile and logs only whether one exists, not its contents.
     */
    private fun loadCache(): MyProfileData? {
        val profileCache = storedProfile()
        Log.i(TAG, "load cache: ${profileCache != null}")
        return profileCache
    }
}
