/*
 * Holds composable lambdas for the cover image screen as reusable singletons: one draws the crop
 * icon and one shows the photo-picker label.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import icons.CropIcons

object ComposableSingletons {
    object ChangeCoverImageViewKt {
        internal val lambda1: @Composable () -> Unit = {
            Icon(
                CropIcons.cropIcon(),
                contentDescription = "Crop Image"
            )
        }

        /**
         * Declared with a RowScope receiver, so it can only be used as content inside a row-based
         * slot.
         */
        internal val lambda2: @Composable RowScope.() -> Unit = {
            Text("Launch Photo picker")
        }

    }
}
