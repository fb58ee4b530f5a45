/*
 * Renders one post as a Compose card, either inside a feed or on a single-post screen.
 * PostCardAndroidOS reads the post from its PostCardViewModel and swaps in a cached team. It
 * decides whether the message and the multipost group border are shown, works out outer paddings
 * from the card's place in the feed, and hands everything to BodyWithMultipostBorderIfNeeded. That
 * wrapper puts optional custom views above and below Body, which stacks the headers, message,
 * media, metadata, attachments, extension views, summary and toolbar. User actions leave through
 * onTouchEvent as SYPostCardEvent values, while like, copy and approval go to the view model.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYLikeButton
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.HomeFeedDatasource
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.multipost.MultipostBorderShape
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.multipost.SYMultipostBorderStyle
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.deeplink.isUrlADeepLink
import com.dratebex.androidcoresdk.core.service.deeplink.handleDeepLink
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYColorPostUtil
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.handleUrlAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry point for one card. When feedVM is null, the first and last item flags fall back to false
 * and the multipost border is never drawn. topPadding only takes effect on the first feed item,
 * and removeBottomPadding forces the bottom padding to zero whatever the multipost state.
 */
@Composable
fun PostCardAndroidOS(
    feedVM: FeedViewModel?,
    vm: PostCardViewModel,
    topPadding: Int = 0,
    isSinglePost: Boolean = false,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    onOptionTouch: (String) -> Unit,
    onTeamPostApproval: ((Boolean) -> Unit)? = null,
    onHideKeyboard: (() -> Unit)? = null,
    removeBottomPadding: Boolean = false
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // This scope carries the save and share launches started from the attachment options sheet;
    // they run off the main thread, as the share's download blocks.
    val scope = rememberCoroutineScope { Dispatchers.Default }
    val post = vm.post
    // The cache is only asked when the post has a team and that team has an id. If the cache
    // returns a team, it replaces post.team, so the headers below read the cached object.
    val team = post.team?.let { team ->
        team.id?.let { id ->
            SYCache.shared.getTeam(id)
        }
    }
    team?.let {
        post.team = team
    }
    // metadataItems is a snapshot list, so items added to it later recompose the metadata section
    // without a new card.
    val metadata = vm.metadataItems

    val localView = LocalView.current
    val localDensity = LocalDensity.current

    // Check if any extension has a custom message view
    val isCustomMessageView = hasCustomMessageView(post)
    // An empty message hides the text, and so does any extension that draws its own message view.
    // MessageBodySection still adds one 32dp spacer when the text is hidden.
    val shouldShowMessage = post.message.value != "" && !isCustomMessageView
    // The group border needs all three of these: a feed screen rather than a single post, a feed
    // whose dataSource is a HomeFeedDatasource, and a post flagged multipostRenderRequired.
    val shouldShowMultipost = !isSinglePost && feedVM?.dataSource is HomeFeedDatasource && post.multipostRenderRequired

    val itemIsFirstItemFeed = feedVM?.isTheFirstItem(post) ?: false
    val itemIsLastItemFeed = feedVM?.isTheLastItem(post) ?: false

    // Calculate padding adjustments
    val bottomPadding = if (removeBottomPadding) 0f else {
        // Trace: a card that is last in the feed, or any card without the border, gets 10dp. A
        // bordered card gets 10dp only if it is the last post of its group. For example, a middle
        // group card that is not last in the feed gets 0dp, so it meets the next card of its
        // group.
        if (itemIsLastItemFeed || !shouldShowMultipost) 10f
        else {
            if (shouldShowMultipost) { if (post.isLastMultiPost) 10f else 0f } else 0f
        }
    }
    // Single posts span the full width, while feed cards are inset 10dp on each side.
    val horizontalPadding = if (isSinglePost) 0f else 10f
    // Only the first feed item gets a top gap, equal to topPadding; both other branches resolve to
    // 0. For example, topPadding = 8 on the first item gives 8dp.
    val verticalPadding = if (itemIsFirstItemFeed) topPadding.toFloat() else {
        if (shouldShowMultipost) { if (post.isFirstMultiPost) 0f else 0f } else 0f
    }

    // State for the width of the post card
    val postcardWidth = remember { mutableStateOf(0.dp) }

    // This effect is keyed on isPending, so it reruns each time that value changes.
    LaunchedEffect(vm.post.isPending) {
        post.isPending = vm.post.isPending
    }

    // Every argument is passed by position. Several share a type (three Floats, several Booleans),
    // so a reordering would still compile but would mix up paddings or flags; keep this order in
    // step with the parameter list.
    BodyWithMultipostBorderIfNeeded(
        horizontalPadding,
        verticalPadding,
        bottomPadding,
        shouldShowMultipost,
        post,
        isSinglePost,
        vm,
        itemIsFirstItemFeed,
        onHideKeyboard,
        localDensity,
        postcardWidth,
        localView,
        onTeamPostApproval,
        metadata,
        onTouchEvent,
        onOptionTouch,
        shouldShowMessage,
        configuration,
        context,
        scope,
        itemIsLastItemFeed
    )
}
// --- Helper Functions for PostCardAndroidOS ---

