/*
 * Renders the contents of a navigation drawer with Jetpack Compose. SlideMenu reads the current
 * back stack destination and the menu items and widgets held by NavigationService.shared, and
 * hides the soft keyboard when the drawer opens. It then passes everything to SlideMenuBody, which
 * lays out one LazyColumn: a logo header, the signed-in user's profile row, any side-menu widgets,
 * the sorted menu items and a logout entry, with dividers between them. A tap either navigates or
 * calls the item's provider, then closes the drawer in the coroutine scope created by SlideMenu.
 * Logout runs off the main thread and then switches back to update session state and navigate.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SideMenuWidget
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.SYSlideMenuColors
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.dratebex.R
import com.dratebex.dratebex.coreExtension.service.SYThemePreferenceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because the back stack entry is read through a State delegate, this recomposes whenever
 * navigation changes the current entry, which recomputes which menu item is selected.
 */
@Composable
fun SlideMenu(vm: MyAppStateViewModel, navController: NavController, drawerState: DrawerState) {
    val keyboard = LocalSoftwareKeyboardController.current
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val sideMenuItems = NavigationService.shared.sortedSideMenuItems
    val sideMenuWidgets = NavigationService.shared.sideMenuWidgets
    // This scope is tied to SlideMenu's place in the composition, so drawer-closing and logout
    // coroutines launched from clicks are cancelled if the menu leaves the composition.
    val scope = rememberCoroutineScope()
    val colors = MaterialTheme.getCustomColorScheme().component.slideMenu

    // Keyed on the open flag, so the effect reruns each time the drawer opens or closes; it hides
    // the keyboard only on opening, so the keyboard does not stay up over the opened drawer.
    LaunchedEffect(drawerState.isOpen, keyboard) {
        if (drawerState.isOpen)
            keyboard?.hide()
    }

    // Until items arrive, only a placeholder text is shown.
    if (sideMenuItems.isNotEmpty()) {
        SlideMenuBody(
            colors = colors,
            menuItems = sideMenuItems,
            sideMenuWidgets = sideMenuWidgets,
            navController = navController,
            scope = scope,
            drawerState = drawerState,
            currentDestination = currentDestination,
            vm = vm
        )
    }
    else {
        Text("Loading...")
    }
}

