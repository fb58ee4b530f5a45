/*
 * Shows a location search screen: a search bar whose text lives in the view model's searchString
 * flow, a character counter, and either a "No result" message or a tappable list of addresses.
 * SYLocationSearchView logs the screen once, then watches searchString and asks the view model to
 * search once typing pauses. Body draws the results from searchResponse, and each row passes its
 * Address to onSelectAddress.
 */
package com.dratebex.androidcoresdk.component.SYLocationSearchView

import android.location.Address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.mainTextColor

import com.dratebex.androidcoresdk.component.SYCharacterCount
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SYLocationSearchView(
    vm: SYLocationSearchViewModel,
    onSelectAddress: (Address) -> Unit
) {
    // Keyed on Unit, so the screen is tracked once each time this view enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("locationSearch", null)
    }
    // Run the search only after typing has paused for a moment
    LaunchedEffect(vm.searchString) {
        // Each new value restarts the 800 ms timer, so typing "Par" quickly leads to one search,
        // run 800 ms after the last key. If a newer value arrives while the block is still
        // running, collectLatest cancels the older block. The flow's starting value is also passed
        // on after 800 ms, so one search runs when the screen opens.
        vm.searchString.debounce(800L).collectLatest {
            vm.searchLocation()
        }
    }
    Body(vm, onSelectAddress)
}

@Composable
internal fun AddressItemView(onSelectAddress: (Address) -> Unit, address: Address) {
    // An address with no first address line draws nothing here, although the caller still adds a
    // Divider after it.
    val addressString = address.getAddressLine(0) ?: return

    Text(
        addressString,
        Modifier
            .fillMaxWidth(1f)
            .clickableWithoutRipple { onSelectAddress(address) }
            .padding(15.dp),
        color = MaterialTheme.mainTextColor,
        style = SYTextStyle.syTextStyleBodyText()
    )
}


@Composable
private fun Body(model: SYLocationSearchViewModel, onSelectAddress: (Address) -> Unit) {
    val searchString by model.searchString.collectAsState()

    Column(
        Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.End) {
        // Typing sets hasSearchStringChanged before it updates the text, while clearing only
        // empties the text and leaves the flag as it was.
        SYSearchBar(
            searchString = searchString,
            placeholder = "Enter location",
            onValueChange = {
                model.hasSearchStringChanged = true
                model.searchString.value = it
            },
            onClear = { model.searchString.value = "" },
            becomesFirstResponder = true
        )
        // Shows the current length against 200; for example, "Paris" gives 5 of 200.
        SYCharacterCount(searchString.count(), 200)

        // The message needs both a non-empty query and an empty response. With an empty query, the
        // list branch runs and shows whatever searchResponse still holds.
        if (searchString.count() > 0 && model.searchResponse.isEmpty()) {
            Text(
                "No result",
                Modifier
                    .fillMaxWidth(1f)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(15.dp),
                color = MaterialTheme.mainTextColor,
                style = SYTextStyle.syTextStyleBodyText()
            )
        } else {
            LazyColumn(
                Modifier
                    .fillMaxWidth(1f)
                    .background(MaterialTheme.backgroundColor, RoundedCornerShape(10.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val addresses = model.searchResponse
                items(addresses) { address ->
                    AddressItemView(onSelectAddress, address)

                    // Draws a separator under every row except one equal to the last element, so
                    // separators appear only between rows.
                    if (model.searchResponse.lastOrNull() != address) {
                        Divider(color = MaterialTheme.dividerColor)
                    }
                }
            }
        }
    }
}
