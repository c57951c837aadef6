/*
 * Builds AddAddressbookItemViewModel instances for a ViewModelProvider. It passes along the user
 * manager, repository factory, addressbook item, the three Long values, resources and network
 * repository given to this factory's constructor. Any other requested class is rejected with an
 * IllegalArgumentException.
 */
package com.bratetix.mycomelit.ui.addressbook.add

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory

class AddAddressbookItemViewModelFactory(
    private val userManager: UserManager,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val addressbookItem: UltraAddressbookItem,
    private val itemId: Long,
    private val uuid: Long,
    private val position: Long,
    private val resources: Resources,
    private val jfsNetworkRepository: JfsNetworkRepository
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AddAddressbookItemViewModel,
        // so the unchecked cast to T holds in that case too.
        if (modelClass.isAssignableFrom(AddAddressbookItemViewModel::class.java)) {
            return AddAddressbookItemViewModel(
                userManager,
                addressbookRepositoryFactory,
                addressbookItem,
                itemId,
                uuid,
                position,
                resources,
                jfsNetworkRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
