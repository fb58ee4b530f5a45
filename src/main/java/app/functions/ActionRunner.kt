/*
 * Packs many small deferred actions into one function object: the integer kind picks a branch of
 * invoke, which casts target and argument to that branch's types and runs it. The drag branches
 * work on ReorderableItem and ReorderState. Kind 0 ends a drag and kind 1 tests whether a key is
 * the one being dragged, and ReorderableModifier builds both. Other kinds decode an animated
 * image, check camera stream use cases, resolve a preferences data store file or forward to
 * helpers. A kind paired with the wrong types fails with ClassCastException when invoked.
 */
package app.functions

import android.content.Context
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.Window
import camera.SurfaceCombinationChecker
import geometry.PackedOffset
import imagecompose.ImageAction
import imagecompose.PainterState
import imagerequest.ImageRequestData
import imagerequest.RequestChain
import imaging.AnimatedImageDecoder
import imaging.BufferedImageSource
import imaging.ForwardingSource
import imaging.HeaderListener
import imaging.ImageFormats
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import launcher.ResultLauncher
import prefs.PreferencesName
import snapshot.MutableState
import streams.Sources
import surface.SurfaceConfigEntry
import units.ContextFiles
import units.PackedIntOffset
import java.util.HashSet

/** Runs one of several deferred actions, chosen by [kind], on [target] and [argument]. */
public class ActionRunner(
    public val kind: Int,
    public val target: Any?,
    public val argument: Any?,
) : () -> Any? {

    /**
     * Secondary form for kind 15. It takes the argument first and the launcher second, the reverse
     * of the primary constructor's order.
     */
    public constructor(argument: () -> Any?, target: ResultLauncher) : this(15, target, argument)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Any kind above 23 or below 0 falls to the else branch and is treated as a data store
        // file request.
        return when (kind) {
            // Ends a drag: settles the dragged item and resets the drag state.
            0 -> {
                // The dragged item's offset is boxed here so it survives the reset below. With no
                // dragged item it is null, and the resting offset later falls back to 0L.
                val state = (target as ReorderableItem).state
                val draggedItem = state.draggingItemInfo()
                val itemOffset = if (draggedItem != null) {
                    PackedIntOffset.box((draggedItem as LazyItemInfo).offset())
                } else {
                    null
                }
                val currentItem = state.draggingItemInfo()
                // Only the index's presence is used: a non-null index means a drag is in progress
                // and must settle.
                val index = if (currentItem != null) (currentItem as LazyItemInfo).index() else null
                val draggingKeyState = state.draggingKeyState
                if (index != null) {
                    // The released key is copied from the dragging key before the dragging key is
                    // set to null below; in the other order it would copy null.
                    state.releasedKeyState.setValue(draggingKeyState.getValue())
                    // The offset is read before dragOffsetState is reset to zero, so the settle
                    // animation starts from the drop position rather than from zero.
                    val offset = state.dragOffset()
                    state.scope.launch(block = SettleAnimation(state, offset))
                }
                state.dragOffsetState.setValue(PackedOffset.box(0L))
                draggingKeyState.setValue(null)
                // With no dragged item the resting offset is 0L, the packed origin.
                val restingOffset = itemOffset?.packed ?: 0L
                state.draggedItemOffsetState.setValue(PackedIntOffset.box(restingOffset))
                val scroller = state.scroller
                // Any running auto-scroll is stopped so the list does not keep moving after
                // release.
                scroller.scope.launch(block = StopScrollTask(scroller))
                state.previousKeyState.setValue(null)
                state.previousOffsetState.setValue(null)
                (argument as () -> Any?).invoke()
                Unit
            }

            // True only while target equals the current dragging key. Because == treats two nulls
            // as equal, a null target matches when no key is being dragged.
            1 -> target == (argument as ReorderState).draggingKeyState.getValue()

            // Divides the function's numeric result by the argument value scaled down by 1000. For
            // example, a result of 500 with an argument of 2000 gives 500 / 2.0 = 250. An argument
            // of 0 gives Infinity or NaN under float division instead of throwing.
            2 -> (((target as MutableState).getValue() as () -> Any?).invoke() as Number).toFloat() /
                (((argument as MutableState).getValue() as Number).toFloat() / 1000.0f)

            // Kinds 3 to 21 each forward target and argument, cast to the types shown, to one
            // static helper and return its result. Kind 4 is the exception and returns Unit.
            3 -> RequestChain.Step.proceed(target as RequestChain.Step, argument as ImageRequestData)

            4 -> {
                (target as PainterState).update(argument as ImageRequestData, false)
                Unit
            }

            5 -> ConversationRatingCard.a(target as ConversationRatingCard, argument as Context)

            6 -> ArticleResultRowComponentKt.a(
                target as (Any?) -> Unit,
                argument as ArticleSearchResultRow.ArticleResultRow,
            )

            7 -> ArticleRowComponentKt.c(target as (Any?) -> Unit, argument as CollectionDetailsRow.ArticleRow)

            8 -> CollectionRowComponentKt.a(target as (Any?) -> Unit, argument as CollectionRowData)

            9 -> HomeScreenKt.c(target as Window, argument as MutableState)

            10 -> HomeScreenKt.a(target as PoweredBy, argument as Context)

            11 -> {
                val function = target as (Any?) -> Unit
                // This branch and kind 12 pass the argument before the target.
                ChoicePillKt.b(argument as String, function)
            }

            12 -> SingleChoiceQuestionKt.a(argument as MutableState, target as (Any?) -> Unit)

            13 -> {
                val option =
                    argument as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption
                EmojiQuestionKt.b(target as (Any?) -> Unit, option)
            }

            14 -> {
                val ref = argument as Ref.BooleanRef
                PdfDecoder.a(target as PdfDecoder, ref)
            }

            15 -> MediaPickerButtonKt.c(argument as () -> Unit, target as ResultLauncher)

            16 -> TextAttributeCollectorKt.c(target as AttributeData, argument as CountryAreaCode)

            17 -> {
                val serializer = argument as SealedClassSerializer<*>
                SealedClassSerializer.c(target as String, serializer)
            }

            18 -> EnumSerializer.a(target as EnumSerializer<*>, argument as String)

            19 -> {
                val serializer = argument as ObjectSerializer<*>
                ObjectSerializer.b(target as String, serializer)
            }

            20 -> JsonNamesMapKt.a(target as SerialDescriptor, argument as Json)

            21 -> JsonNamesMapKt.b(target as SerialDescriptor, argument as JsonNamingStrategy)

            // Decodes a drawable, rewrapping the source first when the decoder asks for it.
            22 -> {
                // decoderRef starts empty and is handed to HeaderListener together with the
                // BooleanRef. Whatever decoder it holds when decoding ends is closed in the
                // finally block.
                val ref = argument as Ref.BooleanRef
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = target as AnimatedImageDecoder
                var source = decoder.source
                // Rewrapping happens only when the decoder allows it and ImageFormats reports that
                // the source's contents need it. The replacement BufferedImageSource reads through
                // a buffered ForwardingSource.
                if (decoder.wrapSource) {
                    if (ImageFormats.requiresRewrap(source.source())) {
                        val buffered = Sources.buffer(ForwardingSource(source.source()))
                        val context = decoder.options.context
                        source = BufferedImageSource(buffered, ImageAction(context, 4), null)
                    }
                }
                try {
                    // The decoded drawable is the value of this branch.
                    ImageDecoder.decodeDrawable(decoder.toDecoderSource(source), HeaderListener(decoderRef, decoder, ref))
                } finally {
                    decoderRef.element?.close()
                    // Closes whichever source was used, wrapped or not, even when decodeDrawable
                    // throws.
                    source.close()
                }
            }

            // Checks that the camera supports the stream use case of every surface config.
            23 -> {
                // Starts as true but is only returned as true from inside the loop; every other
                // path ends with false.
                var supported = true
                val checker = target as SurfaceCombinationChecker
                val characteristics = checker.characteristicsCompat
                val surfaceConfigs = argument as List<*>
                // Below API 33, or when the camera reports no stream use cases, control falls
                // through and the result is false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val useCases = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (useCases != null && useCases.size != 0) {
                        val set = HashSet<Long>()
                        for (useCase in useCases) {
                            set.add(useCase)
                        }
                        val iterator = surfaceConfigs.iterator()
                        // Walks the configs until one uses a stream use case missing from the set.
                        // For example, reported use cases {1, 4} with configs using 1 and 4 give
                        // true, while configs using 1 and 5 give false. An empty config list
                        // passes.
                        do {
                            if (!iterator.hasNext()) {
                                // This return leaves invoke directly, bypassing the false
                                // assignment below.
                                return supported
                            }
                        } while (set.contains((iterator.next() as SurfaceConfigEntry).spec.streamUseCase))
                    }
                }
                supported = false
                supported
            }

            else -> {
                val context = target as Context?
                val name = (argument as PreferencesName).name
                // context!! throws NullPointerException for a null target. A name of "settings"
                // resolves to the file "settings.preferences_pb".
                ContextFiles.dataStoreFile(context!!, name + ".preferences_pb")
            }
        }
    }
}
