/*
 * Holds four composable lambdas, each built once by composableLambdaInstance under its own fixed
 * key with tracking off, and each exposed as a plain field through @JvmField. Three of them draw
 * parts of a search bar. One is a hint Text from the search string in the theme's hint color. The
 * other two are a Search icon and a Cancel icon, both tinted with the border color. The fourth
 * shows MyCSearchBar with empty text and a change handler that does nothing.
 */
package com.bratetix.uicomponents.base

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.bratetix.common_ui_components.R
import com.bratetix.theme.MyCTheme

internal object `ComposableSingletons$MyCSearchBarKt` {
    @JvmField
    val `lambda-1` = composableLambdaInstance(
        key = -1496805468,
        tracked = false
    ) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) Text(
            text = stringResource(R.string.search),
            color = MyCTheme.colors.hintText
        ) else composer.skipToGroupEnd()
    }

    /**
     * This icon passes null as its content description.
     */
    @JvmField
    val `lambda-2` = composableLambdaInstance(
        key = 1558195960,
        tracked = false
    ) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) Icon(
            Icons.Rounded.Search,
            null,
            tint = MyCTheme.colors.border
        ) else composer.skipToGroupEnd()
    }

    /**
     * Unlike the Search icon, this icon gets a content description from the platform cancel
     * string.
     */
    @JvmField
    val `lambda-3` = composableLambdaInstance(
        key = 1010986238,
        tracked = false
    ) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) Icon(
            Icons.Rounded.Cancel,
            stringResource(android.R.string.cancel),
            tint = MyCTheme.colors.border
        ) else composer.skipToGroupEnd()
    }

    /**
     * Text is fixed to "" and onValueChange ignores input, so typing never changes what this bar
     * shows.
     */
    @JvmField
    val `lambda-4` = composableLambdaInstance(
        key = -1701695293,
        tracked = false
    ) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) MyCSearchBar(
            text = "",
            onValueChange = {}
        ) else composer.skipToGroupEnd()
    }
}
