/*
 * Holds two stored composable lambdas that call Content with the dark theme on and an empty click
 * handler, differing only in the index passed.
 */
package com.dratebex.dratebex.modules.proplan.view

import androidx.compose.runtime.Composable

// Composable lambdas without captures, kept as singletons
object `ComposableSingletons$DarkThemeSwitchKt` {

    /**
     * Being a val of an object, this lambda is created once and the same instance is shared by
     * every caller.
     */
    internal val lambda_1 = @Composable {
        Content(
            index = 1,
            isDarkTheme = true,
            onThemeClicked = { }
        )
    }

    internal val lambda_2 = @Composable {
        Content(
            index = 2,
            isDarkTheme = true,
            onThemeClicked = { }
        )
    }
}
