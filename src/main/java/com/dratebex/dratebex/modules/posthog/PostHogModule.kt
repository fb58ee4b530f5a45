/*
 * Declares a module with no members beyond the SYModule base.
 */
package com.dratebex.dratebex.modules.posthog

import com.dratebex.androidcoresdk.core.architecture.SYModule

class PostHogModule : SYModule()
