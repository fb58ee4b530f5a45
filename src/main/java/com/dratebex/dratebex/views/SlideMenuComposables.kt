/*
 * Holds five composable lambdas for a slide menu. Four are LazyItemScope item bodies that each add
 * only a vertical Spacer of 12, 20, 40 or 10 dp. The fifth is a plain composable that shows a 26
 * dp chevron_down drawable.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b9.Spacer
import com.dratebex.dratebex.R
import y0.Image
import W1.painterResource

/**
 * Extracted lambdas from SlideMenu.
 */
internal val slideMenuLambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(12.dp))
}

internal val slideMenuLambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
}

internal val slideMenuLambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(40.dp))
}

/**
 * A null contentDescription marks the chevron as decorative, so accessibility services skip it.
 */
internal val slideMenuLambda4: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.chevron_down),
        contentDescription = null,
        modifier = Modifier.size(26.dp)
    )
}

internal val slideMenuLambda5: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
}
