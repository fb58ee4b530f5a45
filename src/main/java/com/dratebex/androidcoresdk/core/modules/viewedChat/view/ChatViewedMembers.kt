/*
 * Shows which chat participants have viewed a message, split into VIEWED and NOT VIEWED tabs
 * backed by ViewedByButtonViewModel. ChatViewedMembers keeps the selected tab index, copies it
 * into vm.selected, and passes the matching member list to ChatViewedMemberList, which renders one
 * ChatViewedMemberItem per participant. Each item looks up the chat's team in SYCache to find
 * aliases and chat permission, and starts a one-time getTeam fetch that writes the fetched team
 * back into the cache. Tapping a row opens the profile, the chat button opens a chat popup through
 * SYChatModule, and both close the last bottom sheet; ChatViewedMembersHeader shows the viewed
 * count against the valid total.
 */
package com.dratebex.androidcoresdk.core.modules.viewedChat.view

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.dividerColor
import com.dratebex.androidcoresdk.theme.textHeader
import com.dratebex.androidcoresdk.theme.textPrimary
import com.dratebex.androidcoresdk.theme.textSecondary
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight
import java.util.UUID
import kotlinx.coroutines.launch

@Composable
fun ChatViewedMemberItem(
    fullName: String,
    profileImageUrl: String?,
    isCurrentUser: Boolean,
    member: ChatParticipant,
    vm: ViewedByButtonViewModel
) {

    // These are plain locals, not remembered Compose state, so they are rebuilt from the cache on
    // every recomposition of this item.
    var team: Team? = null
    var teamMember: TeamMember? = null
    var aliases: List<String> = emptyList()
    val teamId = vm.chat.chatTeamInfo?.teamId
    // The Unit key runs this once each time the item enters composition, so every row starts its
    // own fetch of the same team, and a row that scrolls out of the LazyColumn and back in fetches
    // again.
    LaunchedEffect(Unit) {
        if (teamId != null) {
            getTeam(teamId)
        }
    }
    if (teamId != null) {
        team = SYCache.shared.getTeam(teamId)
        if (team != null) {
            // A participant with a null id never matches, so it gets no aliases, no chat button
            // and no avatar userId.
            teamMember = member.id?.let { team!!.findTeamMemberById(it) }
            if (teamMember != null) {
                aliases = teamMember!!.aliases
            }
        }
    }
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .clickableWithoutRipple(interactionSource) {
                // Rows whose participant has no id do nothing when tapped.
                member.id?.let { openProfileView(it) }
            }
            .fillMaxWidth()
            .height(60.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // userId comes from the cached team member rather than the participant, so it stays
            // null until the team is in the cache.
            AvatarView(
                conf = SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type40,
                    imageUrl = profileImageUrl,
                    text = fullName,
                    userId = teamMember?.userId
                )
            )

            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = fullName,
                        color = MaterialTheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = SYTextStyle.syTextStyleListItemText()
                    )

                    if (isCurrentUser) {
                        Text(
                            text = "(You)",
                            color = MaterialTheme.textPrimary,
                            style = SYTextStyle.syTextStyleListItemText()
                        )
                    }
                }

                if (aliases.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Each alias gets an unfilled equal weight, so aliases share the row's
                        // width and each is cut with an ellipsis instead of pushing the others
                        // out.
                        aliases.forEach { alias ->
                            Text(
                                text = alias,
                                modifier = Modifier.weight(1f,false),
                                color = MaterialTheme.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = SYTextStyle.syTextStyleSmallLabel()
                            )
                        }
                    }
                }
            }

            // The chat button appears only when the team is cached, the participant is found in it
            // and that member's canChat flag is true.
            if (teamMember != null && teamMember!!.canChat.value) {
                IconButton(
                    onClick = {
                        openChatView(vm, teamMember)
                    }
                ) {
                }
            }
        }
    }

}

/**
 * Returns the team and stores it in SYCache when the service returns one; returns null when the
 * service returns null or throws, logging the error in the second case.
 */
private suspend fun getTeam(id: String): Team? {
    try {
        val team = TeamService.shared.getTeam(id, false, false)
        if (team != null) {
            SYCache.shared.setTeam(team)
            return team
        }
    } catch (e: Exception) {
        Log.e("ChatViewedMembers", e.localizedMessage ?: "Unknown error")
        print(e.message)
        return null
    }
    return null
}

