/*
 * Keeps the signed-in user, profile, three completion flags, signing keys and end-user
 * certificates in a KVStorage, working directly on its shared preferences, in-memory cache and
 * listener map. Reads check that the key exists, use the cache when caching is on, and otherwise
 * decode from preferences through readStored. Writes update the cache, write preferences, then
 * call any listener registered for the key, so the StateFlows built by stateFlowOf emit the new
 * value. Every read and write holds the storage object's monitor, so these calls never interleave
 * with each other.
 */
package com.bratetix.mycomelit.logic.user.repository

import androidx.core.content.edit
import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.api.services.MyProfileData
import com.bratetix.mycomelit.logic.user.model.EndUserCertificatesInfo
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.model.UserSignInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion

class UserRepository(private val storage: KVStorage) {
    /**
     * The flows are built during construction, so each one starts from whatever is stored when the
     * repository is created.
     */
    private val _user: StateFlow<User?> = userFlow()
    val user: StateFlow<User?> = _user

    private val _profile: StateFlow<MyProfileData?> = profileFlow()
    val profile: StateFlow<MyProfileData?> = _profile

    val isSetupComplete: StateFlow<Boolean> = booleanFlow(setupCompleteKey)
    val isWelcomeComplete = booleanFlow(welcomeCompleteKey)
    val isOnboardingComplete = booleanFlow(onboardingCompleteKey)

