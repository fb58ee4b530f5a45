/*
 * Lists the two controller kinds, Default and Custom.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

enum class ControllerType {
    Default, Custom
}
