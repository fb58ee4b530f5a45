package com.dratebex.dratebex.modules.promedia.model

import com.dratebex.androidcoresdk.core.service.IAP.PaywallPlacementType
import com.dratebex.androidcoresdk.core.service.IAP.UnknownPlacement

/**
 * The paywall placement of the Pro media download.
 */
fun MediaPaywallPlacement(): PaywallPlacementType = UnknownPlacement("mediaDownload")
