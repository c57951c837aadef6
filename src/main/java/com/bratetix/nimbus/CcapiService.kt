/*
 * Lists the service identifiers, and kotlinx.serialization reads and writes each constant as its
 * SerialName path string rather than as the constant name.
 */
package com.bratetix.nimbus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CcapiService {
    /**
     * Each SerialName must match the wire string exactly, including case as in storeBlob and
     * resetPassword, or decoding that value fails.
     */
    @SerialName("eps/red") EPS_RED,
    @SerialName("eps/rtk") EPS_RTK,
    @SerialName("eps/slk") EPS_SLK,
    @SerialName("fir/pol") FIR_POL,
    @SerialName("log/put") LOG_PUT,
    @SerialName("log/inject") LOG_INJECT,
    @SerialName("log/storeBlob") LOG_STORE_BLOB,
    @SerialName("cfg/put") CFG_PUT,
    @SerialName("user/getmyprofile") USER_GETMYPROFILE,
    @SerialName("user/setmyprofile") USER_SETMYPROFILE,
    @SerialName("user/register") USER_REGISTER,
    @SerialName("user/resetPassword") USER_RESET_PASSWORD,
    @SerialName("jfs/lst") JFS_LST,
    @SerialName("jfs/get") JFS_GET,
    @SerialName("jfs/put") JFS_PUT,
    @SerialName("otp/run") OTP_RUN,
    @SerialName("gcs/fdroid") GCS_FDROID,
    @SerialName("pln/lst") PLN_LST
}
