/*
 * Draws a Compose screen for editing the jersey numbers of a team's members. JerseyNumberHeader
 * shows a title and a save button. JerseyNumberView builds one scrolling list of role headings,
 * each followed by one row per member with an avatar, the name and a one-line number field. Each
 * row's field shows the jerseyNum of a JerseyNumberInputLimiter remembered for that member and
 * passes every edit to that limiter's handleInput, so the limiter holds the value the field
 * displays. MemberSection_Preview lays out a fixed sample of the row with hard-coded text and
 * colours.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Title and save button for the editing screen, laid out in one padded row.
 */
@Composable
fun JerseyNumberHeader(onSave: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "EDIT JERSEY NUMBERS", style = SYTextStyle.syTextStyleTeamSection())
        // The weighted spacer takes all free width, which pushes the button to the right end of
        // the row whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        // onSave takes no arguments, so the header passes none of the typed numbers; the caller
        // must collect them itself.
        Button(onClick = { onSave() }) {
            Text(text = "SAVE", style = SYTextStyle.syTextStyleTeamMemberHeader())
        }
    }
}

/**
 * Lists the team's members by role, each with an editable number field; MemberSection and
 * RoleSection are local composables used only by the list below.
 */
@Composable
fun JerseyNumberView(team: Team) {
    @Composable
    fun MemberSection(member: TeamMember) {
        // remember is keyed by the member, so a different member landing in this item's place in
        // the list gets its own limiter.
        val limiter = remember(member) {
            JerseyNumberInputLimiter(member)
        }
        // The field width is reused for the placeholder below, so the placeholder is centred
        // across the whole 50 by 40 box rather than only its own text width.
        val txtWidth = 50.dp
        val txtHeight = 40.dp
        // A null full name falls back to a fixed label, and the same string is used for both the
        // avatar text and the visible name.
        val name = member.fullName.value ?: "Unknown name"

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AvatarView(
                    conf = SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type40,
                        imageUrl = member.profileImageUrl.value,
                        text = name
                    )
                )
                // weight(1f) gives the name all width left after the avatar and the fixed-size
                // field, so the field stays at the right edge.
                Text(
                    text = name,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.customColorScheme.text.primary,
                    overflow = TextOverflow.Visible,
                    style = fixedScale(SYTextStyle.syTextStyleLabel())
                )
                // Fixed 50 by 40 box with a rounded 1 dp border; the text field is centred inside
                // it.
                Box(
                    modifier = Modifier
                        .size(txtWidth, txtHeight)
                        .border(
                            1.dp,
                            MaterialTheme.getCustomColorScheme().border.secondary,
                            RoundedCornerShape(5.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // A null jerseyNum is shown as an empty field. The raw new string goes
                    // straight to the limiter, and the field keeps showing jerseyNum, so an edit
                    // only appears if handleInput changes that value.
                    BasicTextField(
                        value = limiter.jerseyNum ?: "",
                        onValueChange = {
                            limiter.handleInput(it)
                        },
                        modifier = Modifier,
                        textStyle = fixedScale(
                            SYTextStyle.syTextStyleInputField(color = MaterialTheme.customColorScheme.text.primary)
                                .copy(textAlign = TextAlign.Center)
                        ),
                        maxLines = 1,
                        decorationBox = { innerTF ->
                            if (limiter.jerseyNum.isNullOrEmpty()) {
                                // The "00" hint is drawn only while jerseyNum is null or empty.
                                // innerTF is still called afterwards in every case, because
                                // without that call the field's own text and cursor would not be
                                // drawn.
                                Text(
                                    text = "00",
                                    modifier = Modifier
                                        .width(txtWidth)
                                        .wrapContentWidth(Alignment.CenterHorizontally),
                                    style = fixedScale(
                                        SYTextStyle.syTextStyleInputPlaceholder()
                                    )
                                )
                            }
                            innerTF()
                        }
                    )
                }
            }
            Divider(
                color = MaterialTheme.getCustomColorScheme().divider.primary
            )
        }
    }

    // Heading row for one role, showing the role name followed by the number of members in it.
    @Composable
    fun RoleSection(roleName: String, roleCount: Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = roleName,
                    modifier = Modifier,
                    color = MaterialTheme.customColorScheme.text.tertiary,
                    style = SYTextStyle.syTextStyleTeamSection()
                )
                // The count is the size of the list passed in, so an empty role still gets a
                // heading showing 0.
                Text(
                    text = "$roleCount",
                    modifier = Modifier,
                    color = MaterialTheme.customColorScheme.text.tertiary,
                    style = SYTextStyle.syTextStyleListItemJerseyNumber()
                )
            }
            Divider(
                color = MaterialTheme.getCustomColorScheme().divider.primary
            )
        }
    }

    // Items are added in order, each heading before its members. For example, 2 coaches, 0 parents
    // and 3 players give 8 items: COACHES 2, two rows, FAMILY 0 with no rows, then PLAYERS 3 and
    // three rows.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only teamType team splits members into three roles. Every other type shows the others
        // list under a single MEMBERS heading, and for those types the coaches, parents and
        // players lists are not read.
        if (team.teamType == Team.TeamType.team) {
            item { RoleSection("COACHES", team.coaches.size) }
            // Each member is added as a separate item with no key; the remembered limiter is
            // keyed by its member inside MemberSection.
            team.coaches.forEach {
                item { MemberSection(it) }
            }
            // The FAMILY heading and its rows come from the parents list.
            item { RoleSection("FAMILY", team.parents.size) }
            team.parents.forEach {
                item { MemberSection(it) }
            }
            item { RoleSection("PLAYERS", team.players.size) }
            team.players.forEach {
                item { MemberSection(it) }
            }
        } else {
            // Here the coach, parent and player lists are not shown at all, only others.
            item { RoleSection("MEMBERS", team.others.size) }
            team.others.forEach {
                item { MemberSection(it) }
            }
        }
    }
}

/**
 * Static sample of a member row with no team data, using fixed colours in place of the theme
 * colours.
 */
@Composable
fun MemberSection_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.DarkGray),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color.Yellow)
            )
            // Unlike the live row, which shows a single name text, this sample stacks the name
            // above two alias labels.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text("Unknown name", overflow = TextOverflow.Visible)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Alias 1", style = fixedScale(SYTextStyle.syTextStyleLabel()))
                    Text("Alias 2", style = fixedScale(SYTextStyle.syTextStyleLabel()))
                }
            }
            // Same 50 by 40 size as the live field box, but with a fixed red border.
            Box(
                modifier = Modifier
                    .size(50.dp, 40.dp)
                    .border(1.dp, Color.Red, RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The value is always empty and onValueChange ignores its argument, so typing
                // never changes what this field shows.
                BasicTextField(
                    value = "",
                    onValueChange = {},
                    modifier = Modifier,
                    maxLines = 1,
                    decorationBox = { innerTF ->
                        innerTF()
                    }
                )
            }
        }
        // This divider uses the customColorScheme divider colour directly, while the live rows
        // take theirs from getCustomColorScheme().
        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )
    }
}
