package com.dratebex.androidcoresdk.core.foundation

import java.time.LocalDateTime

/**
 * Property form of [Poll.Companion.getDefaultPollEndingDate].
 */
val Poll.Companion.defaultPollEndingDate: LocalDateTime
    get() = getDefaultPollEndingDate()
