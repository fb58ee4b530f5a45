/*
 * Callback given a campaign asset display together with an image URL.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

interface CampaignAssetHandler {
    fun onCampaignAssetDownload(display: CampaignAssetDisplay, imageUrl: String)
}
