/*
 * Holds a city, state or province, postal code and country, each nullable.
 */
package com.dratebex.api.graphql.fragment

data class LocationFragment(
    val city: String?,
    val stateProvince: String?,
    val postalCode: String?,
    val country: String?,
)
