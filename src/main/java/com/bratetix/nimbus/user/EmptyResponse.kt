/*
 * Local alias in the user package for the shared EmptyCcapiResponse type.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.EmptyCcapiResponse

typealias EmptyResponse = EmptyCcapiResponse
