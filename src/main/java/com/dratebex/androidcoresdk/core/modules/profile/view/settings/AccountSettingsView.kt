/*
 * Builds the account settings screen as a nested navigation graph. Its list destination shows the
 * user's settings menu and sends each tapped row to a sub-screen, an external page, a confirmation
 * dialog or an image-changer overlay. AccountSettingsView owns a separate nav controller that
 * starts at the "account" graph, whose "list" destination renders SettingsListView; that view
 * fetches the user detail, then SettingsListViewBody shows either a loading message or the lazy
 * menu. A row tap stores its title in selectedMenuItem and dispatches on that exact title, while
 * the row itself checks for the image titles and opens the changer. The overlay flag, its type and
 * both image view models are MutableState holders created once in SettingsListView and passed
 * down, so every level reads and writes the same state.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import android.content.Intent
import com.dratebex.androidcoresdk.utils.toast
import androidx.activity.result.PickVisualMediaRequest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.ImageChangerType
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYImageChanger
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItem
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screens run on their own controller, while navController is handed down as the
 * parent controller for routes that leave this graph, such as the calendar subscription.
 */
@Composable
fun AccountSettingsView(vm: AccountSettingsViewModel, appState: MyAppStateViewModel, navController: NavHostController) {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // inside settings survives them.
    val accountSettingNavController = rememberNavController()
    // "account" is the route of the nested graph registered by accountSettingGraph, so the first
    // screen shown is that graph's start destination "list".
    NavHost(
        navController = accountSettingNavController,
        startDestination = "account",
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        accountSettingGraph(accountSettingNavController, navController, vm, appState)
    }
}

@Composable
fun SettingsListView(vm: AccountSettingsViewModel, navController: NavHostController, parentNavController: NavHostController) {
    // The overlay starts hidden, with no type and no view models; holding these here lets the
    // rows, the body and the changer share one copy.
    val showImageChanger = remember { mutableStateOf(false) }
    val imageType = remember { mutableStateOf<ImageChangerType?>(null) }
    val avatarVM = remember { mutableStateOf<ChangeProfileImageViewModel?>(null) }
    val coverImageVM = remember { mutableStateOf<ChangeCoverImageViewModel?>(null) }
    // Picker results go to AccountSettingsImagePickerLauncher; the launcher itself is handed to
    // SYImageChanger through the body.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), AccountSettingsImagePickerLauncher)

    // Keyed on Unit, so this runs once each time the list enters composition. The menu is rebuilt
    // only when the fetch returned no error, but onAppear runs either way. The menu is rebuilt on the
    // main thread, which draws it, even where the fetch resumed elsewhere.
    LaunchedEffect(key1 = Unit) {
        val error = vm.fetchUserDetail()
        if (error == null) {
            withContext(Dispatchers.Main) { vm.rebuildMenuItem() }
        }
        vm.onAppear()
    }
    SettingsListViewBody(
        vm,
        imagePickerLauncher,
        showImageChanger,
        imageType,
        navController,
        parentNavController,
        avatarVM,
        coverImageVM,
    )
}

@Composable
private fun SettingsListViewBody(
    model: AccountSettingsViewModel,
    launcher: ActivityResultLauncher<PickVisualMediaRequest>,
    showImageChanger: MutableState<Boolean>,
    imageType: MutableState<ImageChangerType?>,
    navController: NavHostController,
    parentNavController: NavHostController,
    avatarVM: MutableState<ChangeProfileImageViewModel?>,
    coverImageVM: MutableState<ChangeCoverImageViewModel?>,
) {
    // Only fetchingInProgress picks between the loading message and the menu, so no rows are shown
    // while it stays true.
    when (model.fetchingInProgress) {
        true -> Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MessageBox(stringResource(R.string.common_loading_label))
        }
        false -> SettingsListViewMenuItems(
            avatarVM, coverImageVM, model, navController,
            parentNavController, showImageChanger, imageType,
        )
    }
    // The changer shows only when the flag is set and a type is chosen, so clearing either one
    // hides it; the !! below holds because the same null check has just passed.
    if (settingsListViewShowImageChanger(showImageChanger) && settingsListViewImageType(imageType) != null) {
        // Both view model holders are passed as they are; a tap sets only the one matching its
        // type, and the other may be null or still hold the view model from an earlier tap.
        SYImageChanger(
            avatarVM = settingsListViewAvatarVM(avatarVM),
            coverImageVM = settingsListViewCoverImageVM(coverImageVM),
            type = settingsListViewImageType(imageType)!!,
            pickerLauncher = launcher,
            onCancel = { settingsListViewResetImageChangerState(imageType, showImageChanger) },
            onComplete = {
                settingsListViewResetImageChangerState(imageType, showImageChanger)
            },
        )
    }
}

