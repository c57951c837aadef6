/*
 * Builds AddressbookListViewModel for a ViewModelProvider and passes on the six dependencies this
 * factory was created with. Every view model it creates therefore shares the same addressbook and
 * services.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.mycomelit.logic.csv.CsvManager
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.utils.FileUtils

class AddressbookListViewModelFactory(
    private val userManager: UserManager,
    private val addressbookItem: UltraAddressbookItem,
    private val addressbookRepositoryFactory: AddressbookRepositoryFactory,
    private val jfsNetworkRepository: JfsNetworkRepository,
    private val csvManager: CsvManager,
    private val fileUtils: FileUtils
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is AddressbookListViewModel or a
        // supertype of it, such as ViewModel, so the unchecked cast holds.
        if (modelClass.isAssignableFrom(AddressbookListViewModel::class.java)) {
            return AddressbookListViewModel(
                userManager,
                addressbookItem,
                addressbookRepositoryFactory,
                jfsNetworkRepository,
                csvManager,
                fileUtils
            ) as T
        }
        // Any other requested class, such as an unrelated ViewModel subtype, fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
