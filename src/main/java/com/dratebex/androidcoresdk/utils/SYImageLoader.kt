/*
 * Offers three image helpers: a Coil loader for animated GIFs that uses the shared image HTTP
 * client, decoding of a file into a Compose ImageBitmap turned upright by its EXIF orientation,
 * and rendering of a raw-resource PDF's first page on the IO dispatcher. The methods share no
 * state. The PDF path copies the resource into a cache temp file so PdfRenderer can open a file
 * descriptor, then deletes that file.
 */
package com.dratebex.androidcoresdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.os.ParcelFileDescriptor

import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYApplication

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import coil.ComponentRegistry
import coil.ImageLoader

import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class SYImageLoader : ViewModel() {

    companion object {
        val shared: SYImageLoader = SYImageLoader()
    }
    fun getGIFLoader(context: Context): ImageLoader {
        val imageLoader = ImageLoader.Builder(context)
        imageLoader.okHttpClient { SYAPI.imageHttpClient }
        val componentsRegistryBuilder = ComponentRegistry.Builder()
        // ImageDecoderDecoder relies on the platform ImageDecoder, which exists from API 28 (P).
        // Older devices fall back to GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsRegistryBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentsRegistryBuilder.add(GifDecoder.Factory())
        }
        imageLoader.components(componentsRegistryBuilder.build())
        return imageLoader.build()
    }

    /**
     * Returns null when any step throws. An undecodable file gives a null bitmap, which fails on
     * first use and so also ends in null.
     */
    fun getImageBitMapWithCorrectOrientation(file: File): ImageBitmap? {
        try {
            val inputStream = file.inputStream()
            var bitmap = inputStream.use {
                BitmapFactory.decodeStream(it)
            }
            try {
                val exif = ExifInterface(file.absolutePath)
                val orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED)
                // Only the three pure rotations are handled. Mirrored, transposed and undefined
                // orientations map to 0, so the bitmap stays as decoded.
                val rotationAngle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                if (rotationAngle != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotationAngle.toFloat())
                    // Produces a new rotated bitmap, and 90 or 270 swaps its sides, so 4000x3000
                    // becomes 3000x4000. Filtering smooths the resampled pixels.
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true)
                }
                return bitmap!!.asImageBitmap()
            } catch (e: Exception) {
                System.out.print(e.message)
            }
        } catch (e: java.lang.Exception) {
            System.out.print(e.message)
        }
        return null
    }

    suspend fun getPDFBitmap(resourceId: Int): ImageBitmap? = withContext(Dispatchers.IO) {

        // With no application context, the method returns null before any temp file exists.
        val context = SYApplication.shared.appContext ?: return@withContext null

        // createTempFile adds a unique part to the name, so concurrent calls for the same resource
        // get separate files.
        val tempFile = File.createTempFile("pdf_$resourceId", ".pdf", context.cacheDir)

        try {
            context.resources.openRawResource(resourceId).use { input ->
                FileOutputStream(tempFile).use { output ->

                    input.copyTo(output)
                }
            }
            // An empty copy leaves nothing to render.
            if (tempFile.length() == 0L) {
                return@withContext null
            }
            val fileDescriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
            var bitmapRet: ImageBitmap? = null
            fileDescriptor.use { pfd ->
                android.graphics.pdf.PdfRenderer(pfd).use { pdfRenderer ->
                    if (pdfRenderer.pageCount == 0) return@withContext null
                    pdfRenderer.openPage(0).use { page ->

                        // Scale down so the longer side fits into maxSize pixels
                        val maxSize = 2000
                        var scale = 1.0f

                        // Pages are only shrunk, never enlarged. For a 4000x1000 page, widthScale
                        // is 0.5 and heightScale is 2.0, so scale is 0.5 and the bitmap becomes
                        // 2000x500.
                        if (page.width > maxSize || page.height > maxSize) {
                            val widthScale = maxSize.toFloat() / page.width
                            val heightScale = maxSize.toFloat() / page.height
                            scale = minOf(widthScale, heightScale)
                        }

                        // toInt truncates, so fractional sizes round down.
                        val safeWidth = (page.width * scale).toInt()
                        val safeHeight = (page.height * scale).toInt()

                        val bitmap = Bitmap.createBitmap(safeWidth, safeHeight, Bitmap.Config.ARGB_8888)
                        // Applies the same factor to the page content, so it fills the reduced
                        // bitmap to match the safe size.
                        val matrix = Matrix().apply {
                            postScale(scale, scale)
                        }
                        page.render(bitmap,
                            null,
                            matrix,
                            android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // Kept outside the use blocks so it can be returned after the page,
                        // renderer and descriptor close.
                        bitmapRet = bitmap.asImageBitmap()

                    }
                }

            }

            return@withContext bitmapRet

        } catch (e: Exception) {
            System.out.print("PDF error : ${e.message}")
            return@withContext null
        } finally {
            // Runs on every path after the temp file is created, including early returns and
            // errors.
            tempFile.delete()
        }
    }

}
