/*
 * Keeps four composable lambdas as fixed values of one object, so each caller reuses the same
 * instance: a plain button, an error line, and labels read from two string resources.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.PostingToSelector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import labels.Text

import controls.Button

import resources.stringResource

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle

internal object ComposableSingletons {

    internal val lambda_1: @Composable (() -> Unit) =  {
        Button()
    }

    /**
     * The LazyItemScope receiver means this lambda can only be invoked as an item inside a lazy
     * list.
     */
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) =  {
        Text(
            "Something went wrong",
            style = SYTextStyle.syTextStyleInvalidMessage()
        )
    }

    internal val lambda_3: @Composable (() -> Unit) = {
        SYLabel(stringResource(R.string.feed_postbtn))
    }

    internal val lambda_4: @Composable (() -> Unit) =  {
        SYLabel(stringResource(R.string.text_cancelbtn))
    }
}
