/*
 * Keeps one stored composable lambda for a plain content slot. It draws a column, top-arranged and
 * horizontally centered, that stacks a 30 dp circular logo, an 8 dp gap and a white text line.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.syColor

object `ComposableSingletons$SYButtonKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2125379625, false) @Composable {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Because clip comes after size, it crops the 30 dp square bounds into a circle. A
                // null contentDescription gives the logo no accessibility label.
                Image(
                    painter = painterResource(R.drawable.sy_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape),
                )

                Spacer(Modifier.size(8.dp))

                // This Text comes from the older material library, and its color is passed
                // directly rather than through a style.
                Text(
                    text = "Standard with custom content",
                    color = syColor.syWhite,
                )
            }
        } as Function2<Composer, Int, Unit>
}
