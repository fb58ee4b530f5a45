package com.dratebex.androidcoresdk.core.modules.lightbox.view

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxViewModel

/** The lightbox in a modal, as SYLightboxService names its arguments. */
@Composable
fun SYLightBoxContainerView(viewModel: SYLightboxViewModel, onClose: () -> Unit, onDeleteItem: (SYLightboxItem) -> Unit) =
    SYLightBoxContainerView(vm = viewModel, onClose = onClose, onDelete = onDeleteItem)