@Composable
private fun SlideMenuBody(
    colors: SYSlideMenuColors,
    menuItems: List<SYMenuItem>,
    sideMenuWidgets: List<SideMenuWidget>,
    navController: NavController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    currentDestination: NavDestination?,
    vm: MyAppStateViewModel
) {

    // Null when the module manager or its module list is null, or when no module is both a
    // SYThemePreferenceProvider and active; otherwise it is the first such module in list order.
    val config: SYThemePreferenceProvider? = SYModuleManager.shared?.modules?.filterIsInstance<SYThemePreferenceProvider>()?.firstOrNull { it.isActive() }

    // Everything from the header to the last divider is a lazy item, so the whole drawer scrolls
    // as one list over the slide-menu background colour.
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .background(colors.background, RectangleShape)
        .padding(0.dp)
        .wrapContentSize(Alignment.TopCenter),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        content = {
            item {
                Row {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp)
                    ) {
                        Image(
                            modifier = Modifier
                                .size(30.dp)
                                .padding(end = 8.dp),
                            painter = painterResource(id = R.drawable.ic_app_logo),
                            contentDescription = "App Logo"
                        )
                        Text(
                            text = "SLIDE MENU",
                            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
                        )
                    }
                }
            }
            item {
                // Renders nothing when there is no current user profile, so the widgets or divider
                // follow the header directly.
                SlideMenuMyProfile(navController = navController, scope = scope, drawerState = drawerState, colors = colors)
            }
            if (sideMenuWidgets.isNotEmpty()) {
                // All widgets share one lazy item, so they lay out together with 8dp between them;
                // the item is skipped entirely when the list is empty, so no stray 20dp top
                // padding appears.
                item {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each widget supplies its own composable content, drawn in list order.
                        sideMenuWidgets.forEach {
                            it.content()
                        }
                    }
                }
            }
            item {
                Divider(
                    thickness = 1.25.dp,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                )
            }
            items(menuItems) { item ->
                val menuRoute = item.provider.menuItemPath() ?: ""
                // The hierarchy is the destination plus every parent graph, so an item whose route
                // names a nested graph stays selected on any screen inside that graph; with no
                // current destination nothing is selected.
                val selected = currentDestination?.hierarchy?.any { it.route == menuRoute } ?: false
                // Items without an icon fall back to the feed icon.
                val iconNormal = item.iconNameNormal ?: R.drawable.ic_menu_feed
                // When no selected icon is given, the normal drawable is reused and only the tint
                // below marks the selection.
                val iconSelected = item.iconNameSelected ?: iconNormal
                NavigationDrawerItem(
                    label = {
                        if (selected) {
                            Column {
                                // A null title shows as empty; titles are always uppercased.
                                Text(
                                    text = (item.title ?: "").uppercase(),
                                    // underline drawn just below the selected label
                                    modifier = Modifier.drawBehind {
                                        // drawBehind does not clip, so the line can sit below the
                                        // text bounds: y is the label height plus 5sp. With a Butt
                                        // cap and 2dp at density 2 (4px), it runs from x=2 to
                                        // width−2, ending exactly at the label's edges.
                                        val strokeWidth = 2.dp.toPx()
                                        val y = size.height + 5.sp.toPx()
                                        drawLine(
                                            color = colors.navUnderlineActive,
                                            start = Offset(strokeWidth / 2, y),
                                            end = Offset(size.width - strokeWidth / 2, y),
                                            strokeWidth = strokeWidth,
                                            cap = StrokeCap.Butt
                                        )
                                    },
                                    color = colors.navTextActive,
                                    style = SYTextStyle.syTextStyleSelectedSlideMenuLabel().fixedScale()
                                )
                            }
                        }
                        else {
                            Text(
                                text = (item.title ?: "").uppercase(),
                                color = colors.navText,
                                style = SYTextStyle.syTextStyleSlideMenuLabel().fixedScale()
                            )
                        }
                    },
                    selected = selected,
                    onClick = {
                        if (menuRoute.isBlank()) {
                            // A blank route means the item performs an action rather than a screen
                            // change; the provider is told whether the item was already selected.
                            item.provider.onSingleTap(selected)
                        }
                        else {
                            // launchSingleTop prevents a second copy when the route is already on
                            // top. popUpTo the graph's start destination with saveState clears
                            // everything above the start screen and keeps their saved state, so
                            // switching items does not grow the back stack.
                            navController.navigate(menuRoute) {
                                launchSingleTop = true
                                popUpTo(navController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                // This runs inside the options builder, which navigate invokes
                                // before the navigation itself takes place.
                                item.provider.onSingleTap(selected)
                            }
                        }
                        scope.launch {
                            // close suspends until the drawer animation ends, so onViewBackEvent
                            // is called only after the drawer is shut, on both the navigate and
                            // the action paths.
                            drawerState.close()
                            item.provider.onViewBackEvent()
                        }
                    },
                    icon = {
                        val customIcon = item.customIcon
                        if (customIcon != null){
                            // A custom icon replaces the Image entirely and receives the selection
                            // flag to draw its own state.
                            customIcon.invoke(selected)
                        }
                        else {
                            // The tint is set here because an Image does not use the item's icon
                            // colours; a selected item is tinted with the active text colour,
                            // others with the icon colour.
                            Image(
                                painter = painterResource(id = if(selected) iconSelected else iconNormal),
                                contentDescription = "Navigation Icon",
                                modifier = Modifier.size(26.dp),
                                colorFilter = ColorFilter.tint(if (selected) MaterialTheme.getCustomColorScheme().component.slideMenu.navTextActive else MaterialTheme.getCustomColorScheme().component.slideMenu.navIcon)
                            )
                        }
                    },
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    shape = RectangleShape,
                    colors = NavigationDrawerItemDefaults.colors(
                        selectedContainerColor = colors.background,
                        unselectedContainerColor = colors.background,
                        selectedIconColor = colors.navIconActive,
                        unselectedIconColor = colors.navIcon,
                        selectedTextColor = colors.navTextActive,
                        unselectedTextColor = colors.navText
                    )
                )
            }
            item {
                Divider(
                    thickness = 1.25.dp,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                )
            }
            val buildVariantInfo = "(v4.6.1 build-1781619193 - prod)"
            item {
                // This entry is always unselected, so only unselected colours are supplied.
                NavigationDrawerItem(label = {
                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(
                            text = "LOG OUT",
                            color = colors.logoutText,
                            style = SYTextStyle.syTextStyleSlideMenuLabel().fixedScale()
                        )
                        // A fixed build description shown under the logout label in the dev-note
                        // colour.
                        Text(
                            text = buildVariantInfo,
                            color = colors.devNote,
                            style = SYTextStyle.syTextStyleSmallLabel().fixedScale()
                        )
                    }
                },
                    selected = false,
                    onClick = {
                        scope.launch(Dispatchers.Default) {
                            // Logout runs on the Default dispatcher so the UI thread is not held
                            // while it works.
                            UserService.shared.logout()
                            // Compose state and NavController must be touched on the main thread,
                            // so both updates switch back there after logout returns.
                            withContext(Dispatchers.Main) {
                                // Session state is set to disconnected before navigating, so the
                                // destination composes with the disconnected state.
                                vm.sessionState = MyAppSessionState.disconnected
                                navController.navigate("mainfeed")
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_slidemenu_top),
                            contentDescription = "Logout Icon",
                            modifier = Modifier.size(22.dp)
                        )
                    },
                    shape = RectangleShape,
                    colors = NavigationDrawerItemDefaults.colors(
                        unselectedContainerColor = colors.background,
                        unselectedIconColor = colors.logoutIcon,
                        unselectedTextColor = colors.logoutText
                    )
                )
            }
            item {
                Divider(
                    thickness = 1.25.dp,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                )
            }
        })
}

