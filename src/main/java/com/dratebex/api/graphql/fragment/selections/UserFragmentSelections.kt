/*
 * Defines the Apollo compiled selections for a user fragment: 29 top-level fields, five of them
 * object-typed with their own nested lists. init builds profileImage, devices, loginMethod,
 * location and preferences first, then builds __root, which embeds each one in its field's
 * builder. Each nested list selects a non-null __typename plus one inline fragment that points at
 * another selection object's __root. Because of this, the first read of UserFragmentSelections
 * also initializes ImageFragmentSelections, UserDeviceFragmentSelections and the other objects it
 * names.
 */
package com.dratebex.api.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Location
import com.dratebex.api.graphql.type.LoginMethod
import com.dratebex.api.graphql.type.Preference
import com.dratebex.api.graphql.type.UserDevice

object UserFragmentSelections {
  /**
   * Used for profileImage, declared as a list of Image. Each element gets the Image fields once
   * its __typename matches.
   */
  private val profileImage: List<CompiledSelection>

  /**
   * An inline fragment that reuses the six device fields from UserDeviceFragmentSelections.
   */
  private val devices: List<CompiledSelection>

  private val loginMethod: List<CompiledSelection>

  /**
   * location and preferences are single nullable objects, unlike the list-typed fields above them.
   */
  private val location: List<CompiledSelection>

  private val preferences: List<CompiledSelection>

  /**
   * Read by the runtime when it processes user data. Other objects reach the nested lists only
   * through this list.
   */
  public val __root: List<CompiledSelection>

  /**
   * All five private lists must be set before __root reads them. Reordering would leave a val read
   * before its assignment, which does not compile.
   */
  init {
    profileImage = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image",
          listOf("Image")).selections(ImageFragmentSelections.__root).build()
    )
    devices = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserDevice", listOf("UserDevice")).apply {
        selections(UserDeviceFragmentSelections.__root)
      }.build()
    )
    loginMethod = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("loginMethod", listOf("loginMethod")).apply {
        selections(loginMethodFragmentSelections.__root)
      }.build()
    )
    location = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Location", listOf("Location")).apply {
        selections(LocationFragmentSelections.__root)
      }.build()
    )
    preferences = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Preference", listOf("Preference")).apply {
        selections(PreferenceFragmentSelections.__root)
      }.build()
    )
    __root = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("firstName", GraphQLString.type).build(),
      CompiledField.Builder("lastName", GraphQLString.type).build(),
      CompiledField.Builder("fullName", GraphQLString.type).build(),
      CompiledField.Builder("profileImage", Image.type.list()).apply {
        // A null list, or null entries inside it, both fit the declared type.
        selections(profileImage)
      }.build(),
      CompiledField.Builder("friendStatus", GraphQLString.type).build(),
      CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
      CompiledField.Builder("devices", UserDevice.type.list()).apply {
        // devices nests the device fragment one level down, so each element carries its own
        // __typename.
        selections(devices)
      }.build(),
      CompiledField.Builder("email", GraphQLString.type).build(),
      CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
      CompiledField.Builder("phoneNumberCountryCode", GraphQLString.type).build(),
      CompiledField.Builder("phoneNumberDialCode", GraphQLString.type).build(),
      CompiledField.Builder("loginMethod", LoginMethod.type.list()).apply {
        // loginMethod is declared as a list; its elements use the loginMethod selection built
        // above.
        selections(loginMethod)
      }.build(),
      CompiledField.Builder("emailTokenValid", GraphQLBoolean.type).build(),
      CompiledField.Builder("smsTokenValid", GraphQLBoolean.type).build(),
      CompiledField.Builder("notifyToken", GraphQLString.type).build(),
      CompiledField.Builder("chatUserToken", GraphQLString.type).build(),
      CompiledField.Builder("about", GraphQLString.type).build(),
      CompiledField.Builder("location", Location.type).apply {
        // location is one object; a null value skips its sub-selection.
        selections(location)
      }.build(),
      CompiledField.Builder("gender", GraphQLString.type).build(),
      CompiledField.Builder("birthday", GraphQLString.type).build(),
      CompiledField.Builder("timezone", GraphQLString.type).build(),
      CompiledField.Builder("preferences", Preference.type).apply {
        // preferences pulls in the Preference field set from PreferenceFragmentSelections.
        selections(preferences)
      }.build(),
      CompiledField.Builder("privacy", GraphQLString.type).build(),
      CompiledField.Builder("isGoogle", GraphQLBoolean.type).build(),
      CompiledField.Builder("isAnnouncer", GraphQLBoolean.type).build(),
      CompiledField.Builder("isTeamCreationRestricted", GraphQLBoolean.type).build(),
      CompiledField.Builder("isContactCreationRestricted", GraphQLBoolean.type).build(),
      CompiledField.Builder("badges", GraphQLString.type.list()).build()
    )
  }
}
