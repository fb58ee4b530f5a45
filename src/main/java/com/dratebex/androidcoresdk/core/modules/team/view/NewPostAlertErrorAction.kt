package com.dratebex.androidcoresdk.core.modules.team.view

/** Error callback for the new-post alert; errors are ignored. */
internal val NewPostAlertErrorAction = { _: Error? -> }
