/*
 * Builds a poll from a fetched fragment, wraps each choice as a PollOption and sums the votes into
 * Compose-observable state. update copies another Poll into this instance in place.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.dratebex.api.graphql.fragment.PollFragment

import java.time.LocalDateTime

class Poll(fragment: PollFragment) {
    var question = fragment.question

    var expDate = fragment.expDate

    var totalVotes by mutableIntStateOf(0)

    var options = mutableListOf<PollOption>()

    init {
        fragment.choices?.forEach {
            // Null choices or choice fragments are skipped, and a null vote count adds zero.
            it?.pollChoiceFragment?.let { choiceFragment ->
                options.add(PollOption(choiceFragment))
                totalVotes += choiceFragment.voteCount ?: 0
            }
        }
    }

    companion object {
        // One day from now, rounded to the nearest full hour
        fun getDefaultPollEndingDate(): LocalDateTime {
            var time = LocalDateTime.now().plusDays(1)
            // Example: 10:45 becomes 11:00 tomorrow and 10:30 becomes 10:00; seconds are not
            // cleared.
            if ( time.minute > 30 )
                time = time.plusHours(1)
            return time.withMinute(0)
        }
    }

    fun update(poll: Poll) {
        question = poll.question
        expDate = poll.expDate
        totalVotes = poll.totalVotes
        options.clear()
        options.addAll(poll.options)
    }
}
