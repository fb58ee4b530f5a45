/*
 * Shows lightbox items in a full-screen horizontal pager. Orientation is unlocked while the pager
 * is shown and forced back to portrait when it leaves composition. A snapshot flow watches the
 * current page; each change shows the controls again and reports the new index to the caller. Each
 * page picks a video viewer for content types starting with "video/". Otherwise it shows an image
 * viewer, but only when the item has a non-empty image URL.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize

@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun SYLightboxPagerView(
    dataSource: LightboxDataSource,
    autoStartVideo: Boolean? = false,
    onToggleControl: (Boolean)-> Unit,
    onCurrentIndexChanged: (Int)-> Unit){

    var context = LocalContext.current
    var activity = context as? Activity
    // The Unit key runs this once, on first composition, and not on recomposition.
    LaunchedEffect(Unit) {
        activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }
    // The constant key means onDispose runs only when this composable leaves composition,
    // restoring portrait.
    DisposableEffect( key1 = ""){
        onDispose {
            activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    SYLightboxPagerViewBody(dataSource,onToggleControl,onCurrentIndexChanged)


}

@Composable
private fun SYLightboxPagerViewBody(source: LightboxDataSource, onToggleControl: (Boolean)-> Unit, onCurrentIndexChanged: (Int)-> Unit){
    // Both values are read from the source at composition; rememberPagerState uses initPage only
    // when the state is first created.
    val pageCount = source.numOfItems()
    val initPage =source.startIndex()

    val pagerState  = rememberPagerState(initialPage = initPage, pageCount = {pageCount})


    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page first, then every later change. So the controls are
        // shown and the index is reported once on entry, too.
        snapshotFlow {
            pagerState.currentPage

        }.collect {page ->
            onToggleControl(true)
            onCurrentIndexChanged(page)
            Log.e("Current Page",page.toString())
        }
    }


    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,

        ) {page ->
            // only the visible page renders its content
            if (page == pagerState.currentPage){



                // Inside this branch pagerState.currentPage equals page, so the item looked up is
                // the visible one.
                var pagerItem = source.itemAt(pagerState.currentPage)
                val contentType = pagerItem?.upload?.contentType
                if (pagerItem != null) {
                    if (contentType != null) {
                        // For example, "video/mp4" opens VideoViewer, while "image/jpeg" falls
                        // through to the image branch.
                        if (pagerItem.upload != null && contentType.startsWith("video/")){

                            VideoViewer(pagerItem.upload!!,pagerItem.postId, controllerType = ControllerType.Custom, onToggleControl = onToggleControl)
                        }

                        else{
                            // A missing image or URL becomes an empty string, so the page renders
                            // nothing rather than an empty viewer.
                            val imageURL = pagerItem.lightboxImage?.imageURL?.toString() ?: ""
                            if (imageURL.isNotEmpty()){
                                ImageViewer(viewUrl = imageURL)
                            }
                        }
                    }else{
                        // Items with no upload or no content type are treated as images.
                        val imageURL = pagerItem.lightboxImage?.imageURL?.toString() ?: ""
                        if (imageURL.isNotEmpty()){
                            ImageViewer(viewUrl = imageURL)
                        }
                    }

                }
            }
    }

}
