/*
 * Copies an event's repeat rule from its GraphQL fragment into mutable fields, one per fragment
 * field, without checking or converting any value.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.EventRepeatFragment

/** How an event repeats; every field may be null. */
class RepeatInfo(fragment: EventRepeatFragment) {
    var id: String? = fragment.id
    var repeatInterval: String? = fragment.repeatInterval
    var repeatIntervalEvery: Int? = fragment.repeatIntervalEvery
    var repeatOnDayOfWeek: List<Boolean?>? = fragment.repeatOnDayOfWeek
    var repeatByDayOfMonth: Boolean? = fragment.repeatByDayOfMonth
    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    var repeatEndOn: String? = fragment.repeatEndOn
    var repeatTimes: Int? = fragment.repeatTimes
    var origEventStartDate: String? = fragment.origEventStartDate
}
