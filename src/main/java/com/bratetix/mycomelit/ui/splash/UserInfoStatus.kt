/*
 * Tracks user-info loading: not started, in progress, or done with a user that may be null.
 */
package com.bratetix.mycomelit.ui.splash

import com.bratetix.mycomelit.logic.user.model.User

sealed class UserInfoStatus {
    object Init: UserInfoStatus()
    object Ongoing: UserInfoStatus()
    data class Success(val user: User?): UserInfoStatus()
}
