/*
 * Wraps an optional payload with an AddressbookCommand status so callers can tell which address
 * book step produced a result.
 */
package com.bratetix.bluetooth_ultra.model

data class AddressbookResource<T>(
    val status: AddressbookCommand,
    val data: T?
) {
    /**
     * Only get carries data, while init, add, remove and error always leave data null, so
     * consumers must check status before reading data.
     */
    companion object {
        fun <T> init(): AddressbookResource<T> {
            return AddressbookResource(
                AddressbookCommand.ADDRESSBOOK_INIT,
                null
            )
        }

        /**
         * The data argument may itself be null, so an ADDRESSBOOK_GET status does not guarantee a
         * payload.
         */
        fun <T> get(data: T?): AddressbookResource<T> {
            return AddressbookResource(
                AddressbookCommand.ADDRESSBOOK_GET,
                data
            )
        }

        fun <T> add(): AddressbookResource<T> {
            return AddressbookResource(
                AddressbookCommand.ADDRESSBOOK_ADD_ITEM,
                null
            )
        }

        fun <T> remove(): AddressbookResource<T> {
            return AddressbookResource(
                AddressbookCommand.ADDRESSBOOK_REMOVE_ITEM,
                null
            )
        }

        fun <T> error(): AddressbookResource<T> {
            return AddressbookResource(
                AddressbookCommand.ADDRESSBOOK_ERROR,
                null
            )
        }
    }
}