@Composable
private fun ApprovalHeader(model: PostCardViewModel, onTeamPostApproval: ((Boolean) -> Unit)?) {
    // The header passes an index, which approvePostCard receives in the view model's scope. That
    // ties the approval work to the view model's lifetime rather than to this composable.
    TeamPostApprovalHeader({ index ->
        model.viewModelScope.launch {
            approvePostCard(index, model, onTeamPostApproval)
        }
    })
}

/**
 * The card surface. The clip and the background use the same shape: a plain rectangle on a
 * single-post screen and 21dp rounded corners in a feed. A colored post's background is post.color
 * parsed by Color.parseColor; otherwise the theme's card background is used.
 */
@Composable
private fun Body(
    onHideKeyboard: (() -> Unit)?,
    isSinglePost: Boolean,
    post: Post,
    localDensity: Density,
    model: PostCardViewModel,
    postcardWidth: MutableState<Dp>,
    localView: View,
    onTeamPostApproval: ((Boolean) -> Unit)?,
    shouldShowMultipost: Boolean,
    metadata: SnapshotStateList<SYMetadata>,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    onOptionTouch: (String) -> Unit,
    shouldShowMessage:Boolean,
    configuration: Configuration,
    context: Context,
    scope: CoroutineScope
) {
    // Main body Column with background
    Column(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            // Capture the width of the post card
            postcardWidth.value = with(localDensity) { coordinates.size.width.toDp() }
            // Notify the feed delegates once an unviewed card is in the upper half of the view
            if (model.post.postViewed != true) {
                // Nothing is reported when the application context is null. The test runs on every
                // global-position callback for as long as postViewed is not true, so onViewAppear
                // can be sent more than once for the same post.
                SYApplication.shared.appContext?.let { appContext ->
                    val viewHeight = with(localDensity) { localView.height.toDp().value }
                    val positionY = pixelsToDp(appContext, coordinates.positionInWindow().y.toInt())
                    // The strict > 0 test skips a card whose top sits at or above the window top,
                    // even when the rest of it is on screen.
                    if (positionY > 0f && positionY < viewHeight / 2) {
                        for (module in SYModuleManager.shared.modules) {
                            (module as? SYFeedEventDelegate)?.onViewAppear(model.post)
                        }
                    }
                }
            }
        }.fillMaxWidth()
            .clickableWithoutRipple(onClick = { onHideKeyboard?.invoke() })
            .clip(if (isSinglePost) { RectangleShape } else { RoundedCornerShape(21.dp) })
            .background(
                color = if (post.color != null) ComposeColor(Color.parseColor(post.color!!)) else MaterialTheme.customColorScheme.component.postCard.cardBackground,
                shape = if (isSinglePost) { RectangleShape } else { RoundedCornerShape(21.dp) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Team approval header if needed
        if (post.isPending && (!(post.sponsoredPostInfo == null) || post.team?.isAdmin == true)) {
            // Shown only for pending posts that either carry sponsoredPostInfo or belong to a team
            // whose isAdmin is true.
            ApprovalHeader(model, onTeamPostApproval)
        }
        // Main post content: header, message, media, lightbox, attachments, metadata, extensions, etc.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Team header if needed
            TeamHeaderIfNeeded(post, shouldShowMultipost, onTouchEvent)
            // A collapsed card inside a multipost group shows only the team header. Outside a
            // group, isCollapsed is ignored and the whole card is shown.
            if (!shouldShowMultipost || !post.isCollapsed) {
                // Author header if needed
                AuthorHeaderIfNeeded(model, onTouchEvent, post, onOptionTouch)
                // Message
                MessageBodySection(shouldShowMessage, post, configuration, shouldShowMultipost, context, onTouchEvent, model,)
                // Media
                MediaSection(post, model, onTouchEvent)
                // Metadata
                if (metadata.isNotEmpty() && model.post.color == null) {
                    // Metadata cards only appear on uncolored posts.
                    MetadataSection(metadata, context)
                }
                // Attachments
                AttachmentSection(post, onTouchEvent, scope, context)
                // Extensions/Custom Views
                PostExtensionViews(post, postcardWidth.value, isSinglePost)
                // Likes/comments summary
                if (post.likes.intValue > 0 || post.numOfComments.intValue > 0) {
                    // The summary row appears when there is at least one like or comment. Tapping
                    // the like label always sends its event, but the comment label's tap is
                    // dropped on the single-post screen.
                    CommentLikeView(post,{ onTouchEvent(SYPostCardEvent.evtLikeLabel, post, null) },{ if(!isSinglePost){onTouchEvent(SYPostCardEvent.evtCommentLabel, post, null)}})
                }
                // Divider
                Divider(
                    thickness = Dp.Hairline,
                    color = if (post.color == null) MaterialTheme.customColorScheme.divider.primary else MaterialTheme.customColorScheme.component.colorPostCard.divider,
                )
                // Reactions bar
                LikeCommentToolBar(post, model, onTouchEvent, isSinglePost)
            }
        }
    }
}

