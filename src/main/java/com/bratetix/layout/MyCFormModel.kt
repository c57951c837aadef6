/*
 * Describes form fields as immutable data. A sealed parent holds the shared title, hidden text,
 * optional info and enabled flag. Each of four nested data subclasses adds its own value fields
 * and passes the shared ones up. Because the hierarchy is sealed, a when over these models can
 * cover every kind without an else branch.
 */
package com.bratetix.layout

sealed class MyCFormModel(
    override val id: Int = 0,
    open val title: String,
    open val hiddenText: String,
    open val info: MyCInfo? = null,
    open val isEnabled: Boolean = true
) : MyCComponentModel(id) {

    /**
     * Entry and password models carry identical fields: text starts empty, and error defaults to a
     * new MyCError() for each instance.
     */
    data class MyCFormEntryModel(
        override val id: Int = 0,
        override val title: String,
        override val hiddenText: String,
        val text: String = "",
        override val info: MyCInfo? = null,
        val error: MyCError = MyCError(),
        override val isEnabled: Boolean = true
    ) : MyCFormModel(
        id, title, hiddenText, info, isEnabled
    )

    data class MyCFormPasswordModel(
        override val id: Int = 0,
        override val title: String,
        override val hiddenText: String,
        val text: String = "",
        override val info: MyCInfo? = null,
        val error: MyCError = MyCError(),
        override val isEnabled: Boolean = true
    ) : MyCFormModel(
        id, title, hiddenText, info, isEnabled
    )

    /**
     * onClickLabel is nullable but has no default, so every caller must pass it, even as null.
     */
    data class MyCFormSelectModel(
        override val id: Int = 0,
        override val title: String,
        override val hiddenText: String,
        val text: String = "",
        override val info: MyCInfo? = null,
        val onClickLabel: String?,
        override val isEnabled: Boolean = true
    ) : MyCFormModel(
        id, title, hiddenText, info, isEnabled
    )

    /**
     * Unlike the other kinds, hiddenText defaults to empty here, while time has no default.
     */
    data class MyCFormTimeModel(
        override val id: Int = 0,
        override val title: String,
        override val hiddenText: String = "",
        val time: MyCTime,
        override val info: MyCInfo? = null,
        val onClickLabel: String?,
        override val isEnabled: Boolean = true
    ) : MyCFormModel(
        id, title, hiddenText, info, isEnabled
    )
}
