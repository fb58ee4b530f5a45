/*
 * Shows the voters of a poll, one option at a time. PollDetailView checks for a model, asks it to
 * fetch, and builds PollSlideView only while no fetch is in progress. PollSlideView keeps a pager
 * state with one page per entry of vm.pollVotes, starting at vm.initialOption. That state drives
 * the header's title and vote count, the voter list on each page, and the Previous and Next
 * buttons. Pulling a page down to refresh asks the model to fetch again with a true flag.
 */
package com.dratebex.androidcoresdk.core.modules.poll.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import com.dratebex.androidcoresdk.theme.listItemTextColor
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.launch

@Composable
fun PollDetailView(model: PollDetailViewModel? = null) {
	// Without a model there is nothing to show or fetch, so only the message is drawn.
	if (model == null) {
		MessageBox("Error: PollDetailView not found")
		return
	}

	// This check runs on every recomposition, so fetchPollDetail is called again each time
	// didInitialFetch still returns false.
	if (!model.didInitialFetch()) {
		model.fetchPollDetail {}
	}

	// Whenever fetchingInProgress is true, PollSlideView leaves composition, so its remembered
	// pager state is dropped and restarts at initialOption when it comes back.
	if (!model.fetchingInProgress) {
		PollSlideView(model)
	}

}

@Composable
fun PollSlideView(vm: PollDetailViewModel) {
	// The page count is read through a lambda, so the pager follows changes in pollVotes.size.
	// initialPage only matters when the state is first created.
	val pagerState = rememberPagerState(pageCount = {
		vm.pollVotes.size
	}, initialPage = vm.initialOption)
	val coroutineScope = rememberCoroutineScope()

	Column {
		// Read outside the pager, so the title and the vote count follow the settled page, not the
		// page being dragged.
		val currentPage = vm.pollVotes[pagerState.currentPage]
		// Title box
		Row(
			modifier = Modifier
				.padding(horizontal = 20.dp, vertical = 10.dp),
			horizontalArrangement = Arrangement.spacedBy(12.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// With weight 1 and fill true, the title takes the space the count does not need, and
			// a long description is cut to one line with an ellipsis.
			Text(
				modifier = Modifier.weight(1.0f, true),
				text = currentPage.desc.value.toString(),
				style = SYTextStyle.syTextStyleLabel(),
				color = MaterialTheme.primaryTextColor,
				maxLines = 1,
				overflow = TextOverflow.Ellipsis,
			)
			Spacer(modifier = Modifier.weight(0.01f))

			// Only a count of exactly one is singular: 1 gives "1 Vote", while 0 gives "0 Votes"
			// and 3 gives "3 Votes".
			val votes = if (currentPage.votes.size == 1) {
				"${currentPage.votes.size} Vote"
			} else {
				"${currentPage.votes.size} Votes"
			}

			// Vote count
			Text(
				text = votes,
				color = MaterialTheme.primaryTextColor,
				style = SYTextStyle.syTextStyleLabel()
			)
		}
		Divider(
			color = MaterialTheme.customColorScheme.divider.primary,
		)

		HorizontalPager(
			state = pagerState,
			modifier = Modifier
				.fillMaxWidth()
				.height(150.dp),
			verticalAlignment = Alignment.Top
		) { page ->
			// Each page lists the voters of its own option
			Column(
				modifier = Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// The spinner follows vm.listRefreshing. A pull calls fetchPollDetail with true
				// and an empty callback.
				SwipeRefresh(
					rememberSwipeRefreshState(vm.listRefreshing),
					onRefresh = {
						vm.fetchPollDetail (true) {}
					}
				) {
					LazyColumn(
						modifier = Modifier,
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						// Each voter of this page's option becomes its own lazy item, holding a
						// row and a divider below it.
						vm.pollVotes[page].votes.forEach { poster ->
							item {
								Row(
									modifier = Modifier
										.fillMaxWidth()
										.padding(horizontal = 20.dp, vertical = 10.dp),
									horizontalArrangement = Arrangement.Start,
									verticalAlignment = Alignment.CenterVertically
								) {
									AvatarView(
										SYAvatarTypeConfiguration(
											SYAvatarType.Type40,
											poster.profileImageUrl().toString(),
											text = poster.fullName,
											userId = poster.id
										)
									)
									Spacer(modifier = Modifier.width(10.dp))
									Text(
										text = poster.fullName.toString(),
										fontSize = 15.sp,
										fontWeight = FontWeight.SemiBold,
										color = MaterialTheme.listItemTextColor,
									)
								}

								Divider(
									color = MaterialTheme.customColorScheme.divider.primary,
								)
							}
						}
					}
				}
			}
		}

		// Pagination
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 20.dp, vertical = 6.dp),
			horizontalArrangement = Arrangement.Center
		) {
			// Previous is disabled on page 0, so its target page, currentPage minus 1, is never
			// negative.
			val previousEnabled = pagerState.currentPage != 0
			SYTextButton(
				text = "Previous",
				onClick = {
					coroutineScope.launch {
						// The target is worked out from currentPage when the coroutine runs, not
						// when the button was composed.
						pagerState.animateScrollToPage(pagerState.currentPage-1)
					}
				},
				enabled = previousEnabled
			)
			Spacer(Modifier.weight(0.5f, true))

			// Next is disabled on the last index, so its target stays below the page count. With 3
			// options, Next is off on page 2.
			val nextEnabled = pagerState.currentPage != vm.pollVotes.size - 1
			SYTextButton(
				text = "Next",
				onClick = {
					coroutineScope.launch {
						pagerState.animateScrollToPage(pagerState.currentPage+1)
					}
				},
				enabled = nextEnabled
			)
		}
	}
}
