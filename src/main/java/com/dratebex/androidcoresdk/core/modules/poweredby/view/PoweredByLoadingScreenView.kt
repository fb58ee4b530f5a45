/*
 * Shows a campaign image on a loading screen and records that the asset was viewed. The image and
 * the view report both depend on assetDisplay.viewUrl being set. The report goes through
 * SYPoweredByModule, which is found by name at run time.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.poweredby.CampaignAssetDisplay
import com.dratebex.androidcoresdk.core.modules.poweredby.SYPoweredByModule

@Composable
fun PoweredByLoadingScreenView(assetDisplay: CampaignAssetDisplay, imageUrl: String) {
    val context = LocalContext.current
    // When viewUrl is null, nothing is drawn and no view is recorded. Otherwise, the
    // LaunchedEffect keyed on assetDisplay reports the view once for each distinct asset rather
    // than on every recomposition. If the module is missing, the report does nothing.
    assetDisplay.viewUrl?.let { viewUrl ->
        LaunchedEffect(assetDisplay) {
            (SYModuleManager.shared.findModule("SYPoweredByModule") as? SYPoweredByModule)
                ?.setCampaignAssetViewed(assetDisplay)
        }

        // The image is limited to 320 dp wide and uses ContentScale.Fit, so the whole image stays
        // visible instead of being cropped.
        Image(
            painter = rememberAsyncImagePainter(SYAPI.imageRequest(context, viewUrl)),
            contentDescription = null,
            modifier = Modifier.width(320.dp),
            contentScale = ContentScale.Fit
        )
    }
}
