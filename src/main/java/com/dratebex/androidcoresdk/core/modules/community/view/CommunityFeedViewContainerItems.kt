/*
 * Exposes the community feed's empty-state composable as a lazy-list item lambda.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val communityFeedEmptyStateItem: @Composable LazyItemScope.() -> Unit = { CommunityFeedEmptyState() }
