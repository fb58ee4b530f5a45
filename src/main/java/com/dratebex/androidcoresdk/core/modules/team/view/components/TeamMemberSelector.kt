/*
 * Renders a checkbox list of a team's members, grouped by role, for picking members through
 * TeamMemberSelectorViewModel. On first composition it reloads the already selected team by id,
 * stores it back and calls excludeMembers, then calls onAppear. Body shows a loading message while
 * the view model has no team; otherwise TeamMemberByRoles builds a lazy list. Team-type teams get
 * coach, player and family sections, and other types get a single OTHERS section. Checkbox states
 * are re-derived from the view model on every recomposition, and taps are pushed back through
 * selectAll and onSingleMemberSelect.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.listDividerColor
import com.dratebex.androidcoresdk.theme.listItemTextColor
import com.dratebex.androidcoresdk.theme.sectionHeaderTextColor

@Composable
fun TeamMemberSelector(vm: TeamMemberSelectorViewModel) {
    val session = Session.shared
    val loginUserId = session.currentUser?.userId


    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition.
    // The refresh only happens if a team is already selected. onAppear is called whether or not a
    // team is selected, and comes after the getTeam callback only if getTeam invokes it before
    // returning.
    LaunchedEffect(key1 = Unit) {
        vm.selectedTeam?.id?.let { selectedTeamId ->
            vm.getTeam(selectedTeamId) { team ->
                team?.let {
                    vm.selectedTeam = team
                    vm.excludeMembers()
                }
            }
        }

        vm.onAppear()
    }

    @Composable
    fun RoleHeader(model: TeamMemberSelectorViewModel, role: String) {

        // The initial Selected value never shows, because it is overwritten from the view model on
        // every composition below.
        val checked = remember {
            mutableStateOf(SYCheckboxStatus.Selected)
        }

        val team: Team? = model.selectedTeam

        // Without a team there is no header to draw, because the status and selectAll both need
        // the team.
        if (team == null) {
            return
        }

        // The header checkbox reflects the view model's summary for this role rather than the
        // local tap, so it matches however the member rows were changed.
        checked.value = model.getSelectedStatus(role, team)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .height(60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = role,
                color = MaterialTheme.sectionHeaderTextColor,
                style = SYTextStyle.syTextStyleTeamSection(),
                modifier = Modifier.weight(1f),
            )
            // The new status comes from the checkbox. Selected selects every member of the role,
            // and any other status deselects them all.
            SYCheckBox(status = checked) {
                checked.value = it
                model.selectAll(role, checked.value == SYCheckboxStatus.Selected, team)
            }
        }
    }

    @Composable
    fun TeamMemberCell(model: TeamMemberSelectorViewModel, member: TeamMember) {

        // This relies on TeamMember equality to decide whether the row is checked.
        val isExist = model.selectedMembers.contains(member)

        val checked = remember {
            mutableStateOf(SYCheckboxStatus.Selected)
        }

        // This recomputes on each recomposition, so a tap only sticks if onSingleMemberSelect
        // changes selectedMembers.
        checked.value = if (isExist) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .height(60.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            AvatarView(
                SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    imageUrl = member.profileImageUrl.value,
                    text = member.fullName.value,
                    userId = member.userId,
                )
            )

            Text(
                text = member.fullName.value ?: "Unknown",
                color = MaterialTheme.listItemTextColor,
                style = SYTextStyle.syTextStyleListItemText(),
                modifier = Modifier.weight(1f)
            )

            SYCheckBox(status = checked) {
                checked.value = it
                // Only the member is passed, not the new status, so the view model decides whether
                // this adds or removes it.
                model.onSingleMemberSelect(member)
            }
        }
    }

    @Composable
    fun TeamMemberByRoles(
        loginUserId: String?,
        model: TeamMemberSelectorViewModel,
        team: Team
    ) {
        // rememberLazyListState keeps the scroll position across recompositions of this list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState()
        ) {

            if (team.teamType == Team.TeamType.team) {
                // The signed-in user is never listed as a selectable member
                val coaches = team.coaches.filter { it.userId != loginUserId }
                val players = team.players.filter { it.userId != loginUserId }
                val parents = team.parents.filter { it.userId != loginUserId }

                // A section is emitted only when it still has members after filtering. For
                // example, if the signed-in user is the only coach, the COACHES header is omitted.
                if (coaches.isNotEmpty()) {
                    item {
                        RoleHeader(model, "COACHES")
                        // Headers use the primary divider color, and member rows use the list
                        // divider color.
                        Divider(
                            color = MaterialTheme.dividerPrimaryColor
                        )
                    }

                    items(coaches) {
                        TeamMemberCell(model, it)
                        Divider(
                            color = MaterialTheme.listDividerColor
                        )
                    }
                }

                if (players.isNotEmpty()) {
                    item {
                        RoleHeader(model, "PLAYERS")
                        Divider(
                            color = MaterialTheme.dividerPrimaryColor
                        )
                    }
                    items(players) {
                        TeamMemberCell(model, it)
                        Divider(
                            color = MaterialTheme.listDividerColor
                        )
                    }
                }

                if (parents.isNotEmpty()) {
                    item {
                        RoleHeader(model, "FAMILIES")
                        Divider(
                            color = MaterialTheme.dividerPrimaryColor
                        )
                    }
                    items(parents) {
                        TeamMemberCell(model, it)
                        Divider(
                            color = MaterialTheme.listDividerColor
                        )
                    }
                }

            } else {

                // Unlike the team branch, this header is emitted even when the filtered list is
                // empty, and no divider follows it.
                item {
                    RoleHeader(model, "OTHERS")
                }

                // The signed-in user is removed here too, matching the role sections above.
                val others = team.others.filter { it.userId != loginUserId }

                items(others) {
                    TeamMemberCell(model, it)
                    Divider(
                        color = MaterialTheme.listDividerColor
                    )
                }
            }
        }
    }

    @Composable
    fun Body(
        model: TeamMemberSelectorViewModel,
        loginUserId: String?
    ) {
        val team: Team? = model.selectedTeam

        // Until the view model has a team, a loading message stands in for the list.
        if (team == null) {
            MessageBox("Loading...")
            return
        }

        TeamMemberByRoles(loginUserId, model, team)
    }

    Body(vm, loginUserId)
}
