/*
 * Shows a horizontally scrolling row of round color swatches, one for each Long in colorValues,
 * with each value turned into a Compose Color. The swatch whose position equals
 * selectionColorIndex gets a ring border, and tapping any swatch calls onClick with its position.
 * The picker keeps no selection of its own, so the caller must store the index and pass it back,
 * as the preview does.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Any selectionColorIndex outside the list, such as -1, leaves every swatch without a ring, and an
 * empty list draws only the padded background.
 */
@Composable
fun SYColorPicker(
    colorValues: List<Long>,
    selectionColorIndex : Int,
    onClick: (Int) -> Unit
){

    LazyRow(
        modifier = Modifier
            .background(MaterialTheme.backgroundColor, RectangleShape)
            .fillMaxWidth(1.0f)
            .wrapContentHeight(Alignment.CenterVertically),
        contentPadding = PaddingValues(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        colorValues.forEachIndexed { index , color ->
            item{
                // The order of these modifiers matters: the 3dp ring is drawn on the 60dp circle,
                // then 6dp padding insets the fill, so the color disc is 48dp across with a gap
                // inside the ring.
                val imModifier = Modifier
                    .clip(CircleShape)
                    .size(60.dp)
                    .let {
                        if(index == selectionColorIndex){
                            it.border(3.dp, MaterialTheme.customColorScheme.border.primary, CircleShape)
                        } else {
                            it
                        }
                    }
                    .padding(6.dp)
                    .background(Color(color), CircleShape)

                // Keyed on onClick and index so the same lambda is reused across recompositions
                // until either of them changes.
                val clickAction = remember(onClick, index) { { onClick(index) } }

                Box(
                    modifier = imModifier.clickableWithoutRipple(onClick = clickAction)
                )
            }
        }
    }

}


@Preview
@Composable
fun TestView_Preview() {
    // The selection lives here, and the callback below writes the tapped index, which recomposes
    // the picker with the ring moved.
    var selectedColorIndex by remember { mutableStateOf(0) }

    val tempColors = listOf(
        4280770499L,
        4282785148L,
        4292288836L,
        4292094118L,
        4291840288L,
        4279139398L,
        4279977842L,
        4286870868L,
        4280427042L
    )

    SYColorPicker(tempColors,selectedColorIndex) { selectedColorIndex = it }
}