    // Decodes the stored value by its type: primitives and strings come straight from the prefs,
    // anything else is parsed from JSON.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> readStored(key: KVStorage.Key<T>): T? {
        val name = key.name
        // Primitive branches return their fallback on a missing entry, for example false or "".
        // Callers only reach this after a contains check, though, so the fallback shows up only if
        // the entry's stored type differs.
        val value: T? = when (T::class) {
            Boolean::class -> storage._sharedPrefs.getBoolean(name, false) as T
            Int::class -> storage._sharedPrefs.getInt(name, 0) as T
            Long::class -> storage._sharedPrefs.getLong(name, 0L) as T
            Float::class -> storage._sharedPrefs.getFloat(name, 0.0F) as T
            String::class -> storage._sharedPrefs.getString(name, "") as T
            else -> storage._sharedPrefs.getString(name, null)?.let {
                storage.moshi.adapter(T::class.java).fromJson(it)
            }
        }
        // Only non-null results are cached, so JSON that decodes to null leaves the cache as it
        // was.
        if (storage.cacheInMemory && value != null) {
            storage._cache[key] = value
        }
        return value
    }

    /**
     * Returns null for an absent key so that stateFlowOf can substitute its own default.
     */
    private inline fun <reified T : Any> readInitial(key: KVStorage.Key<T>): T? = synchronized(storage) {
        if (!storage.contains(key)) {
            null
        } else {
            val cached = if (storage.cacheInMemory) storage._cache[key] as? T else null
            cached ?: readStored(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> stateFlowOf(
        key: KVStorage.Key<T>,
        default: T?
    ): StateFlow<T?> = synchronized(storage) {
        val initial = readInitial(key)
        // getOrPut creates a flow and listener only for the first request on a key. Later requests
        // for the same key reuse that listener and get back whatever flow its weak reference still
        // holds.
        val listener = storage._listeners.getOrPut(key) {
            val flow = MutableStateFlow(initial ?: default)
            flow.onCompletion {
                storage._listeners.remove(key)
            }
            // The listener map holds the flow only weakly. The strong references are the
            // repository's public properties.
            val reference = WeakReference(flow)
            // Pushes a new value into the shared flow and hands back the weak reference to it.
            val update: (Any?) -> WeakReference<MutableStateFlow<T?>> = { value ->
                reference.get()?.value = value as T? ?: default
                reference
            }
            update
        }
        (listener.invoke(initial) as WeakReference<*>).get() as StateFlow<T?>
    }

    private fun userFlow(): StateFlow<User?> = stateFlowOf(userKey, null)
    private fun profileFlow(): StateFlow<MyProfileData?> = stateFlowOf(profileKey, null)

    @Suppress("UNCHECKED_CAST")
    private fun booleanFlow(key: KVStorage.Key<Boolean>): StateFlow<Boolean> =
        stateFlowOf(key, false) as StateFlow<Boolean>

    fun getUser(): User? = synchronized(storage) {
        if (!storage.contains(userKey)) {
            null
        } else {
            val cached = if (storage.cacheInMemory) storage._cache[userKey] as? User else null
            cached ?: readStored(userKey)
        }
    }

    /**
     * Returns an empty string when no user is stored or the user has no token.
     */
    fun getToken(): String = getUser()?.token ?: ""
    fun getUsername(): String = getUser()?.username?.trim() ?: ""

    /**
     * The user is written and its lock released before the signing info is saved, so the two
     * writes are not one atomic step.
     */
    fun save(user: User, userSignInfo: UserSignInfo? = null) {
        synchronized(storage) {
            if (storage.cacheInMemory) {
                storage._cache[userKey] = user
            }
            val jsonValue = storage.moshi.adapter(User::class.java).toJson(user)
            storage._sharedPrefs.edit {
                putString(userKey.name, jsonValue)
            }
            // Pushes the new user into the flow behind the user property, if that flow is
            // registered.
            storage._listeners[userKey]?.invoke(user)
        }

        userSignInfo?.let {
            saveSigningInfo(it)
        }
    }

    fun saveSigningInfo(value: UserSignInfo) {
        synchronized(storage) {
            if (storage.cacheInMemory) {
                storage._cache[userSignInfoKey] = value
            }
            val jsonValue = storage.moshi.adapter(UserSignInfo::class.java).toJson(value)
            storage._sharedPrefs.edit {
                putString(userSignInfoKey.name, jsonValue)
            }
            storage._listeners[userSignInfoKey]?.invoke(value)
        }
    }

    fun saveEndUserCertificatesInfo(value: EndUserCertificatesInfo) {
        synchronized(storage) {
            if (storage.cacheInMemory) {
                storage._cache[endUserCertificatesInfoKey] = value
            }
            val jsonValue = storage.moshi.adapter(EndUserCertificatesInfo::class.java).toJson(value)
            storage._sharedPrefs.edit {
                putString(endUserCertificatesInfoKey.name, jsonValue)
            }
            storage._listeners[endUserCertificatesInfoKey]?.invoke(value)
        }
    }

    /**
     * Returns an empty map both when nothing is stored and when the stored info has no certificate
     * map.
     */
    fun getEndUserCertificates(): Map<String, String> {
        return synchronized(storage) {
            if (!storage.contains(endUserCertificatesInfoKey)) {
                null
            } else {
                val cached = if (storage.cacheInMemory) storage._cache[endUserCertificatesInfoKey] as? EndUserCertificatesInfo else null
                cached ?: readStored(endUserCertificatesInfoKey)
            }
        }?.endUserCertificates ?: hashMapOf()
    }

    fun getProfile(): MyProfileData? = synchronized(storage) {
        if (!storage.contains(profileKey)) {
            null
        } else {
            val cached = if (storage.cacheInMemory) storage._cache[profileKey] as? MyProfileData else null
            cached ?: readStored(profileKey)
        }
    }

    /**
     * Reads the private key from the stored signing info, or returns "" if none exists. The public
     * key and CSR getters below follow the same pattern.
     */
    fun getPrivateKey(): String {
        return readSignInfo()?.private ?: ""
    }

    fun getPublicKey(): String {
        return readSignInfo()?.public ?: ""
    }

    fun getCertificateSigningRequest(): String {
        return readSignInfo()?.csr ?: ""
    }

    private fun readSignInfo(): UserSignInfo? = synchronized(storage) {
        if (!storage.contains(userSignInfoKey)) {
            null
        } else {
            val cached = if (storage.cacheInMemory) storage._cache[userSignInfoKey] as? UserSignInfo else null
            cached ?: readStored(userSignInfoKey)
        }
    }

    /**
     * The monitor is reentrant, so the nested synchronized blocks and the save call all run under
     * one hold. Read, edit and write therefore happen without another repository call in between.
     * For example, stored {a, b, c} with keys [b, x] saves {a, c}; unknown keys are ignored.
     */
    fun deleteEndUserCertificates(keys: List<String>) = synchronized(storage) {
        val certs = synchronized(storage) {
            if (!storage.contains(endUserCertificatesInfoKey)) {
                null
            } else {
                val cached = if (storage.cacheInMemory) storage._cache[endUserCertificatesInfoKey] as? EndUserCertificatesInfo else null
                cached ?: readStored(endUserCertificatesInfoKey)
            }
        }?.endUserCertificates ?: hashMapOf()

        // Copies the map into a mutable one so the map read from cache or JSON is not edited in
        // place.
        val mutableCerts = HashMap(certs)
        keys.forEach {
            mutableCerts.remove(it)
        }

        saveEndUserCertificatesInfo(EndUserCertificatesInfo(endUserCertificates = mutableCerts.toMap()))
    }

    /**
     * Removes only the user and profile entries, leaving flags, signing info and certificates in
     * place.
     */
    fun deleteUserInfo() {
        storage.delete(userKey)
        storage.delete(profileKey)
    }

    /**
     * Clears every key declared in the companion object.
     */
    fun delete() {
        deleteUserInfo()
        storage.delete(setupCompleteKey)
        storage.delete(welcomeCompleteKey)
        storage.delete(onboardingCompleteKey)
        deleteUserSignInfo()
        storage.delete(endUserCertificatesInfoKey)
    }

    fun deleteUserSignInfo() {
        storage.delete(userSignInfoKey)
    }

    fun setSetupComplete(complete: Boolean) {
        setFlag(setupCompleteKey, complete)
    }

    fun setWelcomeComplete(complete: Boolean) {
        setFlag(welcomeCompleteKey, complete)
    }

    fun setOnboardingComplete(complete: Boolean) {
        setFlag(onboardingCompleteKey, complete)
    }

    /**
     * Shared write path for the three completion flags. It pushes the new value into the matching
     * Boolean flow built by booleanFlow.
     */
    private fun setFlag(key: KVStorage.Key<Boolean>, value: Boolean) {
        synchronized(storage) {
            if (storage.cacheInMemory) {
                storage._cache[key] = value
            }
            storage._sharedPrefs.edit {
                putBoolean(key.name, value)
            }
            storage._listeners[key]?.invoke(value)
        }
    }

    /**
     * Mirrors the user save above: cache, then a JSON write to preferences, then a notification to
     * the flow behind the profile property.
     */
    fun save(profile: MyProfileData) {
        synchronized(storage) {
            if (storage.cacheInMemory) {
                storage._cache[profileKey] = profile
            }

            val jsonValue = storage.moshi.adapter(MyProfileData::class.java).toJson(profile)
            storage._sharedPrefs.edit {
                putString(profileKey.name, jsonValue)
            }
            storage._listeners[profileKey]?.invoke(profile)
        }
    }

    companion object {
        /**
         * Each key's name is also the name of its entry in the shared preferences.
         */
        private val userKey = KVStorage.Key<User>("User")
        private val profileKey = KVStorage.Key<MyProfileData>("Profile")

        private val setupCompleteKey = KVStorage.Key<Boolean>("SetupComplete")
        private val welcomeCompleteKey = KVStorage.Key<Boolean>("WelcomeComplete")
        private val onboardingCompleteKey = KVStorage.Key<Boolean>("OnboardingComplete")
        private val userSignInfoKey = KVStorage.Key<UserSignInfo>("UserSignInfo")
        private val endUserCertificatesInfoKey = KVStorage.Key<EndUserCertificatesInfo>("EndUserCertificatesInfo")
    }
}
