package com.dratebex.androidcoresdk.core.modules.pinnedChat

import com.dratebex.androidcoresdk.core.architecture.SYModule

/**
 * Registered by the app; no code calls into it.
 */
class SYPinnedChatModule : SYModule()
