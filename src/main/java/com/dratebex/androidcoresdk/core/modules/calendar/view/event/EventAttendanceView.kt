/*
 * Renders an event's attendance card: a header, then four sections (yes, no, maybe, no response),
 * each listing members taken from the view model along with a count and dividers. Each member row
 * fills in its avatar URL from the shared user cache, or on a miss from the user service, whose
 * result is then cached. Tapping a row navigates to "profile/<userId>". When the view model's
 * canEdit() is true, a trailing button opens a modal through AlertViewService whose buttons call
 * requestToUpdateUserAttendance with a status string and then close the modal.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.EventMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.PlayerChipInfo
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight

@Composable
fun EventAttendanceView(
    vm: EventAttendanceViewModel,
    navController: NavHostController
) {
    // Read here in composable scope because showAttendanceOption is a plain function that builds
    // the alert title style outside any composable, so it cannot read the theme itself and needs
    // this color passed down.
    val alertViewTitleColor = MaterialTheme.customColorScheme.text.primary

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.customColorScheme.surface.primary, RoundedCornerShape(10.dp)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "ATTENDANCE",
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            color = MaterialTheme.customColorScheme.text.tertiary,
            style = SYTextStyle.syTextStyleTeamSection()
        )

        // Sections appear in call order and are drawn even when their list is empty, showing a
        // count of 0 with only the header divider beneath it.
        EventAttendanceViewSection(
            model = vm,
            alertViewTitleColor = alertViewTitleColor,
            navController = navController,
            title = "YES",
            list = vm.membersAttendYes
        )
        EventAttendanceViewSection(
            model = vm,
            alertViewTitleColor = alertViewTitleColor,
            navController = navController,
            title = "NO",
            list = vm.membersAttendNo
        )
        EventAttendanceViewSection(
            model = vm,
            alertViewTitleColor = alertViewTitleColor,
            navController = navController,
            title = "MAYBE",
            list = vm.membersAttendMaybe
        )
        EventAttendanceViewSection(
            model = vm,
            alertViewTitleColor = alertViewTitleColor,
            navController = navController,
            title = "NO RESPONSE",
            list = vm.membersAttendPending
        )
    }
}

@Composable
private fun EventAttendanceViewMemberItem(
    model: EventAttendanceViewModel,
    alertViewTitleColor: Color,
    navController: NavHostController,
    memberItem: EventMember
) {
    // canEdit() is read at composition to decide whether the option button is shown, and read
    // again inside onTapOption at tap time. Member taps build the route from the userId, so a
    // userId of "42" navigates to "profile/42".
    EventAttendee(
        member = memberItem,
        canEdit = model.canEdit(),
        onTapOption = {
            if (model.canEdit()) {
                showAttendanceOption(alertViewTitleColor, model, it)
            }
        },
        onTapMember = {
            navController.navigate("profile/$it")
        }
    )
}

@Composable
private fun EventAttendanceViewSection(
    model: EventAttendanceViewModel,
    alertViewTitleColor: Color,
    navController: NavHostController,
    title: String,
    list: List<EventMember>
) {
    // Layout is the header row, a divider, then each member followed by its own divider, all
    // spaced 5dp apart.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 头部行：标题 + 数量
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = MaterialTheme.customColorScheme.text.tertiary,
                style = SYTextStyle.syTextStyleInputFieldLabel()
            )
            // The count is the list size, so a section holding three members shows "3".
            Text(
                text = list.size.toString(),
                color = MaterialTheme.customColorScheme.text.primary,
                style = SYTextStyle.syTextStyleLabel()
            )
        }

        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )

        // Rows are not keyed, so they are matched by position; EventAttendee keys its remembered
        // URL and its lookup on userId, so a slot that comes to show a different member resets and
        // reloads its avatar.
        list.forEach { memberItem ->
            EventAttendanceViewMemberItem(
                model = model,
                alertViewTitleColor = alertViewTitleColor,
                navController = navController,
                memberItem = memberItem
            )
            Divider(color = MaterialTheme.customColorScheme.divider.primary)
        }
    }
}

private fun showAttendanceOption(
    alertViewTitleColor: Color,
    model: EventAttendanceViewModel,
    member: EventMember,
) {
    // Missing names become empty strings, so a member with only a first name "Ana" produces the
    // title "Change the attendance for Ana  to:" with a double space.
    AlertViewService.shared.open(
        SYAlertViewConfiguration(
            title = "Change the attendance for ${member.firstName ?: ""} ${member.lastName ?: ""} to:",
            titleStyle = SYTextStyle.syTextStyleCustomLargeText(FontWeight.Medium, alertViewTitleColor),
            customContent = {
                buildAttendanceActions(model, member).forEach { action ->
                    val colorScheme = MaterialTheme.customColorScheme
                    // The action runs first and then the modal is closed, so closing does not wait
                    // on anything the action returns.
                    TextButton(
                        onClick = {
                            action.action()
                            AlertViewService.shared.close()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = colorScheme.text.primary
                        )
                    ) {
                        Text(
                            text = action.menuLabel,
                            color = MaterialTheme.customColorScheme.text.primary,
                            style = SYTextStyle.syTextStyleBodyText()
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                SYButton(
                    text = "Cancel",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    onClick = {
                        AlertViewService.shared.close()
                    }
                )
            },
            footerContent = {}
        )
    )
}

/**
 * Returns four actions in the fixed order Yes, No, Maybe, No response. The labels map to the
 * status strings "yes", "no", "maybe" and "pending"; the "pending" status corresponds to the view
 * model's membersAttendPending list. Each lambda captures member.userId as it is, including when
 * it is null.
 */