@Composable
private fun SlideMenuMyProfile(navController: NavController, scope: CoroutineScope, drawerState: DrawerState, colors: SYSlideMenuColors) {
    // Without a profile the row is not composed at all, so there is no tap target.
    val currentUserProfile = Session.shared.currentUserProfile ?: return
    Row (modifier = Modifier
        .fillMaxWidth()
        .clickableWithoutRipple {
            // The id is read at tap time; a null id makes the tap do nothing and the drawer stays
            // open.
            val userId = currentUserProfile.id
            if (userId != null) {
                // The route is "profile/" plus the id, e.g. an id of 42 navigates to "profile/42",
                // and the drawer closes afterwards.
                navController.navigate("profile/$userId")
                scope.launch {
                    drawerState.close()
                }
            }
        }
    ){
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)) {
            AvatarView(SYAvatarTypeConfiguration(
                type = SYAvatarType.Type65,
                imageUrl = currentUserProfile.profileImageUrl.value,
                text = currentUserProfile.fullName.value,
                userId = Session.shared.currentUserProfile?.id)
            )
            // SpaceBetween places the name lines at the top and the "View profile" link at the
            // bottom of this 65dp column.
            Column(modifier = Modifier.height(65.dp), verticalArrangement = Arrangement.SpaceBetween) {
                Column(modifier = Modifier) {
                    // Each name part is capped at one line and ellipsized; a null value shows as
                    // empty.
                    Text(text = currentUserProfile.firstName.value ?: "", color = colors.header, overflow = TextOverflow.Ellipsis, maxLines = 1, style = SYTextStyle.syTextStyleSlideMenuFullName().fixedScale())
                    Text(text = currentUserProfile.lastName.value ?: "", color = colors.header, overflow = TextOverflow.Ellipsis, maxLines = 1, style = SYTextStyle.syTextStyleSlideMenuFullName().fixedScale())
                }
                Text(text = "View profile", color = colors.headerAction, style = SYTextStyle.syTextStylePlainTextLink().fixedScale())
            }
        }
    }
}
