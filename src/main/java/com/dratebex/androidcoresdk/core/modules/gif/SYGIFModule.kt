package com.dratebex.androidcoresdk.core.modules.gif

import com.dratebex.androidcoresdk.core.architecture.SYModule

/**
 * Registered by the app; no code calls into it.
 */
class SYGIFModule : SYModule()
