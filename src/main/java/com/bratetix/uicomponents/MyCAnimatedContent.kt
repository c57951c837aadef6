/*
 * Wraps caller content in AnimatedVisibility so it expands vertically while fading in when
 * isVisible turns true, and shrinks while fading out when it turns false. Each of the four
 * transitions lasts 500 ms. Each is kept in remember, so recompositions reuse the same objects.
 */
package com.bratetix.uicomponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun MyCAnimatedContent(modifier: Modifier = Modifier, content: @Composable () -> Unit, isVisible: Boolean) {
    // The fade-in starts fully transparent and has no delay (the second TweenSpec argument is 0).
    // FastOutLinearIn easing makes the content appear slowly at first.
    val enterTransitionFade: EnterTransition = remember {
        fadeIn(
            initialAlpha = 0f,
            animationSpec = TweenSpec(500, 0, FastOutLinearInEasing)
        )
    }
    val enterTransitionExpandVertically: EnterTransition = remember {
        expandVertically(animationSpec = tween(500))
    }
    // The fade-out uses LinearOutSlowIn easing, so it changes fastest at the start.
    val exitTransitionFade: ExitTransition = remember {
        fadeOut(
            targetAlpha = 0f,
            animationSpec = TweenSpec(500, 0, LinearOutSlowInEasing)
        )
    }
    val exitTransitionShrinkVertically: ExitTransition = remember {
        shrinkVertically(animationSpec = tween(500))
    }
    // The + operator runs size and fade together; because both last 500 ms they finish together.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enterTransitionExpandVertically + enterTransitionFade,
        exit = exitTransitionShrinkVertically + exitTransitionFade
    ) {
        content()
    }
}