@Composable
private fun SettingsListViewMenuItems(
    avatarVM: MutableState<ChangeProfileImageViewModel?>,
    coverImageVM: MutableState<ChangeCoverImageViewModel?>,
    model: AccountSettingsViewModel,
    navController: NavHostController,
    parentNavController: NavHostController,
    showImageChanger: MutableState<Boolean>,
    imageType: MutableState<ImageChangerType?>
) {
    // Starts empty and keeps the last tapped title; because it is remembered here, it is lost
    // whenever the menu leaves composition, for example while a fetch shows the loading message.
    val selectedMenuItem = remember { mutableStateOf("") }
    val listViewState = rememberLazyListState()
    // Keyed on the progress value itself, so the effect reruns whenever the value read at
    // composition differs from the previous one.
    LaunchedEffect(key1 = settingsListViewAvatarVM(avatarVM)?.fileUploader?.uploadingProgress) {
        // A finished upload is reported once, then the progress is reset
        if (settingsListViewAvatarVM(avatarVM)?.fileUploader?.uploadingProgress == 1.0f) {
            SYApplication.toast("Profile image updated", Toast.LENGTH_SHORT)
            // Setting 0 lets a later completion appear as a new key of 1.0, so the next finished
            // upload is reported again; any rerun caused by the 0 finds no match and does nothing.
            settingsListViewAvatarVM(avatarVM)?.fileUploader?.uploadingProgress = 0f
        }
    }
    // The cover upload follows the same pattern as the avatar one, with its own message.
    LaunchedEffect(key1 = settingsListViewCoverImageVM(coverImageVM)?.fileUploader?.uploadingProgress) {
        if (settingsListViewCoverImageVM(coverImageVM)?.fileUploader?.uploadingProgress == 1.0f) {
            SYApplication.toast("Cover image updated", Toast.LENGTH_SHORT)
            settingsListViewCoverImageVM(coverImageVM)?.fileUploader?.uploadingProgress = 0f
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listViewState,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Each title string in model.menuItems becomes one row, and that title serves as both the
        // label and the key for the tap dispatch.
        items(model.menuItems) { menuItem ->
            settingsListViewMenuItemRow(
                menuItem, model, selectedMenuItem,
                navController, parentNavController, imageType,
                avatarVM, coverImageVM,
                showImageChanger,
            )
        }
    }
}

@Composable
private fun settingsListViewMenuItemRow(
    item: String,
    model: AccountSettingsViewModel,
    selectedMenuItem: MutableState<String>,
    navController: NavHostController,
    parentNavController: NavHostController,
    imageType: MutableState<ImageChangerType?>,
    avatarVM: MutableState<ChangeProfileImageViewModel?>,
    coverImageVM: MutableState<ChangeCoverImageViewModel?>,
    showImageChanger: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable {
                // The title is stored first because the dispatch below reads it from this state,
                // not from item.
                selectedMenuItem.value = item
                SettingsListViewMenuItemsBuildDestinationView(navController, parentNavController, model, selectedMenuItem)
                // The image rows open the image changer for their image; the type and view model
                // are set before the changer is shown.
                if (item.contains("Profile Image")) {
                    // The match is by substring, so the titles "Change Your Profile Image" and
                    // "Change Your Cover Image" reach these branches, which the dispatch leaves
                    // empty; resetting first clears any changer already open.
                    settingsListViewResetImageChangerState(imageType, showImageChanger)
                    imageType.value = ImageChangerType.AVATAR
                    // The changer uploads through the view model owned by
                    // AccountSettingsViewModel, so the progress effects watch that same instance.
                    avatarVM.value = model.changeProfileImageVM
                    showImageChanger.value = true
                } else if (item.contains("Cover Image")) {
                    settingsListViewResetImageChangerState(imageType, showImageChanger)
                    imageType.value = ImageChangerType.COVER_IMAGE
                    // Only the cover holder is set here; the avatar holder keeps whatever value it
                    // had before.
                    coverImageVM.value = model.changeCoverImageVM
                    showImageChanger.value = true
                }
                return@clickable
            }
            .padding(vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier,
                text = item,
                color = Color.Black,
                lineHeight = 26.sp,
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            )
            // Only the privacy row shows the lock; the others show the edit icon.
            val privacy = model.privacy.takeIf { item.startsWith("Privacy:") }
            // A privacy row whose model.privacy is null also gets the edit icon; "public" picks
            // unlockPasscode, and "private" or any other non-null value picks lockPasscode.
            val image = if (privacy == null) {
                SYAssetsImage.shared.edit
            } else if (privacy == "public") {
                SYAssetsImage.shared.unlockPasscode
            } else SYAssetsImage.shared.lockPasscode
            Image(
                painter = painterResource(id = image),
                contentDescription = "custom icons",
                modifier = Modifier
                    .padding(PaddingValues())
                    .size(18.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Dispatches on the exact title string. Most routes go to the settings controller; the calendar
 * subscription goes to the parent controller, since "subscribe" is not registered in this graph.
 */
private fun SettingsListViewMenuItemsBuildDestinationView(
    navController: NavHostController,
    parentNavController: NavHostController,
    model: AccountSettingsViewModel,
    selectedMenuItemState: MutableState<String>,
) {
    when (selectedMenuItemState.value) {
        "Edit Your Profile" -> {
            navController.navigate("Edit")
        }
        // The image rows' tap opens the image changer (settingsListViewMenuItemRow).
        "Change Your Profile Image" -> {}
        "Change Your Cover Image" -> {}
        "Change Email Address" -> {
            navController.navigate("email")
        }
        "Add Email Address" -> {
            navController.navigate("newEmail")
        }
        "Change Password" -> {
            navController.navigate("changePassword")
        }
        "Change Phone Number" -> {
            navController.navigate("newPhone")
        }
        "Notification Settings" -> {
            navController.navigate("notification")
        }
        "Privacy Policy" -> {
            // When no app context is set, the row does nothing.
            SYApplication.shared.appContext?.let { context ->
                NavigationService.shared.openURL(context, "https://www.teamhub.example/legal/privacy-policy", true, "Privacy Policy")
            }
        }
        "Terms of Services" -> {
            SYApplication.shared.appContext?.let { context ->
                NavigationService.shared.openURL(context, "https://www.teamhub.example/legal/terms-of-use", true, "Terms of Services")
            }
        }
        "Restore Archived Posts" -> {
            // This row opens a confirmation dialog rather than a screen; the restore itself runs
            // only after the user confirms.
            settingsListViewRestoreArchivedPostsMenuTouch(model)
        }
        "Subscribe to Calendar" -> {
            parentNavController.navigate("subscribe")
        }
        "Delete Account" -> {
            navController.navigate("delete")
        }
        else -> {
            // Titles not listed above are looked up among extraMenuItems by title. The first match
            // wins, and nothing happens if no item matches or if its provider returns no view
            // path.
            model.extraMenuItems.firstOrNull { it.title == selectedMenuItemState.value }?.let { item ->
                item.provider.viewPath(item)?.let { NavigationService.shared.navigateTo(it) }
            }
        }
    }
    // Privacy rows carry a changing suffix, so no when branch can match them; they fall into the
    // else branch and are handled here by prefix.
    if (selectedMenuItemState.value.startsWith("Privacy:")) {
        settingsListViewPrivacyChange(model)
    }
}

/**
 * Offers the opposite of the current privacy: "public" proposes "private", and any other value,
 * including null, proposes "public".
 */
private fun settingsListViewPrivacyChange(model: AccountSettingsViewModel) {
    val alertTitle = "CHANGE USER PRIVACY?"
    var userPrivacyValue = ""
    var message: String = ""
    if (model.privacy == "public") {
        userPrivacyValue = "private"
        message = "Are you sure you want to make your profile Private? This will prevent your teammates on Teamhub from searching for you by name in Search Teammates."
    } else {
        userPrivacyValue = "public"
        message = "Are you sure you want to make your profile Public? This will allow your teammates on Teamhub to search for you by name in Search Teammates."
    }
    val alertConfiguration = SYAlertViewConfiguration(
        title = alertTitle,
        message = message,
        secondaryButtonLabel = "Cancel",
        primaryButtonLabel = "Change",
        secondaryButtonHandler = PrivacyChangeConf1,
        primaryButtonHandler = {
            model.viewModelScope.launch {
                // The change runs in viewModelScope, so it keeps going after the dialog closes and
                // is cancelled only when the view model is cleared.
                model.changeUserPrivacy(userPrivacyValue)
            }
        },
    )
    AlertViewService.shared.open(alertConfiguration)
}

/**
 * Uses the same dialog pattern as the privacy change, but with a fixed message and no value to
 * pass on.
 */
private fun settingsListViewRestoreArchivedPostsMenuTouch(model: AccountSettingsViewModel) {
    val alertTitle = "RESTORE ARCHIVED POST"
    val alertConfiguration = SYAlertViewConfiguration(
        title = alertTitle,
        message = "Are you sure you want to restore old posts to your timeline?",
        secondaryButtonLabel = "Cancel",
        primaryButtonLabel = "Restore",
        secondaryButtonHandler = RestoreArchivedPostsConf1,
        primaryButtonHandler = {
            model.viewModelScope.launch {
                model.restoreUserHiddenPost()
            }
        },
    )
    AlertViewService.shared.open(alertConfiguration)
}

/**
 * These getters only read the holders; reading .value inside a composable subscribes that
 * composable to later changes.
 */
private fun settingsListViewShowImageChanger(state: MutableState<Boolean>): Boolean = state.value

private fun settingsListViewAvatarVM(state: MutableState<ChangeProfileImageViewModel?>): ChangeProfileImageViewModel? =
    state.value

private fun settingsListViewCoverImageVM(state: MutableState<ChangeCoverImageViewModel?>): ChangeCoverImageViewModel? =
    state.value

private fun settingsListViewImageType(state: MutableState<ImageChangerType?>): ImageChangerType? = state.value

/**
 * Only the type and the flag are cleared; the view model holders keep their last values.
 */
private fun settingsListViewResetImageChangerState(imageType: MutableState<ImageChangerType?>, showImageChanger: MutableState<Boolean>) {
    imageType.value = null
    showImageChanger.value = false
}

/**
 * Registers the nested "account" graph. Every sub-screen gets accountSettingNavController, so
 * going back from one of them stays within settings.
 */
fun NavGraphBuilder.accountSettingGraph(
    accountSettingNavController: NavHostController,
    parentNavController: NavHostController,
    vm: AccountSettingsViewModel,
    appState: MyAppStateViewModel
) {
    navigation(startDestination = "list", route = "account") {

        syNavGraphComposable("list") {
            // The list's own top bar: back shown only when settings were opened from a profile route.
            appState.showSlideMenu()
            val showBack = parentNavController.currentBackStackEntry?.destination?.route?.contains("profile/") == true
            NavigationService.shared.customTopAppBar(appBarActions = null, centerAligned = true, showBackButton = showBack, title = "Account Settings")
            appState.showTopBar()
            SettingsListView(
                vm = vm,
                navController = accountSettingNavController,
                parentNavController = parentNavController,
            )
        }
        // No row in this list navigates to the two image routes; the image rows open the overlay
        // instead.
        syNavGraphComposable("image/profile") {
            ChangeProfileImageDestination(it, vm, accountSettingNavController)
        }
        syNavGraphComposable("image/cover") {
            ChangeCoverImageDestination(it, vm, accountSettingNavController)
        }
        syNavGraphComposable("Delete") {
            DeleteAccount(accountSettingNavController, vm, parentNavController, appState)
        }
        syNavGraphComposable("edit") {
            Edit(navController = accountSettingNavController, viewModel = vm)
        }
        syNavGraphComposable("changePassword") {
            ChangePassword(settingsNavController = accountSettingNavController)
        }
        syNavGraphComposable("password/update") {
            ChangePasswordUpdate(navController = accountSettingNavController)
        }
        syNavGraphComposable("email") {
            EmailAddressEdit(accountSettingNavController = accountSettingNavController)
        }
        syNavGraphComposable("email/change") {
            EmailAddressChange(accountSettingNavController = accountSettingNavController)
        }
        syNavGraphComposable("newEmail") {
            EmailAddressAdd(accountSettingNavController = accountSettingNavController)
        }
        syNavGraphComposable("newEmail/confirm") {
            EmailAddressAddConfirm(accountSettingNavController = accountSettingNavController)
        }
        syNavGraphComposable("newPhone") {
            NewPhone(navController = accountSettingNavController)
        }
        // The phone change and confirm steps receive the same vm instance as the list.
        syNavGraphComposable("newPhone/change") {
            NewPhoneChange(
                navController = accountSettingNavController,
                viewModel = vm,
            )
        }
        syNavGraphComposable("newPhone/confirm") {
            NewPhoneConfirm(
                navController = accountSettingNavController,
                viewModel = vm,
            )
        }
        // The notification screen gets the settings controller under the parameter name
        // parentNavController.
        syNavGraphComposable("notification") {
            NotifySettingsView(vm = vm, parentNavController = accountSettingNavController)
        }
    }
}
