/*
 * Steps of a delete: start, in progress, then success or error.
 */
package com.bratetix.mycomelit

enum class DeleteState {
    INIT, DELETING, SUCCESS, ERROR
}
