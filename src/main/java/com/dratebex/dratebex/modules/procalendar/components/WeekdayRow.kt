/*
 * Draws one row of seven one-letter weekday labels, Sunday first, taken from the top-level array.
 * A local composable styles each label. The useWeight flag picks one of two layouts: equal-weight
 * columns that share the row's width, or fixed-size boxes spread evenly across it.
 */
package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle

// One-letter weekday labels, starting on Sunday
val daysOfWeek = arrayOf(
  "SUNDAY".take(1),
  "MONDAY".take(1),
  "TUESDAY".take(1),
  "WEDNESDAY".take(1),
  "THURSDAY".take(1),
  "FRIDAY".take(1),
  "SATURDAY".take(1)
)

/**
 * When useWeight is true, cellSize is ignored. Otherwise every label box is exactly cellSize,
 * because requiredSize overrides the parent's constraints.
 */
@Composable
fun WeekdayRow(
  modifier: Modifier = Modifier,
  useWeight: Boolean = false, // si querés que las columnas se repartan el ancho
  cellSize: DpSize = DpSize(31.dp, 31.dp) // si los días son ubicados a un ancho fijo
) {
  // Single centered weekday letter
  @Composable
  fun DayText(text: String) {
    SYText(
      modifier = Modifier
        .wrapContentHeight(Alignment.CenterVertically)
        .wrapContentWidth(Alignment.CenterHorizontally),
      text = text,
      textAlign = TextAlign.Center,
      style = SYTextStyle.syTextStyleCalendarWeek(color = MaterialTheme.weekdayLabelColor)
    )
  }

  // The caller's modifier is chained after the full-width and wrap-height defaults. The
  // arrangement only matters in fixed mode, since weighted columns fill the whole row.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .then(modifier),
    horizontalArrangement = if (useWeight) Arrangement.Center else Arrangement.SpaceEvenly
  ) {
    for (key in daysOfWeek) {
      // Each weighted column gets one seventh of the row at a fixed 32dp height, for example 49dp
      // each on a 343dp row.
      if (useWeight) {
        // 7 columnas flexibles que se reparten el ancho
        Column(
          modifier = Modifier
            .height(32.dp)
            .weight(1f),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          DayText(key)
        }
      } else {
        // Cada día con un ancho fijo tipo "celdas"
        Box(
          modifier = Modifier
            .requiredSize(cellSize),
          contentAlignment = Alignment.Center
        ) {
          DayText(key)
        }
      }
    }
  }
}
