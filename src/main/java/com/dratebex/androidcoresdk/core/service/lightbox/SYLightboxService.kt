/*
 * Opens a lightbox for a data source: as a new bottom sheet when one is already active, or else by
 * raising the flag on the shared default view model. Each view model shown is kept in a list until
 * a close path removes it. The sheet's close and dismiss callbacks close the sheet, run the
 * model's onClose, then drop it from the list.
 */
package com.dratebex.androidcoresdk.core.service.lightbox

import androidx.compose.runtime.Composable
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYLightbox.LightboxDataSource
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.modules.lightbox.view.SYLightBoxContainerView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.api.graphql.SetVideoViewedMutation
import kotlin.coroutines.cancellation.CancellationException

class SYLightboxService {
    companion object {
        val shared = SYLightboxService()
    }

    val defaultVM = SYLightboxViewModel()
    /**
     * onCloseLightbox uses removeAll, so it drops every entry equal to the model, including
     * repeats of defaultVM from earlier show calls.
     */
    var viewModels: ArrayList<SYLightboxViewModel> = arrayListOf()

    @Composable
    fun LightBoxViewInModal(vm: SYLightboxViewModel, onClose: () -> Unit, onDelete: (SYLightboxItem) -> Unit) {
        SYLightBoxContainerView(
            viewModel = vm,
            onClose = { onClose() },
            onDeleteItem = { onDelete(it) }
        )
    }

    fun onCloseLightbox(vm: SYLightboxViewModel) {
        viewModels.removeAll { it == vm }
    }

    /**
     * Returns null on success; otherwise an Error with the first GraphQL error's message or the
     * caught exception's message. A null uploadId makes the !! throw, and the generic catch
     * returns that as an Error.
     */
    suspend fun setVideoViewed(uploadId: String?, postId: String? = null, duration: Double, currentTime: Double, percentViewed: Int): Error? =
        try {
            val response = SYAPI.apolloClient.mutation(
                SetVideoViewedMutation(
                    uploadId!!,
                    Optional.presentIfNotNull(postId),
                    duration,
                    currentTime,
                    Optional.presentIfNotNull(percentViewed)
                )
            ).execute()
            response.errors?.first()?.let { Error(it.message) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Error(e.message)
        }

    fun show(datasource: LightboxDataSource, autoStartVideo: Boolean? = false) {
        val isSheetOpened = BottomSheetService.shared.isSheetActive.value
        // When a sheet is already open, a fresh model keeps this lightbox's index and state apart
        // from defaultVM, which is reused and overwritten on each non-sheet show.
        val vm = if (isSheetOpened) SYLightboxViewModel() else defaultVM
        vm.datasource = datasource
        // Reset to a no-op so a callback left from an earlier show of the reused model does not
        // run.
        vm.onClose = {}
        viewModels.add(vm)

        if (isSheetOpened) {
            BottomSheetService.shared.show(
                SYBottomSheetConfiguration(
                    customView = {
                        LightBoxViewInModal(vm, {
                            BottomSheetService.shared.closeLastSheet()
                            vm.onClose()
                            onCloseLightbox(vm)
                        }, {
                            datasource.onDeleteItem(it)
                        })
                    },
                    buttons = arrayListOf(),
                    enableBottomButton = true,
                    onDismiss = {
                        BottomSheetService.shared.closeLastSheet()
                        vm.onClose()
                        onCloseLightbox(vm)
                    }
                )
            )
        } else {
            // autoStartVideo is applied only in this branch; passing null explicitly makes the !!
            // throw.
            vm.autoStartVideo = autoStartVideo!!
            vm.showLightbox.value = true
        }

        SYTrack.shared.trackScreen("Lightbox", null)
    }
}