@Composable
private fun TeamHeaderIfNeeded(
    post: Post,
    shouldShowMultipost: Boolean,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit
) {
    // PostHeader is called on every composition here; the lambda just forwards its three arguments
    // to onTouchEvent unchanged.
    PostHeader(post, shouldShowMultipost, { event, post, message -> onTouchEvent(event, post, message) })
}

@Composable
private fun AuthorHeaderIfNeeded(
    model: PostCardViewModel,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    post: Post,
    onOptionTouch: (String) -> Unit
) {
    // The options icon is MoreVert rotated 90 degrees, so its dots lie horizontally, and shifted
    // up 18dp. It is left out when shouldHideOptionMenuItem returns true. Tapping it calls
    // postCardAuthorOptionTouch with the model, the post and onOptionTouch.
    Row(modifier = Modifier.padding(top = 15.dp)) {
        AuthorHeader(
            model.post,
            { onTouchEvent(SYPostCardEvent.evtUserName, model.post, null) },
            {
                // Option menu icon if not hidden
                if (!post.shouldHideOptionMenuItem()) {
                    Icon(
                        Icons.Filled.MoreVert, contentDescription = null,
                        modifier = Modifier.padding(horizontal = 15.dp).rotate(90f).offset(y = (-18).dp)
                            .clickableWithoutRipple(onClick = { postCardAuthorOptionTouch(model, post, onOptionTouch) }),
                        tint = if (post.color == null) MaterialTheme.customColorScheme.component.postCard.optionsIcon else MaterialTheme.customColorScheme.component.colorPostCard.optionsIcon,
                        )
                }
            }
        )
    }
}

