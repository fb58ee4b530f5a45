/*
 * Draws one search-result row in Jetpack Compose, chosen by a type string as a chat message,
 * upload, post or event layout. Each layout reads its item from SYCache by id and draws nothing
 * when the cache has no entry for that id. Tapping a chat, post or event row navigates through the
 * NavController to a route built from the item's ids, then records a feature-usage event. Upload
 * rows open the file instead, and their overflow icon opens a bottom sheet of actions. Upload work
 * runs in the coroutine scope created by SearchResultItem, and all text lines share the
 * single-line ResultText style.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import android.net.Uri
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardToast
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.folder.FolderService
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.search.getSearchResultChatMessage
import com.dratebex.dratebex.modules.search.getSearchResultEvent
import com.dratebex.dratebex.modules.search.getSearchResultPost
import com.dratebex.dratebex.modules.search.getSearchResultUpload
import com.dratebex.dratebex.modules.search.model.UploadSearchResult
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry point for one row. Type strings are matched exactly and are case-sensitive. Any other
 * value falls to a plain Text showing the type and id. Only the upload branch receives the scope
 * and context, because only uploads start coroutines and intents.
 */
@Composable
fun SearchResultItem(
    navController: NavController,
    type: String,
    itemId: String,
    searchString: String? = null
){
    val context = LocalContext.current;
    // The scope is remembered and tied to the composable, so work launched from a row is
    // cancelled when the row leaves. Its context names Dispatchers.Default, so launch runs
    // there, which is why toasts below switch to Dispatchers.Main.
    val scope = rememberCoroutineScope { Dispatchers.Default };
    when (type) {
        "chatMessage" -> { SearchResultItemChatMessage(itemId, navController, searchString) }
        "upload" -> { SearchResultItemUpload(itemId, scope, context) }
        "post" -> { SearchResultItemPost(itemId, navController) }
        "event" -> { SearchResultItemEvent(itemId, navController) }
        else -> { Text("Unknown type: $type with ID: $itemId") }
    }
}

@Composable
private fun SearchResultItemChatMessage(
    itemId: String,
    navController: NavController,
    searchString: String?
){
    // The elvis return leaves the composable early, so a cache miss draws an empty slot rather
    // than a placeholder row.
    val item = SYCache.shared.getSearchResultChatMessage(itemId) ?: return;

    val subtitle = item.subTitle
    val authorName = item.createdBy?.fullName ?: "Unknown User"
    val message = item.message ?: "";
    // remember has no keys, so the formatted date is computed once and kept across recompositions
    // of this call site. A missing createdAt passes the literal "Unknown date" to the formatter. A
    // null result becomes empty text, and empty text hides the date line below.
    val date = remember { SYMoment.formatUTCDateStringTo(item.createdAt ?: "Unknown date", "MM/dd/YYYY, h:mm a") ?: "" };

    // Avatar data comes from the message author. Null author fields are passed through as nulls,
    // and only the display text falls back to "Unknown User".
    val avatar = SYAvatarTypeConfiguration(
        type = SYAvatarType.Type45,
        imageUrl = item.createdBy?.profileImageUrl?.value,
        text = authorName,
        userId = item.createdBy?.userId
    )

    // The whole row is the tap target. The clickableWithoutRipple helper from the shared utilities
    // handles the tap, and each tap both navigates and records tracking.
    Row(
        modifier = Modifier
            .padding(15.dp)
            .clickableWithoutRipple {
                // A null searchString is sent as empty text, and the value is URI-encoded for
                // the route.
                navController.navigate("chat/${item.chatId}?messageId=${item.id}&searchString=${Uri.encode(searchString ?: "")}");

                // Tracking runs after navigate in the same click handler, so one tap records one
                // "search_result_chat_clicked" event.
                SYTrack.shared.trackFeatureUsage(
                    feature = "pro_search",
                    action = "search_result_chat_clicked",
                    null
                );
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            // The Box stacks its children, so the badge declared second is drawn on top of the
            // avatar.
            Box {
                AvatarView(avatar)

                // An 18dp filled circle is pinned to the avatar's bottom-end corner, and its 9dp
                // check icon is centred inside it.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(18.dp)
                        .background(MaterialTheme.customColorScheme.badge.primary, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // contentDescription is null, so accessibility services treat the badge as
                    // decoration.
                    Icon(
                        painter = painterResource(id = R.drawable.c_onboarding_check ),
                        contentDescription = null,
                        tint = MaterialTheme.customColorScheme.badge.onPrimary,
                        modifier = Modifier.size(9.dp)
                    )
                }
            }
        }

        // weight(1f) gives the text column all width left after the avatar, so long lines
        // ellipsize instead of pushing the row wider.
        Column(modifier = Modifier.padding(start = 15.dp).weight(1f)) {
            // Only a null subtitle is hidden. An empty string still renders a blank, padded line.
            if (subtitle != null) {
                ResultText(
                    text = subtitle,
                    style = SYTextStyle.syTextStyleSearchResultSubtitle(),
                    color = MaterialTheme.customColorScheme.text.hint
                )
            }
            ResultText(
                text = authorName,
                style = SYTextStyle.syTextStyleSearchResultTitle(),
            )
            ResultText(
                text = message,
                style = SYTextStyle.syTextStyleSearchResultBody(),
            )
            (if(date.isNotEmpty()) date else null)?.let {
                // This line is reached only when the formatted date is non-empty. It shows the
                // same date value that the let receives.
                ResultText(
                    text = date,
                    style = SYTextStyle.syTextStyleSearchResultDate(),
                    color = MaterialTheme.customColorScheme.text.placeholder
                )
            }
        }
    }
}

