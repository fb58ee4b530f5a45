package com.dratebex.androidcoresdk.component.SYLightbox
