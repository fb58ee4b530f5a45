/*
 * Converts chat participant JSON to and from the ChatParticipantFragment data class through
 * Apollo's adapter interface. The outer adapter reads field names one at a time and sends each one
 * to a scalar or list adapter by its index in RESPONSE_NAMES. When no more names match, it builds
 * the data class. Profile images go through the nested ProfileImage adapter, which reads
 * __typename, rewinds, and passes the whole object to the image fragment adapter. Writing emits
 * the same keys in the same fixed order.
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



@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "unused", "ReplaceArrayOfWithLiteral",
    "UnnecessaryVariable", "SpellCheckingInspection", "LocalVariableName")
object ChatParticipantFragmentImpl_ResponseAdapter {
  object ChatParticipantFragment : Adapter<com.dratebex.api.graphql.fragment.ChatParticipantFragment> {
    /**
     * Order matters: each branch in fromJson matches the index of its name here, so "profileImage"
     * at position 10 lands in branch 10. Inserting or reordering a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isExisting", "firstName", "lastName", "fullName", "chatUserToken", "createdAt", "deletedAt", "viewedAt", "profileImage", "isCurrentUser", "teamId", "chatTitle", "badges")

    /**
     * Expects the reader to be already inside the participant object, because it calls selectName
     * without beginObject. Fields that never appear stay null, and a name repeated in the input
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatParticipantFragment {
      var id: String? = null
      var isActive: Boolean? = null
      var isExisting: Boolean? = null
      var firstName: String? = null
      var lastName: String? = null
      var fullName: String? = null
      var chatUserToken: String? = null
      var createdAt: String? = null
      var deletedAt: String? = null
      var viewedAt: String? = null
      var profileImage: List<com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage?>? = null
      var isCurrentUser: Boolean? = null
      var teamId: String? = null
      var chatTitle: String? = null
      var badges: List<String?>? = null
      // Loops until selectName returns an index outside 0..14, which ends reading of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isExisting = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> chatUserToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> viewedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Adapters wrap from the inside out: obj(true) reads one buffered image object, nullable
          // lets an element be null, list reads the array, and the outer nullable accepts a null
          // array. For example, [null, {...}] yields a two-item list whose first item is null.
          10 -> profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> isCurrentUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> chatTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is the same layering without the object step: a null array gives null, and ["a",
          // null] keeps the null element.
          14 -> badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an empty object produces a participant with all fifteen
      // properties null.
      return com.dratebex.api.graphql.fragment.ChatParticipantFragment(
        id = id,
        isActive = isActive,
        isExisting = isExisting,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        chatUserToken = chatUserToken,
        createdAt = createdAt,
        deletedAt = deletedAt,
        viewedAt = viewedAt,
        profileImage = profileImage,
        isCurrentUser = isCurrentUser,
        teamId = teamId,
        chatTitle = chatTitle,
        badges = badges
      )
    }

    /**
     * Writes all fifteen keys in RESPONSE_NAMES order, including those whose value is null, and
     * leaves opening and closing the enclosing object to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.ChatParticipantFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isExisting")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExisting)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("chatUserToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatUserToken)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("viewedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewedAt)
      writer.name("profileImage")
      // Mirrors the chain used when reading, so a null list and null elements are written the same
      // way they are accepted.
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
      writer.name("isCurrentUser")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentUser)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("chatTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatTitle)
      writer.name("badges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Reached through obj(true) above, which buffers each image object so the rewind in fromJson can
   * read it a second time.
   */
  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out in this pass; the image fragment's fields are read after
          // the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again so the image fragment adapter sees all of its fields
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // The !! makes a response without __typename throw a NullPointerException instead of
      // building a ProfileImage.
      return com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Passes the same writer on right after __typename, so the image fragment's output follows
      // it without opening a separate object here.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
