/*
 * Builds the home feed top bar from every registered module that implements a bar item provider; a
 * provider returning null adds nothing.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

/**
 * The home feed's top bar: the items the other modules provide, by weight.
 */
class FeedTopBarActions(private val module: SYHomeFeedModule) : TopAppBarActions {
    @Composable
    override fun Actions() {
        // Lower weight comes first; sortedBy is stable, so equal weights keep module order.
        SYModuleManager.shared.modules.filterIsInstance<SYHomeTrailingBarItemProvider>()
            .mapNotNull { it.createToolbarItemFor(module) }
            .sortedBy { it.weight }
            .forEach { it.view() }
    }

    @Composable
    override fun LeadingBarActions() {
        // Leading items follow the same rule.
        SYModuleManager.shared.modules.filterIsInstance<SYHomeLeadingBarItemProvider>()
            .mapNotNull { it.createLeadingToolbarItemFor(module) }
            .sortedBy { it.weight }
            .forEach { it.view() }
    }
}
