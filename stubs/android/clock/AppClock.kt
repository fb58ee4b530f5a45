// Stand-in for the wheel time picker of the library that the app calls as clock.AppClock (with
// slider.SliderItem and slider.TimeItem); the library is not identified and no Maven repository
// serves it. Hour, minute and (on a 12-hour clock) AM/PM wheels; the centre row of each wheel is
// the picked value, reported through onSelected whenever a wheel comes to rest.
package clock

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import slider.SliderItem
import slider.TimeItem

private val rowHeight = 40.dp

@Composable
fun AppClock(
    modifier: Modifier = Modifier,
    value: SliderItem,
    twelveHour: Boolean,
    onSelected: (SliderItem) -> Unit,
    dividerColor: Color,
    textStyle: TextStyle
) {
    val hours = if (twelveHour) (1..12).toList() else (0..23).toList()
    var hour = value.hour
    var minute = value.minute
    var amPm = (value as? TimeItem)?.amPm ?: TimeItem.AmPm.AM
    fun report() = onSelected(TimeItem(hour, minute, amPm))

    Box(modifier.height(rowHeight * 3), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Wheel(hours.map { it.toString() }, hours.indexOf(hour).coerceAtLeast(0), textStyle) {
                hour = hours[it]; report()
            }
            Wheel((0..59).map { "%02d".format(it) }, minute, textStyle) {
                minute = it; report()
            }
            if (twelveHour) {
                Wheel(TimeItem.AmPm.entries.map { it.name }, amPm.ordinal, textStyle) {
                    amPm = TimeItem.AmPm.entries[it]; report()
                }
            }
        }
        Box(Modifier.fillMaxWidth().height(rowHeight)) {
            HorizontalDivider(Modifier.align(Alignment.TopCenter), color = dividerColor)
            HorizontalDivider(Modifier.align(Alignment.BottomCenter), color = dividerColor)
        }
    }
}

/** One wheel: a blank row above and below the labels keeps the first and last label centrable. */
@Composable
private fun Wheel(labels: List<String>, initial: Int, textStyle: TextStyle, onPick: (Int) -> Unit) {
    val state = rememberLazyListState(initialFirstVisibleItemIndex = initial)
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.drop(1).collect { scrolling ->
            if (!scrolling) onPick(state.firstVisibleItemIndex.coerceIn(0, labels.lastIndex))
        }
    }
    LazyColumn(
        Modifier.width(56.dp).height(rowHeight * 3),
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item { Box(Modifier.height(rowHeight)) }
        items(labels.size) { index ->
            Box(Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                Text(labels[index], style = textStyle)
            }
        }
        item { Box(Modifier.height(rowHeight)) }
    }
}
