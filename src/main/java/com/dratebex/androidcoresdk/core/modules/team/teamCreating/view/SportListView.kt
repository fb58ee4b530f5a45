/*
 * Shows a bottom-sheet picker for sports. showSportsWizard sets up the sheet's top bar through
 * NavigationService, then opens a sheet whose content is SportListView. SportListView keeps one
 * view model, asks it for sports when it first appears, and shows a loading label only while a
 * fetch is running and no sports are held. Otherwise it lists each sport as a tappable row. A tap
 * passes the sport back through onDone, which in the sheet stores it, hands it to the caller and
 * closes the topmost sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamCreating.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.foundation.Sport
import com.dratebex.androidcoresdk.core.modules.calendar.getDividerPrimaryColor
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SportListView(
    selectedSport: Sport?,
    onDone: (Sport) -> Unit,
) {
    // remember keeps the same view model across recompositions, so loaded sports and the fetch
    // flag are not lost each time the view redraws.
    val vm = remember { SportListViewModel() }

    // The Unit key never changes, so getSports is started once when the view enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        vm.getSports()
    }

    // Both conditions must hold. If a refetch runs while sports are already held, the list stays
    // on screen instead of the loading label. If a fetch ends with no sports, an empty list is
    // shown.
    if (vm.fetchingInProgress && vm.sports.isEmpty()) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            Text(stringResource(R.string.common_loading_label))
        }
    } else {
        // List items
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.Top,
        ) {
            vm.sports.forEach { item ->
                item {
                    // The whole full-width row is the tap target, and it shows no ripple when
                    // pressed.
                    Column(
                        modifier = Modifier.fillMaxWidth().clickableWithoutRipple {
                            onDone(item)
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            item.name.toString(),
                            modifier = Modifier.padding(20.dp),
                            color = MaterialTheme.customColorScheme.text.primary,
                            style = SYTextStyle.syTextStyleListItemText(),
                        )

                        Divider(color = MaterialTheme.getDividerPrimaryColor())
                    }
                }
            }
        }
    }
}

fun showSportsWizard(
    sport: Sport?,
    onDone: (Sport) -> Unit
) {
    // This state holder is created on each call and belongs to this sheet only. The remembered
    // callback below is keyed on it.
    val selectedSport = mutableStateOf(sport)

    // The close action of this top bar dismisses the most recently opened sheet.
    NavigationService.shared.customBottomSheetTopBar(
        false,
        true,
        {
            BottomSheetService.shared.closeLastSheet()
        },
        "Select sport",
        null
    )

    BottomSheetService.shared.show(
        SYBottomSheetConfiguration(
            customTitleView = {
                SYBottomSheetTopBar()
            },
            customView = {
                SportListView(
                    selectedSport = selectedSport.value,
                    onDone = remember(selectedSport, onDone) {
                        {
                            // The choice is stored first, then handed to the caller, and only then
                            // is the sheet closed.
                            selectedSport.value = it
                            onDone(it)
                            BottomSheetService.shared.closeLastSheet()
                        }
                    }
                )
            },
            buttons = arrayListOf(),
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            },
        )
    )
}
