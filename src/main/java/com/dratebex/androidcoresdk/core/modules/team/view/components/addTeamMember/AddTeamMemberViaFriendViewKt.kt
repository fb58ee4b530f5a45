/*
 * Compose screens for picking friends to invite into a team and then reviewing the picks.
 * AddTeamMemberViaFriendView shows a loading message while a fetch runs, then a search bar, role
 * tabs and the Friends list. Friends filters vm.friends by vm.searchString and renders FriendCell
 * rows, whose checkbox changes are handed to vm.selectFriend together with the selection
 * collection of the current role. The team type decides the roles: TeamType.team uses players,
 * coaches and family by tab index, and every other type uses selectedOthers. The review screen
 * reads the same view model collections through SelectedFriends, so all selection state is shared
 * through vm.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.sYCheckBoxColors
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun AddTeamMemberViaFriendView( vm: AddTeamMemberViewModel) {
    // Keyed on Unit, so this runs once when the view enters composition, and it fetches only when
    // no friends are loaded yet, so an already loaded list is not fetched again.
    LaunchedEffect(Unit) {
        if (vm.friends.isEmpty()) {
            vm.fetchFriendsTeammates()
        }
    }

    // Tab index is local to this composable and starts at 0, the PLAYERS or MEMBERS tab; it is
    // held with remember, not rememberSaveable, so it returns to 0 if the composable is recreated.
    var selectedTab by remember { mutableStateOf( 0 ) }


    // Comparing with true means only a true fetchingInProgress shows the loading message.
    if( vm.fetchingInProgress == true || vm.friends == null ) {
        Column(modifier = Modifier
            .fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
            MessageBox( message = stringResource(id = R.string.common_loading_label ) )
        }
    } else {
        // Tab indexes must match the when in Friends: for TeamType.team, 0 is players, 1 is
        // coaches and 2 is family; other types get a single tab at index 0.
        val tabItems = if( vm.team.teamType == Team.TeamType.team  )  listOf(SYSegmentedControlItem(index = 0, title = "PLAYERS"), SYSegmentedControlItem(index = 1, title = "COACHES"), SYSegmentedControlItem(index = 2, title = "FAMILY")) else  listOf(SYSegmentedControlItem(index = 0, title = "MEMBERS") )

        Column(modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.customColorScheme.appBackground, shape = RectangleShape), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){

            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)

            // Each edit passes the old and new text through applyCharacterLimit with a limit of
            // 200; clearing sets an empty string, which Friends treats as matching every name
            // because contains("") is true.
            SYSearchBar(searchString = vm.searchString, placeholder = "Search by name", onValueChange = {
                vm.searchString = applyCharacterLimit(vm.searchString, it, 200)
            }, onClear = {
                vm.searchString = ""
            })

            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)

            SYSegmentedControl( menuItems = tabItems, selected = selectedTab, controlStyle = SYSegmentedControlBarType.DefaultStyle, onSelectionChange = {
                selectedTab = it
            })

            // The selected tab is passed down so each row shows and updates the selection of that
            // tab's role.
            Friends(selectedTab = selectedTab, vm)
        }

    }

}



/**
 * Renders one friend row with a trailing checkbox; complete receives the new checked state after
 * each tap, and the caller decides which collection it updates.
 */
@Composable
fun FriendCell(friend: Friend, checkStatus: Boolean, complete: (checkStatus: Boolean) -> Unit) {
    // The remembered value is seeded from checkStatus whenever the friend or checkStatus changes.
    // Between those changes the checkbox follows its own taps and reports each change through complete.
    var isSelected by remember(friend, checkStatus) { mutableStateOf(checkStatus) }

    // FullNameWithAvatarView places this checkbox slot at the trailing edge of the row.
    FullNameWithAvatarView(
        friend = friend,
        checkBox = {
            Checkbox(
                checked = isSelected,
                onCheckedChange = {
                    isSelected = it
                    complete( isSelected )
                },
                modifier = Modifier.size(20.dp),
                colors = sYCheckBoxColors()
            )
        },
    )
}




/**
 * Builds the friend list for the current tab; the filtering runs each time the LazyColumn content
 * is built, so the list follows the current search string and friends.
 */
