/*
 * Interaction source that discards every interaction: its flow never emits and emit does nothing,
 * so an indication observing it never sees a press or hover.
 */
package com.dratebex.androidcoresdk.utils

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleHoverInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow<Interaction>()
    override suspend fun emit(interaction: Interaction) {}
    override fun tryEmit(interaction: Interaction): Boolean {
        // Reports the interaction as accepted even though it is dropped.
        return true
    }
}
