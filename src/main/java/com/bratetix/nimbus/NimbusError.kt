/*
 * Sealed error hierarchy, usable as a Throwable, that separates HTTP status failures, coded
 * service failures, dpcp codes and wrapped IO, timeout, serialization or unknown exceptions; only
 * CloudHttp and Ccapi classify authentication failures.
 */
package com.bratetix.nimbus

import com.bratetix.nimbus.dpcp.DpcpErrorCode

public sealed class NimbusError : Throwable() {
    public class CloudHttp(val code: Int, override val message: String) : NimbusError() {
        /**
         * Computed once at construction, so 401 or 403 yields true and any other code, such as
         * 500, yields false.
         */
        val isAuthenticationError: Boolean =
            when (code) {
                401, 403 -> true
                else -> false
            }
    }

    public class Ccapi(val code: CcapiErrorCode, override val message: String) : NimbusError() {
        /**
         * Evaluated on each call; five codes count as authentication failures and all others
         * return false.
         */
        fun isAuthenticationError(): Boolean =
            when (code) {
                CcapiErrorCode.PERMISSION_TOKEN_NOT_VALID -> true
                CcapiErrorCode.PERMISSION_TOKEN_EXPIRED -> true
                CcapiErrorCode.EPS_RTK_REVOKED -> true
                CcapiErrorCode.PERMISSION_AUTHENTICATION -> true
                CcapiErrorCode.PERMISSION_NATIVE_LOGIN_NOT_ACTIVATED -> true
                else -> false
            }
    }

    public class Dpcp(val dpcpErrorCode: DpcpErrorCode) : NimbusError()

    public class IO(val throwable: Throwable) : NimbusError()

    public class Timeout(val throwable: Throwable) : NimbusError()

    public class JsonSerialization(val throwable: Throwable) : NimbusError()

    public class Unknown(val throwable: Throwable) : NimbusError()
}
