/*
 * Builds a sorted list of localized user-type labels for a selection screen and exposes a
 * back-navigation flag through LiveData. The view observes navigateBack and, after handling true,
 * calls doneNavigateTo so the flag goes back to false.
 */
package com.bratetix.mycomelit.ui.profile

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.mycomelit.utils.UserProfileHelper
import kotlinx.coroutines.launch

class UserTypeSelectViewModel(
    resources: Resources,
    userProfileHelper: UserProfileHelper,
) : ViewModel() {

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    private val mResources: Resources
    private val mUserProfileHelper: UserProfileHelper
    private val mUserTypes: ArrayList<String>

    init {
        this.mResources = resources
        mUserProfileHelper = userProfileHelper

        // Each value from the helper is used as a string resource id, so the list holds display
        // text, which is then sorted in plain String order.
        mUserTypes = ArrayList(mUserProfileHelper.getUserTypes().map { mResources.getString(it.value) })
        mUserTypes.sort()
    }

    fun getUserTypes(): ArrayList<String>
    {
        return mUserTypes
    }

    fun navigateBack() {
        viewModelScope.launch {
            _navigateBack.value = true
        }
    }

    fun doneNavigateTo() {
        _navigateBack.value = false
    }
}
