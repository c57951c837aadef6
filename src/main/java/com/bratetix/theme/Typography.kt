/*
 * Defines the theme's typography composition local and its Roboto font family, and a preview that
 * shows sample text in each typography style. The preview stacks eight labelled lines from top to
 * bottom, with a small spacer between each pair.
 */
package com.bratetix.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bratetix.common_ui_resources.R
import com.bratetix.uicomponents.preview

/**
 * Because this local is static, changing the provided value recomposes the whole subtree under the
 * provider, not just the readers. The default instance is used only where no provider sets one.
 */
val LocalTypography: ProvidableCompositionLocal<MyCTypography> =
    staticCompositionLocalOf { MyCTypography() }

/**
 * Compose picks a face by matching the requested weight and style. The first entry has no weight
 * given, so it defaults to normal weight and normal style. The italic face is supplied only at
 * normal weight.
 */
val roboto = FontFamily(
    Font(R.font.roboto_regular),
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_thin, FontWeight.Thin),
    Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
)

@Composable
@Preview
private fun Preview() =
    Column(
        modifier = Modifier.preview(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Big Title", style = MyCTheme.typography.bigTitle)
        // Padding on an empty Spacer is added on all sides, so the gap is twice paddingSmall; for
        // example, 4.dp gives an 8.dp gap.
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        Text("H1", style = MyCTheme.typography.h1)
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        Text("H2", style = MyCTheme.typography.h2)
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        Text("Subtitle", style = MyCTheme.typography.subtitle)
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        Text("Body", style = MyCTheme.typography.body)
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        Text("Button", style = MyCTheme.typography.button)
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        Text("Caption", style = MyCTheme.typography.caption)
        Spacer(modifier = Modifier.padding(MyCTheme.dimensions.paddingSmall))
        // No spacer follows the last sample, so the column ends flush with it.
        Text("Overline", style = MyCTheme.typography.overline)
    }
