/*
 * Folder module that gives the app a menu entry and a navigation graph by delegating both to
 * SYFolderModuleMenuItemProvider, and that caches FolderViewModel instances. One root view model
 * lives as long as the module, and one view model per folder id is created on demand in folderVMs.
 * When the session ends both are reset, so folder state does not carry over. The other lifecycle
 * hooks do nothing.
 */
package com.dratebex.androidcoresdk.core.modules.folder

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.folder.view.FolderViewModel
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider

class SYFolderModule: SYModule(),
    SYMenuItemProvider,
    CustomNavigationProvider,
    SYApplicationDelegate {
    val folderVM = FolderViewModel()
    var folderVMs = mutableMapOf<String, FolderViewModel>()
    private val menuItemProvider = SYFolderModuleMenuItemProvider(this)

    override fun menuItem(): SYMenuItem {
        return menuItemProvider.menuItem()
    }

    override fun menuItemPath(): String {
        return menuItemProvider.menuItemPath()
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        menuItemProvider.MenuItemView(selected)
    }

    /**
     * A null id returns the root model. Any other id returns its cached model, creating one on
     * first request, so two calls with "a" give the same instance.
     */
    fun getFolderViewModel(folderId: String? = null): FolderViewModel {
        return when (folderId) {
            null -> folderVM
            else -> {
                folderVMs.getOrPut(folderId) {
                    FolderViewModel(folderId)
                }
            }
        }
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        menuItemProvider.customNavGraph(builder, controller, appStateVM)
    }

    override fun onApplicationStart() {}
    override fun onSessionStart() {}
    override fun onSessionResume() {}

    override fun onSessionEnd(logoutToken: String?) {
        reset()
    }

    fun reset() {
        // The root model is reset in place, so holders of folderVM keep a valid reference.
        // Per-folder models are dropped and rebuilt on the next request.
        folderVM.reset()
        folderVMs.clear()
    }
}
