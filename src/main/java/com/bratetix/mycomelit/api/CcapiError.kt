/*
 * Models the service's numeric error codes as singleton objects, each pairing a code with the
 * string resource that explains it to the user. The lookup in CcapiErrorKt resolves an incoming
 * integer to one of these objects and falls back to UnknownError. Most codes share the generic
 * authentication-failure text; only the not-activated and already-registered cases carry their own
 * message.
 */
package com.bratetix.mycomelit.api

import com.bratetix.mycomelit.R

/**
 * toCcapiError compares code against raw integers; message holds an Android string resource id,
 * not text.
 */
sealed class CcapiError(val code: Int, val message: Int) {
    /**
     * A message of -1 is no resource id, so NoError has no text to show.
     */
    object NoError : CcapiError(0, -1)

    object GenericRuntimeException : CcapiError(-1, R.string.failed_authentication)

    object PermissionDenied : CcapiError(10, R.string.failed_authentication)

    object InternalError : CcapiError(20, R.string.failed_authentication)

    object TokenNotValid : CcapiError(30, R.string.failed_authentication)

    object TokenExpired : CcapiError(31, R.string.failed_authentication)

    object TokenRevoked : CcapiError(32, R.string.failed_authentication)

    /**
     * Its code equals CUSTOM_ERROR_CODE and it is absent from the lookup list, so toCcapiError
     * yields it only as its fallback.
     */
    object UnknownError : CcapiError(-100, R.string.failed_authentication)

    object GenericPermissionAuthenticationError : CcapiError(50, R.string.failed_authentication)

    object PermissionNativeLoginNotActivated : CcapiError(51, R.string.cloud_error_user_not_activated)

    object UserAlreadyRegistered : CcapiError(9001, R.string.cloud_error_user_already_registered)

    object FacebookGraphRequest : CcapiError(9002, R.string.failed_authentication)

    object FacebookUserAlreadyRegistered : CcapiError(9003, R.string.failed_authentication)

    object NewPassowrdEmptyOrBlank : CcapiError(9004, R.string.failed_authentication)

    object BadLoginEmail : CcapiError(9005, R.string.failed_authentication)

    object BadResetPasswordToken : CcapiError(9006, R.string.failed_authentication)

    object MalformedLoginEmail : CcapiError(9007, R.string.failed_authentication)

    object MalformedLoginCellNum : CcapiError(9008, R.string.failed_authentication)

    object MalformedLoginUsername : CcapiError(9009, R.string.failed_authentication)

    object NativeLoginEmailCellNumUsernameRequired : CcapiError(9010, R.string.failed_authentication)

    object NativeLoginPasswordNotCompliant : CcapiError(9011, R.string.failed_authentication)

    object UnknownUserServiceError : CcapiError(9012, R.string.failed_authentication)

    object FailedToSendRegistrationConfirmationEmail : CcapiError(9013, R.string.failed_authentication)

    object FailedToSendPasswordResettingEmail : CcapiError(9014, R.string.failed_authentication)

    object FailedToRetrieveLoginEmailFromToken : CcapiError(9015, R.string.failed_authentication)

    object FailedToSendEmailConfirmationEmail : CcapiError(9016, R.string.failed_authentication)
}
