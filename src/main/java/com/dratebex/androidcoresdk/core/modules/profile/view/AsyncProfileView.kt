/*
 * Renders a profile screen from a ProfileViewModel: a loading spinner while fetching, a delayed
 * error message when no owner info arrived, or the full profile. The full profile stacks a cover
 * header (banner, page panel, avatar, menu item, name) above a tab bar and the selected tab's
 * content, inside pull-to-refresh. Cover and avatar taps open option sheets for editors or a
 * lightbox for other viewers, and the change option opens one shared image-changer dialog driven
 * by remembered state in CoverView. The view model's onAppear runs when AsyncProfileView enters
 * composition and onDisappear runs when ProfileView leaves it.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import android.annotation.SuppressLint
import com.dratebex.androidcoresdk.utils.toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.BannerViewAndroid
import com.dratebex.androidcoresdk.component.CameraIcon
import com.dratebex.androidcoresdk.component.ImageChangerType
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.ProfileBadge
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCircularProgressIndicator
import com.dratebex.androidcoresdk.component.SYImageChanger
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.component.SYProBadge
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.component.avatar.syAvatarViewColor
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.modules.team.teamCreating.view.TeamCreateSuccessModal
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.TeamProfileViewModel
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.SYThemeType
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.pageBackgroundColor
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun AsyncProfileView(
  navController: NavController,
  useHamburgerMenu: Boolean,
  vm: ProfileViewModel,
  showCloseButton: Boolean,
  onCloseButtonTouch: (() -> Unit)?,
) {

  // Keyed on Unit, so this runs once each time AsyncProfileView enters composition, not on
  // recomposition.
  LaunchedEffect(Unit) {
    vm.onAppear()

    // The tab goes back to the first one on each appearance unless the view model asked to keep
    // it.
    if (vm.preventTabReset.not()) {
      vm.selectedTab = 0
    }
    // The flag is cleared right after use, so it protects only the next appearance and must be set
    // again to keep the tab on later ones.
    vm.preventTabReset = false
  }

  // Exactly one of three states is shown; a fetch in progress wins even when owner info is already
  // loaded.
  if (vm.fetchingInProgress) {
    SYCircularProgressIndicator()
  } else if (vm.owner.ownerInfo == null) {
    // This state lives only while the no-owner branch is composed, so leaving and re-entering the
    // branch restarts the two-second wait.
    val showError = remember {
      mutableStateOf(false)
    }

    // The 2000 ms delay keeps the error message from flashing when owner info arrives shortly
    // after the fetch flag drops.
    LaunchedEffect(Unit) {
      delay(2000)
      showError.value = true
    }
    if (showError.value) MessageBox(vm.owner.ownerFetchErrorMessage())
  }
  else {
    // When fetchingInProgress becomes true again, ProfileView leaves composition and its
    // DisposableEffect calls onDisappear, although this parent stays on screen and does not call
    // onAppear again.
    ProfileView(useHamburgerMenu, vm, navController, showCloseButton, onCloseButtonTouch)
  }
}

@Composable
private fun CoverView(vm: ProfileViewModel, navHost: NavController) {

  val scope = rememberCoroutineScope()
  val currentUser = Session.shared.currentUser
  // Pro status is checked twice: once for the signed-in viewer (decides whether the paywall opens)
  // and once for the profile shown (decides whether the badge appears at all).
  val isCurrentUserPro = currentUser?.userId.isProUser()
  val proUser = vm.owner.profileID.isProUser()

  // Used as a height throughout: every header layer is 250dp tall and they overlap in one Box.
  val navigationBarWidth = 250.dp
  val avatarSize = 120.dp
  val avatarSpacing = 10.dp

  // These remembered values are shared by the local functions below and by the SYImageChanger call
  // at the end; imageType and showImageChanger must both be set for the dialog to appear.
  var showImageChanger by remember {
    mutableStateOf(false)
  }

  var imageType by remember { mutableStateOf<ImageChangerType?>(null) }
  var avatarVM by remember { mutableStateOf<ChangeProfileImageViewModel?>(null) }
  var coverImageVM by remember { mutableStateOf<ChangeCoverImageViewModel?>(null) }

  var disableProBadge by remember {
    mutableStateOf(false)
  }

  val imagePickerLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.PickVisualMedia(), CoverViewImagePickerLauncher())

  fun resetImageChangerState() {
    imageType = null
    showImageChanger = false
  }

  // Any earlier dialog is closed first, then a new view model of the requested kind is built; the
  // other kind's view model is left as it was. A type other than AVATAR or COVER_IMAGE only closes
  // the dialog.
  fun showChangeImageOptionsSheet(type: ImageChangerType) {
    resetImageChangerState()
    if (type == ImageChangerType.AVATAR) {
      avatarVM = ChangeProfileImageViewModel(vm)
      imageType = type
      showImageChanger = true
    } else if (type == ImageChangerType.COVER_IMAGE) {
      coverImageVM = ChangeCoverImageViewModel(vm)
      imageType = type
      showImageChanger = true
    }
  }

  // Does nothing when there is no cover URL; otherwise shows a one-item lightbox labelled
  // image/jpeg whatever the file format.
  fun showCoverImageInLightbox() {
    val coverImageUrl = vm.owner.coverImageUrlState.value
    coverImageUrl?.let {
      SYLightboxService.shared.show(
        DefaultLightboxDataSource(listOf(SYLightboxItem(it, "image/jpeg")))
      )
    }
  }

  fun showProfileImageInLightbox() {
    val profileImageUrl = vm.owner.profileImageUrlState.value
    profileImageUrl?.let {
      SYLightboxService.shared.show(
        DefaultLightboxDataSource(listOf(SYLightboxItem(it, "image/jpeg")))
      )
    }
  }

  // Buttons appear in the order View, Change, Remove; View and Remove need an existing cover
  // image, and Change is always offered.
  fun showEditCoverImageOptionsSheet() {
    val hasCoverImage = vm.owner.coverImageUrlState.value != null

    val actionButtons = mutableListOf<SYActionButton>()

    actionButtons.addAll(
      buildList {
        if (hasCoverImage) {
          // The sheet is closed before the lightbox is launched, so the lightbox is not opened
          // under a sheet that is still shown.
          add(SYActionButton("View Cover Image", {
            BottomSheetService.shared.closeLastSheet()
            vm.viewModelScope.launch {
              showCoverImageInLightbox()
            }
          }))
        }

        add(
          SYActionButton("Change Cover Image", {
            BottomSheetService.shared.closeLastSheet()
            vm.viewModelScope.launch {
              showChangeImageOptionsSheet(ImageChangerType.COVER_IMAGE)
            }
          })
        )

        if (hasCoverImage) {
          add(SYActionButton("Remove Cover Image", {
            // The removal is launched, not awaited, so the toast and the sheet close run without
            // waiting for removeCoverImage to finish.
            vm.viewModelScope.launch {
              CoverViewRemoveCoverImageAction(vm)(this)
            }
            SYApplication.toast("Image removed.", 0)
            BottomSheetService.shared.closeLastSheet()
          }))
        }
      }
    )

    BottomSheetService.shared.show(
      SYBottomSheetConfiguration(
        buttons = actionButtons,
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
      )
    )
  }

  // Mirrors the cover sheet for the avatar: View and Remove only when a profile image URL exists,
  // Change always.
  fun showEditProfileImageOptionsSheet() {
    val hasProfileImage = vm.owner.profileImageUrlState.value != null

    val actionButtons = mutableListOf<SYActionButton>()

    actionButtons.addAll(
      buildList {
        if (hasProfileImage) {
          add(SYActionButton("View Profile Image", {
            BottomSheetService.shared.closeLastSheet()
            vm.viewModelScope.launch {
              showProfileImageInLightbox()
            }
          }))
        }

        add(
          SYActionButton("Change Profile Image", {
            BottomSheetService.shared.closeLastSheet()
            vm.viewModelScope.launch {
              showChangeImageOptionsSheet(ImageChangerType.AVATAR)
            }
          })
        )

        if (hasProfileImage) {
          add(SYActionButton("Remove Profile Image", {
            // The removal is launched, not awaited, so the toast and the sheet close run without
            // waiting for removeProfileImage to finish.
            vm.viewModelScope.launch {
              vm.owner.removeProfileImage()
            }
            SYApplication.toast("Image removed.", 0)
            BottomSheetService.shared.closeLastSheet()
          }))
        }
      }
    )

    BottomSheetService.shared.show(
      SYBottomSheetConfiguration(
        buttons = actionButtons,
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
      )
    )
  }

  // Editors get the options sheet; other viewers go straight to the lightbox, which silently does
  // nothing if there is no cover image.
  fun handleOnClickCoverImage() {
    if (vm.owner.canEditProfile()) {
      showEditCoverImageOptionsSheet()
    }
    else {
      showCoverImageInLightbox()
    }
  }

  fun handleOnClickProfileImage() {
    if (vm.owner.canEditProfile()) {
      showEditProfileImageOptionsSheet()
    }
    else {
      showProfileImageInLightbox()
    }
  }

  // A sheet with only the paywall view and an empty button list; dismissing it closes the top
  // sheet.
  fun openPaywall() {
    val conf = SYBottomSheetConfiguration(
      customView = { AsyncProfileViewPaywall() },
      buttons = ArrayList(),
      onDismiss = { BottomSheetService.shared.closeLastSheet() }
    )
    BottomSheetService.shared.show(conf)
  }

  @Composable
  fun CoverImageAndCameraSection() {
    val coverImageUrl = vm.owner.coverImageUrlState.value

    // The key is the progress value read at this composition, so the effect re-runs only when a
    // recomposition sees a changed value.
    val uploadingProgrss = coverImageVM?.fileUploader?.uploadingProgress
    LaunchedEffect(uploadingProgrss) {
      // At completion (exactly 1f) a toast is shown and progress is reset to 0f, which also hides
      // the bar below because it only shows above zero.
      if (coverImageVM?.fileUploader?.uploadingProgress == 1f) {
        SYApplication.toast("Cover image updated", 0)
        coverImageVM?.fileUploader?.uploadingProgress = 0f
      }
    }

    Box {
      // Placeholder colour comes from the owner name, with an empty string when the name is null;
      // the 250dp height matches the outer header box.
      BannerViewAndroid(
        coverImageUrl,
        (vm.owner.ownerNameState.value ?: "").syAvatarViewColor(),
        vm.owner.canEditProfile(),
        Modifier
          .align(Alignment.TopCenter)
          .fillMaxWidth()
          .height(250.dp)
          .clickableWithoutRipple { handleOnClickCoverImage() }
      )

      val uploadingProgress = coverImageVM?.fileUploader?.uploadingProgress ?: 0f
      if (uploadingProgress > 0f) {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)) {
          // The progress lambda re-reads the uploader each time it runs, so the bar follows
          // progress without waiting for this branch to recompose.
          LinearProgressIndicator(
            progress = { coverImageVM?.fileUploader?.uploadingProgress ?: 0f },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.customColorScheme.interactive.primary
          )
        }
      }

      if (vm.owner.canEditProfile()) {
        // Offset by (-20, -25)dp from the centre-right edge, and it opens the same sheet or
        // lightbox as a tap on the banner.
        CameraIcon(
          Modifier
            .offset(x = (-20).dp, y = (-25).dp)
            .wrapContentSize(Alignment.Center)
            .clip(CircleShape)
            .background(MaterialTheme.customColorScheme.surface.page)
            .align(Alignment.CenterEnd)
        ) { handleOnClickCoverImage() }
      }
    }
  }

  @Composable
  fun WhiteBackgroundSection() {
    // The panel fills the bottom half (125dp) of the 250dp header, with rounded top corners over
    // the lower part of the banner.
    Box(modifier = Modifier.height(navigationBarWidth)) {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
          .align(Alignment.BottomCenter)
          .height(navigationBarWidth / 2)
          // Intercepts presses on the panel
          .pointerInput(Unit) {
            // An empty press handler consumes presses, so taps on the panel do not reach the
            // banner's click drawn under it.
            detectTapGestures(onPress = { })
          }) {
        Spacer(
          Modifier
            .fillMaxSize()
            .background(MaterialTheme.pageBackgroundColor)
        )

        // Pro Badge Section
        if (proUser) {
          // Shown only when the displayed profile is a pro user, at the panel's top-left with 17dp
          // by 12dp padding.
          Box(
            modifier = Modifier
              .align(Alignment.TopStart)
              .padding(horizontal = 17.dp, vertical = 12.dp)) {
            SYProBadge(
              disabled = disableProBadge,
              onClick = {
                if (disableProBadge == false) {
                  // Debounce: the badge is disabled for 250 ms after a tap, so a quick double tap
                  // opens at most one paywall.
                  disableProBadge = true
                  scope.launch {
                    delay(250)
                    disableProBadge = false
                  }
                  // A viewer who is already pro gets no paywall; the tap only starts the short
                  // disable window.
                  if (isCurrentUserPro == false) {
                    openPaywall()
                  }
                }
              }
            )
          }
        }
      }
    }
  }

  @Composable
  fun ProfileAvatarSection() {
    val profileImageUrl = vm.owner.profileImageUrlState

    val uploadingProgrss = avatarVM?.fileUploader?.uploadingProgress
    // Same completion handling as the cover: at 1f a toast is shown and progress is reset to 0f,
    // which removes the progress ring.
    LaunchedEffect(uploadingProgrss) {
      if (avatarVM?.fileUploader?.uploadingProgress == 1f) {
        SYApplication.toast("Profile image updated", 0)
        avatarVM?.fileUploader?.uploadingProgress = 0f
      }
    }

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(navigationBarWidth)
        .wrapContentSize(Alignment.Center)) {
      // A 130dp page-coloured disc behind the 120dp avatar leaves a 5dp ring on each side that
      // separates the avatar from the banner and panel.
      Box(
        Modifier
          .align(Alignment.Center)
          .background(MaterialTheme.pageBackgroundColor, CircleShape)
          .size(avatarSize + avatarSpacing)
          .wrapContentSize(Alignment.Center)
      )

      Box(
        modifier = Modifier
          .align(Alignment.Center)
          .clickableWithoutRipple { handleOnClickProfileImage() }
          .wrapContentSize(Alignment.Center)) {
        AvatarView(
          SYAvatarTypeConfiguration(
            SYAvatarType.Type120,
            imageUrl = profileImageUrl.value,
            text = vm.owner.ownerNameState.value,
            userId = vm.owner.profileID)
        )

        val uploadingProgress = avatarVM?.fileUploader?.uploadingProgress ?: 0f
        if (uploadingProgress > 0f) {
          Box(
            modifier = Modifier
              .align(Alignment.Center)
              .zIndex(1f)) {
            // The ring is sized to the avatar (120dp) with a 12dp stroke, so it draws over the
            // avatar's outer edge.
            CircularProgressIndicator(
              progress = { avatarVM?.fileUploader?.uploadingProgress ?: 0f },
              modifier = Modifier.size(avatarSize),
              color = MaterialTheme.customColorScheme.component.progressBar.indicator,
              strokeWidth = 12.dp,
              strokeCap = StrokeCap.Round
            )
          }
        }
      }

      // Badge and camera both align to BottomEnd; zIndex 1 draws the badge above the camera icon
      // when both are shown.
      if (vm.owner.showProfileBadge()) {
        Box(
          modifier = Modifier
            .align(Alignment.BottomEnd)
            .zIndex(1f)) {
          ProfileBadge(Modifier)
        }
      }

      if (vm.owner.canEditProfile()) {
        CameraIcon(
          Modifier
            .wrapContentSize(Alignment.Center)
            .clip(CircleShape)
            .background(MaterialTheme.customColorScheme.surface.page)
            .align(Alignment.BottomEnd)
        ) { handleOnClickProfileImage() }
      }
    }
  }

  @Composable
  fun ProfileMenuItemSection() {
    // Nothing is drawn when the view model offers no menu item.
    val profileMenuItem = vm.profileMenuItem()

    if (profileMenuItem != null) {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(navigationBarWidth)) {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(navigationBarWidth)
            .align(Alignment.Center)) {
          Column(
            modifier = Modifier
              .align(Alignment.Center)
              .padding(top = 10.dp)) {
            Row(
              modifier = Modifier
                .padding(top = 35.dp, end = 10.dp)) {
              // The weighted spacer takes the spare row width, placing the item at the row's end
              // with 10dp end padding.
              Spacer(Modifier.weight(1f))
              profileMenuItem()
            }
          }
        }
      }
    }
  }

  @Composable
  fun ProfileUserNameSection() {
    // Height of the band below the avatar: 250/2 - (120 + 10)/2 = 125 - 65 = 60dp, so the name
    // sits between the avatar's bottom edge and the header bottom.
    val userNameWidth = (navigationBarWidth / 2) - (avatarSize + avatarSpacing) / 2

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(navigationBarWidth)) {
      Box(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .height(userNameWidth)) {
        Row(
          modifier = Modifier.height(userNameWidth),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Column(
            horizontalAlignment = Alignment.CenterHorizontally) {
            // A null name shows as empty text; long names wrap to two lines and then end in an
            // ellipsis.
            Text(
              text = vm.owner.ownerNameState.value ?: "",
              modifier = Modifier
                .padding(horizontal = 20.dp)
                .wrapContentHeight(Alignment.CenterVertically),
              color = MaterialTheme.primaryTextColor,
              textAlign = TextAlign.Center,
              overflow = TextOverflow.Ellipsis,
              maxLines = 2,
              style = SYTextStyle.syTextStyleTeamName().copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
              )
            )

            if (vm.hasFollowerCount()) {
              vm.followerCountView()
            }
          }
        }
      }
    }
  }

  // Children draw in declaration order, so each later layer sits above the earlier ones in the
  // same 250dp box: banner, panel, avatar, menu item, name.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(navigationBarWidth)) {

    CoverImageAndCameraSection()

    WhiteBackgroundSection()

    ProfileAvatarSection()

    ProfileMenuItemSection()

    ProfileUserNameSection()

  }

  // Shared ImageChanger dialog
  if (showImageChanger && imageType != null) {
    SYImageChanger(
      avatarVM,
      coverImageVM,
      imageType!!,
      imagePickerLauncher,
      { resetImageChangerState() },
      { resetImageChangerState() }
    )
  }
}

@Composable
private fun ProfileBadge(modifier: Modifier) {
  val theme = LocalTheme.current
  val badgeSize = 34.dp

  // The dark theme gets the dark-bordered badge image; every other theme type gets the
  // white-bordered one.
  val image = if (theme.type == SYThemeType.DARK) R.drawable.verified_badge_dark_border else R.drawable.verified_badge_white_border

  Box(
    modifier = modifier
  ) {
    Image(
      painter = painterResource(image),
      contentDescription = null,
      modifier = Modifier
        .size(badgeSize)
        .clip(CircleShape)
    )
  }
}

@Composable
fun ProfileHeaderBottom(vm: ProfileViewModel) {
  // Tab items are rebuilt on every composition, each with a fresh random id; the position comes
  // from the content view's index.
  val profileContentViews = vm.profileContentViews()

  val items = mutableListOf<SYSegmentedControlItem>()

  profileContentViews.forEach { view ->
    items.add(
      SYSegmentedControlItem(
        UUID.randomUUID().toString(),
        view.index,
        view.title
      )
    )
  }

  // The tab bar is left out entirely when there are no content views.
  if (items.isNotEmpty()) {
    SYSegmentedControl(
      selected = vm.selectedTab,
      onSelectionChange = { index ->
        vm.onTapContentViewTab(index, vm.selectedTab == index)
        vm.selectedTab = index
      },
      menuItems = items,
      controlStyle = SYSegmentedControlBarType.ScrollableStyle
    )
  }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
private fun ProfileView(
  useHamburgerMenu: Boolean = false,
  model: ProfileViewModel,
  controller: NavController,
  showCloseButton: Boolean = false,
  onCloseButtonTouch: (() -> Unit)?
) {

  // The Scaffold padding is not applied; the lint suppression above covers this.
  Scaffold { paddingValue ->

    if (model is TeamProfileViewModel && model.showCreateSuccessModal) {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(MaterialTheme.customColorScheme.overlay.primary)
          .padding(20.dp)
          .zIndex(1f)) {
        TeamCreateSuccessModal(model)
      }
    }

    Box(modifier = Modifier.fillMaxSize()) {
      // The refresh indicator follows listRefreshing, and a pull calls onRefresh.
      SwipeRefresh(
        state = rememberSwipeRefreshState(model.listRefreshing),
        onRefresh = { model.onRefresh() }
      ) {
        // The cover hides while a tab's list scrolls (showCoverArea); the selected tab's content
        // follows the tabs.
        Column(modifier = Modifier.fillMaxSize()) {
          AnimatedVisibility(visible = model.showCoverArea) { CoverView(model, controller) }
          ProfileHeaderBottom(model)
          // Content for the selected tab is supplied by the view model itself, given the tab index
          // and the NavController.
          model.profileContentView(model.selectedTab, controller)
        }
      }
    }
  }

  // The constant key means the effect is set up once per entry into composition, and onDisappear
  // fires each time ProfileView leaves it.
  DisposableEffect("") {
    onDispose {
      model.onDisappear()
    }
  }
}

@Composable
private fun String?.isProUser(): Boolean {
  // Null or blank ids return false at once, without querying the profile service.
  if (this.isNullOrBlank()) {
    return false
  }

  // The attributes lookup is remembered per id string, so recompositions reuse it until the id
  // changes.
  val user = remember(this) { ProfileService.shared.userAttributes(this) }
  // Badges are collected with lifecycle awareness; a null badge set counts as not pro.
  val badges by user.badges.collectAsStateWithLifecycle()
  return badges?.contains(ProfileBadge.Pro.rawValue) ?: false
}
