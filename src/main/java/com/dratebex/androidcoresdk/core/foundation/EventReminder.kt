/*
 * Models an event reminder as a delivery type, a time unit and a displayed count, built either
 * directly or from the GraphQL fragment, whose strings are matched without regard to case. The
 * companion turns types and units into capitalized labels and parses units back, so
 * intervalToString output round-trips through stringToInterval, for example "Hours" to HOURS.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.EventReminderFragment

class EventReminder {
    enum class TYPE { NONE, EMAIL, NOTIFICATION, BOTH }
    enum class UNIT { MINUTES, HOURS, DAYS, WEEKS }

    var type = TYPE.NONE
    var interval: UNIT = UNIT.MINUTES
    var displayValue = 0

    constructor(type: TYPE, interval: UNIT, displayValue: Int) {
        this.type = type
        this.interval = interval
        this.displayValue = displayValue
    }

    /**
     * Fields missing from the fragment keep their defaults of NONE, MINUTES and 0, and
     * unrecognized type or interval strings also fall back to NONE or MINUTES.
     */
    constructor(reminder: EventReminderFragment) {
        reminder.displayValue?.let {
            this.displayValue = it.toInt()
        }

        reminder.type?.let {
            this.type = when (it.lowercase()) {
                "email" -> TYPE.EMAIL
                "both" -> TYPE.BOTH
                "notification" -> TYPE.NOTIFICATION
                else -> TYPE.NONE
            }
        }

        reminder.interval?.let {
            this.interval = when(it.lowercase()) {
                "days" -> UNIT.DAYS
                "hours" -> UNIT.HOURS
                "weeks" -> UNIT.WEEKS
                else -> UNIT.MINUTES
            }
        }
    }

    companion object {
        fun typeToString(type: TYPE): String {
            return when(type) {
                TYPE.EMAIL -> "Email"
                TYPE.BOTH -> "Both"
                TYPE.NOTIFICATION -> "Notification"
                TYPE.NONE -> "None"
            }
        }

        /**
         * Uses the same matching as the fragment constructor: "Weeks" gives WEEKS, while any
         * unknown string gives MINUTES.
         */
        fun stringToInterval(string: String): UNIT {
            return when(string.lowercase()) {
                "days" -> UNIT.DAYS
                "hours" -> UNIT.HOURS
                "weeks" -> UNIT.WEEKS
                else -> UNIT.MINUTES
            }
        }

        fun intervalToString(interval: UNIT): String {
            return when(interval) {
                UNIT.DAYS -> "Days"
                UNIT.HOURS -> "Hours"
                UNIT.WEEKS -> "Weeks"
                UNIT.MINUTES -> "Minutes"
            }
        }
    }
}