@Composable
private fun SearchResultItemEvent(
    itemId: String,
    navController: NavController,
){
    // Event rows follow the same early-return rule as chat rows when the cache has no entry.
    val item = SYCache.shared.getSearchResultEvent(itemId) ?: return;

    // A null teamId is looked up as empty text. Any cache miss leaves channel null, so the row is
    // then labelled "Personal Calendar".
    val channel = SYCache.shared.getTeam(item.teamId ?: "");
    val channelName = channel?.name?.value ?: "Personal Calendar";
    val title = item.title ?: "Unknown Event";
    // The schedule line is built from the whole event item by SYEventUtil, not from one date
    // field.
    val time = SYEventUtil.eventStartEndStringFull(item);

    // team picture, otherwise the creator's picture, otherwise the current user's
    val avatar = SYAvatarTypeConfiguration(
        type = SYAvatarType.Type45,
        imageUrl = if (channel != null) channel.profileImageUrl.value else item.createdById?.let { SYCache.shared.getUser(it)?.profileImageUrl?.value } ?: Session.shared.currentUser?.profileImageUrl?.value,
        text = channelName,
        userId = if (channel == null) Session.shared.currentUser?.userId else null
    )

    // A tap opens the "event/{id}" route and records "search_result_event_clicked".
    Row(
        modifier = Modifier
            .padding(15.dp)
            .clickableWithoutRipple {
                navController.navigate("event/${item.id}");

                SYTrack.shared.trackFeatureUsage(
                    feature = "pro_search",
                    action = "search_result_event_clicked",
                    null
                );
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            AvatarView(avatar)
        }

        // The inner Row puts a weighted text column first, so the optional game badge keeps its
        // natural width at the end and the texts shrink around it.
        Row(modifier = Modifier.padding(start = 15.dp).weight(1f)) {
            Column(modifier = Modifier.weight(1f)) {
                ResultText(
                    text = channelName,
                    style = SYTextStyle.syTextStyleSearchResultSubtitle(),
                    color = MaterialTheme.customColorScheme.text.hint
                )
                ResultText(
                    text = title,
                    style = SYTextStyle.syTextStyleSearchResultTitle(),
                )
                ResultText(
                    text = time,
                    style = SYTextStyle.syTextStyleSearchResultDate(),
                    color = MaterialTheme.customColorScheme.text.placeholder
                )
            }

            // The badge appears only when the event type equals "game" exactly. Other types, and a
            // null type, show no badge.
            if(item.type == "game") {
                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // The rounded pill uses the brand surface colour. The label inside uses the
                    // inverse text colour so it stays readable on that fill.
                    Box(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.customColorScheme.surface.brand,
                                shape = RoundedCornerShape(14.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.game),
                            style = SYTextSize.syFontSizeXS(FontWeight.Normal).copy(
                                color = MaterialTheme.customColorScheme.text.inverse
                            ),
                            modifier = Modifier.padding(
                                horizontal = 6.dp,
                                vertical = 2.dp
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SearchResultItemPost(
    itemId: String,
    navController: NavController,
){
    // Post rows return early on a cache miss, like the other layouts.
    val item = SYCache.shared.getSearchResultPost(itemId) ?: return;

    // An empty channel name hides the subtitle line below, because that line is drawn only for
    // non-empty text.
    val channelName = item.team?.name?.value ?: ""
    val authorName = item.createdBy?.fullName ?: "Unknown User"
    val message = item.message.value;
    // Unlike the chat row, this date is not remembered and is reformatted on every recomposition.
    // The same empty-result rule hides the date line.
    val date = SYMoment.formatUTCDateStringTo(item.createdAt ?: "Unknown date", "MM/dd/YYYY, h:mm a") ?: "";

    val avatar = SYAvatarTypeConfiguration(
        type = SYAvatarType.Type45,
        imageUrl = item.createdBy?.profileImageUrl?.value,
        text = authorName,
        userId = item.createdBy?.userId
    )

    Row(
        modifier = Modifier
            .padding(15.dp)
            .clickableWithoutRipple {
                // The post route always passes shouldScrollToBottom=false.
                navController.navigate("post/${item.id}?shouldScrollToBottom=false");

                SYTrack.shared.trackFeatureUsage(
                    feature = "pro_search",
                    action = "search_result_post_clicked",
                    null
                );
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            AvatarView(avatar)
        }

        Column(modifier = Modifier.padding(start = 15.dp).weight(1f)) {
            (if(channelName.isNotEmpty()) channelName else null)?.let {
                // Shown only for a non-empty team name, in the hint colour used for subtitles.
                ResultText(
                    text = channelName,
                    style = SYTextStyle.syTextStyleSearchResultSubtitle(),
                    color = MaterialTheme.customColorScheme.text.hint
                )
            }
            ResultText(
                text = authorName,
                style = SYTextStyle.syTextStyleSearchResultTitle(),
            )
            ResultText(
                text = message,
                style = SYTextStyle.syTextStyleSearchResultBody(),
            )


            (if(date.isNotEmpty()) date else null)?.let {
                ResultText(
                    text = date,
                    style = SYTextStyle.syTextStyleSearchResultDate(),
                    color = MaterialTheme.customColorScheme.text.placeholder
                )
            }
        }
    }
}

@Composable
private fun SearchResultItemUpload(
    itemId: String,
    scope: CoroutineScope,
    context: Context
) {
    // Upload rows read an UploadSearchResult from the cache, and a miss draws nothing.
    val item = SYCache.shared.getSearchResultUpload(itemId) ?: return;

    val fileName = item.fileName ?: "Unknown File"
    val createdDate = SYMoment.formatUTCDateStringTo(item.createdAt ?: "Unknown date", "MM/dd/YYYY, h:mm a") ?: ""
    val channelName = item.teamName ?: ""
    val addedBy =  item.createdByFullName ?: "Unknown User"

    // The subtitle joins team and uploader. For example, team "Team A" and uploader "User B" give
    // "Team A by User B". An empty or null team name gives just "User B".
    val subtitle = if(channelName.isNotEmpty()) "$channelName by $addedBy" else addedBy

    // The outer 10dp padding plus the icon's own 5dp padding gives the same 15dp inset the other
    // rows use.
    Row(
        modifier = Modifier
            .padding(10.dp)
            .clickableWithoutRipple {
                // onUploadClick only launches a coroutine and returns at once. The tracking call
                // below therefore runs before the file is fetched or shown.
                onUploadClick(scope, context, item.id);

                SYTrack.shared.trackFeatureUsage(
                    feature = "pro_search",
                    action = "search_result_upload_clicked",
                    null
                );
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            // A null content type is passed as "unknown". The icon is requested at size 50.
            SYFileTypeIcon(
                modifier = Modifier.padding(5.dp),
                fileType = item.contentType ?: "unknown",
                size = 50
            )
        }

        Column(modifier = Modifier.padding(start = 5.dp).weight(1f)) {
            ResultText(
                text = fileName,
                style = SYTextStyle.syTextStyleSearchResultTitle(),
            )
            ResultText(
                text = subtitle,
                style = SYTextStyle.syTextStyleSearchResultBodyUpload(),
            )


            (if(createdDate.isNotEmpty()) createdDate else null)?.let {
                ResultText(
                    text = createdDate,
                    style = SYTextStyle.syTextStyleSearchResultDate(),
                    color = MaterialTheme.customColorScheme.text.placeholder
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(start = 10.dp, end = 5.dp)
                .align(Alignment.CenterVertically)
        ) {
            // Rotating MoreVert by 90 degrees makes the dots horizontal. The icon has its own
            // click handler, which opens the options sheet for this item.
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null,
                modifier = Modifier
                    .rotate(90f)
                    .clickableWithoutRipple {
                        showUploadOptionsMenu(scope, context, item);
                    },
                tint = MaterialTheme.customColorScheme.icon.secondary
            )
        }
    }
};


/**
 * Builds a three-action bottom sheet for one upload and shows it. The save and share actions
 * launch their work in the given scope. The view action reuses the same path as tapping the row.
 * Dismissing the sheet closes the last sheet on the BottomSheetService stack.
 */
private fun showUploadOptionsMenu(
    scope: CoroutineScope,
    context: Context,
    item: UploadSearchResult
) {
    val buttons = mutableListOf(
        SYActionButton(
            title = "Save to Folder",
            onClick = {
                scope.launch {
                    try {
                        // The folder call passes null for the folder name and parent, plus the
                        // upload id. Any non-null response counts as success and shows a toast. A
                        // null response shows nothing.
                        val response = FolderService.shared.createFolder(
                            folderName = null,
                            parentFolderId = null,
                            uploadId = item.id,
                        )

                        if (response != null) {
                            withContext(Dispatchers.Main) {
                                // short toast through the app's toast helper
                                PostCardToast.show(SYApplication, "Sent to your Saved folder", Toast.LENGTH_SHORT);
                            }
                        }

                        // A null upload id ends the coroutine here without tracking. The folder
                        // request has already been sent by this point.
                        val uploadId = item.id ?: return@launch

                        // Tracking records the upload id under "uploadId" after the save attempt.
                        SYTrack.shared.trackEvent("fileSavedToIncomingFolder", mapOf("uploadId" to uploadId))
                    } catch (e: Exception) {
                        // Any exception from the folder call or the tracking call lands here. The
                        // message is printed, and a failure toast is shown on the main thread.
                        print(e.message)
                        withContext(Dispatchers.Main) {
                            PostCardToast.show(SYApplication, "Failed to send to your Saved folder", Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        ),
        SYActionButton(
            title = "Share Externally",
            onClick = {
                PostCardToast.show(SYApplication, "Downloading...", Toast.LENGTH_SHORT);

                scope.launch {
                    // A null id or file name is passed as empty text. When the download returns
                    // null, nothing follows the "Downloading..." toast.
                    val downloadedFile = MediaService.shared.downloadUploadFile(item.id ?: "", item.fileName ?: "");

                    if(downloadedFile != null) {
                        try {
                            val intent = Intent(Intent.ACTION_SEND)
                            // The authority is the app's package name plus ".provider". It has to
                            // match a FileProvider declared in the manifest whose paths cover the
                            // downloaded file. Otherwise getUriForFile throws, and the catch below
                            // handles it.
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".provider",
                                downloadedFile
                            )

                            // The MIME type comes from the item's content type. setDataAndType
                            // also accepts a null type.
                            intent.setDataAndType(uri, item.contentType)
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.putExtra(Intent.EXTRA_TITLE, "Share media")
                            // Assigning flags replaces any earlier ones. The read grant lets the
                            // app that receives the share open the content URI.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                            // The chooser wraps the send intent, so the user picks the target app
                            // each time.
                            val shareIntent =
                                Intent.createChooser(intent, "Share media")
                            context.startActivity(shareIntent)
                        }catch (e: Exception){
                            print(e.message)
                        }
                    }
                }
            }
        ),
        SYActionButton(
            title = "View",
            onClick = {
                 onUploadClick(scope, context, item.id);
            }
        )
    );

    // The buttons list is handed to the sheet in the order built above: save, share, view.
    val bottomSheetConfig = SYBottomSheetConfiguration(
        onDismiss = { BottomSheetService.shared.closeLastSheet() },
        buttons = buttons
    )

    BottomSheetService.shared.show(bottomSheetConfig);
}

/**
 * Shared text line for every row. Each line gets 4dp bottom spacing and is cut to one line with an
 * ellipsis. The colour defaults to the theme's primary text colour unless a caller passes one.
 */
@Composable
private fun ResultText(
    text: String,
    style: TextStyle,
    color: Color = MaterialTheme.customColorScheme.text.primary
) {
    Text(
        text = text,
        style = style,
        modifier = Modifier
            .padding(bottom = 4.dp),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}


/**
 * Opens an upload from its id inside a new coroutine. Images and videos are fetched again with a
 * signed URL and shown in the lightbox. Any other file is downloaded and handed to
 * NavigationService to open.
 */
private fun onUploadClick(
    scope: CoroutineScope,
    context: Context,
    uploadId: String?
) {
    scope.launch {
        try {

            // A null or empty id ends the coroutine quietly, and no request is made.
            if(uploadId == null || uploadId.isEmpty()) return@launch;

            // A null result from getUpload also ends the coroutine quietly.
            var selectedFile = getUpload(uploadId) ?: return@launch

            // The type check is a case-sensitive substring match. "image/png" or "video/mp4" goes
            // to the lightbox, and "application/pdf" goes to the download path.
            if (selectedFile.contentType?.contains("video") == true || selectedFile.contentType?.contains("image") == true) {
                // The second fetch asks for a signed URL. When it yields a fragment, the selected
                // file is replaced with that signed version before display. When no fragment comes
                // back, nothing is shown.
                val mediaUpload = MediaService.shared.getUpload(
                    uploadId = selectedFile.id,
                    requestSignedURL = true
                )

                mediaUpload?.uploadUrl?.uploadFragment?.let { uploadFragment ->
                    selectedFile = Upload(uploadFragment)

                    // The lightbox gets a one-item list holding only this upload.
                    SYLightboxService.shared.show(
                        DefaultLightboxDataSource(
                            items = listOf(SYLightboxItem(upload = (selectedFile))),
                        )
                    )
                }
            } else {
                // Missing id or name fall back to empty text. A null download result means no file
                // is opened.
                val downloadedFile = MediaService.shared.downloadUploadFile(selectedFile.id ?: "", selectedFile.fileName ?: "");

                if(downloadedFile != null) {
                    NavigationService.shared.openFile(context, downloadedFile, selectedFile.contentType ?: "");
                }
            }
        }catch (e: Exception){
            // Any exception in this coroutine is printed and otherwise swallowed, so the user sees
            // no error message.
            print(e.message)
        }
    }
}

/**
 * Fetches an upload by id without requesting a signed URL and wraps its fragment in an Upload. A
 * null at any step of the chain returns null.
 */
private suspend fun getUpload(
    uploadId: String?
): Upload? {
    return MediaService.shared.getUpload(uploadId)?.uploadUrl?.uploadFragment?.let {
        Upload(
            it
        )
    };
}
