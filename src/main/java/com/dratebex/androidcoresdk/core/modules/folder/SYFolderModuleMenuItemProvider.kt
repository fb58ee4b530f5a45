/*
 * Supplies the folder module's side-menu entry and its navigation routes. The constructor builds
 * one SYMenuItem that points back at this provider; menuItem returns it and MenuItemView reads its
 * icons. customNavGraph stores the given controller, then registers a nested "folderModule" graph
 * that starts at "folders" and also accepts "folders/{parentFolderId}". Each route looks up the
 * folder module by name and shows FolderView with a view model for the root (null id) or for the
 * given parent folder. If the lookup or the cast fails, the route draws nothing.
 */
package com.dratebex.androidcoresdk.core.modules.folder

import android.util.Size

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.folder.view.FolderView
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

import androidx.navigation.NavHostController

class SYFolderModuleMenuItemProvider: SYMenuItemProvider, CustomNavigationProvider {
    constructor(theModule: SYFolderModule) {
        this.theModule = theModule
        // The item keeps a reference to this provider, and its two icon ids are the drawables
        // MenuItemView chooses between.
        this.theMenuItem = SYMenuItem(
            id = theModule.moduleID,
            menuType = SYMenuItemType.sideMenu,
            title = "FOLDERS",
            provider = this,
            iconNameNormal = R.drawable.folder,
            iconNameSelected = R.drawable.folder_filled,
            imageSize = Size(58, 55),
            useDoubleTap = false,
            weight = 0,
            sidemenuWeight = 60
        )
    }

    val theModule: SYFolderModule

    val theMenuItem: SYMenuItem

    /**
     * Null until customNavGraph runs, which sets it from the controller passed there.
     */
    var navController: NavHostController? = null

    override fun menuItem(): SYMenuItem {
        return this.theMenuItem
    }

    override fun menuItemPath(): String {
        return "folders"
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // On Wear OS a plain text label replaces the icon, so the selected flag has no visible
        // effect there.
        val isWearOS = SYRuntime.shared.isWearOS;
        val moduleIsSelected = selected
        if(isWearOS) {
            Text(text = "Folders")
        }
        else {
            // The !! assertions hold because the constructor always sets both icon ids.
            val icon = if(moduleIsSelected) painterResource(this.theMenuItem.iconNameSelected!!) else painterResource(this.theMenuItem.iconNameNormal!!)
            Icon(
                painter = icon,
                contentDescription = "Side menu Icon"
            )
        }
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        this.navController = controller
        // Navigating to "folderModule" lands on the "folders" route, its start destination.
        builder.navigation(startDestination = "folders", route = "folderModule") {
            this.syNavGraphComposable(route = "folders") {
                // Only the root route hides the bottom bar; the child route leaves it unchanged.
                appStateVM.hideBottomBar()
                // The module comes from SYModuleManager by name, not from theModule; a missing or
                // differently typed module leaves the screen empty.
                val module = SYModuleManager.shared.findModule("SYFolderModule")
                val castedModule = module as? SYFolderModule
                if(castedModule != null) {
                    FolderView(castedModule.getFolderViewModel(null), controller)
                }
            }
            this.syNavGraphComposable(route = "folders/{parentFolderId}") { backStackEntry ->
                val parentFolderId = backStackEntry.arguments?.getString("parentFolderId")
                val module = SYModuleManager.shared.findModule("SYFolderModule")
                val castedModule = module as? SYFolderModule
                if(castedModule != null) {
                    FolderView(castedModule.getFolderViewModel(parentFolderId), controller)
                }
            }
        }
    }
}
