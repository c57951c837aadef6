/*
 * Names the splash outcomes: three navigation targets plus initial and waiting states.
 */
package com.bratetix.mycomelit.ui.splash

sealed class SplashState {
    object Init : SplashState()
    object Main : SplashState()
    object Login : SplashState()
    object Profile : SplashState()
    object Ongoing : SplashState()
}
