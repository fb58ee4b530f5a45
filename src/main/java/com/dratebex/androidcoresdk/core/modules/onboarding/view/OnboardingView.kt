/*
 * Composes the signed-out landing screen as a logo, the quick-guide pager and two full-width
 * buttons, stacked top to bottom with space between them. One page-index state is read by the
 * background and handed to QuickGuide, so the backdrop colour follows the pager. The box height
 * picks small-device sizes for the logo and the pager pages, and the box width sets the page width
 * up to a cap. The buttons only forward taps to the two callbacks the caller passes in.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import android.app.Activity
import android.util.Size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.core.modules.onboarding.view.quickguide.QuickGuide
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

/**
 * The signed-out landing: the logo, the quick-guide pager on the colour of its current page, and
 * the two ways in.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun OnboardingView(onLoginTap: () -> Unit, onCodeTap: () -> Unit) {
    // backgroundImageView must not be empty: the background takes the page index modulo its size,
    // and Int modulo zero throws ArithmeticException.
    val colors = MaterialTheme.getCustomColorScheme().component.onboarding
    // QuickGuide gets the state object itself, not its value, so the pager can move the page that
    // the background reads. remember keeps it across recompositions but not across a configuration
    // change.
    val currentPage = remember { mutableStateOf(0) }
    // The cast needs the composition to be hosted in an Activity context; any other Context throws
    // ClassCastException here.
    val windowSizeClass = calculateWindowSizeClass(LocalContext.current as Activity)

    // The background cycles through the colour list: with three colours, page 4 uses colour 4 % 3
    // = 1.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundImageView[currentPage.value % colors.backgroundImageView.size])
    ) {
        // Heights under 640 dp count as small: the logo shrinks from 56 to 40 dp and the page
        // height passed to the pager drops from 260 to 200.
        val isSmallDevice = maxHeight < 640.dp
        // The page width is the box width less the 20 dp padding on each side, truncated and
        // capped at 400: a 360 dp wide box gives 320, an 800 dp one gives 400.
        val pageWidth = (maxWidth - 40.dp).value.toInt().coerceAtMost(400)
        // SpaceBetween pins the logo to the top and the buttons to the bottom, and the weighted
        // pager takes the height in between.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(id = R.drawable.dratebex_text_logo),
                contentDescription = "drateBex",
                colorFilter = ColorFilter.tint(colors.logo),
                modifier = Modifier.height(if (isSmallDevice) 40.dp else 56.dp)
            )
            Box(modifier = Modifier.weight(1f)) {
                QuickGuide(
                    currentPage = currentPage,
                    windowSizeClass = windowSizeClass,
                    pageSize = Size(pageWidth, if (isSmallDevice) 200 else 260),
                    iconPaddingTop = 0,
                    isSmallDevice = isSmallDevice
                )
            }
            // widthIn comes before fillMaxWidth, so the fill can never exceed
            // onboardingViewMaxWidth.
            Column(
                modifier = Modifier
                    .widthIn(max = Variables.stUILayout.onboardingViewMaxWidth)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Only the log-in button has a border, one dp wide; the create-account button
                // below has none.
                Button(
                    onClick = onLoginTap,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(25.dp),
                    border = BorderStroke(1.dp, colors.loginButtonBorder),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.loginButtonBackground)
                ) {
                    Text(text = "Log In", style = SYTextStyle.syTextStyleOnboardingLabel(colors.loginButtonText))
                }
                // onCodeTap is the handler for the Create Account button.
                Button(
                    onClick = onCodeTap,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.caButtonBackground)
                ) {
                    Text(text = "Create Account", style = SYTextStyle.syTextStyleOnboardingLabel(colors.caButtonText))
                }
            }
        }
    }
}
