/*
 * Reads and writes typed values in SharedPreferences, with an optional in-memory cache and per-key
 * StateFlows. The inline get, set and stateFlow capture the reified type and pass it to load,
 * store and flowOf. Store and delete write through to the preferences and then call that key's
 * listener, so a watching flow follows each change. Each of these paths locks on the instance, so
 * the cache, the preferences and the listeners change together.
 */
package com.bratetix.extensions.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bratetix.extensions.utils.getDefaultMoshi
import com.squareup.moshi.Moshi
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Typed values in SharedPreferences: primitives and strings as themselves, anything else as Moshi
 * JSON. Each key can be watched through a StateFlow that follows every set and delete.
 */
class KVStorage(
    context: Context,
    name: String,
    encrypted: Boolean = false,
    val cacheInMemory: Boolean = true,
    val moshi: Moshi = getDefaultMoshi(),
) {
    /**
     * The type parameter only ties get and set to one value type at compile time. Equality uses
     * the name alone, so Key<Int>("a") and Key<String>("a") share cache and listener entries.
     */
    data class Key<T>(val name: String)

    val _sharedPrefs: SharedPreferences = getSharedPreferences(context, name, encrypted)
    val _cache: MutableMap<Key<*>, Any> = HashMap()
    /**
     * Holds at most one listener per key. It is called with the new value, or null on delete, and
     * returns a weak reference to that key's flow.
     */
    val _listeners: MutableMap<Key<*>, (Any?) -> WeakReference<*>> = HashMap()

    fun contains(key: Key<*>): Boolean = synchronized(this) { _sharedPrefs.contains(key.name) }

    inline operator fun <reified T : Any> get(key: Key<T>): T? = load(key, T::class)

    inline operator fun <reified T : Any> set(key: Key<T>, value: T) = store(key, value, T::class)

    inline fun <reified T : Any> stateFlow(key: Key<T>, default: T?): StateFlow<T?> = flowOf(key, default, T::class)

    fun delete(key: Key<*>) {
        synchronized(this) {
            _cache.remove(key)
            _sharedPrefs.edit { remove(key.name) }
            // The listener receives null, so a watching flow sees the deletion.
            _listeners[key]?.invoke(null)
        }
    }

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> load(key: Key<T>, type: KClass<T>): T? = synchronized(this) {
        // Checking the preference first means a missing key gives null rather than a default such
        // as false or 0 from read.
        if (!_sharedPrefs.contains(key.name)) return null
        val cached = if (cacheInMemory) _cache[key] as T? else null
        // On a cache miss the value is read from the preferences and, when caching is on, kept. A
        // null read, such as JSON that fails to parse, is not cached.
        cached ?: read(key.name, type)?.also { if (cacheInMemory) _cache[key] = it }
    }

    @PublishedApi
    internal fun <T : Any> store(key: Key<T>, value: T, type: KClass<T>) {
        synchronized(this) {
            if (cacheInMemory) _cache[key] = value
            _sharedPrefs.edit {
                // Kotlin primitives and String go in as native preference types. Anything else is
                // stored as JSON through an adapter for the reified type, so it must be read back
                // with the same type.
                when (value) {
                    is Boolean -> putBoolean(key.name, value)
                    is Int -> putInt(key.name, value)
                    is Long -> putLong(key.name, value)
                    is Float -> putFloat(key.name, value)
                    is String -> putString(key.name, value)
                    else -> putString(key.name, moshi.adapter(type.java).toJson(value))
                }
            }
            _listeners[key]?.invoke(value)
        }
    }

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> flowOf(key: Key<T>, default: T?, type: KClass<T>): StateFlow<T?> = synchronized(this) {
        // The stored value, or null, is pushed into an existing listener so that its flow is
        // current before it is returned.
        val value = load(key, type)
        // A listener whose flow was collected removes itself and hands back an empty reference.
        val flow = _listeners[key]?.invoke(value)?.get() ?: MutableStateFlow<Any?>(value ?: default).also {
            _listeners[key] = KVStorageFlowUpdate(this, WeakReference(it), key, default)
        }
        flow as StateFlow<T?>
    }

    /**
     * The getter is chosen from the requested type, not from what was stored. JSON that fails to
     * parse gives null instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> read(name: String, type: KClass<T>): T? = when (type) {
        Boolean::class -> _sharedPrefs.getBoolean(name, false)
        Int::class -> _sharedPrefs.getInt(name, 0)
        Long::class -> _sharedPrefs.getLong(name, 0L)
        Float::class -> _sharedPrefs.getFloat(name, 0f)
        String::class -> _sharedPrefs.getString(name, null)
        else -> _sharedPrefs.getString(name, null)?.let { json ->
            runCatching { moshi.adapter(type.java).fromJson(json) }.getOrNull()
        }
    } as T?
}
