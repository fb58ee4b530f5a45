/*
 * Renders the calendar subscription screen in Compose: a header with instructions and a copy-link
 * button, then one settings row per calendar access entry held by the view model. The entry point
 * asks the view model to appear, and the access list separately asks it to load calendar access.
 * The list shows a loading label until either team access entries or the calendar access object
 * arrive. Each row's switch and checkboxes write into a CalendarAccessModel's state, then send
 * that model through updateCalendarAccess in the view model's coroutine scope, with a team id or
 * null for the personal calendar.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.subscription

import androidx.compose.foundation.background
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.calendar.CalendarAccessModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

/**
 * Screen entry point; reads the clipboard manager from the composition here so the header's copy
 * action can use it later from a plain click callback.
 */
@Composable
fun CalendarSubscriptionView(
    vm: CalendarSubscriptionViewModel,
    navController: NavHostController
){
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // load
    LaunchedEffect(Unit){
        // Keyed on Unit, so onAppear runs once when this composable enters composition, not on
        // every recomposition.
        vm.onAppear()
    }
    // view
    CalendarSubscriptionViewBody(navController, vm, clipboardManager)
}

/**
 * Hosts everything in one LazyColumn with three fixed items, so all access rows are laid out
 * together inside the last item rather than as separate lazy items.
 */
@Composable
private fun CalendarSubscriptionViewBody(
    navController: NavHostController,
    model: CalendarSubscriptionViewModel,
    clipboardManager: ClipboardManager
){
    // background
    val listState = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // main container
        LazyColumn(state = listState){
            // header
            item{
                CalendarSubscriptionViewHeader(navController, model, clipboardManager)
            }
            // separator
            item{
                Divider()
            }
            // list
            item{
                CalendarSubscriptionViewCalendarAccessItems(model)
            }
        }
    }
}

/**
 * Shows a loading label until data arrives, then either a single team's row or the personal row
 * followed by one row per team.
 */
@Composable
private fun CalendarSubscriptionViewCalendarAccessItems(model: CalendarSubscriptionViewModel){
    // loading
    val isLoading = remember{ mutableStateOf(true) }
    // data (calendar access)
    LaunchedEffect(Unit){
        // Runs once; loading ends only through the two keyed effects below, not through this
        // call's return value.
        val error: Error? = model.loadCalendarAccess()
        if (error != null) {
            print("Loaded calendar access info")
        }
    }
    // Keyed on the list size so it re-runs whenever entries are added; any size above zero ends
    // loading, and nothing ever sets loading back to true.
    LaunchedEffect(model.teamAccess.size){
        if(model.teamAccess.size > 0){
            isLoading.value = false
        }
    }
    // Also ends loading once calAccess becomes non-null, whichever of the two arrives first.
    LaunchedEffect(model.calAccess){
        if (model.calAccess != null){
            isLoading.value = false
        }
    }
    // view (render)
    if (isLoading.value) {
        // loading
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ){
            Text(text = stringResource(id = R.string.common_loading_label))
        }
    } else {
        // With a team set, only the first teamAccess entry is shown, titled with that team; an
        // empty list shows nothing. Otherwise calAccess and its personal entry must both be
        // non-null, and allTeams must hold at least as many entries as teamAccess, since entry i
        // is titled with allTeams[i].
        if (model.team !== null){
            // team specific
            model.teamAccess.firstOrNull()?.let { CalendarSubscriptionViewCalendarAccessListItem(model, it, model.team) }
        } else {
            // any/all
            // main personal access
            CalendarSubscriptionViewCalendarAccessListItem(
                model,
                model.calAccess!!.personal!!
            )
            // all team access
            model.teamAccess.forEachIndexed { i, it ->
                CalendarSubscriptionViewCalendarAccessListItem(model, it, model.allTeams[i])
            }
        }
    }
}

/**
 * One row: a titled switch, and when the switch is on, three checkboxes for games, events and
 * reminders, each of which sends an update.
 */
