package com.dratebex.androidcoresdk.utils

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/** The times a post or message can be scheduled for, in the device's zone. */
object ScheduleDateUtils {
    /** The server takes a scheduled time only this far ahead of now. */
    private const val SERVER_MINIMUM_MINUTES = 1L

    /** The pickers offer times from this far ahead of now. */
    private const val CLIENT_MINIMUM_MINUTES = 5L

    fun clientMinimum(): LocalDateTime =
        LocalDateTime.now().plusMinutes(CLIENT_MINIMUM_MINUTES).truncatedTo(ChronoUnit.MINUTES)

    /** The first quarter hour at least 15 minutes ahead, e.g. at 10:07 it is 10:30. */
    fun suggested(): LocalDateTime {
        val soon = LocalDateTime.now().plusMinutes(15).truncatedTo(ChronoUnit.MINUTES)
        return soon.plusMinutes(((15 - soon.minute % 15) % 15).toLong())
    }

    fun isValidForServer(date: LocalDateTime): Boolean =
        !date.isBefore(LocalDateTime.now().plusMinutes(SERVER_MINIMUM_MINUTES))
}