/**
 * Does nothing for a null member or when no module registered as "SYChatModule" casts to
 * SYChatModule. The try covers only the lookup and the launch; anything thrown inside the launched
 * coroutine is handled by the scope, not by this catch.
 */
private fun openChatView(model: ViewedByButtonViewModel, teamMember: TeamMember?) {
    if (teamMember != null) {
        try {
            val module =
                SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
            if (module != null) {
                // The user lookup runs in the view model's scope, and the sheet is closed before
                // the popup opens; if no user is found for the member, neither step happens.
                model.viewModelScope.launch {
                    val user = SYCache.shared.getUserFrom(teamMember)
                    if (user != null) {
                        BottomSheetService.shared.closeLastSheet()
                        module.openChatPopup(user)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("ViewedByListView", e.localizedMessage ?: "Unknown error")
            Toast.makeText(SYApplication.shared.appContext, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Navigation is requested first and the last bottom sheet is closed afterwards, so the profile
 * route is shown once the sheet goes away.
 */
private fun openProfileView(userId: String) {
    NavigationService.shared.navigateTo("profile/$userId")
    BottomSheetService.shared.closeLastSheet()
}

@Composable
fun ChatViewedMemberList(
    members: List<ChatParticipant>,
    vm: ViewedByButtonViewModel
) {
    LazyColumn {
        // Items carry no key, so rows are identified by position and switching tabs reuses item
        // slots by index.
        items(members) { member ->
            val fullName = member.fullName ?: "Unknown name"
            val profileImageUrl = "${member.profileImageUrl()}"
            // Comparing with true turns a null flag into false.
            val isCurrentUser = member.isCurrentUser == true

            ChatViewedMemberItem(
                fullName,
                profileImageUrl,
                isCurrentUser ?: false,
                member,
                vm
            )
        }
    }
}

@Composable
fun ChatViewedMembers(vm: ViewedByButtonViewModel) {
    // Index 0 is the VIEWED tab and 1 is NOT VIEWED; the value is remembered across recompositions
    // and starts on VIEWED.
    var selected by remember { mutableIntStateOf(0) }

    // The list is rebuilt on every recomposition, so each item gets a fresh random id each time;
    // only the index argument ties an item to the selection.
    val items = arrayListOf<SYSegmentedControlItem>()
    items.add(
        SYSegmentedControlItem(
            UUID.randomUUID().toString(),
            0,
            "VIEWED"
        )
    )
    items.add(
        SYSegmentedControlItem(
            UUID.randomUUID().toString(),
            1,
            "NOT VIEWED"
        )
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The local state drives the list below, while vm.selected receives the same index so the
        // view model knows the current tab.
        SYSegmentedControl(
            selected = selected,
            onSelectionChange = {
                selected = it
                vm.selected = it
            },
            menuItems = items
        )

        HorizontalDivider(color = MaterialTheme.dividerColor)

        // Only index 0 shows viewed members; any other index shows the not-viewed list.
        ChatViewedMemberList(
            members = if (selected == 0) vm.viewedMembers else vm.notViewedMembers,
            vm = vm
        )

    }

}


@Composable
fun ChatViewedMembersHeader(
    vm: ViewedByButtonViewModel,
    onClose: () -> Unit
) {
    // Counts only viewedMembers against totalValidMemberNum, for example 3 viewed of 5 valid
    // members gives "3/5".
    val ratio: String = "${vm.viewedMembers.size}/${vm.totalValidMemberNum}"

    Row(
        modifier = Modifier.padding(start = 10.dp)
    ) {
        Text(
            text = "VIEWED BY ",
            color = MaterialTheme.textHeader,
            style = SYTextSize.syFontSizeXL(FontWeight.Bold)
        )

        Text(
            text = ratio,
            color = MaterialTheme.textHeader,
            style = SYTextSize.syFontSizeXL(FontWeight.Normal)
        )

        // The weighted spacer takes all remaining width, pushing the Close link to the row's end.
        Spacer(Modifier.weight(1f))

        Row(
            modifier = Modifier
                .padding(end = 20.dp)
                .clickableWithoutRipple {
                    onClose()
                }
        ) {
            Text(
                text = "Close",
                style = SYTextStyle.syTextStylePlainTextLink()
            )
        }
    }
}
