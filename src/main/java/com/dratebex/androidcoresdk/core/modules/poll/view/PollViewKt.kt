/*
 * Renders a poll inside a post card: the question, one rounded pill per option, and a footer with
 * the end time and either a vote total or a remove-vote action. PollView reads everything from
 * PollViewModel and hands each option to PollProgressBar. PollProgressBar uses the view model's
 * owner, ended, voted and result flags to decide whether the pill is clickable and what it shows.
 * A tap on an option either casts a vote through the view model or sends an evtPollDetail event
 * with the option id back up, where PollView opens a PollDetailView bottom sheet on that option.
 * On first composition PollView asks the view model once to refresh the current user's vote.
 */
package com.dratebex.androidcoresdk.core.modules.poll.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Poll
import com.dratebex.androidcoresdk.core.foundation.PollOption
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Draws one option as a pill at least 40dp tall. The progress indicator fills the whole box behind
 * the option text, so the fill acts as the option's background. The flags are read from vm during
 * composition and captured by the click lambda, but didYouVote is read again at tap time.
 */
@Composable
fun PollProgressBar(pollOption: PollOption, vm: PollViewModel, onTouchEvent: (SYPostCardEvent, Any?) -> Unit) {
    val poll = vm.pollExtension.poll
    val guardPollOwner = vm.isPollOwner()
    val pollEnded = vm.isPollEnded()
    val shouldShowResults = vm.shouldShowResults()
    val usePercentageFormat = vm.usePercentageFormat()
    val canViewVoterList = vm.canViewVoterList()
    
    val totalVotes = poll.totalVotes
    // A null vote count counts as zero for the fill, the label and hasVotes.
    val voteCount = pollOption.voteCount.value ?: 0
    val voteCntVar = voteCount
    val hasVotes = (pollOption.voteCount.value ?: 0) > 0
    // Only compared with true below, so null and false behave the same.
    val currentUserVote = pollOption.currentUserVote.value
    val currentUserVoteVar = currentUserVote
    val pollId = pollOption.id

    // Owners and finished polls stay clickable to open the voter list; others only until they vote
    val shouldShowNoInteractivity = guardPollOwner || !vm.didYouVote || pollEnded
    val pollColors = MaterialTheme.customColorScheme.component.poll

    // Clipping before the border keeps the progress fill and the outline on the same 20dp rounded
    // shape.
    val outerModifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 40.dp)
        .clip(RoundedCornerShape(20.dp))
        .border(1.dp, pollColors.optionBorder, RoundedCornerShape(20.dp))
        .clickableWithoutRipple(enabled = shouldShowNoInteractivity) {
            // Branches are checked in order, so an owner's tap never reaches setVote, even while
            // the poll runs. With canViewVoterList false, taps by owners and on ended polls do
            // nothing. A non-owner who has voted on a running poll never gets here, because the
            // click is disabled.
            when {
                guardPollOwner -> if (canViewVoterList) onTouchEvent(SYPostCardEvent.evtPollDetail, pollId)
                pollEnded -> if (canViewVoterList) onTouchEvent(SYPostCardEvent.evtPollDetail, pollId)
                !vm.didYouVote -> vm.setVote(pollOption)
            }
        }

    // With results shown, 3 of 12 votes gives 0.25, and a poll with no votes gives 0 instead of
    // dividing by zero. With results hidden, the option the user picked is filled completely and
    // every other option stays empty.
    val pctVal = when {
        shouldShowResults -> if (totalVotes > 0) voteCntVar.toFloat() / totalVotes else 0f
        currentUserVoteVar == true -> 1f
        else -> 0f
    }

    val formatCountString = when {
        usePercentageFormat -> {
            // The percentage is truncated, not rounded: 2 of 3 votes is 66.67 and shows as 66%, so
            // the options' percentages can add up to less than 100. Without the percentage format,
            // only exactly one vote uses the singular label.
            val percent = if (totalVotes > 0) ((voteCntVar.toFloat() / totalVotes) * 100).toInt() else 0
            "$percent%"
        }
        voteCntVar == 1 -> "$voteCntVar Vote"
        else -> "$voteCntVar Votes"
    }

    Box(modifier = outerModifier) {
        // matchParentSize sizes the bar to the Box without affecting the Box's own size, so the
        // pill height comes from the Row content and the 40dp minimum.
        LinearProgressIndicator(
            progress = pctVal,
            modifier = Modifier.matchParentSize(),
            color = pollColors.optionSelectedBackground,
            trackColor = pollColors.optionBackground
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                text = pollOption.desc.value.toString(),
                style = SYTextSize.syFontSizeMedium(FontWeight.Medium).copy(color = pollColors.optionText)
            )

            // An ended poll always shows the count, even 0% or 0 Votes, and this holds for owners
            // too. An owner of a running poll sees the count, or a plain Vote label when the
            // option has no votes. A voter sees a check badge on their own choice, and every other
            // case shows nothing.
            when {
                pollEnded -> Text(
                    formatCountString,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = pollColors.optionSelectedText,
                    style = SYTextSize.syFontSizeSmall(FontWeight.Normal)
                )
                guardPollOwner -> {
                    if (hasVotes) {
                        Text(
                            formatCountString,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            color = pollColors.optionSelectedText,
                            style = SYTextSize.syFontSizeSmall(FontWeight.Normal)
                        )
                    } else {
                        Text(
                            "Vote",
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            color = pollColors.optionSelectedText,
                            style = SYTextSize.syFontSizeSmall(FontWeight.Normal)
                        )
                    }
                }
                currentUserVoteVar == true -> {
                    Box(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.customColorScheme.text.action),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "Your vote",
                                modifier = Modifier.size(12.dp),
                                tint = MaterialTheme.customColorScheme.interactive.onPrimary
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The footer Row is emitted after the Column rather than inside it, so where it appears depends on
 * the layout that calls PollView.
 */
@Composable
fun PollView(vm: PollViewModel) {
    val poll = vm.pollExtension.poll
    val pollEnded = vm.isPollEnded()
    val tx = poll.question ?: "Unknown message"

    // Looks up the post behind this poll in SYCache and builds a detail view model whose first
    // page is the tapped option's index; the third option opens page 2. If the id matches no
    // option, initializePage is never called. If the post is not cached, PollDetailView receives
    // null. Dismissing the sheet closes the top-most sheet.
    fun showPollDetail(model: PollViewModel, poll: Poll, pollId: String) {
        val post = SYCache.shared.getPost(model.pollExtension.postId)
        val detailModel = if (post != null) {
            val detailVm = PollDetailViewModel(post)
            for ((index, pollOpt) in poll.options.withIndex()) {
                if (pollOpt.id == pollId) {
                    detailVm.initializePage(index)
                    break
                }
            }
            detailVm
        } else null

        val modal = SYBottomSheetConfiguration(
            customView = { PollDetailView(detailModel) },
            buttons = listOf(),
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )

        BottomSheetService.shared.show(modal)
    }

    // Keyed on Unit, the effect runs each time PollView enters composition. The didPollUpdate flag
    // on the view model limits the refresh to once per view model.
    LaunchedEffect(key1 = Unit) {
        if (!vm.didPollUpdate) {
            vm.updatePollCurrentUserVote()
            vm.didPollUpdate = true
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(20.dp)) {
            SYText(
                text = tx,
                style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.component.poll.message),
                onTapUrl = { url ->
                    val context = SYApplication.shared.appContext
                    if (context != null) {
                        // A tapped link opens only when both an app context and a post card view
                        // model exist. It follows the openInWebView setting of the metadata item
                        // fetched for that exact URL, and defaults to the web view when no item
                        // matches.
                        val postCardViewModel = vm.postCardViewModel
                        if (postCardViewModel != null) {
                            val metadataItems =
                                postCardViewModel.metadataItems.firstOrNull { it.requestedUrl == url }
                            val openInWebView: Boolean = metadataItems?.openInWebView ?: true
                            NavigationService.shared.openURL(context, url, openInWebView)
                        }
                    }
                },
                onLongPressGesture = { vm.copyTextBottomSheet(tx) }
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            for (pollOption in poll.options) {
                Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                    // The event type is ignored. Any String payload is taken as an option id and
                    // opens the detail sheet, and any other payload is dropped.
                    PollProgressBar(pollOption, vm) { eventTouch, objValue ->
                        val pollId = objValue as? String ?: return@PollProgressBar
                        showPollDetail(vm, poll, pollId)
                    }
                }
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (pollEnded) {
            Text(
                stringResource(R.string.feed_poll_ended),
                textAlign = TextAlign.Center,
                style = SYTextSize.syFontSizeSmall(FontWeight.Normal)
                    .copy(color = MaterialTheme.customColorScheme.text.secondary)
            )
        } else {
            // A missing expiry date is passed to SYMoment as a fallback text, so the ends-on label
            // is still shown.
            val expDate = poll.expDate ?: "Unknown expDate"
            val details = SYMoment.getPollEndsDateString(expDate)
            Text(
                stringResource(R.string.feed_poll_endson, details),
                modifier = Modifier.padding(end = 10.dp),
                style = SYTextSize.syFontSizeSmall(FontWeight.Normal)
                    .copy(color = MaterialTheme.customColorScheme.text.secondary)
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // Shows the total when the user has not voted or the poll has ended, and otherwise the
        // remove-vote action. Tapping the total opens the detail sheet on the first option. It
        // works only with canViewVoterList, which also switches the colour from secondary to
        // action.
        if (!vm.didYouVote || vm.isPollEnded()){
            val votes = poll.totalVotes
            val canViewVoterList = vm.canViewVoterList()
            Text(
                text = if (votes == 1) "$votes Vote" else "$votes Votes",
                modifier = Modifier.clickableWithoutRipple(enabled = canViewVoterList) {
                    // For a poll with no options the tap does nothing.
                    val firstOpt = poll.options.firstOrNull()
                    val firstOptId = firstOpt?.id
                    if (firstOptId != null) {
                        showPollDetail(vm, poll, firstOptId)
                    }
                },
                style = SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(
                    color = if (canViewVoterList) {
                        MaterialTheme.customColorScheme.text.action
                    } else {
                        MaterialTheme.customColorScheme.text.secondary
                    }
                )
            )
        }else{
            Text(
                stringResource(R.string.feed_poll_removevote),
                modifier = Modifier.clickableWithoutRipple {
                    // Removal needs a selected option recorded in the view model. didYouVote is
                    // checked again at tap time rather than relying on the value read when the
                    // footer was composed.
                    val selected = vm.selectedOption
                    if (selected != null){
                        if (vm.didYouVote) {
                            vm.removeVote(selected)
                        }
                    }
                },
                textAlign = TextAlign.Center,
                style = SYTextSize.syFontSizeSmall(FontWeight.Normal)
                    .copy(color = MaterialTheme.customColorScheme.text.action)
            )
        }
    }
}
