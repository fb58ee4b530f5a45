/*
 * Draws the app's top bar from one shared SYTopAppBarConfiguration and picks one of two layouts
 * from its centerAligned flag: a centered title or a leading logo. Both layouts read the
 * back-button flags, drawer state, navigation value and custom bar buttons from that
 * configuration. The navigation slot either goes back (a custom action or a back-stack pop) or
 * toggles a navigation drawer through a coroutine scope kept for the composition. Icon variants
 * follow the color scheme's navigation isDark flag, and both bars use its barBackground as
 * container color.
 */
package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource

/**
 * Centered-title layout, which offers either a back arrow or a drawer toggle in the navigation
 * slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CenterAligned(configuration: SYTopAppBarConfiguration) {
    // Remembered so drawer open/close, which are suspending calls, can be launched from click
    // lambdas; the scope's lifetime follows this composable's place in the composition.
    val drawerScope = rememberCoroutineScope()
    CenterAlignedTopAppBar(
        title = {
            Box(
                modifier = Modifier.padding(horizontal = if (configuration.titleSuffix == null) 10.dp else 46.dp, vertical = 0.dp,),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The box's horizontal padding is 10dp without a suffix and 46dp with one, so the
                // text's space shrinks by 72dp when a suffix is present.
                AutoSizeText(configuration.title.value, style = SYTextStyle.syTextStyleTopBarTitle())
                // Aligned CenterEnd, the 44dp suffix box starts at the title's end; shifted 48dp
                // right, it lands in the 46dp end padding and overhangs it by 2dp.
                if (configuration.titleSuffix != null) {
                    // The suffix is shifted past the end of the title into the reserved padding.
                    Box(Modifier
                        .size(44.dp)
                        .offset(x = 48.dp)) {
                        configuration.titleSuffix!!.invoke()
                    }
                }
            }
        },
        navigationIcon = {
            if (!configuration.disableBackButton.value) {
                // disableBackButton empties the whole slot; otherwise showBackButton chooses
                // between the back arrow and the drawer toggle.
                if (configuration.showBackButton.value) {
                    // A custom backButtonAction wins: it runs and the early return skips
                    // popBackStack. Without one, the navigation value is popped only if it is a
                    // NavHostController; any other value makes the click do nothing.
                    IconButton(onClick = {
                        configuration.backButtonAction?.apply {
                            invoke()
                            return@IconButton
                        }
                        (configuration.navigation.value as? androidx.navigation.NavHostController)?.popBackStack()
                    }) {
                        Icon(
                            painter = when (MaterialTheme.customColorScheme.component.navigation.isDark) {
                                true -> painterResource(id = R.drawable.ic_arrow_white)
                                false -> painterResource(id = R.drawable.ic_arrow_left)
                            },
                            contentDescription = ""
                        )
                    }
                } else {
                    IconButton(onClick = {
                        configuration.drawerState?.apply {
                            // Any state other than Closed counts as open, so a click closes it;
                            // with a null drawerState the click is ignored.
                            if (currentValue == DrawerValue.Closed) {
                                drawerScope.launch { open() }
                            } else {
                                drawerScope.launch { close() }
                            }
                        }
                    }) {
                        Icon(
                            painter = when (MaterialTheme.customColorScheme.component.navigation.isDark) {
                                true -> painterResource(id = R.drawable.ic_hamburger_menu_dark)
                                false -> painterResource(id = R.drawable.ic_hamburger_menu_light)
                            },
                            contentDescription = ""
                        )
                    }
                }
            }
        },
        actions = {
            (configuration.customBarButtons.value as? TopAppBarActions)?.apply {
                Actions()
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.customColorScheme.component.navigation.barBackground
        )
    )
}

/**
 * Logo-first layout: the text logo and any leading actions sit in the title row, 10dp apart.
 * Unlike the centered bar, its navigation slot can only toggle the drawer and never shows a back
 * arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadingTopBar(conf: SYTopAppBarConfiguration) {
    val drawerScope = rememberCoroutineScope()
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.dratebex_text_logo),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp),
                )
                (conf.customBarButtons.value as? TopAppBarActions)?.apply {
                    // The same TopAppBarActions object supplies these leading buttons and the
                    // trailing Actions below.
                    LeadingBarActions()
                }
            }
        },
        navigationIcon = {
            if (!conf.disableBackButton.value) {
                IconButton(onClick = {
                    conf.drawerState?.apply {
                        if (currentValue == DrawerValue.Closed) {
                            drawerScope.launch { open() }
                        } else {
                            drawerScope.launch { close() }
                        }
                    }
                }) {
                    Icon(
                        painter = when (MaterialTheme.customColorScheme.component.navigation.isDark) {
                            true -> painterResource(id = R.drawable.ic_hamburger_menu_dark)
                            false -> painterResource(id = R.drawable.ic_hamburger_menu_light)
                        },
                        contentDescription = ""
                    )
                }
            }
        },
        actions = {
            (conf.customBarButtons.value as? TopAppBarActions)?.apply {
                Actions()
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.customColorScheme.component.navigation.barBackground
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYTopAppBar() {
    // No parameters: all input comes from the shared configuration, so any code that writes to it
    // decides what this bar shows.
    val shared = SYTopAppBarConfiguration.shared
    // Both layouts read the same shared configuration.
    if (shared.centerAligned.value) {
        CenterAligned(configuration = shared)
    } else {
        LeadingTopBar(conf = shared)
    }
}
