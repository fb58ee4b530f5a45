/*
 * Provides the composable content for a RevenueCat debug navigation destination. One remembered
 * flag, displayRCDebugMenu, drives everything: the button sets it to true, its value is passed to
 * DebugRevenueCatBottomSheet as the visibility argument, and the sheet's dismiss callback sets it
 * back to false.
 */
package com.dratebex.dratebex.modules.revenuecat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import androidx.navigation.NavBackStackEntry

import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.debugview.DebugRevenueCatBottomSheet

object ComposableSingletons {
    object RevenueCatModule_NavKt {
        /**
         * One shared label instance, passed as the Button's RowScope content on every
         * recomposition.
         */
        internal val openDebugViewLabel: @Composable RowScope.() -> Unit = {
            Text("Open Debug View")
        }

        internal val debugViewDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            var displayRCDebugMenu by remember { mutableStateOf(false) }
            // The debug sheet starts hidden when the screen is entered
            LaunchedEffect(Unit) {
                displayRCDebugMenu = false
            }
            Box {
                Column {
                    Text("RevenueCat Debug View")
                    Button(
                        onClick = {
                            displayRCDebugMenu = true
                        },
                        content = openDebugViewLabel
                    )
                }
                val onTransaction: (StoreTransaction) -> Unit = { _ ->
                }
                val onError: (PurchasesTransactionException) -> Unit = { error ->
                    error.userCancelled
                }
                // Reading the delegated state here, during composition, makes each change to the
                // flag recompose this Box and hand the sheet its new visibility.
                val showDebugMenu = displayRCDebugMenu
                DebugRevenueCatBottomSheet(
                    onTransaction,
                    onError,
                    showDebugMenu,
                    {
                        // Resetting on dismiss lets a later button press change the flag to true
                        // again; if it stayed true, the press would set the same value and nothing
                        // would change.
                        displayRCDebugMenu = false
                    }
                )
            }
        }
    }
}
