/*
 * Draws a row of selectable text segments in one of several visual styles and reports taps by
 * index. The public entry rejects an empty item list, then dispatches on controlStyle to one
 * private layout. Every layout walks menuItems by index and compares each index with selected to
 * choose active or inactive colors from
 * MaterialTheme.customColorScheme.component.segmentedControl. No layout keeps selection state of
 * its own, so a tap only calls onSelectionChange(index). The highlight moves only when the caller
 * recomposes with a new selected value.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * A segmented control for selecting one of the menu items in the list.
 *
 * @param selected The index of menu entry to be selected.
 * @param onSelectionChange Called with the index of the newly chosen item.
 * @param menuItems The menu items to present in the segmented control.
 * @param spacing The padding around the items in the default and scrollable styles.
 * @param controlStyle The Style of menu control.
 * @param cornerRadius the corner-radius applied to the control.
 * @param buttonColor The segment button color.
 * @param modifier The modifier to apply to the segmented control.
 */
@Composable
fun SYSegmentedControl(
    modifier: Modifier = Modifier,
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
    spacing: Dp = 0.dp,
    controlStyle: SYSegmentedControlBarType = SYSegmentedControlBarType.DefaultStyle,
    cornerRadius: Dp = 8.dp,
    buttonColor: Color = Color.Transparent
) {
    // require throws IllegalArgumentException with this message when the list is empty, so no
    // layout below ever sees zero items.
    require(menuItems.isNotEmpty()) {
        "Menu must have at least 1 items"
    }

    // `selected` is not range-checked. A value outside 0 until menuItems.size matches no index, so
    // every segment draws in its inactive colors. The caller's modifier reaches every listed
    // style; the fallback branch builds its own root modifier.
    when (controlStyle) {
        // Only this branch and the scrollable branch forward spacing, so spacing has no effect in
        // the other styles.
        SYSegmentedControlBarType.DefaultStyle -> Box(modifier) {
            DefaultSegmentTypeTab(
                selected,
                onSelectionChange,
                menuItems,
                spacing
            )
        }

        // cornerRadius here is the public default of 8.dp unless the caller sets it, so the 16.dp
        // default on SegmentedTypeRoundedRect is not used from this call.
        SYSegmentedControlBarType.RoundedRectangleStyle -> {
            SegmentedTypeRoundedRect(
                modifier = modifier,
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems,
                buttonColor = buttonColor,
                cornerRadius = cornerRadius
            )
        }

        SYSegmentedControlBarType.DefaultRoundCornerStyle -> Box(modifier) {
            DefaultRoundedCornerTypeTab(
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems
            )
        }

        // Passes cornerRadius explicitly, so the public 8.dp default overrides the 16.dp default
        // of TopRoundCornerTypeTab unless the caller sets another value.
        SYSegmentedControlBarType.TopRoundCornerStyle -> Box(modifier) {
            TopRoundCornerTypeTab(
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems,
                cornerRadius = cornerRadius
            )
        }

        // The same cornerRadius feeds both the outer bottom-rounded border and the clip of
        // EventCardTypeTab.
        SYSegmentedControlBarType.EventCardStyle -> Box(modifier) {
            EventCardTypeTab(
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems,
                cornerRadius = cornerRadius
            )
        }

        SYSegmentedControlBarType.ViewedNotViewedStyle -> {
            ViewedNotViewedSegmentTypeTab(
                modifier = modifier,
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems
            )
        }

        // The Box wraps a LazyRow, so the caller's modifier sizes the scroll viewport, not the
        // individual segments.
        SYSegmentedControlBarType.ScrollableStyle -> Box(modifier) {
            ScrollableSegmentedTypeTab(
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems,
                spacing = spacing
            )
        }

        else -> {
            SegmentedTypeRoundedRect(
                selected = selected,
                onSelectionChange = onSelectionChange,
                menuItems = menuItems,
                buttonColor = buttonColor,
                cornerRadius = cornerRadius
            )
        }
    }
}

/**
 * Tab strip with only its top corners rounded and a 2dp underline under every segment, colored
 * from the defaultRoundCornerStyle palette.
 */
