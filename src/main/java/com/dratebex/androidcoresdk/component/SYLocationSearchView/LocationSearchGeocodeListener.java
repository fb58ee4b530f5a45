package com.dratebex.androidcoresdk.component.SYLocationSearchView;

import android.location.Geocoder;

import java.util.List;

/**
 * Puts each geocoder result list into the view model's search results, in place of the earlier ones.
 */
public final class LocationSearchGeocodeListener implements Geocoder.GeocodeListener {
    public final SYLocationSearchViewModel viewModel;

    public LocationSearchGeocodeListener(SYLocationSearchViewModel model) {
        viewModel = model;
    }

    @Override
    public final void onGeocode(List list) {
        viewModel.getSearchResponse().clear();
        viewModel.getSearchResponse().addAll(list);
    }
}
