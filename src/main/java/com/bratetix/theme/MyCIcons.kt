/*
 * Builds a 24dp information icon as a Compose ImageVector. The icon is a blue disc with a white
 * "i" made of two rectangles. It is created lazily on first access and then reused.
 */
package com.bratetix.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object MyCIcons {
    // Drawn in its own colours (info blue disc, white "i"), so callers pass Color.Unspecified as tint.
    val Information: ImageVector by lazy {
        ImageVector.Builder("MyCIcons.Information", 24.dp, 24.dp, 24f, 24f)
            .path(fill = SolidColor(Color(0xFF006AF6))) {
                moveTo(12f, 2f)
                // Two half-circle arcs of radius 10, from the top point (12,2) down to (12,22) and
                // back, trace a full disc centred at (12,12).
                arcToRelative(10f, 10f, 0f, true, true, 0f, 20f)
                arcToRelative(10f, 10f, 0f, true, true, 0f, -20f)
                close()
            }
            .path(fill = SolidColor(Color.White)) {
                // The stem of the "i" is a rectangle 2 wide and 7 tall, spanning (11,10) to
                // (13,17).
                moveTo(11f, 10f); horizontalLineToRelative(2f); verticalLineToRelative(7f)
                horizontalLineToRelative(-2f); close()
                // The dot is a 2 by 2 square from (11,6.5) to (13,8.5), which leaves a gap of 1.5
                // above the stem.
                moveTo(11f, 6.5f); horizontalLineToRelative(2f); verticalLineToRelative(2f)
                horizontalLineToRelative(-2f); close()
            }
            .build()
    }
}
