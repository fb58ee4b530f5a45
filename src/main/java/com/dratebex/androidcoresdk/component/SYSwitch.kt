/*
 * Provides two switch composables that share state with the caller through a MutableState<Boolean>
 * the caller owns. SYSwitchMaterial wraps the Material3 Switch. SYSwitch draws its own track with
 * two text labels and a half-width thumb that slides between them. Both switches write the new
 * value into that state before calling onCheckedChange, so the callback always receives the value
 * already stored. The previews below show each switch in its on, off and custom-label forms.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import kotlin.math.roundToInt

/**
 * Passes checked.value into the Material Switch, so the switch moves only when the caller's state
 * changes; the lambda below assigns that state first and then forwards it.
 */
@Composable
fun SYSwitchMaterial(
    checked: MutableState<Boolean>,
    modifier: Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    Switch(
        checked = checked.value,
        onCheckedChange = {
            checked.value = it
            onCheckedChange(checked.value)
        },
        modifier = modifier,
        enabled = enabled
    )
}

/**
 * Segmented switch whose thumb covers the left half when unchecked and the right half when
 * checked; colors come from the theme's custom switch scheme unless borderColor is given.
 */
@Composable
fun SYSwitch(checked: MutableState<Boolean>, modifier:Modifier = Modifier, borderColor: Color? = null, leftLabel: String = "Off", rightLabel: String = "On", height: Dp = 36.dp, width: Dp = 120.dp, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) {
    val color = MaterialTheme.customColorScheme.component.switch
    // Computes the thumb's checked offset as half the track width in whole pixels, e.g. 120.dp at
    // density 2.0 gives 240 px, then 120; an odd width such as 241 px truncates to 120.
    val pix = with(LocalDensity.current) {
        width.toPx().roundToInt() / 2
    }
    // Animates toward pix or zero whenever checked.value changes; the delegated value is read
    // inside the offset lambda below, so each frame is applied during placement.
    val offset by animateIntOffsetAsState(
        targetValue = if (checked.value) IntOffset(pix, 0) else IntOffset.Zero,
        label = "IntOffsetAnimation",
    )
    val background = if (enabled) {
        color.activeBackground
    } else {
        color.disabledBackground
    }
    // A disabled state takes priority over borderColor; when enabled, borderColor replaces both
    // the checked and unchecked theme borders.
    val border = if (!enabled) {
        color.disabledBorder
    } else if (checked.value) {
        borderColor ?: color.activeBorder
    } else {
        borderColor ?: color.inactiveBorder
    }
    // The border and clip use the same 8.dp shape, so the thumb and track corners stay inside the
    // drawn border.
    val modify =  modifier
        .height(height)
        .width(width)
        .border(1.dp, border, shape = RoundedCornerShape(8.dp))
        .clip(RoundedCornerShape(8.dp))
    // The click handler is attached only when enabled, so a disabled switch ignores taps while
    // still showing the current value.
    Row(
        modifier = if (enabled) {
            modify.then(Modifier.clickableWithoutRipple {
                checked.value = !checked.value
                onCheckedChange(checked.value)
            })
        } else {
            modify
        }
    )
    {
        // Box stacks its children, so the thumb is drawn first and both labels paint over it.
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .background(if (enabled) {color.inactiveBackground} else {color.disabledBackground}),
        )
        {
            // sliding thumb covering half of the track
            Column(
                modifier = Modifier
                    .offset {
                        offset
                    }
                    .width(width/2)
                    .fillMaxHeight()
                    .background(background),
            ) {
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width/2)
            )
            {
                // The label on the side the thumb covers uses activeForeground, so the left label
                // is highlighted while unchecked.
                Text(
                    text = leftLabel,
                    modifier = Modifier.fillMaxSize().wrapContentSize(),
                    color = if (!checked.value) color.activeForeground else color.inactiveForeground,
                    textAlign = TextAlign.Center,
                    style = SYTextStyle.syTextStyleBodyText().fixedScale(),
                )
            }
            // Shifted by half the track width so the right label sits over the thumb's checked
            // position.
            Column(
                modifier = Modifier
                    .offset(x = width/2)
                    .fillMaxHeight()
                    .width(width/2)
            )
            {
                Text(
                    text = rightLabel,
                    modifier = Modifier.fillMaxSize().wrapContentSize(),
                    color = if (checked.value) color.activeForeground else color.inactiveForeground,
                    textAlign = TextAlign.Center,
                    style = SYTextStyle.syTextStyleBodyText().fixedScale(),
                )
            }
        }
    }
}

/**
 * Previews the Material wrapper with a message that follows the toggle state.
 */
@Preview
@Composable
fun SYSwitch_Preview() {
    val checked = remember {
        mutableStateOf(false)
    }
    val message = remember {
        mutableStateOf("ready")
    }

    // Runs once at first composition, replacing "ready" with "Unchecked", then again on each
    // change of checked.value.
    LaunchedEffect(checked.value) {
        if (checked.value) {
            message.value = "checked!"
        } else {
            message.value = "Unchecked"
        }
    }
    Column (
        modifier = Modifier.background(color = syColor.syWhite)
    ){
        SYSwitchMaterial(checked = checked, modifier = Modifier) {
        }
        Text(text = message.value)
    }
}

@Preview
@Composable
private fun SwitchOff() {
    val checked = remember {
        mutableStateOf(false)
    }
    Column (
        modifier = Modifier.background(color = syColor.syWhite).padding(10.dp)
    ){
        SYSwitch(
            checked = checked,
            modifier = Modifier,
            onCheckedChange = {
            }
        )
    }

}

@Preview
@Composable
private fun SwitchOn() {
    val checked = remember {
        mutableStateOf(true)
    }
    Column (
        modifier = Modifier.background(color = syColor.syWhite).padding(10.dp)
    ){
        SYSwitch(
            checked = checked,
            modifier = Modifier,
            onCheckedChange = {
            }
        )
    }

}

/**
 * Uses a 180.dp width, so pix and each half-width column scale with it, plus a fixed border color
 * for both states.
 */
@Preview
@Composable
private fun SwitchOnRepeat() {
    val checked = remember {
        mutableStateOf(false)
    }
    Column (
        modifier = Modifier.background(color = syColor.syWhite).padding(10.dp)
    ){
        SYSwitch(
            checked = checked,
            modifier = Modifier,
            leftLabel = "After",
            rightLabel = "On",
            width = 180.dp,
            borderColor = syColor.syBlue,
            onCheckedChange = {
            }
        )
    }

}
