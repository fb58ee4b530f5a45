package com.dratebex.androidcoresdk.component.SYLocationSearchView;

import android.location.Geocoder;

import java.util.List;

/**
 * Hands each geocoder result list, together with the view model, to onSearchResults.
 */
public final class LocationSearchGeocodeListener implements Geocoder.GeocodeListener {
    public final SYLocationSearchViewModel viewModel;

    public LocationSearchGeocodeListener(SYLocationSearchViewModel model) {
        viewModel = model;
    }

    @Override
    public final void onGeocode(List list) {
        SYLocationSearchViewModel.onSearchResults(viewModel, list);
    }
}
