/*
 * Draws the header strip at the top of a post card and the hairline divider under it. PostHeader
 * picks the form: a team header when the post has a team, an author header for multiposts without
 * one, and nothing otherwise. TeamPostHeader looks up the team, gathers admin tools from the
 * registered modules and reports taps on the team name through onTouchEvent. Both headers can show
 * an arrow that flips post.isCollapsed for every multipost except the first. Posts with a color
 * take their colors from the colorPostCard palette rather than the default postCard or divider
 * colors.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.sypost.PostHeaderAdminTool
import com.dratebex.androidcoresdk.core.modules.sypost.PostHeaderAdminToolProvider
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Chooses the header form and draws the divider under it. The divider is hidden only while a
 * multipost is collapsed: with multipostRenderRequired true and isCollapsed true nothing is drawn,
 * and flipping isCollapsed to false brings it back. A post with no team and
 * multipostRenderRequired false gets neither a header nor a divider.
 */
@Composable
fun PostHeader(
    post: Post,
    isMultipostRenderRequired: Boolean = false,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit
) {
    if (post.team != null) {
        // A colored post uses the colorPostCard divider color; a post with a null color uses the
        // primary divider color.
        val dividerColor =
            if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.divider else MaterialTheme.customColorScheme.divider.primary
        TeamPostHeader(post, isMultipostRenderRequired, onTouchEvent)
        if (!post.multipostRenderRequired || !post.isCollapsed) {
            Divider(thickness = Dp.Hairline, color = dividerColor)
        }
    } else if (post.multipostRenderRequired) {
        // This branch is reached only when multipostRenderRequired is true, so the divider below
        // depends on isCollapsed alone.
        val dividerColor =
            if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.divider else MaterialTheme.customColorScheme.divider.primary
        MultiPostHeader(post = post)
        if (!post.multipostRenderRequired || !post.isCollapsed) {
            Divider(thickness = Dp.Hairline, color = dividerColor)
        }
    }
}

/**
 * Draws the team name on the left and, for admins or in multipost mode, a right-hand column
 * holding admin tool views and the collapse arrow.
 */
