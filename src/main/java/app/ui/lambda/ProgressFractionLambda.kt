/*
 * Maps an app bar scroll state to a Float: it finds the share of offsetLimit that offset has
 * covered, then snaps that share to 0 or 1 at a 1% threshold.
 */
package app.ui.lambda

class ProgressFractionLambda(private val state: AppBarScrollBehavior?) : Function0<Float> {
    override operator fun invoke(): Float {
        // state must be null or an AppBarScrollBehaviorImpl, or the cast throws.
        val currentMedia = (state as AppBarScrollBehaviorImpl?)?.appBarState
        val adjustedMedia = currentMedia?.offsetLimit
        val progressFraction = if (state != null && currentMedia != null && adjustedMedia != null && adjustedMedia.floatValue != 0f) {
            // Example: limit -100 and offset -40 give remaining -60, fraction 0.4 and result 1,
            // while offset 0 gives fraction 0 and result 0.
            val remaining = (adjustedMedia.floatValue - currentMedia.offset.floatValue).coerceIn(adjustedMedia.floatValue, 0f)
            1f - (remaining / adjustedMedia.floatValue)
        } else {
            0f
        }
        // Snaps the fraction to either 0 or 1.
        return if (progressFraction > 0.01f) 1f else 0f
    }
}
