/*
 * Shows a screen that lists developer views. Each registered module that is a SYDevExtension
 * becomes a button, and clicking it navigates to that extension's viewPath route. The view model
 * is created once per composition and filled by a one-time effect. Its list is snapshot state, so
 * the buttons recompose as entries are added.
 */
package com.dratebex.androidcoresdk.core.modules.developer.view

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
fun SYDevView(navHost: NavHostController) {
    // remember keeps the same view model across recompositions only while this composable stays in
    // composition, since it is not held in a ViewModelStore.
    val vm = remember { SYDevViewModel() }
    // Keyed on Unit, so loading runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { vm.loadDevViews() }

    Column(
        modifier = Modifier
            .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
        Text(text = "Select a developer view", style = SYTextStyle.syTextStyleScreenHeadline())
        vm.extensions.forEach{ item ->
            Button(onClick = {
                try {
                    navHost.navigate(item.viewPath.toString())
                } catch (e: Exception) {
                    // navigate throws when no destination matches the route, and this catch logs
                    // that and leaves the screen unchanged.
                    Log.e("SYDevView", "No navigation found for ${item.viewPath}")
                }
            }) {
                Text(text = item.devTitle, style = SYTextStyle.syTextStyleSectionHeadline())
            }
        }
    }
}
