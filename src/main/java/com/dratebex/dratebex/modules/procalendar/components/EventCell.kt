/*
 * Draws one calendar event, either as a tappable colored chip or as a printable line made of a
 * team-shape icon and a title. EventCell picks one of two private renderers based on isPrintMode
 * and passes each renderer only the parameters it uses. Print mode ignores color, attending,
 * textPadding, offset, contentAlignment, horizontal and onClick. In the interactive chip, corners
 * are squared on whichever side the event continues, based on startedEarlier, endsLater and the
 * horizontal flag. Nothing is kept between calls; each composition recomputes the result from its
 * parameters and the current theme.
 */
package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Celda de evento del calendario.
 *
 * - Modo normal: chip con el color del equipo, clicable si recibe [onClick].
 * - Modo print: icono de forma del equipo ([teamShapeResId]) y título en color de Legend;
 *   si [isSpanning], el fondo se resalta y se dibuja una línea inferior.
 */
@Composable
fun EventCell(
    modifier: Modifier = Modifier,
    title: String = "",
    color: Color = syColor.syHavelockBlue,
    textSize: Int = 11,
    attending: Boolean = true,
    startedEarlier: Boolean = false,
    endsLater: Boolean = false,
    height: Dp = Dp.Unspecified,
    width: Dp = Dp.Unspecified,
    eventPadding: PaddingValues = PaddingValues(),
    textPadding: PaddingValues = PaddingValues(start = 2.dp, bottom = 2.dp),
    offset: DpOffset? = null,
    contentAlignment: Alignment = Alignment.TopStart,
    horizontal: Boolean = false,
    onClick: (() -> Unit)? = null,
    isPrintMode: Boolean = false,
    teamShapeResId: Int? = null,
    isSpanning: Boolean = false
) {
    // Print mode is checked first, so a print cell is never clickable, even when onClick is
    // supplied.
    if (isPrintMode) {
        // A null teamShapeResId is turned into 0 here, and PrintEventCell passes that value
        // straight to painterResource.
        PrintEventCell(
            modifier = modifier,
            title = title,
            textSize = textSize,
            height = height,
            width = width,
            eventPadding = eventPadding,
            teamShapeResId = teamShapeResId ?: 0,
            isSpanning = isSpanning,
            startedEarlier = startedEarlier,
            endsLater = endsLater,
        )
    } else {
        // This renderer gets every parameter except the print-only ones, teamShapeResId and
        // isSpanning.
        InteractiveEventCell(
            modifier = modifier,
            title = title,
            color = color,
            textSize = textSize,
            attending = attending,
            startedEarlier = startedEarlier,
            endsLater = endsLater,
            height = height,
            width = width,
            eventPadding = eventPadding,
            textPadding = textPadding,
            offset = offset,
            contentAlignment = contentAlignment,
            horizontal = horizontal,
            onClick = onClick,
        )
    }
}

