/*
 * Holds one user's data as an immutable value with every field nullable; list, location and
 * preference fields use small wrappers that pair a __typename string with another fragment object.
 */
package com.dratebex.api.graphql.fragment

/**
 * User model fragment.
 */
data class UserFragment(
  val id: String?,
  val firstName: String?,
  val lastName: String?,
  val fullName: String?,
  val profileImage: List<ProfileImage?>?,
  val friendStatus: String?,
  val isActive: Boolean?,
  val devices: List<Device?>?,
  val email: String?,
  val phoneNumber: String?,
  val phoneNumberCountryCode: String?,
  val phoneNumberDialCode: String?,
  val loginMethod: List<LoginMethod?>?,
  val emailTokenValid: Boolean?,
  val smsTokenValid: Boolean?,
  val notifyToken: String?,
  val chatUserToken: String?,
  val about: String?,
  val location: Location?,
  val gender: String?,
  val birthday: String?,
  val timezone: String?,
  val preferences: Preferences?,
  val privacy: String?,
  val isGoogle: Boolean?,
  val isAnnouncer: Boolean?,
  val isTeamCreationRestricted: Boolean?,
  val isContactCreationRestricted: Boolean?,
  val badges: List<String?>?,
) {
  /**
   * Both the profileImage list and each of its entries may be null, so readers check at two levels
   * before reaching the ImageFragment.
   */
  data class ProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )

  /**
   * Unlike the outer user fields, both wrapper properties are non-null.
   */
  data class Device(
    val __typename: String,
    val userDeviceFragment: UserDeviceFragment,
  )

  data class LoginMethod(
    val __typename: String,
    val loginMethodFragment: LoginMethodFragment,
  )

  /**
   * Location wraps a single fragment rather than a list, so an absent location shows only as a
   * null outer field.
   */
  data class Location(
    val __typename: String,
    val locationFragment: LocationFragment,
  )

  data class Preferences(
    val __typename: String,
    val preferenceFragment: PreferenceFragment,
  )
}
