/*
 * Gives the Android print framework a one-page PDF drawn from one of two prepared bitmaps.
 * onLayout stores the attributes the dialog chose and reports a single page. onWrite reads those
 * stored attributes to size the page, picks the bitmap by paper orientation, scales it and writes
 * the PDF to the file the framework supplies. onFinish recycles both bitmaps, so they must not be
 * drawn once the job ends.
 */
package com.dratebex.androidcoresdk.utils.print

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream

/**
 * Prints one page: the landscape or the portrait rendering, whichever matches the paper the print
 * dialog has chosen, scaled to fit the page.
 */
internal class SYPrintDocumentAdapter(
    private val fileName: String,
    private val landscapeBitmap: Bitmap,
    private val portraitBitmap: Bitmap,
) : PrintDocumentAdapter() {

    /**
     * Set by onLayout and read by onWrite; it is null until a layout has run.
     */
    private var attributes: PrintAttributes? = null

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?,
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        attributes = newAttributes
        val info = PrintDocumentInfo.Builder(fileName)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(1)
            .build()
        // The content is reported as changed only when the new attributes differ from the previous
        // layout's.
        callback.onLayoutFinished(info, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback,
    ) {
        // Without a layout, Letter is used: 8500 x 11000 mils become 612 x 792 points, and integer
        // division drops any fraction.
        val mediaSize = attributes?.mediaSize ?: PrintAttributes.MediaSize.NA_LETTER
        // Mils (1/1000 inch) to PDF points (1/72 inch).
        val width = mediaSize.widthMils * 72 / 1000
        val height = mediaSize.heightMils * 72 / 1000
        val bitmap = if (mediaSize.isPortrait) portraitBitmap else landscapeBitmap
        val document = PdfDocument()
        try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(width, height, 1).create())
            // The smaller ratio keeps the whole bitmap on the page. For example, a 1224 x 1584
            // bitmap on 612 x 792 points scales by 0.5. It is drawn from the top-left, so any
            // spare space is left at the right or the bottom.
            val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            page.canvas.drawBitmap(bitmap, Matrix().apply { setScale(scale, scale) }, null)
            document.finishPage(page)
            FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
        } finally {
            document.close()
        }
    }

    override fun onFinish() {
        landscapeBitmap.recycle()
        portraitBitmap.recycle()
    }
}