private fun buildAttendanceActions(
    model: EventAttendanceViewModel,
    member: EventMember
): List<SYActionButton> {
    val list = mutableListOf<SYActionButton>()

    list.add(
        SYActionButton(
            menuLabel = "Yes",
            action = { model.requestToUpdateUserAttendance(member.userId, "yes") }
        )
    )
    list.add(
        SYActionButton(
            menuLabel = "No",
            action = { model.requestToUpdateUserAttendance(member.userId, "no") }
        )
    )
    list.add(
        SYActionButton(
            menuLabel = "Maybe",
            action = { model.requestToUpdateUserAttendance(member.userId, "maybe") }
        )
    )
    list.add(
        SYActionButton(
            menuLabel = "No response",
            action = { model.requestToUpdateUserAttendance(member.userId, "pending") }
        )
    )

    return list
}


@Composable
private fun EventAttendee(
    member: EventMember,
    canEdit: Boolean,
    onTapOption: (EventMember) -> Unit = {},
    onTapMember: (String) -> Unit = {}
) {
    // 获取用户头像
    var profileImageUrl by remember(member.userId) { mutableStateOf<String?>(null) }
    val userId = member.userId
    val currentUser = Session.shared.currentUser
    // The null check keeps a member without an id from matching a current user whose id is also
    // null. For example, if the signed-in user and the member both have userId "7", the label
    // becomes "Ana Lee (You)".
    val isYou = userId != null && userId == currentUser?.userId

    // Both parts fall back to empty strings, so a member with no first or last name gets a
    // single-space name.
    val fullName = "${member.firstName ?: ""} ${member.lastName ?: ""}"
    val name = if (isYou) {
        "$fullName (You)"
    } else {
        fullName
    }

    // Keyed on userId, so the lookup runs when this item enters composition and reruns if the
    // same slot later shows a different userId.
    LaunchedEffect(userId) {
        // A null userId skips the lookup entirely, so profileImageUrl stays null and the avatar is
        // drawn without an image.
        userId?.let { uid ->
            val cached = SYCache.shared.getUser(uid)
            // A cache hit supplies the URL without calling the user service.
            if (cached != null) {
                profileImageUrl = cached.profileImageUrl.value
            } else {
                // On a cache miss the profile is fetched; if getProfile returns null, nothing is
                // cached and the URL stays null.
                val u = UserService.shared.getProfile(uid)
                u?.let {
                    // The fetched profile is wrapped in User and cached, and the URL is then read
                    // back from the cache. This way a miss ends up taking the URL from the same
                    // profileImageUrl.value that a hit uses.
                    SYCache.shared.setUser(User(it), uid)
                    profileImageUrl = SYCache.shared.getUser(uid)?.profileImageUrl?.value
                }
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                // Tapping a row whose member has no userId does nothing.
                userId?.let { onTapMember(it) }
            }
            .padding(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar receives the display name and the URL; the URL is null until the lookup above
        // finishes, and the avatar recomposes when it is set.
        AvatarView(
            SYAvatarTypeConfiguration(
                type = SYAvatarType.Type40,
                text = name,
                imageUrl = profileImageUrl
            )
        )
        // weight(1f) gives the text column all remaining width, which pushes the option button to
        // the trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = MaterialTheme.customColorScheme.text.primary,
                style = SYTextStyle.syTextStyleListItemText()
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // One chip is drawn per alias; a member with no teamMember or no aliases leaves
                // this row empty.
                member.teamMember?.aliases?.forEach { alias ->
                    PlayerChipInfo(alias)
                }
            }
        }
        // The option button is only composed for editors; without it, only the member tap remains.
        if (canEdit) {
            EventAttendeeMemberOptionView(onTapOption, member)
        }
    }
}

@Composable
private fun EventAttendeeMemberOptionView(
    onTapOption: (EventMember) -> Unit,
    member: EventMember,
) {
    // The button hands its own member back to onTapOption, so the caller does not need to track
    // which row was tapped.
    IconButton(
        onClick = { onTapOption(member) },
        modifier = Modifier.size(32.dp)
    ) {
        // contentDescription is null, so screen readers get no label for this button.
        Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
    }
}
