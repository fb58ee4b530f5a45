/*
 * Draws a full-width header row holding a 32dp hamburger image and the "drateBex" text, spaced
 * 10dp apart. Tapping the image calls onTapHamburger, with no ripple. The bar watches the
 * navigation controller's current back stack entry so that it recomposes whenever navigation
 * changes, even though the entry's value never reaches the layout.
 */
package com.dratebex.dratebex.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R

@Composable
fun CustomTopAppBar(
    navController: NavController,
    onTapHamburger: () -> Unit
) {
    // This collects the back stack entry as Compose state, so each navigation pushes a new value.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Reading the entry makes this bar recompose on navigation changes.
    navBackStackEntry

    Column(
        modifier = Modifier
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // With a null contentDescription, accessibility services get no label for this tap
            // target.
            Image(painter = painterResource(id = R.drawable.dratebex_hamburger),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickableWithoutRipple {
                        onTapHamburger()
                    }
            )

            Text("drateBex")
        }
    }
}
