/*
 * Keeps a sorted list of country display names, the filtered list the picker shows, and a one-shot
 * back-navigation event.
 */
package com.bratetix.mycomelit.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.mycomelit.utils.UserProfileHelper
import java.util.Locale
import kotlinx.coroutines.launch

class CountrySelectViewModel(private val userProfileHelper: UserProfileHelper) : ViewModel() {

    /**
     * Each key from getCountries becomes a region-only Locale, and its display name in the default
     * locale is stored; sort uses plain String order, not locale collation.
     */
    private val mAllCountries = ArrayList(userProfileHelper.getCountries().map { Locale("", it.key).displayCountry })
        .apply { this.sort() }
    private val _countries = MutableLiveData<ArrayList<String>>().apply { value = mAllCountries }
    val countries: LiveData<ArrayList<String>> get() = _countries

    private val _navigateBack = MutableLiveData<Boolean?>()
    val navigateBack: LiveData<Boolean?> get() = _navigateBack
    fun navigateBack() {
        viewModelScope.launch {
            // Comparing sizes treats a filter that matches every country as no filter, so back
            // then closes the screen.
            if (_countries.value?.size == mAllCountries.size) {
                _navigateBack.value = true
            } else {
                _countries.value = mAllCountries
                _navigateBack.value = false
            }
        }
    }
    fun doneNavigateTo() {
        _navigateBack.value = null
    }

    fun filterCountries(filter: String) {
        _countries.value = if (filter.isBlank()) {
            mAllCountries
        } else {
            // Case-insensitive prefix match: filter "un" keeps names starting with "Un" but drops
            // names that only contain it later.
            ArrayList(mAllCountries.filter { it.startsWith(filter, true) })
        }
    }

}
