package app.clock.widget

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes in small, medium and large sizes. */
data class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(
        CornerSize(50)
    ),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(24.dp),
)