@Composable
private fun CalendarSubscriptionViewCalendarAccessListItem(vm: CalendarSubscriptionViewModel, calAccess: CalendarAccessModel, team: Team? = null){
    // A null team or a team without a name gives the personal title; the personal row passes no
    // team at all.
    val title = team?.name?.value ?: "PERSONAL CALENDAR"
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // divider
        Divider(color = MaterialTheme.customColorScheme.divider.primary)
        // toggle
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ){
            Text(
                text = title,
                modifier = Modifier.weight(1f,true),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = SYTextStyle.syTextStyleTeamSection()
            )
            // Turning the switch sets all three include flags to the same status, Selected for on
            // and NotSelected for off, before sending the update, so after switching on the
            // checkboxes appear fully checked.
            SYSwitch(
                calAccess.onSwitch,
                Modifier
            ) {
                // toggle ui
                val status: SYCheckboxStatus = if(it) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
                calAccess.includeGames.value = status
                calAccess.includeEvents.value = status
                calAccess.includeReminder.value = status
                // update
                CalendarSubscriptionViewUpdateCalendarAccess(vm, calAccess, team)
            }
        }

        // Reads onSwitch state, so the checkbox block appears and disappears with the switch. Each
        // checkbox callback ignores the status it is given and sends calAccess with whatever its
        // include flags hold at that moment.
        if (calAccess.onSwitch.value) {
            // settings
            Column(
                Modifier.fillMaxWidth(1f)
            ){
                // include games
                SYCheckBox(
                    Modifier.fillMaxWidth(1f).padding(20.dp),
                    status = calAccess.includeGames,
                    labelText = "Include Games",
                    labelColor = MaterialTheme.customColorScheme.text.primary,
                    onCheckChanged = { _: SYCheckboxStatus ->
                        CalendarSubscriptionViewUpdateCalendarAccess(vm, calAccess, team)
                    }
                )
                // include events
                SYCheckBox(
                    Modifier.fillMaxWidth(1f).padding(20.dp),
                    status = calAccess.includeEvents,
                    labelText = "Include Events",
                    labelColor = MaterialTheme.customColorScheme.text.primary,
                    onCheckChanged = { _: SYCheckboxStatus ->
                        CalendarSubscriptionViewUpdateCalendarAccess(vm, calAccess, team)
                    }
                )
                // include reminders
                SYCheckBox(
                    Modifier.fillMaxWidth(1f).padding(20.dp),
                    status = calAccess.includeReminder,
                    labelText = "Include Reminders",
                    labelColor = MaterialTheme.customColorScheme.text.primary,
                    onCheckChanged = { _: SYCheckboxStatus ->
                        CalendarSubscriptionViewUpdateCalendarAccess(vm, calAccess, team)
                    }
                )
            }
        }
    }
}

/**
 * Launched in viewModelScope rather than a composition scope, so the request keeps running if the
 * row leaves composition; team?.id is null for the personal calendar.
 */
private fun CalendarSubscriptionViewUpdateCalendarAccess(vm: CalendarSubscriptionViewModel, calAccess: CalendarAccessModel, team: Team?){
    vm.viewModelScope.launch {
        val error: Error? = vm.updateCalendarAccess(
            calAccess,
            team?.id,
        )
        // Failures are only printed to standard output; flags already changed in the UI are left
        // as they are.
        if (error != null) {
            // error
            print(error.message)
        }
    }
}

/**
 * Static instructions plus two actions: a text link that navigates to the step-by-step route and a
 * button that copies the subscription link.
 */
@Composable
private fun CalendarSubscriptionViewHeader(navController: NavHostController, model: CalendarSubscriptionViewModel, clipboardManager: ClipboardManager){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.Start
    ){
        // description
        Text(
            text = "Bring your drateBex Calendar(s) to your phone calendar and get all of your games/events to automatically show up in one place",
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleCalendarSubscriptionDesc(FontWeight.Bold)
        )
        // desc2: instructions
        Text(
            text = "Tap the copy link button and paste the link into your favorite calendar app. You can select the calendars to subscribe to below",
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleCalendarSubscriptionDesc()
        )
        // link to instructions
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickableWithoutRipple {
                    // Navigates by route string, so the navigation graph must define this exact
                    // route.
                    navController.navigate("subscribe/stepbystep")
                },
            text = "Step-by-Step Instructions",
            color = MaterialTheme.customColorScheme.text.action,
            style = SYTextStyle.syTextStylePlainTextLinkXL(),
        )
        // copy link button
        SYButton(
            Modifier
                .fillMaxWidth(1f)
                .height(60.dp),
            text = "Copy Link",
            textSize = 18,
            onClick = {
                CalendarSubscriptionViewCopyLink(model, clipboardManager)
            },
            backgroundColor = MaterialTheme.customColorScheme.interactive.success,
            color = MaterialTheme.customColorScheme.interactive.onSuccess,
        )
    }
}

/**
 * Does nothing and shows no message when calAccess or its webcalUrl is null, for example before
 * loading finishes.
 */
private fun CalendarSubscriptionViewCopyLink(model: CalendarSubscriptionViewModel, clipboardManager: ClipboardManager) {
    // copy link
    val url: String? = model.calAccess?.webcalUrl
    if (url != null){
        // ClipboardManager.setText takes an AnnotatedString, hence the wrap; the toast uses the
        // shared application context because this plain function has no composable context.
        clipboardManager.setText(AnnotatedString(url))
        // app message
        Toast.makeText(SYApplication.shared.appContext, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
    }
}