@Composable
private fun MessageBodySection(
    isPostMessageNotEmpty: Boolean,
    post: Post,
    configuration: Configuration,
    shouldShowMultipost: Boolean,
    context: Context,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    model: PostCardViewModel,
) {
        // The spacing is 32dp above and 32dp below when there is a message, and a single 32dp gap
        // when there is none.
        if (isPostMessageNotEmpty) {
            Spacer(modifier = Modifier.height(32.dp))
            BodyMessage(post, configuration, shouldShowMultipost, context, onTouchEvent, model)
        }
    Spacer(modifier = Modifier.height(32.dp))
}

@Composable
private fun BodyMessage(
    post: Post,
    configuration: Configuration,
    shouldShowMultipost: Boolean,
    context: Context,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    model: PostCardViewModel,
) {
    // A colored post takes its font from SYColorPostUtil, based on the text and the configuration,
    // and is centered with a 120dp minimum width. Other posts use body text in the theme's message
    // color, start-aligned.
    val text = post.message.value
    val isPostColored = post.color != null
    val messageStyle = if (isPostColored) { SYColorPostUtil.shared.colorPostFont(text, configuration)} else { SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.component.postCard.message) }

    // Message Column with alignment
    Column(
        modifier = Modifier.fillMaxWidth().widthIn(min = if (isPostColored) { 120.dp} else { 0.dp }).padding(horizontal = if (shouldShowMultipost) { 15.dp} else { 20.dp}),
        verticalArrangement = if (isPostColored) { Arrangement.Bottom } else { Arrangement.Top },
        horizontalAlignment = if (isPostColored) { Alignment.CenterHorizontally } else { Alignment.Start })
        {
            // A tapped URL goes to handleUrlAction along with a lambda that sends evtUrl with that
            // URL as payload. A long press opens the copy sheet with the full message text.
            SYText(
                text = text,
                textAlign = if (isPostColored) {SYColorPostUtil.shared.colorPostTextAlignment(text)} else { TextAlign.Start },
                style = messageStyle,
                isColorPost = isPostColored,
                onTapUrl = {
                    val event = {onTouchEvent(SYPostCardEvent.evtUrl, model.post, it)}
                    handleUrlAction(url = it, context = context, event)},
                onLongPressGesture = { model.copyTextBottomSheet(text) }
            )
        }
}

@Composable
private fun MediaSection(
    post: Post,
    model: PostCardViewModel,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit
) {
    // Media covers only uploads whose contentType starts with image/ or video/. An upload with a
    // null contentType is left out here.
    val uploadArray = post.uploads.filter { it.contentType?.startsWith("image/") == true || it.contentType?.startsWith("video/") == true }
    // The grid is skipped when the view model reports a custom media view.
    if (uploadArray.isNotEmpty() && !model.hasCustomMediaView) {
        // When the post supplies customImageTapHandler, its function runs and the lightbox event
        // is not sent. Otherwise evtOpenLightbox is sent with the tapped index as payload.
        PostcardMediaView(uploadArray, { index ->
            post.customImageTapHandler()?.let { it() } ?: onTouchEvent(SYPostCardEvent.evtOpenLightbox, post, index)
            })
    }
}

@Composable
private fun AttachmentSection(
    post: Post,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    scope: CoroutineScope,
    context: Context
){
    // An upload with a null contentType is listed here as a file, since the media grid drops it.
    val uploads = post.uploads.filter {img -> img.contentType?.startsWith("image/") != true && img.contentType?.startsWith("video/") != true }
    // One file row is drawn per remaining upload, in upload order. Tapping the file name sends
    // evtAttachment with the upload itself as payload.
    for (upload in uploads) {
        PostcardFileView(upload, onTapFileName = { onTouchEvent(SYPostCardEvent.evtAttachment, post, upload)}, onTapOption = { fileOptionBottomSheet(scope, context, onTouchEvent, post, upload) }, isColorPost = post.color!= null)
    }
}