@Composable
private fun TopRoundCornerTypeTab(
    modifier: Modifier = Modifier,
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
    cornerRadius: Dp = 16.dp,
) {
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl
    // background takes its own rounded shape, and the following clip uses the same top-rounded
    // shape so the segment content cannot paint over the curved top corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                segmentedControl.defaultRoundCornerStyle.inactiveBackground,
                RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
            )
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
    ) {
        // The modifier parameter is chained onto both each segment Box and its inner Column, so
        // anything passed in is applied twice per segment; from SYSegmentedControl it is always
        // the empty Modifier.
        menuItems.forEachIndexed { index, menuItem ->
            Box(
                modifier
                    .clickableWithoutRipple {
                        onSelectionChange(index)
                    }
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The 16dp vertical padding on the text sets the segment height, since no
                    // fixed height is given.
                    Text(
                        text = menuItem.title,
                        modifier = Modifier.padding(vertical = 16.dp),
                        style = SYTextStyle.syTextStyleXS().copy(fontSize = 13.sp).fixedScale(),
                        color = if (index == selected) segmentedControl.defaultRoundCornerStyle.activeForeground else segmentedControl.defaultRoundCornerStyle.inactiveForeground,
                    )

                    // Unselected segments also draw an underline, in inactiveUnderline, so the
                    // strip keeps a continuous line along its bottom.
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = if (index == selected) segmentedControl.defaultRoundCornerStyle.activeUnderline else segmentedControl.defaultRoundCornerStyle.inactiveUnderline,
                        modifier = Modifier.height(2.dp)
                    )

                }
            }
        }
    }
}

/**
 * Pill-like tab strip that reuses the defaultRoundCornerStyle palette but uses a
 * percentage-rounded background and wider padding than the top-rounded variant.
 */
@Composable
private fun DefaultRoundedCornerTypeTab(
    modifier: Modifier = Modifier,
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
) {

    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl

    // RoundedCornerShape(30) is a percentage of the shorter side, so a 60dp tall row gets 18dp
    // corners on its background, while the clip uses a fixed 20dp radius.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                segmentedControl.defaultRoundCornerStyle.inactiveBackground,
                RoundedCornerShape(30)
            )
            .clip(RoundedCornerShape(20.dp))
    ) {
        menuItems.forEachIndexed { index, menuItem ->
            Box(
                modifier
                    .clickableWithoutRipple {
                        onSelectionChange(index)
                    }
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The 20dp horizontal and 10dp vertical padding sits inside each weighted Box, so
                // it shrinks the text area rather than widening the segment.
                Column(
                    modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = menuItem.title,
                        modifier = Modifier.padding(vertical = 5.dp),
                        style = SYTextStyle.syTextStyleXS().fixedScale(),
                        color = if (index == selected) segmentedControl.defaultRoundCornerStyle.activeForeground else segmentedControl.defaultRoundCornerStyle.inactiveForeground,
                    )

                    HorizontalDivider(
                        thickness = 2.dp,
                        color = if (index == selected) segmentedControl.defaultRoundCornerStyle.activeUnderline else segmentedControl.defaultRoundCornerStyle.inactiveUnderline,
                        modifier = Modifier.height(2.dp)
                    )

                }
            }

        }

    }

}


/**
 * Card-footer tab strip with only its bottom corners rounded, where each segment is a single Text
 * with its own background fill.
 */
