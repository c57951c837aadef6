/*
 * Makes OtpRunResponse the same type as EmptyCcapiResponse, so the two names are interchangeable.
 */
package com.bratetix.nimbus.otp

import com.bratetix.nimbus.EmptyCcapiResponse

typealias OtpRunResponse = EmptyCcapiResponse
