package com.dratebex.dratebex.modules.search.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.color.SYTextColors

/** The search results name a sheet button by title and onClick. */
internal fun SYActionButton(title: String, onClick: () -> Unit) = SYActionButton(menuLabel = title, action = onClick)

/** The search results track a tap as feature and action. */
internal fun SYTrack.trackFeatureUsage(feature: String, action: String, parameters: Map<String, Any>?) =
    trackFeatureUsage(featureName = feature, value = action, parameters = parameters)

/** Secondary result lines (subtitles) use the hint colour, the placeholder text colour. */
internal val SYTextColors.hint: Color get() = placeholder

/** The upsell card builds its sheet from content, actions, a close button and a close handler. */
internal fun SYBottomSheetConfiguration(
    contentLambda: @Composable () -> Unit,
    actions: List<SYActionButton>,
    showCloseButton: Boolean,
    onClose: () -> Unit,
    fullScreen: Boolean
) = SYBottomSheetConfiguration(
    customView = contentLambda,
    buttons = actions,
    isFullScreen = fullScreen,
    onDismiss = { onClose() },
    enableBottomButton = showCloseButton
)
