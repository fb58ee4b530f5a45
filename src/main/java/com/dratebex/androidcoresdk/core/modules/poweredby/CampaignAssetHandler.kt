package com.dratebex.androidcoresdk.core.modules.poweredby

interface CampaignAssetHandler {
    /**
     * imageUrl is nullable, so implementations must handle a missing URL.
     */
    fun onCampaignAssetDownload(display: CampaignAssetDisplay, imageUrl: String?)
}
