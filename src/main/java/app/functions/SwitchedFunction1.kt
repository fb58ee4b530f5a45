package app.functions

import android.content.Context
import androidx.lifecycle.x_2
import geometry.Bounds
import geometry.Rects
import images.Resource
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt
import layout.CollectionEntry
import layout.LazyListItemInfo
import messaging.ChannelHolder
import observable.ObservableList
import painting.Painter
import requests.Remote
import runtime.Entry
import runtime.MutableState
import tasks.Scope
import tasks.Task
import tokens.Token
import tracking.ObservedToken
import tracking.TokenOwner
import units.Pixels

/**
 * Shared one-argument function whose body is chosen by [kind]; the three captured values
 * are handed to the selected body.
 */
@Suppress("UNCHECKED_CAST")
class SwitchedFunction1(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Secondary constructor that takes its values in the order first, third, second and passes
     * them on to the primary constructor in the order first, second, third.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, kind: Int) : this(first, second, third, kind)
    /**
     * Secondary constructor that takes its values in the order third, first, second; here third
     * must be a Function1 and second a Function.
     */
    constructor(third: Function1<*, *>, first: Any?, second: Function<*>, kind: Int) : this(first, second, third, kind)

    /**
     * Any kind outside 0 to 9 falls through to the else branch. If a captured value or p1 has the
     * wrong type for the chosen branch, the cast fails with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // p1 is cast to both PagerItem and PagerPageMeasure, so the object passed in must
                // be of both types.
                p1 as PagerItem
                p1 as PagerPageMeasure
                // The offset packs x in the high 32 bits and y in the low 32 bits. For example,
                // 0x0000000A00000014 unpacks to x = 10 and y = 20.
                val offset = p1.offset()
                // unpack x and y from the packed offset
                val bounds = Rects.boundsOf(
                    Rects.offsetOf((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
                    Pixels.toSize(p1.size())
                )
                // The three checks short-circuit in order: canDragTo, then key membership, then
                // the third predicate. The third predicate only runs when the first two checks
                // pass.
                val drag = first as ListDragState
                (drag.canDragTo.invoke(second as Bounds, bounds)
                        as Boolean) &&
                        drag.keys.contains((p1.item as LazyListItemInfo).key) &&
                        ((third as Function1<Any?, Any?>)
                            .invoke(p1) as Boolean)
            }

            1 -> {
                // p1 is only type-checked here; its value is never used.
                p1 as Entry
                val list = (first as ObservableList<Token>)
                val token = second as Token
                // The token is added to the list before the ObservedToken is built, so the new
                // object is given a list that already holds that token.
                list.add(token)
                ObservedToken(third as TokenOwner, token, list)
            }

            2 -> {
                p1 as CollectionEntry
                // The captured values are passed in the order first, third, second.
                HelpCenterCollectionDetailsScreenKt.c(
                    first as MutableState<*>,
                    third as Function1<*, *>,
                    second as Function1<*, *>,
                    p1
                )
            }

            // The three captured values are passed in their declared order, with p1 last.
            3 -> HomeContentScreenKt.g(
                first as Function0<*>,
                second as Function0<*>,
                third as Function0<*>,
                p1 as SpaceItemType
            )

            4 -> ConversationDestinationKt.b(
                first as x_2,
                second as ConversationViewModel,
                third as Context,
                p1 as Entry
            )

            // The captured values are passed in the order first, third, second, followed by the
            // incoming string.
            5 -> MultipleChoiceQuestionKt.a(
                first as Answer,
                third as Function1<*, *>,
                second as String,
                p1 as String
            )

            6 -> TextAttributeCollectorKt.g(
                first as AttributeData,
                second as MutableState<*>,
                third as MutableState<*>,
                p1 as String
            )

            7 -> {
                // The scope comes from third but is passed last among the captured values, after
                // task and deferred.
                val scope = third as Scope
                p1 as Throwable
                val task = first as Task<*>
                val deferred = second as Deferred<*>
                TasksKt.a(task, deferred, scope, p1)
            }

            8 -> {
                // Each state has its own handler: Loaded goes to third, Failed to first and
                // Loading to second. A null handler is skipped. Empty does nothing.
                when (p1 as Resource.State) {
                    is Resource.State.Loaded -> (third as Function1<Any?, Any?>?)?.invoke(p1)
                    is Resource.State.Failed -> (first as Function1<Any?, Any?>?)?.invoke(p1)
                    is Resource.State.Loading -> (second as Function1<Any?, Any?>?)?.invoke(p1)
                    is Resource.State.Empty -> Unit
                }
                // This branch returns Unit in every case, whatever the handler returned.
                Unit
            }

            9 -> {
                p1 as Resource.State
                // A Loaded state gets first as its painter. A Loading state gets second as a
                // placeholder when its source is Remote, and third otherwise. When the chosen
                // painter is null, or the state is any other kind, p1 is returned unchanged.
                when (p1) {
                    is Resource.State.Loaded -> (first as Painter?)?.let { painter -> p1.copy(painter) } ?: p1
                    is Resource.State.Loading -> when (p1.request.source) {
                        is Remote -> (second as Painter?)?.let { placeholder ->
                            p1.copy(placeholder, p1.request)
                        } ?: p1
                        else -> (third as Painter?)?.let { placeholder ->
                            p1.copy(placeholder, p1.request)
                        } ?: p1
                    }
                    else -> p1
                }
            }

            else -> {
                p1 as Throwable
                val channelError = third as Function1<Any?, Any?>
                // The error callback runs before the channel is closed.
                channelError.invoke(p1)
                val chanelholder = first as ChannelHolder
                // The channel is closed with the throwable as its cause.
                chanelholder.channel.close(p1)
                // hand every element still buffered in the closed channel to the callback
                while (true) {
                    // tryReceive returns no value once the buffer is empty, so getOrNull gives
                    // null and the loop stops.
                    val result = chanelholder.channel.tryReceive().getOrNull() ?: break
                    // This cast only runs when at least one buffered element was received.
                    val onUndeliveredElement = second as Function2<Any?, Any?, Any?>
                    onUndeliveredElement.invoke(result, p1)
                }
            }
        }

    }

}
