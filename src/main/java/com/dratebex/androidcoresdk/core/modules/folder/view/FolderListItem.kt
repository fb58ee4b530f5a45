/*
 * Draws rows for a folder screen: FolderItem shows one folder or file entry, and FolderUploadItem
 * shows a file that is still uploading, with a progress bar. FolderItem works out a relative-date
 * subtitle from the folder's timestamps and sends taps on the row body to onClick. Its more button
 * calls handleOnClickMore, which builds a list of SYActionButton entries based on folderType and
 * passes them to BottomSheetService.shared.show. Each menu action only calls the matching callback
 * with the same folder. Selection changes go out through onSelectChange and are never stored here.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.utils.fixedScaleSp

@Composable
fun FolderItem(
    folder: Folder,
    onClickRename: (Folder) -> Unit,
    onClickDelete: (Folder) -> Unit,
    onClickAddFile: (Folder) -> Unit,
    onClickPostToFeed: (Folder) -> Unit,
    onClickShare: (Folder) -> Unit,
    onSelectChange: (Boolean) -> Unit = {},
    isSelected: Boolean = false,
    isSelectMode: Boolean,
    onClick: (Folder) -> Unit
) {
    // A plain Modifier that is reused for each icon and checkbox inside the row, so none of them
    // inherits the outer row's size or padding.
    val modifier = Modifier
    // A null createdAt shows the fixed text "created just now". Otherwise the text comes from
    // SYMoment.getDaysAgoFormat, and the null check above is what makes the `!!` safe to use.
    val createdDate = if (folder.createdAt != null) {
        "created ${SYMoment.getDaysAgoFormat(folder.createdAt!!)}"
    } else {
        "created just now"
    }

    // The modified clause is added only when modifiedAt is set. Both timestamps give "created X
    // and modified Y". A null modifiedAt falls back to the created text alone.
    val modifiedDate = if (folder.modifiedAt != null) {
        "$createdDate and modified ${SYMoment.getDaysAgoFormat(folder.modifiedAt!!)}"
    } else {
        createdDate
    }
    // Taps anywhere on the row without ripple feedback open the entry. The nested IconButton has
    // its own click handling, so it takes taps on the more icon itself.
    Box(
        modifier = Modifier.fillMaxSize().clickableWithoutRipple {
            onClick(folder)
        },
        contentAlignment = Alignment.TopStart
    ) {
        // A card of fixed 80dp height. RoundedCornerShape(15) with an Int means 15 percent
        // corners, and the padding is asymmetric (20dp start, 10dp end) to leave room for the
        // trailing more button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(
                    color = MaterialTheme.customColorScheme.cardBackground,
                    shape = RoundedCornerShape(15)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(start = 20.dp, end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // This is the only weighted child of the Row, so it gets all the width left after the
            // IconButton is measured, whatever its 0.8f value.
            Column(
                modifier = Modifier.weight(0.8f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the exact string "folder" gets the folder icon. Any other folderType,
                    // including null, is treated as a file and gets the optional checkbox and a
                    // file-type icon.
                    if (folder.folderType == "folder") {
                        Icon(
                            painter = painterResource(R.drawable.folder_filled),

                            contentDescription = null,
                            modifier = modifier.size(35.dp),
                            tint = MaterialTheme.customColorScheme.icon.action
                        )
                    } else {
                        // The selection checkbox appears only in select mode, and never for
                        // folders, so only file entries can be picked.
                        if (isSelectMode) {
                            val status = if (isSelected) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
                            // The checkbox state is seeded from isSelected when first composed.
                            // remember has no key here, so the held MutableState, not a fresh
                            // status, is what SYCheckBox receives on later recompositions.
                            val state = remember { mutableStateOf(status) }
                            // The checkbox status becomes a Boolean for the caller: Selected gives
                            // true, and every other status gives false.
                            SYCheckBox(
                                modifier = modifier,
                                status = state, onCheckChanged = { onSelectChange(it == SYCheckboxStatus.Selected) })
                        }
                        // A null contentType is passed as an empty string, so SYFileTypeIcon
                        // always gets a non-null type.
                        SYFileTypeIcon(
                            modifier = modifier.size(35.dp),
                            fileType = folder.contentType ?: ""
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null folderName shows as blank. The name is kept to one ellipsized
                        // line so the fixed 80dp card height is never exceeded.
                        Text(
                            text = folder.folderName ?: "",
                            style = SYTextStyle.syTextStyleBodyText().fixedScale(),
                            color = MaterialTheme.customColorScheme.text.primary,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The subtitle is also held to a single line, because the combined
                        // created-and-modified text can be long.
                        Text(
                            text = modifiedDate,
                            fontSize = 12.sp.fixedScaleSp,
                            style = SYTextStyle.syTextStyleTimestamp().fixedScale(),
                            color = MaterialTheme.customColorScheme.text.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // Opens the options sheet rather than acting directly. The five callbacks are only
            // passed along and are called later from the chosen menu entry.
            IconButton(
                onClick = {
                    handleOnClickMore(
                        folder,
                        onClickAddFile,
                        onClickPostToFeed,
                        onClickShare,
                        onClickRename,
                        onClickDelete
                    )
                },

                ) {
                Icon(
                    painter = painterResource(R.drawable.vertical_more),
                    contentDescription = null,
                    modifier = modifier.size(24.dp)
                )
            }
        }
    }
}


/**
 * Builds the options menu in display order and shows it. Folders get Add File, Rename, Delete
 * (three entries). Any other type gets Post to Feed, Share, Rename, Delete (four entries).
 */
