package com.dratebex.androidcoresdk.core.foundation