@Composable
private fun MetadataSection(metadata: SnapshotStateList<SYMetadata>, context: Context) {
    // The 10dp spacer is only added when there are items. An item is skipped only when
    // skipMetadata is exactly true; null counts as shown.
    if (metadata.isNotEmpty()) {
        Spacer(modifier = Modifier.height(10.dp))
        for (metadataItem in metadata) {
            if (metadataItem.skipMetadata != true) {
                SYMetadataCard(
                    metadata = metadataItem,
                    onClick = {
                        metadataItem.url?.let {
                            // Nothing happens when url is null. requestedUrl, when present, is
                            // what gets tested as a deep link, but the web fallback always opens
                            // url. For example, when requestedUrl is a deep link it is handled in
                            // the app; otherwise url opens using the item's openInWebView flag.
                            val uri = Uri.parse(metadataItem.requestedUrl ?: it)
                            if (SYLinkingService.shared.isUrlADeepLink(uri)) {
                                SYLinkingService.shared.handleDeepLink(uri)
                            } else {
                                NavigationService.shared.openURL(context, it, metadataItem.openInWebView)
                            }
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun PostExtensionViews(
    post: Post,
    containerWidth: Dp,
    isSinglePost: Boolean
) {
    // Extensions ordered by render position, sorted again only when the list changes
    val sortedExtensions = remember(post.extensions) { post.extensions.sortedBy { it.renderPosition.order } }
    Column(
        modifier = Modifier,
    ) {
        for (ext in sortedExtensions) {
            // An extension draws only if hasCustomView returns true and customViews returns a
            // non-null list. Each returned composable is invoked in list order, and the extension
            // is passed to both calls as its own argument.
            if (ext.hasCustomView(post, ext)) {
                ext.customViews(post, ext, containerWidth, isSinglePost)?.let { views ->
                    views.forEach { it() }
                }
            }
        }
    }
}

/**
 * Outer wrapper. The Float paddings computed in PostCardAndroidOS become dp here, and all custom
 * views and the optional border are placed inside them.
 */
@Composable
private fun BodyWithMultipostBorderIfNeeded(
    horizontalPadding: Float,
    verticalPadding: Float,
    bottomPadding: Float,
    shouldShowMultipost: Boolean,
    post: Post,
    isSinglePost: Boolean,
    model: PostCardViewModel,
    itemIsFirstItemFeed: Boolean,
    onHideKeyboard: (() -> Unit)?,
    localDensity: Density,
    postcardWidth: MutableState<Dp>,
    localView: View,
    onTeamPostApproval: ((Boolean) -> Unit)?,
    metadata: SnapshotStateList<SYMetadata>,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    onOptionTouch: (String) -> Unit,
    shouldShowMessage: Boolean,
    configuration: Configuration,
    context: Context,
    scope: CoroutineScope,
    itemIsLastItemFeed: Boolean
) {
    // Wrapper for multipost border and custom views
    Column(
        modifier = Modifier.padding(start = horizontalPadding.dp, top = verticalPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top custom view comes before the border, so it stays outside the group background.
        TopCustomViewIfNeeded(isSinglePost, model, post, itemIsFirstItemFeed)
        if (shouldShowMultipost) {
            // When a post is both first and last in its group, it gets the first style, because
            // that branch is tested first.
            val style = when {
                (post.isFirstMultiPost) -> SYMultipostBorderStyle.first
                (post.isLastMultiPost) -> SYMultipostBorderStyle.last
                else -> SYMultipostBorderStyle.middle
            }
            // The group background uses the theme's multipost color unless post.color is set and
            // multipostRenderRequired is false.
            val color = if (post.color == null || post.multipostRenderRequired) MaterialTheme.customColorScheme.component.postCard.multipostGroupBackground else ComposeColor(
                Color.parseColor(post.color!!)
            )
            // MultipostBorderShape takes its radius as a pixel Float, so 23dp is converted with
            // toPx.
            val cornerRadius = with(LocalDensity.current) { 23.dp.toPx() }
            // Body sits inside a 5dp inset on the sides and top. The bottom inset applies only to
            // the last post of a group, so earlier cards run straight into the next card of the
            // group.
            Column(
                modifier = Modifier.background(
                    color = color, shape = MultipostBorderShape(
                        true,
                        style,
                        cornerRadius
                    )
                ).padding(
                    start = 5.dp, end = 5.dp, top = 5.dp, bottom = if (post.isLastMultiPost) { 5.dp} else { 0.dp }
                )
            ) {
                Body(
                    onHideKeyboard,
                    isSinglePost,
                    post,
                    localDensity,
                    model,
                    postcardWidth,
                    localView,
                    onTeamPostApproval,
                    shouldShowMultipost,
                    metadata,
                    onTouchEvent,
                    onOptionTouch,
                    shouldShowMessage,
                    configuration,
                    context,
                    scope
                )
            }
        } else {
            // Same Body, without the group background.
            Body(
                onHideKeyboard,
                isSinglePost,
                post,
                localDensity,
                model,
                postcardWidth,
                localView,
                onTeamPostApproval,
                shouldShowMultipost,
                metadata,
                onTouchEvent,
                onOptionTouch,
                shouldShowMessage,
                configuration,
                context,
                scope
            )
        }
        // The bottom custom view comes after the card, outside any border.
        BottomCustomViewIfNeeded(isSinglePost, model, post, itemIsLastItemFeed)
    }
}

@Composable
private fun TopCustomViewIfNeeded(
    isSinglePost: Boolean,
    model: PostCardViewModel,
    post: Post,
    itemIsFirstItemFeed:Boolean
) {
    // Custom views only appear in feeds where feedOwner is null. Without a topCustomView, the
    // first feed item gets a 10dp spacer instead. With one, it gets 10dp of top padding on the
    // first item only and always 10dp below.
    if (!isSinglePost && model.feedOwner == null) {
        post.topCustomView?.let {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = if (itemIsFirstItemFeed) { 10.dp} else { 0.dp}, bottom = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                it()
            }
        } ?: run {
            if (itemIsFirstItemFeed) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

@Composable
private fun BottomCustomViewIfNeeded(
    isSinglePost: Boolean,
    model: PostCardViewModel,
    post: Post,
    itemIsLastItemFeed: Boolean,
) {
    // Nothing is drawn on the single-post screen, nor when feedOwner is non-null.
    if (isSinglePost) {
        // no-op
    } else if (model.feedOwner == null) {
        // A bottomCustomView gets 10dp below it. Without one, only the last feed item gets a 10dp
        // spacer.
        post.bottomCustomView?.let {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 0.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                it()
            }
        } ?: run {
            if (itemIsLastItemFeed) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Returns true at the first extension that reports a custom message view. An empty extension list
 * gives false.
 */
private fun hasCustomMessageView(post: Post): Boolean {
    for (extension in post.extensions) {
        if (extension.hasCustomMessageView()) {
            return true
        }
    }
    return false
}

/**
 * Converts pixels to dp by dividing by the display density; an Int divided by a Float density
 * yields a Float. For example, 300px at density 2.5 gives 120dp.
 */
fun pixelsToDp(context: Context, px: Int): Float {
    return (px / context.resources.displayMetrics.density)
}

/**
 * Bottom toolbar with the like button, an optional comment button and items from provider modules.
 * Its colors switch between the colored-post palette and the plain card palette.
 */
@Composable
fun LikeCommentToolBar(post: Post, vm: PostCardViewModel, onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit, isSinglePost:Boolean = false) {
    val isColoredPost = post.color != null
    val componentColors = MaterialTheme.customColorScheme.component
    val likeButtonColor = if (isColoredPost) { componentColors.colorPostCard.likeText } else { componentColors.postCard.likeText }
    val likedButtonColor = if (isColoredPost) { componentColors.colorPostCard.likedText } else { componentColors.postCard.likedText }
    val commentButtonColor = if (isColoredPost) { componentColors.colorPostCard.commentIcon } else { componentColors.postCard.commentIcon }

    // Both the label and its color follow post.liked, so a change to that state recomposes the
    // button.
    val likeLabelString = if (post.liked.value) { stringResource(id = R.string.feed_liked) } else { stringResource(id = R.string.feed_like) }
    val likedState = if (post.liked.value) { likedButtonColor } else { likeButtonColor }
    // Each module implementing CustomPostcardBottomToolbarProvider contributes toolbar items.
    // customToolbarProvider is true when there are none.
    val modules = SYModuleManager.shared.modules.filterIsInstance<CustomPostcardBottomToolbarProvider>()
    val customToolbarProvider = modules.isEmpty()

    // The side padding matches the message padding: 15dp for multipost-render posts and 20dp
    // otherwise.
    val padding = if (post.multipostRenderRequired) 15.dp else 20.dp

    Row(modifier = Modifier.padding(horizontal = padding, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        // A tap only calls vm.setLike; the button reflects the result once post.liked changes.
        Row(modifier = Modifier.clickableWithoutRipple(onClick = { vm.setLike() }), verticalAlignment = Alignment.CenterVertically) {
            SYLikeButton(post.liked.value, isColoredPost, likedState)
            Spacer(modifier = Modifier.width(8.dp))
            Text(likeLabelString, style = SYTextStyle.syTextStyleLikesComments(likedState))
        }
        // The comment button shows when the view model allows comments and the card is not on the
        // single-post screen. Its text uses the unliked like color.
        if (vm.canCreateComment() && !isSinglePost) {
            // With no provider modules, a weighted spacer pushes the comment button to the far
            // end. With providers, a fixed 16dp gap is used, and the weighted spacer below pushes
            // the provider items to the end instead.
            if (customToolbarProvider) {
                Spacer(modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
            Row(modifier = Modifier.clickableWithoutRipple(onClick = { onTouchEvent(SYPostCardEvent.evtCommentButton, vm.post, null) }), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(R.drawable.comment_icon), contentDescription = null, modifier = Modifier.size(20.dp).clip(RectangleShape), colorFilter = ColorFilter.tint(commentButtonColor))
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(id = R.string.feed_comment), style = SYTextStyle.syTextStyleLikesComments(likeButtonColor))
            }
        }

        if (!customToolbarProvider) {
            Spacer(modifier = Modifier.weight(1f))
            // Provider items are drawn in the order the modules appear in the module manager.
            modules.forEach { customToolbar -> customToolbar.PostcardBottomToolbarItems(post) }
        }
    }
}

/**
 * Builds the attachment options sheet with three buttons, in order: Save to Folder, Share
 * Externally and View.
 */
private fun fileOptionBottomSheet(scope: CoroutineScope, context: Context, onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit, post: Post, upload: Upload){

    var buttons = mutableListOf<SYActionButton>()
    // Saving runs on the scope passed in, which for the card is the Default-dispatcher scope
    // created in PostCardAndroidOS.
    buttons.add(SYActionButton("Save to Folder", { scope.launch { saveUploadToFolder(upload) } }))
    buttons.add(SYActionButton("Share Externally", {
        // The toast needs the application context and is skipped when it is null. The share itself
        // is launched either way.
        SYApplication.shared.appContext?.let { Toast.makeText(it, "Downloading...", Toast.LENGTH_SHORT).show() }
        scope.launch{  shareUpload(upload, context) }}))
    // View sends the same evtAttachment event as tapping the file name.
    buttons.add(SYActionButton("View", { onTouchEvent(SYPostCardEvent.evtAttachment, post, upload) }))
    // The sheet's bottom button is turned off, and postCardCloseSheet handles dismissal.
    val sheet = SYBottomSheetConfiguration(titleText = "Attachment", buttons = buttons, enableBottomButton = false, onDismiss = postCardCloseSheet)

    BottomSheetService.shared.show(sheet)
}
