/*
 * Composable modifier factory that remembers a coroutine scope and two state holders, the last
 * value and an enabled flag, across recompositions. It registers a disposable effect keyed by key
 * and builds a PointerInputLoop, both capturing those same holders, then appends a
 * SuspendPointerInputElement that runs the loop. The effect and the loop are rebuilt only when
 * their captured inputs change, and each replaceable group opened here is closed before the next
 * one opens.
 */
package app.functions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

import app.geometry.MotionMath
import app.interaction.SourceValue
import app.interaction.ValueCollector
import app.pointer.PointerEvent
import app.pointer.PointerHandlerAdapter
import app.runtime.CoroutineScopeHolder
import app.runtime.Disposable
import app.runtime.EffectComposables
import app.runtime.EffectScope
import app.runtime.MutableState

import com.google.android.gms.internal.play_billing.N3_2
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils

import kotlin.coroutines.EmptyCoroutineContext

class SuspendPointerModifier(
    private val key: Any?,
    private val sink: ValueCollector?,
    private val onReset: () -> Unit,
    private val enabled: Boolean,
    private val onOffset: (MotionMath) -> Unit,
    private val onDragGesture: (PointerEvent, MotionMath) -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int,
    ): Modifier {
        // Outer group; it closes at the very end, and every inner group must stay balanced inside
        // it.
        composer.startReplaceableGroup(-884249738)
        val rememberedScope = composer.rememberedValue()
        // On first composition nothing is remembered, so a scope is created from an empty context
        // and passed to rememberScopedState; later compositions reuse the remembered holder.
        val scopeHolder = if (rememberedScope == Composer.Empty) {
            CalendarUtils.rememberScopedState(
                EffectComposables.createScope(EmptyCoroutineContext, composer),
                composer,
            )
        } else {
            rememberedScope
        }
        val scope = (scopeHolder as CoroutineScopeHolder).scope
        composer.startReplaceableGroup(764384671)
        var lastStateValue = composer.rememberedValue()
        // Created once with null and stored, so later recompositions get the same holder and keep
        // its value.
        if (lastStateValue == Composer.Empty) {
            lastStateValue = N3_2.G(null)
            composer.updateRememberedValue(lastStateValue)
        }
        val lastState = lastStateValue as MutableState<SourceValue?>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(764387240)
        var enabledStateValue = composer.rememberedValue()
        // Same pattern, with false as the initial flag.
        if (enabledStateValue == Composer.Empty) {
            enabledStateValue = N3_2.G(false)
            composer.updateRememberedValue(enabledStateValue)
        }
        val enabledState = enabledStateValue as MutableState<Boolean>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(764389636)
        // The non-short-circuit or runs every changed check on each composition, which keeps the
        // remembered comparison slots read in the same order. The effect depends only on scope,
        // sink and onReset.
        val effectChanged = composer.changedInstance(scope) or composer.changed(sink) or composer.changed(onReset)
        var effect = composer.rememberedValue()
        if (effectChanged || effect == Composer.Empty) {
            effect = DragHandler(onReset, enabledState, lastState, scope, sink, 0)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceableGroup()
        // The effect registered under key captures enabledState and lastState, the same holders
        // the pointer loop receives below.
        EffectComposables.disposableEffect(key, effect as (EffectScope) -> Disposable, composer)
        composer.startReplaceableGroup(764404883)
        // Unlike the effect, the loop also depends on enabled, onOffset and onDragGesture, so a
        // change to any of them rebuilds it.
        val handlerChanged = composer.changed(enabled) or composer.changedInstance(scope) or composer.changed(sink) or
            composer.changed(onOffset) or composer.changed(onReset) or composer.changed(onDragGesture)
        var dragFunction = composer.rememberedValue()
        if (handlerChanged || dragFunction == Composer.Empty) {
            // enabledState goes in the flag position, so the loop and the effect share one flag.
            dragFunction = PointerInputLoop(enabled, onDragGesture, onOffset, enabledState, scope, sink, lastState, onReset)
            composer.updateRememberedValue(dragFunction)
        }
        composer.endReplaceableGroup()
        // key and enabled are the element's two keys, so a change to either restarts pointer input
        // handling; the loop reaches the element wrapped in PointerHandlerAdapter.
        val result = modifier.then(SuspendPointerInputElement(
            key,
            enabled,
            null,
            PointerHandlerAdapter(dragFunction as PointerInputLoop),
        ))
        // Closes the outer group opened at the start, so the groups are balanced before the result
        // is returned.
        composer.endReplaceableGroup()
        return result
    }
}
