/*
 * Tracks how content is zoomed, rotated and panned inside a container, with scale, rotation and
 * both pan axes held in Animatable values and a starting offset in observable state. applyGesture
 * snaps these values to a gesture's deltas according to the enabled flags. The companion's
 * animateTo animates all four together on a Transformer. Both paths keep scale between minScale
 * and maxScale.
 */
package transform

import animation.Animatable
import animation.AnimationSpec
import animation.tween
import com.google.android.gms.internal.play_billing.ComposerUtils
import geometry.IntOffsetKt
import geometry.MotionMath
import geometry.Offset
import geometry.OffsetKt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import state.MutableStateImpl
import sync.Mutex

public open class TransformState(
    private val containerSize: Long,
    public val contentSize: Long,
    private val origin: Long,
    initialScale: Float = 1f,
    initialRotation: Float = 0f,
    minimumScale: Float = 1f,
    maximumScale: Float = 10f,
    public var zoomEnabled: Boolean = true,
    public var panEnabled: Boolean = true,
    public var rotationEnabled: Boolean = true,
    @Suppress("UNUSED_PARAMETER") isImeVisible: Boolean = false,
) {
    // Half the difference between content size and origin (integer halves), shifted by the origin.
    private val _offset: MutableStateImpl = ComposerUtils.mutableStateOf(
        OffsetKt.plus(
            OffsetKt.offsetOf(
                (((contentSize shr 32).toInt() - (origin shr 32).toInt()) / 2).toFloat(),
                (((contentSize and 0xffffffffL).toInt() - (origin and 0xffffffffL).toInt()) / 2).toFloat(),
            ),
            IntOffsetKt.intOffsetOf((origin shr 32).toInt(), (origin and 0xffffffffL).toInt()),
        )
    )

    public var offset: Offset
        get() = _offset.value as Offset
        set(value) {
            _offset.value = value
        }

    /**
     * Packs the current panX and panY values into one Long offset, the same form that applyGesture
     * adds to and animateTo targets.
     */
    public val pan: Long
        get() = OffsetKt.offsetOf(panX.value, panY.value)

    /**
     * Both bounds are floored at 1, so a minimumScale of 0.5 becomes 1 and the content can never
     * be shown smaller than its base size.
     */
    private val minScale = minimumScale.coerceAtLeast(1f)
    private var maxScale = maximumScale.coerceAtLeast(1f)

    private val panX = Animatable(0f)
    private val panY = Animatable(0f)
    private val scale = Animatable(initialScale.coerceIn(minScale, maxScale))
    /**
     * Kotlin's remainder keeps the sign, so 450 becomes 90 while -30 stays -30.
     */
    private val rotation = Animatable(initialRotation % 360)

    public val rotationDegrees: Float
        get() = rotation.value

    public val scaleFactor: Float
        get() = scale.value

    private val mutex = Mutex()

    init {
        scale.updateBounds(minScale, maxScale)
        // Throws IllegalArgumentException when, after flooring, maximumScale is below
        // minimumScale, for example 2 and 1.5.
        require(maxScale >= minScale)
    }

    internal suspend fun applyGesture(
        pan: Long,
        zoom: Float,
        degrees: Float,
    ) {
        // Zoom multiplies the current scale: 2 times 1.5 gives 3, while 8 times 2 is clamped to 10
        // with the default bounds.
        val newScale = (scaleFactor * zoom).coerceIn(minScale, maxScale)
        updateScale(newScale)
        val rotateTo =
            if (rotationEnabled) rotationDegrees + degrees
            else 0f

        if (rotationEnabled) {
            rotation.snapTo(rotateTo)
        }
        // scaleFactor is read after updateScale, so the pan delta uses the new scale: a delta of
        // (10, 0) at scale 3 adds (30, 0).
        if (panEnabled) {
            // The gesture's pan is scaled by the current scale and added to the existing pan.
            val actualOffset = MotionMath.plus(this.pan, MotionMath.times(scaleFactor, pan))

            if (panEnabled) {
                panX.snapTo(MotionMath.getX(actualOffset))
            }
            if (panEnabled) {
                panY.snapTo(MotionMath.getY(actualOffset))
            }
        }
    }

    private suspend fun updateScale(newScale: Float) {
        if (zoomEnabled) scale.snapTo(newScale.coerceIn(minScale, maxScale))
    }

    public companion object {
        /**
         * Runs four child animations in parallel inside coroutineScope and returns only after all
         * of them finish; only the scale target is clamped, and the enabled flags are not checked.
         */
        internal suspend fun Transformer.animateTo(
            offset: Long,
            scale: Float,
            rotation: Float = 0f,
            animationSpec: AnimationSpec<Float> = tween(400)
        ) = coroutineScope {
            launch {
                this@animateTo.panX.animateTo(MotionMath.getX(offset), animationSpec)
            }
            launch {
                this@animateTo.panY.animateTo(MotionMath.getY(offset), animationSpec)
            }
            launch {
                this@animateTo.scale.animateTo(
                    scale.coerceIn(this@animateTo.minScale, this@animateTo.maxScale),
                    animationSpec
                )
            }
            launch {
                this@animateTo.rotation.animateTo(rotation, animationSpec)
            }
        }
    }
}
