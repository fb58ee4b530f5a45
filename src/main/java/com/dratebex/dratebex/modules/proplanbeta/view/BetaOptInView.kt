/*
 * Renders a toggle row that lets the user join or leave the pro features beta, and switches the
 * backend flag when the toggle is flipped. BetaOptInView reads the current opt-in state from the
 * module once, then shows one of two layouts that each end in the same switch. Both switches hand
 * the requested value to setOptIn. setOptIn covers the screen with TransitionView, sends the
 * request on the IO dispatcher, and returns to the main dispatcher to refresh the plan, navigate
 * and dismiss the cover. The three text-style extensions at the end give the row and the cover
 * their styling.
 */
package com.dratebex.dratebex.modules.proplanbeta.view

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYSwitchMaterial
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.dratebex.modules.proplanbeta.ProPlanBetaModule
import com.dratebex.dratebex.modules.proplanbeta.ProPlanBetaModuleAPI
import f2.L_2
import f2.Q_2
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanModule

@Composable
fun BetaOptInView(
    theModule: ProPlanBetaModule,
    navigateTo: String
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts false, so the first frame shows the "Try free during beta." layout until the
    // LaunchedEffect reads the module; the same state object is passed to both switches, which
    // display it.
    val isOptIn = remember {
        mutableStateOf(false)
    }
    // Looked up by its registered name; the safe cast leaves planModule null if nothing is
    // registered under that name or the module has another type, and setOptIn then skips the plan
    // refresh.
    val planModule = SYModuleManager.shared.findModule("SYPlanModule") as? SYPlanModule

    // Keyed on Unit, so it runs once when the view enters composition and not on each
    // recomposition; later changes to the module's opt-in value are not read again here.
    LaunchedEffect(Unit) {
        isOptIn.value = theModule.isUserOptedIn()
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both branches share the title, the heights and the switch wiring, and differ only in
            // the subtitle: opted-in users see "Active." followed by a feedback link.
            if (isOptIn.value) {
                Row(
                    modifier = Modifier
                        .height(74.dp)
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .height(34.dp)
                    ) {
                        Text(
                            text = "Pro Features (Beta)",
                            style = SYTextStyle.syTextStyleOptInTitle().fixedScale()
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                text = "Active.",
                                style = SYTextStyle.syTextStyleOptInSubTitle().fixedScale()
                            )
                            Text(
                                text = "Send feedback.",
                                modifier = Modifier
                                    .clickableWithoutRipple {
                                        // Opens, through Intercom, the survey whose id the module
                                        // supplies; the tap shows no ripple.
                                        Intercom.client().presentContent(IntercomContent.Survey(theModule.proBetaSurveyId))
                                    },
                                textDecoration = TextDecoration.Underline,
                                style = SYTextStyle.syTextStyleOptInSubTitle().fixedScale()
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    // The callback receives the requested value; setOptIn starts the cover and the
                    // request first, then local state is set so the row swaps branches at once.
                    // For example, turning this off shows the "Try free during beta." row behind
                    // the cover.
                    SYSwitchMaterial(isOptIn, Modifier) { optIn ->
                        setOptIn(optIn, coroutineScope, planModule, navigateTo)

                        isOptIn.value = optIn
                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .height(74.dp)
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .height(34.dp)
                    ) {
                        Text(
                            text = "Pro Features (Beta)",
                            style = SYTextStyle.syTextStyleOptInTitle().fixedScale()
                        )

                        Text(
                            text = "Try free during beta.",
                            style = SYTextStyle.syTextStyleOptInSubTitle().fixedScale()
                        )
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    // Same callback as the opted-in branch; here the switch shows off, so a tap
                    // normally passes true and setOptIn takes the opt-in path.
                    SYSwitchMaterial(isOptIn, Modifier) { optIn ->
                        setOptIn(optIn, coroutineScope, planModule, navigateTo)

                        isOptIn.value = optIn
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BetaOptInViewPreview() {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Builds a module directly rather than through the module manager; "procalendar" is only
        // the destination passed on to setOptIn.
        BetaOptInView(ProPlanBetaModule(), "procalendar")
    }
}

/**
 * Full-screen placeholder: a bold message centred above a row of four 8 dp coloured dots spaced 8
 * dp apart; nothing in it animates.
 */
@Composable
fun TransitionView(message: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
        ,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                style = SYTextStyle.syTextStyleOptInBodyBold()
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(syColor.syPunch)
                )

                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(syColor.syBlue)
                )

                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Color.Green)
                )

                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF808080))
                )
            }
        }
    }
}

