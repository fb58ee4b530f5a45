/*
 * Fills a lazy list with upload rows, then folder rows, then a bottom spacer. Each folder row gets
 * handlers built from the shared view model, coroutine scope, context and navigation controller,
 * and gets its checked state from the selection manager. The fetching flag is a mutable reference
 * passed to the asset-fetch handler, so writes made there are seen by anything else holding the
 * same reference.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.modules.folder.FolderSelectionManager
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class FolderListContent(
    private val vm: FolderViewModel,
    private val filteredFolders: List<Folder>,
    private val selectionManager: FolderSelectionManager,
    private val currentFolder: Folder?,
    private val customScope: CoroutineScope,
    private val fetchingInProgress: Ref.BooleanRef,
    private val context: Context,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        // 업로드 중인 항목 추가
        if (vm.uploads.isNotEmpty()) {
            // Read once so the count and every row lambda use the same list.
            val uploadList = vm.uploads
            scope.items(
                count = uploadList.size,
            ) { index: Int ->
                uploadList.uploadItem(index)
            }
        }

        // 폴더 항목 추가
        if (filteredFolders.isNotEmpty()) {
            val folderList = filteredFolders
            // Stable keys let Compose keep each row's state attached to its folder when the
            // filtered list changes.
            scope.items(
                count = folderList.size,
                key = folderList.folderKey(),
            ) { index: Int ->
                val folder = folderList[index]
                // Handlers are created anew for each row on every composition.
                FolderItem(
                    folder = folder,
                    onRenameFolder = renameFolderHandler(currentFolder, customScope, vm),
                    onRemoveFolder = removeFolderHandler(customScope, vm),
                    onFetchFolderDetal = fetchFolderDetailHandler(customScope, vm),
                    onFetchingAsset = fetchingAssetHandler(fetchingInProgress, customScope),
                    onFetchingLocalAsset = fetchingLocalAssetHandler(customScope, context),
                    onToggleSelect = toggleSelectHandler(folder, selectionManager),
                    isSelected = selectionManager.selectedItems.contains(folder),
                    isSelectionActive = selectionManager.isSelectionActive(),
                    onFetchingSharedAsset = fetchingSharedAssetHandler(folder, navController, customScope, vm, context),
                )
            }
        } else if (vm.uploads.isEmpty()) {
            // 폴더가 없고 업로드도 없는 경우
            scope.item(
                content = folderEmptyMessage(),
            )
        }

        // Appended in every case, including when only the empty message is shown.
        scope.item(
            content = folderBottomSpacer(),
        )
    }
}
