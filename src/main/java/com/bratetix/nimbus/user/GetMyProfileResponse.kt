/*
 * Gives the profile reply type as an alias of EmptyResponse.
 */
package com.bratetix.nimbus.user

typealias GetMyProfileResponse = EmptyResponse
