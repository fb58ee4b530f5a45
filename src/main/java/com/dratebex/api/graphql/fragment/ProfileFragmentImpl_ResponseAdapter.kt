/*
 * Converts GraphQL JSON responses to and from ProfileFragment values with Apollo's streaming
 * JsonReader and JsonWriter. The ProfileFragment adapter matches each incoming field name against
 * RESPONSE_NAMES by position. It hands nested objects to the five inner adapters through obj,
 * nullable and list wrappers. Each inner adapter reads __typename, rewinds the reader and passes
 * the same JSON object to another fragment's adapter; this works because obj(true) buffers the
 * object so it can be read twice. Writing mirrors reading: field names go out in a fixed order,
 * and each inner writer emits __typename followed by the nested fragment's fields into one object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object ProfileFragmentImpl_ResponseAdapter {
  /**
   * Splits one JSON object into two results: __typename, read here, and an ImageFragment, read by
   * ImageFragmentImpl_ResponseAdapter from the same object. It needs a reader that supports
   * rewind, such as the buffered one that obj(true) supplies.
   */
  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.ProfileFragment.ProfileImage> {
    /**
     * selectName returns the position of a matching name in this list, so 0 means __typename.
     * Names not in the list are skipped by the reader. Once the object has no more names, a value
     * other than 0 comes back and the loop ends.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ProfileFragment.ProfileImage {
      // Stays null when the object carries no __typename; the !! below then throws a
      // NullPointerException instead of building a value.
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the fragment's fields
      reader.rewind()
      // Without the rewind the reader would already sit past every name of this object, so the
      // ImageFragment adapter would see none of its fields.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ProfileFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ProfileFragment.ProfileImage
    ) {
      // No beginObject here: the obj wrapper around this adapter opens and closes the object, so
      // __typename and the ImageFragment fields land in that one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Same read, rewind and delegate sequence as ProfileImage, with the same ImageFragment adapter,
   * but it builds a CoverImage, so the profile's profileImage and coverImage lists hold distinct
   * element types.
   */
  object CoverImage : Adapter<com.dratebex.api.graphql.fragment.ProfileFragment.CoverImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ProfileFragment.CoverImage {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the fragment's fields
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ProfileFragment.CoverImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ProfileFragment.CoverImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Pairs __typename with a SportFragment read from the same buffered object; a missing __typename
   * fails at the !! just as in ProfileImage.
   */
  object Sport : Adapter<com.dratebex.api.graphql.fragment.ProfileFragment.Sport> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ProfileFragment.Sport {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the fragment's fields
      reader.rewind()
      val sportFragment = SportFragmentImpl_ResponseAdapter.SportFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ProfileFragment.Sport(
        __typename = __typename!!,
        sportFragment = sportFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ProfileFragment.Sport
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SportFragmentImpl_ResponseAdapter.SportFragment.toJson(writer, customScalarAdapters,
          value.sportFragment)
    }
  }

  /**
   * Pairs __typename with a FriendFragment read from the same buffered object after rewind, and
   * writes them back into one object in that order.
   */
  object Friend : Adapter<com.dratebex.api.graphql.fragment.ProfileFragment.Friend> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ProfileFragment.Friend {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the fragment's fields
      reader.rewind()
      val friendFragment =
          FriendFragmentImpl_ResponseAdapter.FriendFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ProfileFragment.Friend(
        __typename = __typename!!,
        friendFragment = friendFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ProfileFragment.Friend
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FriendFragmentImpl_ResponseAdapter.FriendFragment.toJson(writer, customScalarAdapters,
          value.friendFragment)
    }
  }

  /**
   * Pairs __typename with a PreferenceFragment; unlike the other four inner adapters, the profile
   * uses it for a single object rather than for list elements.
   */
  object Preferences : Adapter<com.dratebex.api.graphql.fragment.ProfileFragment.Preferences> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ProfileFragment.Preferences {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the fragment's fields
      reader.rewind()
      val preferenceFragment =
          PreferenceFragmentImpl_ResponseAdapter.PreferenceFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ProfileFragment.Preferences(
        __typename = __typename!!,
        preferenceFragment = preferenceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ProfileFragment.Preferences
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PreferenceFragmentImpl_ResponseAdapter.PreferenceFragment.toJson(writer, customScalarAdapters,
          value.preferenceFragment)
    }
  }

  /**
   * Adapter for the whole profile; neither fromJson nor toJson opens or closes an object, so the
   * reader or writer must already be inside the profile's JSON object.
   */
  object ProfileFragment : Adapter<com.dratebex.api.graphql.fragment.ProfileFragment> {
    /**
     * The when branches in fromJson match on position in this list, so inserting, removing or
     * reordering a name shifts every later branch; for example "preferences" must stay at index 15
     * to reach the Preferences adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "lastName",
      "firstName",
      "fullName",
      "about",
      "canEdit",
      "isActive",
      "profileImage",
      "coverImage",
      "sports",
      "isOffline",
      "friends",
      "isFriend",
      "friendStatus",
      "isTeammate",
      "preferences",
      "isAnnouncer",
      "isTeamCreationRestricted",
      "isContactCreationRestricted",
      "badges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ProfileFragment {
      // Every local starts null and stays null when its field is absent. Nothing here uses !!, so
      // a missing field yields null in the result instead of an error. If a name appears twice,
      // the later value overwrites the earlier.
      var id: String? = null
      var lastName: String? = null
      var firstName: String? = null
      var fullName: String? = null
      var about: String? = null
      var canEdit: Boolean? = null
      var isActive: Boolean? = null
      var profileImage: List<com.dratebex.api.graphql.fragment.ProfileFragment.ProfileImage?>? = null
      var coverImage: List<com.dratebex.api.graphql.fragment.ProfileFragment.CoverImage?>? = null
      var sports: List<com.dratebex.api.graphql.fragment.ProfileFragment.Sport?>? = null
      var isOffline: Boolean? = null
      var friends: List<com.dratebex.api.graphql.fragment.ProfileFragment.Friend?>? = null
      var isFriend: Boolean? = null
      var friendStatus: String? = null
      var isTeammate: Boolean? = null
      var preferences: com.dratebex.api.graphql.fragment.ProfileFragment.Preferences? = null
      var isAnnouncer: Boolean? = null
      var isTeamCreationRestricted: Boolean? = null
      var isContactCreationRestricted: Boolean? = null
      var badges: List<String?>? = null

      // The loop ends when selectName returns anything outside 0..19, which happens once the
      // object has no more listed names.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> canEdit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: obj(true) buffers each element object so ProfileImage can
          // rewind it, and the inner nullable allows null elements. list reads the JSON array, and
          // the outer nullable allows the whole field to be null. So [{…}, null] gives a
          // two-element list whose second entry is null.
          7 -> profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> coverImage = CoverImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> sports = Sport.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> isOffline = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> friends = Friend.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> isFriend = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> friendStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> isTeammate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // One buffered object rather than a list, so null here means the field itself was null
          // or absent.
          15 -> preferences = Preferences.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          16 -> isAnnouncer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> isTeamCreationRestricted =
                  NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> isContactCreationRestricted =
                  NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A nullable list of nullable strings: null entries in the array are kept, not dropped.
          19 -> badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by name, so their order here does not have to follow RESPONSE_NAMES.
      return com.dratebex.api.graphql.fragment.ProfileFragment(
        id = id,
        lastName = lastName,
        firstName = firstName,
        fullName = fullName,
        about = about,
        canEdit = canEdit,
        isActive = isActive,
        profileImage = profileImage,
        coverImage = coverImage,
        sports = sports,
        isOffline = isOffline,
        friends = friends,
        isFriend = isFriend,
        friendStatus = friendStatus,
        isTeammate = isTeammate,
        preferences = preferences,
        isAnnouncer = isAnnouncer,
        isTeamCreationRestricted = isTeamCreationRestricted,
        isContactCreationRestricted = isContactCreationRestricted,
        badges = badges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ProfileFragment
    ) {
      // All twenty names are written every time, in RESPONSE_NAMES order, and a null property is
      // written as a JSON null rather than left out.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)

      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)

      writer.name("canEdit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)

      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("profileImage")
      // Uses the same wrapper chain as the matching read in fromJson; changing one side alone
      // would write JSON that the reader cannot parse back into the same shape.
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)

      writer.name("coverImage")
      CoverImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coverImage)

      writer.name("sports")
      Sport.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)

      writer.name("isOffline")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOffline)

      writer.name("friends")
      Friend.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.friends)

      writer.name("isFriend")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFriend)

      writer.name("friendStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendStatus)

      writer.name("isTeammate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeammate)

      writer.name("preferences")
      // Written as a single object or null, matching the read at index 15.
      Preferences.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.preferences)

      writer.name("isAnnouncer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAnnouncer)

      writer.name("isTeamCreationRestricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isTeamCreationRestricted)

      writer.name("isContactCreationRestricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isContactCreationRestricted)

      writer.name("badges")
      // Each badge string, null ones included, is written as one array element in list order.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }
}
