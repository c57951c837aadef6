/*
 * Builds a MismatchAddressbookViewModel from the dependencies it holds. create checks that the
 * requested class can take that view model, then passes all five constructor arguments through
 * unchanged, so every view model it creates shares the same user manager, addressbook, mismatch
 * list and repositories.
 */
package com.bratetix.mycomelit.ui.addressbook.mismatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory

class MismatchAddressbookViewModelFactory(
    private val userManager: UserManager,
    private val addressbookItem: UltraAddressbookItem,
    private val mismatch: List<UltraUxyAddressbookItem>,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val jfsNetworkRepository: JfsNetworkRepository
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also accepts a request for ViewModel or any supertype of it, and the
        // unchecked cast below relies on it.
        if (modelClass.isAssignableFrom(MismatchAddressbookViewModel::class.java)) {
            return MismatchAddressbookViewModel(
                userManager,
                addressbookItem,
                mismatch,
                addressbookRepositoryFactory,
                jfsNetworkRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
