/*
 * Defines a sealed card model with two data-class variants that override the shared id, name,
 * onClickLabel and isEnabled and pass them up to the base constructor, which hands id to
 * MyCComponentModel.
 */
package com.bratetix.layout

import java.util.Date

sealed class MyCCardModel(
    override val id: Int = 0,
    open val name: String,
    open val onClickLabel: String?,
    open val isEnabled: Boolean = true
) : MyCComponentModel(id) {
    /**
     * onClickLabel has no default, so callers must pass it, even as null.
     */
    data class MyCCardSystemModel(
        override val id: Int = 0,
        val model: String,
        override val name: String,
        val id32: String,
        val date: Date,
        val isConnected: Boolean,
        override val onClickLabel: String?,
        override val isEnabled: Boolean = true,
    ) : MyCCardModel(id = id, name = name, onClickLabel = onClickLabel, isEnabled = isEnabled)

    /**
     * Built with defaults, a card is enabled and unselected.
     */
    data class MyCCardSimpleModel(
        override val id: Int = 0,
        override val name: String,
        val description: String,
        override val onClickLabel: String?,
        val isSelected: Boolean = false,
        override val isEnabled: Boolean = true,
    ) : MyCCardModel(id = id, name = name, onClickLabel = onClickLabel, isEnabled = isEnabled)
}
