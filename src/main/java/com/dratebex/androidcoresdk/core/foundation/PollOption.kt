/*
 * Wraps one poll choice and keeps its text, the current user's vote and its count in Compose
 * state. It builds a Poster for each voter that has a fragment and skips null entries.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.mutableStateOf
import com.dratebex.api.graphql.fragment.PollChoiceFragment

class PollOption(fragment: PollChoiceFragment) {
    var id = fragment.id

    var desc = mutableStateOf(fragment.desc)

    var currentUserVote = mutableStateOf(fragment.currentUserVote)

    var voteCount = mutableStateOf(fragment.voteCount)

    var votes = mutableListOf<Poster>()

    init {
        fragment.votes?.forEach {
            it?.posterFragment?.let {
                votes.add(Poster(it))
            }
        }
    }
}
