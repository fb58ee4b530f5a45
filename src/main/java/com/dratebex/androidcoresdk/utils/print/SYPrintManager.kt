package com.dratebex.androidcoresdk.utils.print

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import com.dratebex.androidcoresdk.theme.color.syColor

public object SYPrintManager {

    private const val TAG = "SYPrintManager"

    /**
     * Page sizes are US Letter in points. With the default multiplier of 2, portrait renders at
     * 1224x1584 pixels.
     */
    private const val LETTER_SHORT = 612 // 8.5in at 72dpi
    private const val LETTER_LONG = 792 // 11in at 72dpi

    /**
     * Captures a ComposeView to a bitmap.
     */
    internal fun ComposeView.captureToBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        // Fill with white first so that areas the content leaves unpainted print as white, not
        // transparent.
        canvas.drawColor(syColor.syWhite.toArgb())
        draw(canvas)
        return bitmap
    }

    /**
     * Renders composable content in a ComposeView at the given orientation,
     * captures it to a bitmap, removes itself from the view hierarchy,
     * and delivers the result via [onComplete].
     */
    internal fun renderBitmap(
        activity: Activity,
        rootView: ViewGroup,
        orientation: PrintOrientation,
        qualityMultiplier: Float,
        content: @Composable (PrintOrientation) -> Unit,
        onComplete: (Bitmap?) -> Unit,
    ) {
        val renderWidth: Int
        val renderHeight: Int

        if (orientation == PrintOrientation.LANDSCAPE) {
            // Landscape swaps the axes, giving 1584x1224 at 2x. toInt() truncates, so a multiplier
            // of 1.5 gives 1188x918.
            renderWidth = (LETTER_LONG * qualityMultiplier).toInt()
            renderHeight = (LETTER_SHORT * qualityMultiplier).toInt()
        } else {
            renderWidth = (LETTER_SHORT * qualityMultiplier).toInt()
            renderHeight = (LETTER_LONG * qualityMultiplier).toInt()
        }

        val composeView = ComposeView(activity).apply {
            setContent { content(orientation) }
            // Shifted far off-screen so the view is still measured, laid out and drawn, but never
            // visible over the activity.
            translationX = -10_000f
        }

        // The fixed LayoutParams make the view's laid-out size, and so the captured bitmap, match
        // the page pixels.
        rootView.addView(composeView, ViewGroup.LayoutParams(renderWidth, renderHeight))

        val task = RenderBitmapTask(
            composeView = composeView,
            orientation = orientation,
            rootView = rootView,
            onComplete = onComplete,
        )

        // If the view is already laid out, capture on the next frame. Otherwise wait for its first
        // layout. The listener removes itself so the capture runs only once.
        if (composeView.isLaidOut && !composeView.isLayoutRequested) {
            composeView.post(task)
        } else {
            composeView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    composeView.removeOnLayoutChangeListener(this)
                    composeView.post(task)
                }
            })
        }
    }

    /**
     * Print composable content as a PDF document.
     *
     * Renders the composable twice (at landscape and portrait dimensions),
     * captures both as bitmaps, then sends them to the system print dialog.
     *
     * @param activity The current activity.
     * @param defaultOrientation Initial orientation preselected in the print dialog.
     * @param jobName Display name for the print job.
     * @param fileName Output PDF filename (default: "print.pdf").
     * @param qualityMultiplier Resolution multiplier (default 2x for ~144 DPI).
     * @param content The composable content to render, receives [PrintOrientation] to adjust layout.
     */
    public fun print(
        activity: Activity,
        defaultOrientation: PrintOrientation,
        jobName: String,
        fileName: String = "print.pdf",
        qualityMultiplier: Float = 2f,
        content: @Composable (PrintOrientation) -> Unit,
    ) {
        // With no print service or content root, this returns silently without calling print().
        val printManager = activity.getSystemService(PrintManager::class.java)
            ?: return
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            ?: return

        // Portrait rendering starts only after landscape completes, so only one off-screen view
        // and one capture exist at a time.
        renderBitmap(
            activity = activity,
            rootView = rootView,
            orientation = PrintOrientation.LANDSCAPE,
            qualityMultiplier = qualityMultiplier,
            content = content,
            onComplete = { landscapeBitmap ->
                if (landscapeBitmap == null) {
                    Log.e(TAG, "Failed to capture landscape bitmap")
                    // A failed capture ends the print flow without showing the dialog.
                    return@renderBitmap
                }
                renderBitmap(
                    activity = activity,
                    rootView = rootView,
                    orientation = PrintOrientation.PORTRAIT,
                    qualityMultiplier = qualityMultiplier,
                    content = content,
                    onComplete = { portraitBitmap ->
                        if (portraitBitmap == null) {
                            Log.e(TAG, "Failed to capture portrait bitmap")
                            // The adapter is never created here, so the landscape bitmap is
                            // recycled at this point.
                            landscapeBitmap.recycle()
                            return@renderBitmap
                        }

                        val adapter = SYPrintDocumentAdapter(
                            fileName = fileName,
                            landscapeBitmap = landscapeBitmap,
                            portraitBitmap = portraitBitmap,
                        )

                        val mediaSize = if (defaultOrientation == PrintOrientation.LANDSCAPE) {
                            PrintAttributes.MediaSize.NA_LETTER.asLandscape()
                        } else {
                            PrintAttributes.MediaSize.NA_LETTER
                        }

                        val attrs = PrintAttributes.Builder()
                            .setMediaSize(mediaSize)
                            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                            .build()

                        printManager.print(jobName, adapter, attrs)
                    },
                )
            },
        )
    }
}
