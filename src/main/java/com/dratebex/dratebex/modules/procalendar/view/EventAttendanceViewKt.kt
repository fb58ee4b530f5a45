/*
 * Renders an event's attendance card, with members grouped into four sections: yes, no, maybe and
 * no response. Each group comes from a list on EventAttendanceViewModel. Each member row shows an
 * avatar, their name and alias chips. The avatar image URL is taken from SYCache, or is fetched
 * with UserService and cached first. When the model allows editing, a row's option button opens an
 * alert through AlertViewService. Picking a choice there calls model.requestToUpdateUserAttendance
 * with a status string and then closes the alert. Tapping a row passes the member back to the
 * caller through onTapMember.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.EventMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventAttendanceViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.PlayerChipInfo
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun EventAttendanceView(
    model: EventAttendanceViewModel,
    onTapMember: (EventMember) -> Unit
) {
    // The theme colour is read here, during composition, because showAttendanceOption runs from a
    // click callback outside composition and cannot read MaterialTheme itself.
    val alertViewTitleColor = MaterialTheme.customColorScheme.text.primary

    // Opens the attendance picker for one member. Each choice sends that member's userId and a
    // fixed status string to the model, then closes the alert.
    fun showAttendanceOption(member: EventMember) {
        // The labels map to statuses as "Yes"→"yes", "No"→"no", "Maybe"→"maybe" and "No
        // response"→"pending". They are listed in the same order as the sections below.
        fun buildActions(): List<SYActionButton> {
            val actions = mutableListOf<SYActionButton>()
            actions.add(SYActionButton("Yes", { model.requestToUpdateUserAttendance(member.userId, "yes") }))
            actions.add(SYActionButton("No", { model.requestToUpdateUserAttendance(member.userId, "no") }))
            actions.add(SYActionButton("Maybe", { model.requestToUpdateUserAttendance(member.userId, "maybe") }))
            actions.add(SYActionButton("No response", { model.requestToUpdateUserAttendance(member.userId, "pending") }))
            return actions
        }
        // A null first or last name becomes an empty string, so a member with only a first name
        // still gets a readable title, just with an extra space.
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                title = "Change the attendance for ${member.firstName ?: ""} ${member.lastName ?: ""} to:",
                titleStyle = SYTextStyle.syTextStyleCustomLargeText(FontWeight.Bold, alertViewTitleColor),
                customContent = {
                    buildActions().forEach {
                        // The action runs before close(), so the update request is issued even
                        // though the alert is dismissed straight away.
                        TextButton(
                            onClick = {
                                it.action.invoke()
                                AlertViewService.shared.close()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp),
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.customColorScheme.text.primary
                            )
                        ) {
                            Text(
                                text = it.menuLabel,
                                color = MaterialTheme.colorScheme.primary,
                                style = SYTextStyle.syTextStyleBodyText()
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    SYButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp),
                        text = "Cancel",
                        onClick = {
                            AlertViewService.shared.close()
                        }
                    )
                },
                footerContent = {}
            )
        )
    }

    // Bridges a row to the model. The row's own id-based tap callback is ignored, and the whole
    // EventMember is passed to the caller instead.
    @Composable
    fun MemberItem(member: EventMember) {
        EventAttendee(
            member = member,
            onTapOption = { selectedMember ->
                if (model.canEdit()) {
                    // canEdit is checked again at tap time, so a stale option button cannot open
                    // the picker after editing becomes disallowed.
                    showAttendanceOption(selectedMember)
                }
            },
            canEdit = model.canEdit(),
            onTapMember = {
                onTapMember(member)
            }
        )
    }

    // Draws a header with the section title and member count, then a divider, then each member
    // followed by its own divider. An empty list shows a count of 0 and only the header divider.
    @Composable
    fun Section(
        title: String,
        members: List<EventMember>
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = SYTextStyle.syTextStyleInputFieldLabel(),
                    color = MaterialTheme.customColorScheme.text.secondary
                )
                Text(
                    text = "${members.size}",
                    style = SYTextStyle.syTextStyleLabel(),
                    color = MaterialTheme.customColorScheme.text.primary
                )
            }
            // This divider separates the header from the first member. The dividers in the loop
            // below close off each row, including the last one.
            Divider(
                color = MaterialTheme.customColorScheme.divider.primary
            )
            members.forEach { teamMember ->
                MemberItem(
                    member = teamMember
                )
                Divider(color = MaterialTheme.customColorScheme.divider.primary)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.customColorScheme.surface.secondary,
                RoundedCornerShape(10.dp)
            )
    ) {
        Text(
            text = "ATTENDANCE",
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            color = MaterialTheme.customColorScheme.text.secondary,
            style = SYTextStyle.syTextStyleTeamSection()
        )
        // Sections always render in this fixed order, even when a list is empty.
        Section(
            title = "YES",
            members = model.membersAttendYes
        )
        Section(
            title = "NO",
            members = model.membersAttendNo
        )
        Section(
            title = "MAYBE",
            members = model.membersAttendMaybe
        )
        Section(
            title = "NO RESPONSE",
            members = model.membersAttendPending
        )
    }
}

@Composable
private fun EventAttendee(
    member: EventMember,
    canEdit: Boolean,
    onTapOption: (EventMember) -> Unit = {},
    onTapMember: (String) -> Unit = {}
) {
    // A small icon button that hands this row's member to onTapOption. It is only composed when
    // canEdit is true.
    @Composable
    fun MemberOptionView() {
        IconButton(onClick = {
            onTapOption.invoke(member)
        }, modifier = Modifier.size(32.dp)) {
            Text(text = "")
        }
    }

    // Keyed on userId, so a row reused for a different member starts again with no image instead
    // of showing the previous member's picture.
    val profileImageUrl = remember(member.userId) {
        mutableStateOf<String?>(null)
    }
    val currentUser = Session.shared.currentUser
    // A null userId never counts as the current user, even when no one is signed in.
    val isYou = member.userId != null && member.userId == currentUser?.userId

    // Use the cached user when present, otherwise fetch the profile and cache it
    LaunchedEffect(member.userId) {
        // Members without a userId skip the lookup and keep the avatar's default, image-less
        // state.
        val id = member.userId ?: return@LaunchedEffect
        // A cache hit uses the stored URL and skips the network call entirely.
        SYCache.shared.getUser(id)?.let {
            profileImageUrl.value = it.profileImageUrl.value
        } ?: run {
            // On a miss the profile is fetched and stored as a User, then read back from the
            // cache, so the URL always comes from the cached object. If the fetch returns null,
            // the URL stays null and nothing is cached.
            UserService.shared.getProfile(id)?.let {
                SYCache.shared.setUser(User(it), id)
                SYCache.shared.getUser(id)?.let {
                    profileImageUrl.value = it.profileImageUrl.value
                }
            }
        }
    }
    // The click modifier sits before padding, so the padded area also responds to taps. A row with
    // no userId ignores taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickableWithoutRipple {
            member.userId?.let {
                onTapMember.invoke(it)
            }
        }.padding(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar gets the same display text as the name label, including the " (You)" suffix.
        // For example, a null last name on the current user gives "First  (You)".
        AvatarView(
            SYAvatarTypeConfiguration(
                type = SYAvatarType.Type40,
                imageUrl = profileImageUrl.value,
                text = "${member.firstName ?: ""} ${member.lastName ?: ""}${if(isYou) " (You)" else ""}",
                userId = member.userId
            )
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Text(
                text = "${member.firstName ?: ""} ${member.lastName ?: ""}${if(isYou) " (You)" else ""}",
                color = MaterialTheme.customColorScheme.text.primary,
                style = SYTextStyle.syTextStyleListItemText()
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A member with no teamMember or no aliases still gets this row, but it is empty.
                member.teamMember?.aliases?.forEach { alias ->
                    PlayerChipInfo(alias)
                }
            }
        }
        // The option button is left out entirely when editing isn't allowed, rather than shown
        // disabled.
        if(canEdit){
            MemberOptionView()
        }
    }
}
