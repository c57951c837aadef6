package com.bratetix.mycomelit

/**
 * A generic class that holds either a successful value or an error.
 * @param <T>
 */
sealed class Result<out T> {
    /**
     * Nested class Success - holds the successful result.
     * @param data - The result data.
     */
    data class Success<out T : Any>(val data: T) : Result<T>()

    /**
     * Nested class Error.
     * @param exception - the exception that caused the failure
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * String representation of this [Result].
     */
    override fun toString(): String {
        /**
         * The when is exhaustive over the sealed class, so adding a subclass stops this compiling
         * until it gets a branch.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