@Composable
private fun EventCardTypeTab(
    modifier: Modifier = Modifier,
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
    cornerRadius: Dp = 16.dp,
) {
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl
    // The 2dp outer border is drawn with the bottom-rounded shape before the clip, so the clip
    // keeps segment fills inside the rounded bottom corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                2.dp,
                segmentedControl.bottomRoundedCorner.border,
                RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius)
            )
            .clip(RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius))
    ) {
        // Each Text is the whole segment, so its modifier chain holds the fill, the border, the
        // tap target and the padding.
        menuItems.forEachIndexed { index, menuItem ->
            Text(
                text = menuItem.title,
                modifier = Modifier
                    .background(
                        if (index == selected) segmentedControl.bottomRoundedCorner.activeBackground else segmentedControl.bottomRoundedCorner.inactiveBackground,
                        RectangleShape
                    )
                    .border(
                        if (index == 1) 2.dp
                        else 0.dp, segmentedControl.bottomRoundedCorner.border, RectangleShape
                    )
                    .clickableWithoutRipple {
                        // clickableWithoutRipple comes before padding, so the 16dp vertical
                        // padding is part of the tap area.
                        onSelectionChange(index)
                    }
                    .padding(vertical = 16.dp)
                    .weight(1f),
                style = SYTextStyle.syTextStyleBodyText().fixedScale(),
                color = if (index == selected) segmentedControl.bottomRoundedCorner.activeForeground else segmentedControl.bottomRoundedCorner.inactiveForeground,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Single segment of the default style: title text above a 2dp underline, both colored by
 * isSelected from the defaultStyle palette.
 */
@Composable
private fun DefaultSegment(
    item: SYSegmentedControlItem,
    isSelected: Boolean,
    onSelectionChange: () -> Unit,
    modifier: Modifier
) {
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl
    // The incoming modifier, the row weight from DefaultSegmentTypeTab, is chained onto both this
    // Box and the inner Column.
    Box(
        modifier
            .clickableWithoutRipple { onSelectionChange() },
        contentAlignment = Alignment.Center
    ) {
        // Top padding of 16dp and spacedBy(16.dp) place the title 16dp below the top edge and the
        // underline 16dp below the title, with no space beneath the underline.
        Column(
            modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.title,
                style = SYTextStyle.syTextStyleSmallLabel().copy(fontSize = 14.sp).fixedScale(),
                color = if (isSelected) segmentedControl.defaultStyle.activeForeground else segmentedControl.defaultStyle.inactiveForeground,
            )

            HorizontalDivider(
                thickness = 2.dp,
                color = if (isSelected) segmentedControl.defaultStyle.activeUnderline else segmentedControl.defaultStyle.inactiveUnderline
            )
        }

    }
}

/**
 * Default style: a full-width row of equally weighted DefaultSegment items on the defaultStyle
 * inactive background.
 */
@Composable
private fun DefaultSegmentTypeTab(
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
    spacing: Dp,
) {
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl
    // padding(spacing) comes after background, so the inset around the segments is filled with the
    // background color instead of being left transparent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(segmentedControl.defaultStyle.inactiveBackground, RectangleShape)
            .padding(spacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Each segment gets a lambda that captures its own itemIndex, so DefaultSegment can report
        // a tap without knowing its position.
        menuItems.forEachIndexed { itemIndex, item ->
            DefaultSegment(
                item = item,
                isSelected = itemIndex == selected,
                onSelectionChange = { onSelectionChange(itemIndex) },
                modifier = Modifier.weight(1F)
            )
        }
    }
}

/**
 * Bordered box of fixed-height segments separated by vertical dividers, where a non-transparent
 * buttonColor takes over the accent colors of the theme palette.
 */
@Composable
private fun SegmentedTypeRoundedRect(
    modifier: Modifier = Modifier,
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
    cornerRadius: Dp = 16.dp,
    buttonColor: Color = Color.Transparent
) {
    // Example with buttonColor set to red: the selected segment is filled red with the theme
    // activeForeground text, while unselected segments keep the theme inactiveBackground with red
    // text, red border and red dividers.
    val roundedRectangleStyle = MaterialTheme.customColorScheme.component.segmentedControl.roundedRectangleStyle
    // A set buttonColor replaces the active background, inactive foreground and border colors
    val roundedBackgroundColor = if (buttonColor != Color.Transparent)
        buttonColor
    else
        roundedRectangleStyle.activeBackground
    val roundedInactiveBackgroundColor = roundedRectangleStyle.inactiveBackground
    val roundedActiveForegroundColor = roundedRectangleStyle.activeForeground
    val roundedInactiveForegroundColor = if (buttonColor != Color.Transparent)
        buttonColor
    else
        roundedRectangleStyle.inactiveForeground
    val roundedBorderColor = if (buttonColor != Color.Transparent)
        buttonColor
    else
        roundedRectangleStyle.border
    // Every segment and every divider uses this 60dp height, so the row does not grow with taller
    // text.
    val height = 60.dp
    // The caller's modifier is applied to the Surface.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(2.dp, roundedBorderColor)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            menuItems.forEachIndexed { index, menuItem ->
                Box(
                    Modifier
                        .weight(1f)
                        .height(height)
                        .align(Alignment.CenterVertically)
                        .clickableWithoutRipple {
                            onSelectionChange(index)
                        }
                        .background(
                            if (index == selected) roundedBackgroundColor else roundedInactiveBackgroundColor,
                            RectangleShape
                        )
                        .padding(8.dp)
                ) {
                    Text(
                        text = menuItem.title,
                        modifier = Modifier.align(Alignment.Center),
                        style = SYTextStyle.syTextStyleBodyText(
                            if (index == selected) roundedActiveForegroundColor else roundedInactiveForegroundColor
                        ).copy(fontWeight = FontWeight.SemiBold).fixedScale()
                    )
                }
                // A divider follows every item except the last, so n items get n - 1 dividers, for
                // example 2 dividers for 3 items.
                if (index < menuItems.size - 1) {
                    // Dividers have a fixed 2dp width and no weight, so the segments split what
                    // remains: with three items in a 300dp row, each gets (300 - 4) / 3, about
                    // 98.7dp.
                    VerticalDivider(
                        thickness = 2.dp,
                        color = roundedBorderColor,
                        modifier = Modifier
                            .height(height)
                            .width(2.dp)
                    )
                }
            }
        }
    }
}

