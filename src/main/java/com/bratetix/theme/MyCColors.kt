/*
 * Holds one theme's colors, each stored as Compose snapshot state, so composables that read a
 * color recompose when it changes. Colors can be read anywhere but changed only inside the class,
 * while isLight has a public setter. copy builds a separate instance whose defaults are the
 * current values.
 */
package com.bratetix.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class MyCColors(
    primary: Color,
    background: Color,
    text: Color,
    hintText: Color,
    card: Color,
    border: Color,
    selected: Color,
    error: Color,
    warning: Color,
    success: Color,
    info: Color,
    isLight: Boolean,
) {
    /**
     * The private setter keeps callers from changing the color in place; to get other colors they
     * use copy or the factories.
     */
    var primary by mutableStateOf(primary)
        private set

    var background by mutableStateOf(background)
        private set

    var text by mutableStateOf(text)
        private set

    var hintText by mutableStateOf(hintText)
        private set

    var card by mutableStateOf(card)
        private set

    var border by mutableStateOf(border)
        private set

    var selected by mutableStateOf(selected)
        private set

    var error by mutableStateOf(error)
        private set

    var warning by mutableStateOf(warning)
        private set

    var success by mutableStateOf(success)
        private set

    var info by mutableStateOf(info)
        private set

    /**
     * Unlike the colors, any holder can flip this flag, and readers of it recompose when it
     * changes.
     */
    var isLight by mutableStateOf(isLight)

    /**
     * Each default reads the current state value when copy is called. The new object gets its own
     * state, so later changes to isLight on either object do not affect the other.
     */
    fun copy(
        primary: Color = this.primary,
        background: Color = this.background,
        text: Color = this.text,
        hintText: Color = this.hintText,
        card: Color = this.card,
        border: Color = this.border,
        selected: Color = this.selected,
        error: Color = this.error,
        warning: Color = this.warning,
        success: Color = this.success,
        info: Color = this.info,
        isLight: Boolean = this.isLight,
    ): MyCColors =
        MyCColors(
            primary = primary,
            background = background,
            text = text,
            hintText = hintText,
            card = card,
            border = border,
            selected = selected,
            error = error,
            warning = warning,
            success = success,
            info = info,
            isLight = isLight,
        )
}