@Composable
fun TeamPostHeader(
    post: Post,
    isMultipostRenderRequired: Boolean = false,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit
) {
    // Draws nothing if either the post's team or its id is null.
    val postTeam = post.team ?: return
    val postId = post.id ?: return
    // A team cached under the post id takes precedence; when the cache returns null, the team
    // embedded in the post is used.
    val team = SYCache.shared.getTeam(postId) ?: postTeam

    val teamNameColor =
        if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.teamName else MaterialTheme.customColorScheme.component.postCard.teamName
    val multipostExpandIconColor =
        if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.multipostExpandIcon else MaterialTheme.customColorScheme.component.postCard.multipostExpandIcon

    // The list is rebuilt on every recomposition and is filled only for admins.
    val tools = mutableListOf<PostHeaderAdminTool>()
    // A null isAdmin counts as not admin, so no tools are gathered and the right column depends on
    // multipost mode alone.
    val isAdmin = team.isAdmin ?: false
    if (isAdmin) {
        // Each module that implements PostHeaderAdminToolProvider adds one tool for this post and
        // team; other modules are skipped by the safe cast.
        SYModuleManager.shared.modules.forEach { module ->
            (module as? PostHeaderAdminToolProvider)?.let { tools += it.adminTool(post, team) }
        }
    }

    LaunchedEffect(Unit) {
    }

    Row(
        modifier = Modifier.defaultMinSize(minHeight = 44.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the name column shrink when space is short, so the right
        // column keeps its room and the one-line name is ellipsized. Multipost mode narrows the
        // side padding from 20 dp to 15 dp.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 44.dp)
                .clickableWithoutRipple {
                    // The team-name tap sends no extra payload, so the third argument is null.
                    onTouchEvent(SYPostCardEvent.evtTeamName, post, null)
                }
                .weight(1f, fill = false)
                .padding(horizontal = if (isMultipostRenderRequired) 15.dp else 20.dp)
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isPinned is nullable, and only an explicit true adds the pin icon and the
                // "Pinned:" prefix.
                if (post.isPinned == true) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_pinned_post),
                        contentDescription = "pinned-post-icon",
                        modifier = Modifier.size(width = 10.dp, height = 16.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(teamNameColor)
                    )
                    Text(
                            text = " Pinned: ",
                            style = SYTextStyle.syTextStyleTeamPostHeader(
                                FontWeight.Normal,
                                teamNameColor
                            ).fixedScale()

                    )
                }
                Text(
                    text = team.name.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SYTextStyle.syTextStyleTeamPostHeader(
                        FontWeight.Bold,
                        teamNameColor
                    ).fixedScale()
                )
            }
        }
        // The right column appears for admins so their tools have a place, or in multipost mode so
        // the arrow has a place.
        if (isAdmin || isMultipostRenderRequired) {
            // The click is enabled only when the caller asked for multipost rendering, the post is
            // a multipost and it is not the first one. Otherwise the column shows tools but
            // ignores taps.
            Column(
                modifier =
                Modifier
                    .padding(end = 10.dp)
                    .defaultMinSize(minHeight = 44.dp)
                    .clickableWithoutRipple(isMultipostRenderRequired && post.multipostRenderRequired && !post.isFirstMultiPost) {
                        // The toggle writes into the Post object itself, so PostHeader's divider
                        // check and the arrow read the new isCollapsed value.
                        if (isMultipostRenderRequired && post.multipostRenderRequired && !post.isFirstMultiPost) {
                            post.isCollapsed = !post.isCollapsed
                        }
                    }
                ,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isAdmin) {
                        // Tools are drawn in module order, each through its own view content.
                        tools.forEach() {
                            it.view()
                        }
                    }
                    // The arrow points down while collapsed and up while expanded.
                    if (isMultipostRenderRequired && post.multipostRenderRequired && !post.isFirstMultiPost) {
                        Icon(
                            imageVector = if (post.isCollapsed) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                            contentDescription = "",
                            modifier = Modifier.size(28.dp),
                            tint = multipostExpandIconColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * An author-style header for multiposts without a team. It shows the creator's full name and falls
 * back to "Unknown name" when the creator or the name is null. Unlike TeamPostHeader, it sends no
 * touch events and builds no admin tools.
 */
@Composable
fun MultiPostHeader(
    post: Post
) {
    val teamNameColor =
        if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.teamName else MaterialTheme.customColorScheme.component.postCard.teamName
    val multipostExpandIconColor =
        if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.multipostExpandIcon else MaterialTheme.customColorScheme.component.postCard.multipostExpandIcon

    Row(
        modifier = Modifier.defaultMinSize(minHeight = 44.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When called from PostHeader, multipostRenderRequired is always true, so the padding here
        // is 15 dp.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 44.dp)
                .padding(horizontal = if (post.multipostRenderRequired) 15.dp else 20.dp)
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (post.isPinned == true) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_pinned_post),
                        contentDescription = "pinned-post-icon",
                        modifier = Modifier.size(width = 10.dp, height = 16.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(teamNameColor)
                    )
                    // Text styles here are not passed through fixedScale, unlike those in
                    // TeamPostHeader.
                    Text(
                        text = " Pinned: ",
                        style = SYTextStyle.syTextStyleTeamPostHeader(
                            FontWeight.Normal,
                            teamNameColor
                        )
                    )
                }
                Text(
                    text = post.createdBy?.fullName ?: "Unknown name",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SYTextStyle.syTextStyleTeamPostHeader(
                        FontWeight.Bold,
                        teamNameColor
                    )
                )
            }
        }
        // This column toggles collapse with the same rule as TeamPostHeader minus the caller flag:
        // a multipost that is not the first. The enabled flag is the only guard, so the click body
        // does not repeat the check.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 44.dp)
                .clickableWithoutRipple(post.multipostRenderRequired && !post.isFirstMultiPost) {
                    post.isCollapsed = !post.isCollapsed
                }
        ) {
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer pushes the arrow to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                if (post.multipostRenderRequired && !post.isFirstMultiPost) {
                    Icon(
                        imageVector = if (post.isCollapsed) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                        contentDescription = "",
                        modifier = Modifier.padding(end = 10.dp).size(28.dp),
                        tint = multipostExpandIconColor
                    )
                }
            }
        }
    }
}
