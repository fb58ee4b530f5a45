/*
 * Rounds small and medium components by 4dp and keeps large ones square; sizes not named keep
 * Material 3 defaults.
 */
package com.dratebex.dratebex.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
