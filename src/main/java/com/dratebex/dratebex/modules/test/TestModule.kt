/*
 * Adds a test entry to the side menu and holds two composable screens for trying out image
 * loading. ImageView shows one remote image and passes its URL to the caller on tap. The caller
 * can then hand that URL to ImageViewerTest, a full-screen pinch-zoom and pan viewer with loading
 * and error overlays that reports closing through onDone. The single theMenuItem instance is
 * shared by menuItem() and MenuItemView, so both always describe the same entry. hidePostTest
 * removes one fixed post from the feed, and the application and session callbacks do nothing.
 */
package com.dratebex.dratebex.modules.test

import android.util.Size
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import kotlinx.coroutines.runBlocking

class TestModule : SYModule(), SYMenuItemProvider, SYApplicationDelegate {

    /**
     * Built once per module instance and passed this module as its provider, so every menuItem()
     * call returns this same object.
     */
    private val theMenuItem = SYMenuItem(
        Int.MAX_VALUE,
        SYMenuItemType.sideMenu,
        R.drawable.user,
        R.drawable.user_filled,
        Size(58, 55),
        "TEST",
        null,
        false,
        Int.MAX_VALUE,
        this,
        Int.MAX_VALUE
    )

    @Composable
    fun ImageView(onClick: (String) -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The URL that is loaded is the same value handed to onClick, so the viewer receives
            // exactly the image that was shown.
            val viewUrl = "https://images.example/uploads/sample.jpeg"
            AsyncImage(
                model = SYAPI.imageRequest(LocalContext.current, viewUrl),
                contentDescription = null,
                modifier = Modifier.clickableWithoutRipple { onClick(viewUrl) }
            )
            Text("Click the image to open image viewer")
        }
    }

    @Composable
    fun ImageViewerTest(viewUrl: String, onDone: () -> Unit) {
        // These flags live outside BoxWithConstraints and are driven only by the AsyncImage
        // callbacks below. isError is cleared only on success, so after a failure the placeholder
        // stays until a later load succeeds.
        val isLoading = remember { mutableStateOf(false) }
        val isError = remember { mutableStateOf(false) }

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Zoom and pan survive recomposition but start again at 1x and zero offset whenever
            // the viewer enters composition anew.
            var scale by remember { mutableStateOf(1f) }
            var offset by remember { mutableStateOf(Offset.Zero) }

            // Zoom is clamped to between 1x and 5x. The pan limits are recomputed from the new
            // scale in the same callback, so zooming out also pulls the offset back into range.
            // Example: with maxWidth 1000 px and scale 2, extraWidth is 1000, maxX is 500, and
            // offset.x stays within -500..500. At scale 1 the limits are 0, so the image cannot be
            // panned.
            val state = rememberTransformableState { zoomChange, panChange, _ ->
                scale = (scale * zoomChange).coerceIn(1f, 5f)

                // Keep the zoomed image from being panned past its own edges
                val extraWidth = (scale - 1) * constraints.maxWidth
                val extraHeight = (scale - 1) * constraints.maxHeight
                // Halving is correct because graphicsLayer scales around the layer centre by
                // default. The enlarged image therefore overhangs equally on both sides.
                val maxX = extraWidth / 2
                val maxY = extraHeight / 2

                offset = Offset(
                    x = (offset.x + panChange.x).coerceIn(-maxX, maxX),
                    y = (offset.y + panChange.y).coerceIn(-maxY, maxY)
                )
            }

            // Scale and translation are applied in the graphics layer, so layout size never
            // changes and the constraints used for the pan limits stay valid.
            AsyncImage(
                model = SYAPI.imageRequest(LocalContext.current, viewUrl),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        translationY = offset.y
                    }
                    .transformable(state),
                onLoading = {
                    isLoading.value = true
                },
                onSuccess = {
                    isError.value = false
                    isLoading.value = false
                },
                onError = { throwable ->
                    isLoading.value = false
                    isError.value = true
                }
            )

            // The spinner and error image are centred over the image by the enclosing
            // contentAlignment.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(25.dp).padding(),
                    color = MaterialTheme.customColorScheme.component.progressBar.indicator
                )
            }

            if (isError.value) {
                Image(
                    painter = painterResource(id = R.drawable.file_type_png),
                    contentDescription = null,
                    modifier = Modifier.size(150.dp).clip(RectangleShape)
                )
            }

            // Placed last so it draws above the image, which keeps the close button tappable at
            // the top end even when zoomed.
            Box(
                modifier = Modifier.fillMaxSize().padding(10.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                IconButton(onClick = { onDone() }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // The non-null assertions throw if the menu item was built without the matching icon
        // resource.
        val painter = if (selected) {
            painterResource(id = theMenuItem.iconNameSelected!!)
        } else {
            painterResource(id = theMenuItem.iconNameNormal!!)
        }
        Icon(painter = painter, contentDescription = "Test")
    }

    fun hidePostTest() {
        // runBlocking suspends nothing and instead blocks the calling thread until removal
        // finishes. A null result means success; otherwise the error message is printed.
        runBlocking {
            val error = FeedService.shared.removePostFromFeed("po-b2506e62-9965-4ad3-b540-bcf4350c5822")
            error?.let { print(it.message.toString()) } ?: run { print("Success") }
        }
    }

    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    override fun menuItemPath(): String {
        return "test"
    }

    /**
     * The module reacts to none of the application or session lifecycle events.
     */
    override fun onApplicationStart() {}

    override fun onSessionEnd(logoutToken: String?) {}

    override fun onSessionResume() {}

    override fun onSessionStart() {}
}