/**
 * Underlined tab row using the defaultStyle palette, with larger vertical text padding than
 * DefaultSegment and no outer spacing option.
 */
@Composable
private fun ViewedNotViewedSegmentTypeTab(
    modifier: Modifier,
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
) {
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(segmentedControl.defaultStyle.inactiveBackground, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The caller's modifier is applied once, to the Row.
        menuItems.forEachIndexed { index, menuItem ->
            Box(
                Modifier
                    .clickableWithoutRipple {
                        onSelectionChange(index)
                    }
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = menuItem.title,
                        modifier = Modifier.padding(vertical = 20.dp),
                        style = SYTextStyle.syTextStyleXS().fixedScale(),
                        color = if (index == selected) segmentedControl.defaultStyle.activeForeground else segmentedControl.defaultStyle.inactiveForeground,
                    )

                    // thickness draws a 2dp line while height(3.dp) reserves 3dp of layout, so the
                    // line does not fill the space the modifier reserves.
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = if (index == selected) segmentedControl.defaultStyle.activeUnderline else segmentedControl.defaultStyle.inactiveUnderline,
                        modifier = Modifier.height(3.dp)
                    )

                }

            }
        }

    }
}

/**
 * Horizontally scrolling variant in which every segment has a minimum width of an equal share of
 * the screen width.
 */
@Composable
private fun ScrollableSegmentedTypeTab(
    selected: Int,
    onSelectionChange: (index: Int) -> Unit,
    menuItems: List<SYSegmentedControlItem>,
    spacing: Dp
) {

    // screenWidthDp is an Int, so the division below truncates: 360 / 4 gives 90dp and 360 / 7
    // gives 51dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl
    // padding(spacing) is a modifier, not contentPadding, so it shrinks the viewport. With spacing
    // 8dp on a 360dp screen and four 90dp segments, 360dp of content sits in a 344dp viewport and
    // scrolls by 16dp.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(segmentedControl.scrollableStyle.inactiveBackground, RectangleShape)
            .padding(spacing),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // One item block is emitted per entry, each capturing its itemIndex. No keys are given, so
        // the lazy items are identified by position.
        menuItems.forEachIndexed { itemIndex, item ->
            item {
                DefaultScrollableSegment(
                    item = item,
                    isSelected = itemIndex == selected,
                    onSelectionChange = { onSelectionChange(itemIndex) },
                    modifier = Modifier.widthIn(min = (screenWidth / menuItems.size).dp)
                )
            }
        }
    }
}

/**
 * Single segment of the scrollable style: centered title with an underline painted behind it,
 * colors chosen by isSelected from the scrollableStyle palette.
 */
@Composable
internal fun DefaultScrollableSegment(
    item: SYSegmentedControlItem,
    isSelected: Boolean,
    onSelectionChange: () -> Unit,
    modifier: Modifier
) {
    val segmentedControl = MaterialTheme.customColorScheme.component.segmentedControl

    // Colors are resolved during composition, outside drawBehind, because the draw lambda runs in
    // a DrawScope where the composable theme cannot be read.
    val lineColor = if (isSelected)
        segmentedControl.scrollableStyle.activeUnderline
    else
        segmentedControl.scrollableStyle.inactiveUnderline

    val textColor = if (isSelected)
        segmentedControl.scrollableStyle.activeForeground
    else
        segmentedControl.scrollableStyle.inactiveForeground

    // The caller's modifier is appended with then after the click, width and underline modifiers,
    // so the minimum width it carries constrains the segment after those are set up.
    Box(
        Modifier
            .clickableWithoutRipple { onSelectionChange() }
            .fillMaxWidth()
            .drawBehind {
                // Underline along the bottom edge of the segment
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 4.dp.toPx()
                )
            }
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {

        // The 14dp vertical padding on the text sets the segment height, and the underline is
        // drawn along that height's bottom edge.
        Text(
            text = item.title,
            modifier = Modifier.padding(vertical = 14.dp),
            style = SYTextStyle.syTextStyleSmallLabel().copy(fontSize = 14.sp).fixedScale(),
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}
