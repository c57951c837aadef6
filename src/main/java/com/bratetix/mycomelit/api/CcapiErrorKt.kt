/*
 * Maps integer error codes from the service to CcapiError objects through a fixed lookup list.
 */
package com.bratetix.mycomelit.api

/**
 * Same value as UnknownError's code.
 */
const val CUSTOM_ERROR_CODE = -100

/**
 * Built on first use; order matters only where codes repeat, since the lookup keeps the first
 * match.
 */
private val ccapiErrorList by lazy {
    listOf(
        CcapiError.NoError,
        CcapiError.GenericRuntimeException,
        CcapiError.GenericRuntimeException,
        CcapiError.PermissionDenied,
        CcapiError.InternalError,
        CcapiError.TokenNotValid,
        CcapiError.TokenExpired,
        CcapiError.TokenRevoked,
        CcapiError.GenericPermissionAuthenticationError,
        CcapiError.UserAlreadyRegistered,
        CcapiError.PermissionNativeLoginNotActivated,
        CcapiError.FacebookGraphRequest,
        CcapiError.FacebookUserAlreadyRegistered,
        CcapiError.NewPassowrdEmptyOrBlank,
        CcapiError.BadLoginEmail,
        CcapiError.BadResetPasswordToken,
        CcapiError.MalformedLoginEmail,
        CcapiError.MalformedLoginCellNum,
        CcapiError.MalformedLoginUsername,
        CcapiError.NativeLoginEmailCellNumUsernameRequired,
        CcapiError.NativeLoginPasswordNotCompliant,
        CcapiError.UnknownUserServiceError,
        CcapiError.FailedToSendRegistrationConfirmationEmail,
        CcapiError.FailedToSendPasswordResettingEmail,
        CcapiError.FailedToRetrieveLoginEmailFromToken,
        CcapiError.FailedToSendEmailConfirmationEmail,
    )
}

/**
 * Scans the list linearly: 31 gives TokenExpired, while 42, or any code not listed such as -100,
 * gives UnknownError.
 */
fun Int.toCcapiError(): CcapiError =
    ccapiErrorList.firstOrNull { it.code == this } ?: CcapiError.UnknownError