/**
 * Shows a full-screen transition, calls the opt-in endpoint with the given flag, and on success
 * refreshes the plan and navigates. On failure it logs and dismisses the cover.
 */
fun setOptIn(optIn: Boolean, coroutineScope: CoroutineScope, planModule: SYPlanModule?, navigateTo: String) {
    // The cover goes up before the request starts. It is dismissed only inside the changePlan
    // callbacks below, or after a failed request. With a null planModule it stays shown.
    FullScreenCoverService.shared.showView(false) {
        // The message follows the direction of the switch: true shows "Loading your Beta
        // features...", and false shows "Loading features...".
        TransitionView(message = if (optIn) "Loading your Beta features..." else "Loading features...")
    }

    if (optIn) {
        // The network call runs on IO, and all UI work then moves back to Main through a new
        // launch on the same scope rather than through withContext.
        coroutineScope.launch(Dispatchers.IO) {
            if (ProPlanBetaModuleAPI.shared.optInProcalendar(optIn = true)) {
                // Pro plan is now activated, let's change the plan and onboard the user to
                // Pro Features (Beta) screen.
                coroutineScope.launch(Dispatchers.Main) {
                    // Keeps the cover up for one more second after a successful request before the
                    // plan refresh begins.
                    delay(1000)
                    planModule?.changePlan(null) {
                        // Navigation runs before dismissal, so the destination is already in place
                        // when the cover goes away.
                        NavigationService.shared.navigateTo(navigateTo)
                        FullScreenCoverService.shared.dismiss()
                    }
                }
            } else {
                Log.e("BetaOptInView", "optInProcalendar failed")
                coroutineScope.launch(Dispatchers.Main) {
                    FullScreenCoverService.shared.dismiss()
                }
            }
        }
    } else {
        // The opt-out path mirrors opt-in, but it always lands on "calendar" and ignores
        // navigateTo.
        coroutineScope.launch(Dispatchers.IO) {
            if (ProPlanBetaModuleAPI.shared.optInProcalendar(optIn = false)) {
                coroutineScope.launch(Dispatchers.Main) {
                    delay(1000)
                    planModule?.changePlan(null) {
                        NavigationService.shared.navigateTo("calendar")
                        FullScreenCoverService.shared.dismiss()
                    }
                }
            } else {
                Log.e("BetaOptInView", "optOutProcalendar failed")
                coroutineScope.launch(Dispatchers.Main) {
                    FullScreenCoverService.shared.dismiss()
                }
            }
        }
    }
}

/**
 * Title style: copies the medium font size with the punch colour, overriding weight and style with
 * the Q_2 and L_2 values as they stand.
 */
fun SYTextStyle.Companion.syTextStyleOptInTitle() = SYTextSize.syFontSizeMedium().copy(
    color = syColor.syPunch,
    fontWeight = Q_2.c0,
    fontStyle = L_2.a(L_2.c)
)

/**
 * Subtitle style: the same base size and font style as the title, but in the mine shaft colour
 * with a different weight.
 */
fun SYTextStyle.Companion.syTextStyleOptInSubTitle() = SYTextSize.syFontSizeMedium().copy(
    color = syColor.syMineShaft,
    fontWeight = Q_2.Z,
    fontStyle = L_2.a(L_2.c)
)

/**
 * Used by TransitionView's message; only the weight is overridden on the large size, so the colour
 * comes from the base style.
 */
fun SYTextStyle.Companion.syTextStyleOptInBodyBold() = SYTextSize.syFontSizeLarge().copy(
    fontWeight = Q_2.c0
)
