package com.dratebex.androidcoresdk.core.modules.comment

import com.dratebex.androidcoresdk.core.architecture.SYModule

/**
 * Module for the comments of posts. The comment screens are the single post's (SYSinglePostModule).
 */
class SYCommentModule : SYModule()
