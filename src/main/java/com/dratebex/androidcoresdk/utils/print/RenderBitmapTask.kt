/*
 * Draws an off-screen ComposeView that has been laid out into a bitmap, retrying at lower color
 * depth when memory runs out. It then detaches the view and passes the bitmap, or null on failure,
 * to a callback. SYPrintManager.renderBitmap posts it to the view only after layout, so the size
 * is final.
 */
package com.dratebex.androidcoresdk.utils.print

import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

private const val TAG = "SYPrintManager"

internal class RenderBitmapTask(
    private val composeView: ComposeView,
    private val orientation: PrintOrientation,
    private val rootView: ViewGroup,
    private val onComplete: (Bitmap?) -> Unit,
) : Runnable {
    override fun run() {
        var capturedBitmap: Bitmap? = null
        try {
            capturedBitmap = with(SYPrintManager) {
                // Uses the view's laid-out size, which matches the layout params it was added
                // with.
                composeView.captureToBitmap(composeView.width, composeView.height)
            }
        } catch (e: OutOfMemoryError) {
            Log.e(TAG, "OOM capturing $orientation bitmap, trying RGB_565", e)
            try {
                // RGB_565 halves memory (2 bytes/pixel vs 4 bytes/pixel)
                capturedBitmap = with(SYPrintManager) {
                    composeView.captureToBitmap(
                        composeView.width, composeView.height, Bitmap.Config.RGB_565,
                    )
                }
            } catch (e2: OutOfMemoryError) {
                Log.e(TAG, "OOM even with RGB_565 for $orientation, aborting", e2)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error capturing $orientation bitmap", e)
        }
        // Also runs after every caught failure, so the temporary view is removed before the
        // callback sees the result.
        rootView.removeView(composeView)
        onComplete(capturedBitmap)
    }
}
