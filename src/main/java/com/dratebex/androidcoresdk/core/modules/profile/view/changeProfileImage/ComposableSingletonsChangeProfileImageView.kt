/*
 * Defines two reusable composable lambdas: an icon whose accessibility label is "Crop Image", and
 * row-scoped text reading "Launch Photo picker".
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage

import W0.i_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val lambda1: @Composable (() -> Unit) = {
    Icon(i_2.a(), "Crop Image")
}
internal val lambda2: @Composable (RowScope.() -> Unit) = {
    Text("Launch Photo picker")
}
