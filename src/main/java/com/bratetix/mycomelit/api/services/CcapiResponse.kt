/*
 * Contract for response types that expose an integer error code.
 */
package com.bratetix.mycomelit.api.services

interface CcapiResponse {
    val errorCode: Int
}
