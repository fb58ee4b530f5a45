package com.dratebex.androidcoresdk.core.service.media.uploader

/**
 * Share of a task that is done, from 0 to 1.
 */
class Progress(val fractionCompleted: Float)
