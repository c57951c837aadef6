/*
 * Models a closed set of component kinds as a sealed hierarchy, each with an integer id defaulting
 * to 0. Kinds that hold only an id are equal exactly when their type and id match, and a when over
 * the base type can be exhaustive.
 */
package com.bratetix.layout

/**
 * Each subclass overrides id and passes it up, so the base property reads the same value.
 */
sealed class MyCComponentLayout(open val id: Int = 0) {
    data class MyCSearchBar(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCText(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCTextWithIcon(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCTitle(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCImage(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    /**
     * This is one shared instance, so its id is always the base default of 0.
     */
    object MyCDivider: MyCComponentLayout()

    data class MyCButtonNegative(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCButtonPrimary(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCButtonRectangular(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCFormEntry(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCFormPassword(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCFormSelect(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    data class MyCFormTime(
        override val id: Int = 0,
    ): MyCComponentLayout(id = id)

    /**
     * Unlike the other kinds, background and divider have no defaults and must be supplied, and
     * internal keeps construction within this module.
     */
    internal data class MyCList(
        override val id: Int = 0,
        val background: Boolean,
        val divider: DividerType,
    ): MyCComponentLayout(id = id)

    data class MyCListFooter(
        override val id: Int = 0
    ): MyCComponentLayout(id = id)

    data class MyCListHeader(
        override val id: Int = 0
    ): MyCComponentLayout(id = id)

    data class MyCListRow(
        override val id: Int = 0
    ): MyCComponentLayout(id = id)
}
