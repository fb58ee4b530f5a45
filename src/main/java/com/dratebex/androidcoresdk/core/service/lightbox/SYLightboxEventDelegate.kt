/*
 * Single-method callback that receives a SYLightboxItem for the lightbox.
 */
package com.dratebex.androidcoresdk.core.service.lightbox

interface SYLightboxEventDelegate {

	fun onLoadLightboxItem(item: SYLightboxItem)
}