@Composable
fun Friends(selectedTab: Int, vm: AddTeamMemberViewModel) {
    val listState = rememberLazyListState(0, 0)

    LazyColumn(modifier = Modifier
        .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            start = 10.dp,
            top = 10.dp,
            end = 10.dp,
            bottom = 10.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Case-insensitive substring match: both sides are upper-cased, so a search of "ann"
        // becomes "ANN" and matches a full name "Joanna Smith" as "JOANNA SMITH".
        var filteredFriendsList = vm.friends.filter {
            val name = it.fullName().uppercase()
            val search = vm.searchString.uppercase()
            name.contains(search)
        }

        // One item per matching friend, added without a key, so items are identified by their
        // position in the filtered list.
        filteredFriendsList.forEach { friend ->
            item {
                // For TeamType.team the tab picks one collection that both seeds the checkbox and
                // receives the change, so a friend can be checked under several roles
                // independently; a tab index outside 0 to 2 renders an empty item.
                if ( vm.team.teamType == Team.TeamType.team  ) {
                    when (selectedTab) {
                        0 -> { FriendCell( friend = friend, checkStatus = vm.selectedPlayers.contains( friend ), complete = { checkStatus ->
                            vm.selectFriend( vm.selectedPlayers, checkStatus, friend )
                        }
                        ) }
                        1 -> { FriendCell( friend = friend, checkStatus = vm.selectedCoaches.contains( friend ), complete = { checkStatus ->
                            vm.selectFriend( vm.selectedCoaches, checkStatus, friend )
                        }
                        ) }
                        2 -> { FriendCell( friend = friend, checkStatus = vm.selectedFamilies.contains( friend ), complete = { checkStatus ->
                            vm.selectFriend( vm.selectedFamilies, checkStatus, friend )
                        }
                        ) }
                        else -> {}
                    }
                } else {
                    // Non-team types ignore selectedTab and always read and update selectedOthers.
                    FriendCell( friend = friend, checkStatus = vm.selectedOthers.contains( friend ), complete = { checkStatus ->
                        vm.selectFriend( vm.selectedOthers, checkStatus, friend )
                    }
                    )
                }
            }
        }

    }
}

/**
 * Row of a size-40 avatar, the full name and the checkBox slot; passing an empty lambda, as
 * SelectedFriends does, gives a read-only row.
 */
@Composable
fun FullNameWithAvatarView(friend: Friend, checkBox: @Composable () -> Unit) {
    Row(modifier = Modifier
        .padding(10.dp)
        .fillMaxWidth()
        .wrapContentHeight(Alignment.CenterVertically),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)) {

        AvatarView(
            conf = SYAvatarTypeConfiguration(
            type = SYAvatarType.Type40,
            imageUrl = friend.profileImageURL,
            text = friend.fullName() )
        )


        // A long name is cut with an ellipsis when the text overflows.
        Text(text = friend.fullName(), color = MaterialTheme.customColorScheme.text.primary, overflow = TextOverflow.Ellipsis, style = SYTextStyle.syTextStyleListItemText() )

        // The weighted spacer takes the leftover width, pushing the checkBox slot to the trailing
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        checkBox.invoke()
    }

}


/**
 * Summary of the current selections grouped by role, each group headed by a RoleHeader with its
 * count and the shared onEdit; it uses a plain Column and sits inside a single item of the review
 * list.
 */
@Composable
fun SelectedFriends(vm: AddTeamMemberViewModel, onEdit: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start){

        // For TeamType.team all three sections are shown in the order players, coaches, family,
        // even when a count is 0; other types get one MEMBER section built from selectedOthers.
        if( vm.team.teamType == Team.TeamType.team  ) {
            val count = vm.selectedPlayers.size
            RoleHeader( "PLAYERS", count, onEdit = { onEdit() } )
            vm.selectedPlayers.forEach {
                FullNameWithAvatarView( friend = it, checkBox = {} )
            }

            val count1 = vm.selectedCoaches.size
            RoleHeader( "COACHES", count1, onEdit = { onEdit() } )
            vm.selectedCoaches.forEach {
                FullNameWithAvatarView( friend = it, checkBox = {} )
            }

            val count2 = vm.selectedFamilies.size
            RoleHeader( "FAMILY", count2, onEdit = { onEdit() } )
            vm.selectedFamilies.forEach {
                FullNameWithAvatarView( friend = it, checkBox = {} )
            }

        } else {
            val count = vm.selectedOthers.size
            RoleHeader( "MEMBER", count, onEdit = { onEdit() } )
            vm.selectedOthers.forEach {
                FullNameWithAvatarView( friend = it, checkBox = {} )
            }
        }
    }

}

/**
 * Review screen listing an intro text, the note field and the grouped selections, all read from
 * vm.
 */
@Composable
fun AddTeamMemberViaFriendReviewView(vm: AddTeamMemberViewModel, navController: NavHostController) {
    val selectedCount = vm.selectedPlayers.size + vm.selectedCoaches.size + vm.selectedFamilies.size + vm.selectedOthers.size

    val listState = rememberLazyListState()

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(color = MaterialTheme.customColorScheme.appBackground, shape = RectangleShape),
        state = listState,
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 20.dp,
            end = 20.dp,
            bottom = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            Text(
                text = "Review your recipient list and send out invitations to add members",
                style = SYTextStyle.syTextStyleLabel(MaterialTheme.customColorScheme.text.primary)
            )
        }

        item {
            // The field's content and configuration come from vm.noteField, shown at full width
            // and a fixed 150dp height.
            SYTextField( conf = vm.noteField, onValueChange = {}, modifier = Modifier.fillMaxWidth().height(150.dp) )
        }

        item {
            // Edit in any role header navigates up one destination; the selections live in vm, not
            // in this screen.
            SelectedFriends( vm, onEdit = { navController.navigateUp() } )
        }

        // An empty item: with the 20dp spacedBy arrangement it adds a gap after the summary.
        item { }

    }

}
