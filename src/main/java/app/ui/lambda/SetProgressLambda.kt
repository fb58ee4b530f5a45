/*
 * Semantics block that publishes a progress-bar value in the range 0 to 1, calling progress()
 * afresh each time the block runs.
 */
package app.ui.lambda

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class SetProgressLambda(private val progress: () -> Float) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(instance: SemanticsPropertyReceiver) {
        instance.progressBarRangeInfo = ProgressBarRangeInfo(progress(), 0.0f..1.0f)
    }
}
