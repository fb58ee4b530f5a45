/*
 * Draws an onboarding quick guide as a horizontal pager, with one rounded card per color in the
 * theme's quickGuide pageMessage list. Each card shows a fixed icon and a fixed message.
 * QuickGuide makes the pager state and writes the shown page back into the caller's currentPage.
 * It then passes everything down through the nested composables Body, PageView and Page. The page
 * index chooses the message color, the icon and the text, so all three lists are read at the same
 * index.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view.quickguide

import android.util.Size
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * currentPage is only written here and never read back into the pager, so setting it from outside
 * does not scroll the pager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuickGuide(
    currentPage: MutableState<Int>,
    windowSizeClass: WindowSizeClass,
    pageSize: Size,
    iconPaddingTop: Int,
    isSmallDevice: Boolean = false
) {
    val pageMessage = MaterialTheme.getCustomColorScheme().component.quickGuide.pageMessage
    // The page count is read lazily from the color list. Three colors give pages 0 to 2, which
    // match the three icons and three messages.
    val pagerState = rememberPagerState(pageCount = { pageMessage.size })

    // Mirrors the pager's current page into currentPage.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits whenever currentPage changes, and the collected value is ignored in
        // favor of a fresh read. The effect is keyed on pagerState, so it restarts only if a new
        // state instance is remembered.
        snapshotFlow { pagerState.currentPage }.collect {
            currentPage.value = pagerState.currentPage
        }
    }

    @Composable
    fun Page(
        windowSizeClass: WindowSizeClass,
        isSmallDevice: Boolean,
        pageSize: Size,
        messageColors: List<Color>,
        page: Int
    ) {
        // Compact width uses the larger 140 header, and wider windows use 110. A small device
        // overrides the icon to 80 and the text to 18sp. For example, a small device in a Compact
        // window gets an 80 icon and 18sp text.
        val headerSize = if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) 140 else 110
        val iconSize = if(isSmallDevice) 80 else headerSize
        val textSize = if(isSmallDevice) 18 else 20

        val icons = listOf(
            R.drawable.onboarding_quickguide_icon_teams,
            R.drawable.onboarding_quickguide_icon_calendar,
            R.drawable.onboarding_quickguide_icon_chat
        )

        val messages: List<String> = listOf(
            "Build your own sports community with unlimited free teams and groups.",
            "Import and sync your events from calendar apps so you can focus on what you do best.",
            "Keep everyone up-to-date and educate with messages, media and files."
        )

        Box(modifier = Modifier.padding(bottom = 60.dp),
            contentAlignment = Alignment.TopCenter) {

            // The card is 20 narrower and 10 taller than pageSize, and Size's plain integers are
            // used directly as dp.
            Column(
                modifier = Modifier
                    .size(
                        width = (pageSize.width - 20).dp,
                        height = (pageSize.height + 10).dp
                    )
                    .background(
                        MaterialTheme.getCustomColorScheme().component.quickGuide.pageBackground,
                        RoundedCornerShape(10.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The top padding of half the icon size clears the part of the icon that hangs
                // over the card. With a 140 icon, the top padding is 70 and the bottom padding is
                // 46, because the division is integer division.
                Text(
                    text = messages[page],
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = (iconSize / 2).dp,
                        end = 10.dp,
                        bottom = (iconSize / 3).dp
                    ),
                    textAlign = TextAlign.Center,
                    style = SYTextStyle.syTextStyleBrandOnboarding(messageColors[page]).copy(
                        fontSize = textSize.sp
                    ).fixedScale()
                )
            }

            // This Box comes after the Column, so the icon draws on top of the card. The upward
            // offset of half the icon size makes it straddle the card's top edge.
            Box(modifier = Modifier.offset(y = -((iconSize / 2)).dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = icons[page]),
                    contentDescription = "QuickGuide",
                    modifier = Modifier.size(iconSize.dp))
            }
        }
    }

    @Composable
    fun PageView(
        pagerState: PagerState,
        windowSizeClass: WindowSizeClass,
        isSmallDevice: Boolean,
        pageSize: Size,
        messageColors: List<Color>
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) { page ->
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Equal weights above and below the card center it vertically on each pager
                    // page.
                    Spacer(modifier = Modifier.weight(1f))
                    Page(
                        windowSizeClass = windowSizeClass,
                        isSmallDevice = isSmallDevice,
                        pageSize = pageSize,
                        messageColors = messageColors,
                        page = page
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

    @Composable
    fun Body(
        pagerState: PagerState,
        windowSizeClass: WindowSizeClass,
        isSmallDevice: Boolean,
        pageSize: Size,
        messageColors: List<Color>
    ) {
        // Body only forwards its arguments to PageView.
        PageView(pagerState, windowSizeClass, isSmallDevice, pageSize, messageColors)
    }

    // pageMessage serves both as the message colors and as the list that sets the page count.
    Body(
        pagerState = pagerState,
        windowSizeClass = windowSizeClass,
        isSmallDevice = isSmallDevice,
        pageSize = pageSize,
        messageColors = pageMessage
    )
}
