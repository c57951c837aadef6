/*
 * Multipreview annotation: marking a composable with it has the same effect as
 * @Preview(showBackground = true).
 */
package com.bratetix.uicomponents.base

import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
annotation class MyCPreview
