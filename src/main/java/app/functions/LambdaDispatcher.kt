/*
 * One function object whose behavior is picked by an integer kind, with the two captured objects
 * cast to whatever that branch expects. The branches cover capturing layout position and size,
 * setting navigation options, moving a lifecycle observer, creating disposables, signalling file
 * changes, and handing work to other helpers. Nothing is checked before the casts, so a kind that
 * does not match its captures or argument fails with a ClassCastException.
 */
package app.functions

import androidx.lifecycle.LifecycleOwner

import app.actions.NavOptionActions
import app.geometry.MotionMath
import app.layout.CoordinateMath
import app.layout.NodeCoordinates
import app.navhost.EntryDisposable
import app.navhost.EntryState
import app.navhost.NoOpDisposable
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.HostNavigator
import app.navigation.NavigatorHost
import app.navigation.RouteOptionsBuilder
import app.navigation.TransitionAnims
import app.runtime.MutableState
import app.runtime.ReadableState
import app.unit.PixelSize

import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt

import java.io.File
import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.future.FutureKt

// Callback shared by several call sites; [kind] selects which one runs.
class LambdaDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Stores the node's position relative to the root in the first state and its size in the
        // second; arg must be NodeCoordinates.
        0 -> {
            val coordinates = arg as NodeCoordinates
            val position = MotionMath.wrap(CoordinateMath.rootPosition(coordinates))
            (first as MutableState<Any?>).value = position
            val size = PixelSize.wrap(coordinates.size())
            (second as MutableState<Any?>).value = size
            Unit
        }
        1 -> {
            val optionsBuilder = arg as RouteOptionsBuilder
            // A fresh TransitionAnims is configured through NavOptionActions(7), and its enter and
            // exit animations are then copied onto the route options.
            val animSetup = NavOptionActions(7)
            val anims = TransitionAnims()
            animSetup.invoke(anims)
            val enter = anims.enter
            val options = optionsBuilder.options
            options.enterAnim = enter
            options.exitAnim = anims.exit
            val destination = first as Destination
            // Only graph destinations can trigger the pop to start; for any other destination only
            // the animations are set.
            if (destination is DestinationGraph) {
                val iterator = Destination.hierarchy(destination).iterator()
                val navigator = second as NavigatorHost
                // Walks the graph's hierarchy; finding a node equal to the current destination's
                // parent stops the walk without popping. With no current destination,
                // current?.parent is null and no non-null node matches, so the walk runs to its
                // end.
                while (true) {
                    if (!iterator.hasNext()) {
                        // No node of the hierarchy is the current destination's parent.
                        if (NavigatorHost.popToStartEnabled) {
                            val graph = navigator.state.graph()
                            // Reached only when no hierarchy node matched and the static flag is
                            // on; it pops back to the start destination of the navigator's graph,
                            // with NavOptionActions(8) configuring the pop.
                            optionsBuilder.popUpTo(
                                DestinationGraph.startDestination(graph).details.id,
                                NavOptionActions(8),
                            )
                        }
                        break
                    }
                    val node = iterator.next() as Destination
                    val current = navigator.state.currentDestination()
                    if (node == current?.parent) break
                }
            }
            Unit
        }
        // Ignores arg and returns a new EntryDisposable over the two captures.
        2 -> EntryDisposable(first as ReadableState, second as EntryState)
        3 -> {
            val host = first as HostNavigator
            val owner = second as LifecycleOwner
            val state = host.state
            // The shared observer is moved only when the owner actually changes, and it is removed
            // from the old owner before being added to the new one, so it is never left on both.
            // The same owner leaves everything as it is, and a NoOpDisposable is returned either
            // way.
            if (owner != state.lifecycleOwner) {
                val oldOwner = state.lifecycleOwner
                val observer = state.lifecycleObserver
                if (oldOwner != null) {
                    oldOwner.lifecycle?.removeObserver(observer)
                }
                state.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            NoOpDisposable()
        }
        4 -> {
            val answer = first as Answer
            val formState = second as (Any?) -> Unit
            // arg must be a String; it goes with the answer and the callback to
            // MultipleChoiceQuestionKt.f, whose result is returned.
            val input = arg as String
            MultipleChoiceQuestionKt.f(answer, formState, input)
        }
        5 -> {
            val handler = first as HandlerContext
            val runnable = second as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
            // arg is a possibly null Throwable, handed with the two captures to HandlerContext.y.
            val cause = arg as Throwable?
            HandlerContext.y(handler, runnable, cause)
        }
        6 -> {
            // Same pattern: the nullable cause goes with the future and the Deferred to
            // FutureKt.b.
            val cause = arg as Throwable?
            FutureKt.b(first as CompletableFuture<*>, second as Deferred<*>, cause)
        }
        else -> {
            // Any kind not matched above lands here. The producer is signalled only when the event
            // path equals the watched file's bare name, so for dir/log.txt only the string log.txt
            // matches, while null or a full path does not.
            val watchedFile = first as File
            val producer = second as ProducerScope<Unit>
            val eventPath = arg as String?
            if (eventPath == watchedFile.name) {
                // trySendBlocking blocks the calling thread while the channel is full, so the
                // signal is not dropped.
                producer.trySendBlocking(Unit)
            }
            Unit
        }
    }
}