@Composable
private fun InteractiveEventCell(
    modifier: Modifier,
    title: String,
    color: Color,
    textSize: Int,
    attending: Boolean,
    startedEarlier: Boolean,
    endsLater: Boolean,
    height: Dp,
    width: Dp,
    eventPadding: PaddingValues,
    textPadding: PaddingValues,
    offset: DpOffset?,
    contentAlignment: Alignment,
    horizontal: Boolean,
    onClick: (() -> Unit)?
) {
    // Attending events are filled with the event color. Non-attending ones use the surface color,
    // so only the border and the text carry the event color. For example, with attending = false
    // and a blue color, the fill is the surface color while the border and text are blue.
    val backgroundColor = if (attending) color else MaterialTheme.customColorScheme.surface.primary
    val textColor = if (attending) {
        MaterialTheme.customColorScheme.component.calendar.eventChipText
    } else {
        color
    }
    val cornerRadius = 4.dp
    // Las esquinas se aplanan en el lado por donde el evento continúa.
    val horizontalShape = when {
        // A radius of 0 percent gives a plain rectangle, which fits an event that continues past
        // both edges of this cell.
        startedEarlier && endsLater -> RoundedCornerShape(0)
        // The four arguments are topStart, topEnd, bottomEnd and bottomStart. An event that
        // started earlier therefore gets square corners on its start side and rounded corners on
        // its end side.
        startedEarlier -> RoundedCornerShape(0.dp, cornerRadius, cornerRadius, 0.dp)
        endsLater -> RoundedCornerShape(cornerRadius, 0.dp, 0.dp, cornerRadius)
        else -> RoundedCornerShape(cornerRadius)
    }
    // In the vertical layout the event runs from top to bottom, so starting earlier squares the
    // top corners and ending later squares the bottom ones.
    val verticalShape = when {
        startedEarlier && endsLater -> RoundedCornerShape(0)
        startedEarlier -> RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius)
        endsLater -> RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
        else -> RoundedCornerShape(cornerRadius)
    }
    val shape = if (horizontal) horizontalShape else verticalShape
    // The offset comes before size and click in the chain, so the whole cell moves, including the
    // area that responds to taps.
    val offsetModifier = if (offset != null) {
        Modifier.offset(offset.x, offset.y)
    } else {
        Modifier
    }
    // eventPadding is applied after the click modifier, so taps on the padded gap still trigger
    // onClick while the visible chip is drawn inset by that padding.
    Box(
        modifier = modifier
            .then(offsetModifier)
            .height(height)
            .width(width)
            .then(
                if (onClick != null) Modifier.clickableWithoutRipple(onClick = onClick) else Modifier
            )
            .padding(eventPadding),
        contentAlignment = Alignment.Center
    ) {
        // The inner box fills the space left after eventPadding. Its border always uses the event
        // color and the same shape as the fill, so the outline stays visible even when the fill is
        // the surface color.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, shape)
                .border(1.dp, color, shape)
                .padding(textPadding),
            contentAlignment = contentAlignment
        ) {
            // With maxLines = 1 and the default overflow, a long title is cut off at the edge
            // instead of showing an ellipsis.
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(Alignment.Center),
                maxLines = 1,
                style = SYTextStyle.syTextStyleProCalendarEventCell(textColor, textSize).fixedScale()
            )
        }
    }
}

@Composable
private fun PrintEventCell(
    modifier: Modifier,
    title: String,
    textSize: Int,
    height: Dp,
    width: Dp,
    eventPadding: PaddingValues,
    teamShapeResId: Int,
    isSpanning: Boolean,
    startedEarlier: Boolean,
    endsLater: Boolean
) {
    // The theme stores this size as a plain number, which the icon converts with .dp.
    val iconSize = LocalTheme.current.modifiers.calendarShapeIconSize
    val calendarColors = MaterialTheme.customColorScheme.component.calendar
    val legendTextColor = calendarColors.legendText
    val cornerRadius = 0.dp
    val shape = when {
        startedEarlier && endsLater -> RoundedCornerShape(cornerRadius)
        startedEarlier -> RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        endsLater -> RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        else -> RoundedCornerShape(cornerRadius)
    }
    // The highlight is clipped to the shape and then painted in the print highlight color, and
    // only spanning events get it.
    val highlightModifier = if (isSpanning) {
        Modifier
            .clip(shape)
            .background(calendarColors.printHighlight, RectangleShape)
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .height(height)
            .width(width)
            .then(highlightModifier)
            .then(
                if (isSpanning) {
                    // Línea inferior a lo ancho de la celda
                    Modifier.drawBehind {
                        // The line is drawn along y = size.height, the bottom edge, with a 1 dp
                        // stroke behind the row content. It spans the full width of the cell.
                        drawLine(
                            color = calendarColors.printHighlightBorder,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = 1.dp.toPx()
                        )
                    }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Color.Unspecified leaves the drawable's own colors untouched, so each team shape
            // keeps its colors in print.
            Icon(
                painter = painterResource(teamShapeResId),
                contentDescription = null,
                modifier = Modifier.size(iconSize.dp),
                tint = Color.Unspecified
            )
            // This keeps a fixed 1 dp gap between the icon and the title.
            Spacer(Modifier.width(1.dp))
            // Unlike the interactive chip, a title that is too long here ends with an ellipsis and
            // stays on one line.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SYTextStyle.syTextStyleProCalendarEventCell(legendTextColor, textSize).fixedScale()
            )
        }
    }
}