private fun handleOnClickMore(
    folder: Folder,
    onClickAddFile: (Folder) -> Unit,
    onClickPostToFeed: (Folder) -> Unit,
    onClickShare: (Folder) -> Unit,
    onClickRename: (Folder) -> Unit,
    onClickDelete: (Folder) -> Unit,
) {
    val actions = mutableListOf<SYActionButton>()
    if (folder.folderType == "folder") {
        actions.add(
            SYActionButton(
                menuLabel = "Add File",
                action = {
                    onClickAddFile(folder)
                }
            ))
    } else {
        actions.add(
            SYActionButton(
                menuLabel = "Post to Feed",
                action = {
                    onClickPostToFeed(folder)
                }
            ))
        actions.add(
            SYActionButton(
                menuLabel = "Share",
                action = {
                    onClickShare(folder)
                }
            ))
    }
    // Rename and Delete are appended for every entry type, so they always come last in the sheet.
    actions.add(
        SYActionButton(
            menuLabel = "Rename",
            action = {
                onClickRename(folder)
            }
        ))
    actions.add(
        SYActionButton(
            menuLabel = "Delete",
            action = {
                onClickDelete(folder)
            }
        ))
    // Dismissing the sheet calls closeLastSheet on the same shared service that shows it below.
    val config = SYBottomSheetConfiguration(
        titleText = "Options",
        onDismiss = { BottomSheetService.shared.closeLastSheet() },
        buttons = actions
    )
    // This is called from a click lambda, not during composition, so a sheet is shown only once
    // per tap.
    BottomSheetService.shared.show(config)
}

/**
 * A read-only row for an upload in progress. Unlike FolderItem, it has no click handling or menu,
 * and its text does not use fixedScale.
 */
@Composable
fun FolderUploadItem(
    upload: FileUploadTask
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.customColorScheme.cardBackground,
                shape = RoundedCornerShape(15)
            )
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null mimeType becomes an empty string, as in FolderItem.
                SYFileTypeIcon(
                    modifier = Modifier.size(35.dp),
                    fileType = upload.mimeType ?: ""
                )

                // Weight 1f makes the text column fill the space between the type icon and the
                // progress bar, so a long file name is ellipsized instead of pushing the bar off
                // the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = upload.fileName ?: "",
                        style = SYTextStyle.syTextStyleBodyText(),
                        color = MaterialTheme.customColorScheme.text.primary,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = "Uploading...",
                        fontSize = 12.sp,
                        style = SYTextStyle.syTextStyleTimestamp(),
                        color = MaterialTheme.customColorScheme.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The lambda form reads uploadingProgress when the indicator draws, converted to
                // Float. The indicator treats the value as a fraction from 0 to 1, so 0.5 fills
                // half the bar.
                LinearProgressIndicator(progress = { upload.uploadingProgress.toFloat() }, color = MaterialTheme.customColorScheme.component.progressBar.indicator)
            }
        }
    }
}
