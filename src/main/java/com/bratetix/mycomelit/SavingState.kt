/*
 * Save progress: saving, then success or error, with no idle value.
 */
package com.bratetix.mycomelit

enum class SavingState {
    SAVING, SUCCESS, ERROR
}
