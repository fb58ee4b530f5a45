/*
 * Renders a searchable list of one role's team members and lets the user tick members on or off
 * for an event. SelectableTeamMemberList holds the search text and passes it, with the role, to
 * the list, which filters that role's members by name. Each cell reads the matching selected list
 * from EventMemberSelectorViewModel to set its starting checkbox status. A tap flips the cell's
 * own checkbox state and then asks the view model to select or unselect the member's userId. Each
 * row also loads its avatar URL, first from SYCache and then from UserService, and stores a
 * fetched user back in the cache.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.dividerColor
import com.dratebex.androidcoresdk.theme.listBackgroundColor
import com.dratebex.androidcoresdk.theme.listTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SelectableTeamMemberList(role: String, vm: EventMemberSelectorViewModel) {

    // Without a team there is nothing to list, so the whole composable, search bar included,
    // renders nothing.
    val team = vm.team ?: return

    // The search text is remembered across recompositions, and each change recomposes the list
    // below with the new filter.
    var searchString by remember {
        mutableStateOf("")
    }

    Column(modifier = Modifier.fillMaxSize().padding(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally){
        
        // Typed input goes through applyCharacterLimit with the old text and a limit of 200 before
        // it replaces searchString. Clearing resets it to empty, which shows every member that has
        // a name.
        SYSearchBar(
            searchString = searchString,
            placeholder = "Search by name",
            onValueChange = {
                searchString = applyCharacterLimit(searchString, it, 200)
            },
            onClear = {
                searchString = ""
            }
        )

        // The same view model goes down to every cell, so all cells report selections to one
        // place.
        SelectableTeamMemberListMembersList(role = role, team = team, searchString= searchString, model = vm)
    }
}

@Composable
private fun SelectableTeamMemberListMembersList(role: String, team: Team, searchString: String, model: EventMemberSelectorViewModel) {


    // The role keys "family", "others", "players" and "coaches" pick one of the team's member
    // lists. Any other string returns before the LazyColumn, so nothing is drawn.
    val totalMembersByRole = when (role) {
        "family" -> {
            team.parents
        }
        "others" -> {
            team.others
        }
        "players" -> {
            team.players
        }
        "coaches" -> {
            team.coaches
        }
        else -> return
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.listBackgroundColor, RoundedCornerShape(10.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Members without a name never match the search
        val list = totalMembersByRole.filter { it.fullName.value?.lowercase()?.contains(searchString.lowercase()) == true }
        // Matching is a case-insensitive substring test: the search "ann" matches "Joanna", and an
        // empty search keeps every member with a name.
        itemsIndexed(list){ index, item ->
            
            SelectableTeamMemberListTeamMemberCell(role, model, item)
            
            // A divider goes only between rows. With 3 matches, indexes 0 and 1 get one and the
            // last row gets none.
            if((index+1) < list.size){
                Divider(color = MaterialTheme.dividerColor)
            }
        }
    }
}

@Composable
private fun SelectableTeamMemberListTeamMemberCell(role: String,
    model: EventMemberSelectorViewModel,
    member: TeamMember
) {


    // Uses the same role keys as the list to pick the view model's selected list. An unknown role
    // leaves the cell empty.
    val selectedMembersByRole = when (role) {
        "family" -> {
            model.selectedFamilies
        }
        "others" -> {
            model.selectedOthers
        }
        "players" -> {
            model.selectedPlayers
        }
        "coaches" -> {
            model.selectedCoaches
        }
        else -> return
    }

    // The starting status is read once, when the cell is first composed for a member. Later changes to the view
    // model's selected lists do not reset it, so the cell keeps its own state after that.
    val checkStatus = remember(member) {
        mutableStateOf(
            if (selectedMembersByRole.contains(member)) {
                SYCheckboxStatus.Selected
            } else {
                SYCheckboxStatus.NotSelected
            }
        )
    }

    // Whether to select or unselect is decided from the role's selected list at tap time, not from
    // the checkbox status. A member with no userId triggers neither call.
    TeamMemberWithCheckBox(
        member = member,
        checkStatus= checkStatus,
        // Callback to handle single member selection/deselection
        onSingleMemberSelect = { _ ->
            if (selectedMembersByRole.find { it == member } != null) {
                member.userId?.let { model.onUnselectContact(it) }
            } else {
                member.userId?.let { model.onSelectContact(it) }
            }
        }
    )
}

@Composable
fun TeamMemberWithCheckBox(
    member: TeamMember,
    checkStatus: MutableState<SYCheckboxStatus>,
    onSingleMemberSelect: (TeamMember)-> Unit
) {
    // For the user avatar and its profile image
    var profileImageUrl by remember(member) { mutableStateOf<String?>(null) }
    // Falls back to "Unknown" when the name is null, and the same text feeds both the avatar and
    // the label.
    val displayName = member.fullName.value ?: "Unknown"  //Team member name

    // Fetch the profile image URL when the composable is first displayed for a member.
    LaunchedEffect(member) {
        //user id of the team member
        val userId = member.userId ?: return@LaunchedEffect

        //Get user from cache
        val user = SYCache.shared.getUser(userId)
        // A cached user wins: its URL is used and the service is not called.
        if (user != null ) {
            profileImageUrl = (user.profileImageUrl.value)
            return@LaunchedEffect
        }

        //Get profile via service
        val profile = UserService.shared.getProfile(userId)
        // A null profile leaves the URL null, so the avatar has no image. A found profile is
        // wrapped as a User and cached under userId, so later rows with the same id hit the cache.
        if(profile != null) {
            val newUser = User(profile)
            //update cache
            SYCache.shared.setUser(newUser, userId)
            profileImageUrl = (newUser.profileImageUrl.value)
        }
    }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                // Selected becomes NotSelected, and any other status becomes Selected. The local
                // state changes before the view model is told.
                checkStatus.value = if(checkStatus.value == SYCheckboxStatus.Selected) {SYCheckboxStatus.NotSelected}else{SYCheckboxStatus.Selected}
                onSingleMemberSelect(member)
                }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        ) {

        // The avatar gets the display name as text and the userId along with the URL, so it can
        // render before the URL arrives.
        AvatarView(conf = SYAvatarTypeConfiguration(type = SYAvatarType.Type40,
            imageUrl = profileImageUrl,
            text = displayName, userId = member.userId
        ))

        Text(
            text = displayName,
            color = MaterialTheme.listTextColor,
            style = SYTextStyle.syTextStyleListItemText(),
        )

        // The weighted spacer takes the free width and pushes the checkbox to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // The checkbox shares the row's MutableState, but its change callback only reports the
        // member and does not flip checkStatus itself.
        SYCheckBox(
            status = checkStatus,
            onStatusChange = {
                onSingleMemberSelect(member)
                },
            )
    }
}
