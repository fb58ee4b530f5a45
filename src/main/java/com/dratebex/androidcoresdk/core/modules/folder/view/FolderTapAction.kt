/*
 * Routes taps for the folder bound at creation, not the callback's argument: type "folder"
 * navigates to its route, and any other type goes to handleTap.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import android.content.Context

import androidx.navigation.NavController

import com.dratebex.androidcoresdk.core.foundation.Folder

import kotlinx.coroutines.CoroutineScope

internal fun FolderTapAction(folder: Folder, navController: NavController, customScope: CoroutineScope, vm: FolderViewModel, context: Context): (Folder) -> Unit = {
    val folderType = folder.folderType
    if (folderType == "folder") {
        // The route is "folders/" plus the id, so id 42 gives "folders/42".
        navController.navigate("folders/${folder.id}")
    } else {

        handleTap(customScope, vm, context, folder)
    }
}
