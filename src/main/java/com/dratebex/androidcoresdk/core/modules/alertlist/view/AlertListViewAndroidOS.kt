/*
 * Renders the alert list screen in Compose: pending friend requests first, then alerts, optionally
 * filtered by the "Hide Read" checkbox, inside a pull-to-refresh lazy list. The outer function
 * runs vm.onViewAppear and clears the alert module's badge once when it enters composition, calls
 * vm.onViewDisappear when it leaves, and otherwise hands everything to body. body filters
 * model.alerts, shows a spinner during a first load with no alerts, and otherwise draws the
 * toolbar and list. The local composables turn taps into view-model calls, and scrolling to the
 * end requests the next page.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.utils.toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.FriendRequest
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import kotlinx.coroutines.launch

@Composable
fun AlertListViewAndroidOS(vm: AlertListViewModel, navController: NavController) {
	@Composable
	fun AlertCardView(navController: NavController, alert: Alert, model: AlertListViewModel) {
		// A null handler does nothing. Otherwise the app navigates only when canOpenDetail is true
		// and destination returns a non-null route. The alert is marked viewed either way, so an
		// alert without a detail page still counts as read. Any exception is printed and not
		// rethrown.
		AlertCardAndroidOS(alert, { handler ->
			try {
				if (handler != null) {
					if (handler.canOpenDetail(alert)) {

						val url: String? = handler.destination(alert)
						url?.let {
							navController.navigate(it)
						}
					}

					// An empty viewedAt means unread, so tapping an alert that was already read
					// does not call setAlertViewed again.
					if (alert.viewedAt.value.isEmpty()) {

						model.setAlertViewed(alert)
					}
				}

			} catch (e: Exception) {
				System.out.print(e.message)
			}
		}, model)
	}

	@Composable
	fun AlertListToolBar(
		model: AlertListViewModel
	) {

		Row(
			modifier = Modifier
				.fillMaxWidth(1f)
				.background(MaterialTheme.customColorScheme.surface.primary, RectangleShape)
				.padding(15.dp)
				.wrapContentHeight(Alignment.CenterVertically),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		) {

			// The checkbox status is bound to model.hideRead, which body reads when filtering. The
			// change callback only calls saveHideReadOption.
			SYCheckBox(
				modifier = Modifier,
				status = model.hideRead,
				labelText = "Hide Read",
				onCheckChanged = {
					model.saveHideReadOption()
				})

			Spacer(Modifier.weight(1f, true))
			Text(
				text = stringResource(R.string.alert_markallread),
				modifier = Modifier.clickableWithoutRipple {
					// onMarkAllReadTouchUp is launched in viewModelScope, so it keeps running
					// under the view model's scope, not the composition's.
					model.viewModelScope.launch {
						model.onMarkAllReadTouchUp()
					}
				},
				style = SYTextStyle.syTextStylePlainTextLinkLarge().fixedScale(),
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)
		}
	}

	@Composable
	fun emptyStateView(
		model: AlertListViewModel
	) {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// When hideRead is Selected, the list can be empty only because read alerts are
			// hidden, so the caught-up text is shown. Otherwise the initial empty-state text is
			// used.
			if (model.hideRead.value == SYCheckboxStatus.Selected) {
				SYEmptyStateView(
					imageName = R.drawable.empty_state_alert,
					title = stringResource(R.string.alert_allcaughtup_text),
					description = stringResource(R.string.alert_allcaughtup_description)
				)
			} else {
				SYEmptyStateView(
					imageName = R.drawable.empty_state_alert,
					title = stringResource(R.string.alert_emptystate_initial_title),
					description = stringResource(R.string.alert_emptystate_initial_description)
				)
			}
		}
	}

	@Composable
	fun friendRequestView(
		model: AlertListViewModel,
		navController: NavController,
		friendRequest: FriendRequest
	) {
		// The request is removed from model.friendRequests by id after handleFriendRequestAction
		// returns, whatever the index. Index 0 then opens "profile/<createdById>" if that id is
		// non-null, and index 1 shows a decline toast.
		FriendRequestItemView(friendRequest, { buttonIndex: Int ->
			model.viewModelScope.launch {
				model.handleFriendRequestAction(friendRequest, buttonIndex)

				model.friendRequests.removeAll { it.id == friendRequest.id }

				if (buttonIndex == 0) {
					friendRequest.createdById?.let { createdById ->
						navController.navigate("profile/" + createdById)
					}
				}

				if (buttonIndex == 1) {
					SYApplication.toast(
						"Contact request declined.",
						0
					)
				}
			}
		})
	}

	@Composable
	fun body(
		model: AlertListViewModel,
		navController: NavController
	) {
		val listState = rememberLazyListState()

		val alerts = model.alerts
		// The filtered list is rebuilt on every recomposition. For example, with 5 alerts of which
		// 2 have a viewedAt, 3 are shown when hideRead is Selected and all 5 otherwise.
		val filteredAlerts = ArrayList<Alert>()
		for (alert in alerts) {
			if (model.hideRead.value == SYCheckboxStatus.Selected && alert.viewedAt.value.isNotEmpty()) {
				continue
			}
			filteredAlerts.add(alert)
		}

		// Load the next page once the list can no longer scroll forward
		LaunchedEffect(listState.canScrollForward) {
			// The effect re-runs each time canScrollForward changes. It fetches only when the end
			// is reached, no fetch is running and some alert is shown, so an empty filtered list
			// never triggers paging.
			if (!model.fetchingInProgress && filteredAlerts.isNotEmpty() && !listState.canScrollForward) {
				model.fetchAlerts()
			}
		}

		// The spinner covers only a first load. Once any alert exists, later page fetches leave
		// the list on screen.
		if (model.fetchingInProgress && model.alerts.isEmpty()) {
			Box(
				modifier = Modifier.fillMaxSize(),
				contentAlignment = Alignment.Center
			) {
				Column(
					modifier = Modifier.fillMaxSize(),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					CircularProgressIndicator(
						color = MaterialTheme.customColorScheme.component.progressBar.indicator
					)
				}
			}
		} else {
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				HorizontalDivider()

				AlertListToolBar(model)
				// The refresh indicator follows model.listRefreshing.
				SwipeRefresh(
					state = rememberSwipeRefreshState(model.listRefreshing),
					onRefresh = {
						model.viewModelScope.launch {
							val error = model.refreshData()
							// The unread count is synced only when refreshData returns a null
							// error.
							if (error == null) {
								model.syncUnreadAlertCount()
							}
						}
					}
				) {


					LazyColumn(
						modifier = Modifier
							.fillMaxSize(),
						state = listState,
						contentPadding = PaddingValues(10.dp),
						verticalArrangement = Arrangement.spacedBy(10.dp),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						for (friendRequest in model.friendRequests) {
							item {
								friendRequestView(model, navController, friendRequest)
							}
						}

						// The empty state appears only when there are neither filtered alerts nor
						// friend requests. Friend requests alone suppress it.
						if (filteredAlerts.isEmpty()) {
							if (model.friendRequests.isEmpty()) {
								item {
									emptyStateView(model)
								}
							}
						} else {
							for (alert in filteredAlerts) {

								item {
									AlertCardView(navController, alert, model)
								}

							}
						}
					}
				}
			}
		}
	}

	// The Unit key makes this run once each time the screen enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) {
		vm.onViewAppear()

		(SYModuleManager.shared.findModule("SYAlertListModule") as? SYAlertListModule)?.clearBadge()
	}

	// A constant key means the effect is never restarted, so onDispose runs only when the screen
	// leaves composition.
	DisposableEffect("") {
		onDispose { vm.onViewDisappear() }
	}

	body(vm, navController)
}
