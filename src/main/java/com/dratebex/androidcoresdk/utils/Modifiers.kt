/*
 * Compose Modifier helpers for clicks that draw no ripple or indication, optionally debounced by
 * time, plus a switch between two modifier chains on a boolean. The debounced variant keeps its
 * last accepted click time and its interaction source in remembered state tied to the call site.
 */
package com.dratebex.androidcoresdk.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Click behavior with no ripple.
 */
fun Modifier.clickableWithoutRipple(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
) = composed(
    inspectorInfo = NoInspectorInfo
) {
    this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        )
    )
}

/**
 * Modifier to apply different modifiers based on a condition
 */
inline fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this }
): Modifier = if (condition) {
    // Each lambda is applied to an empty Modifier and the result is chained onto the receiver, so
    // the lambda never sees the receiver's existing elements.
    then(ifTrue(Modifier))
} else {
    then(ifFalse(Modifier))
}

/**
 * Click behavior with no ripple that ignores clicks coming within [debounceMs] of the last accepted one.
 */
fun Modifier.clickableWithoutRipple(
    enabled: Boolean? = true,
    debounceMs: Long = 0L,
    onClick: () -> Unit
) = composed(
    inspectorInfo = NoInspectorInfo
) {
    // Starting at zero lets the first click through for any realistic debounceMs.
    var lastClickTime by remember { mutableLongStateOf(0L) }

    val interactionSource = remember { MutableInteractionSource() }

    // With debounceMs 500 and a click accepted at 1000 ms, a click at 1300 ms is dropped and one
    // at 1600 ms is accepted. With 0, every click passes. Rebuilding the lambda keeps
    // lastClickTime, which is remembered separately.
    val debouncedClick = remember(debounceMs, onClick) {
        {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= debounceMs) {
                lastClickTime = now
                onClick()
            }
        }
    }

    // A null enabled is treated as enabled.
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled ?: true,
        onClick = debouncedClick
    )
}
