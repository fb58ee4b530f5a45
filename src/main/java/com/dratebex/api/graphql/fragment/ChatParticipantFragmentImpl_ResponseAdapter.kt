package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "unused", "ReplaceArrayOfWithLiteral",
    "UnnecessaryVariable", "SpellCheckingInspection", "LocalVariableName")
object ChatParticipantFragmentImpl_ResponseAdapter {
  object ChatParticipantFragment : b_2<com.dratebex.api.graphql.fragment.ChatParticipantFragment> {
    /**
     * A name's position in this list is its branch number in fromJson. Reordering or inserting a
     * name without renumbering those branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isExisting", "firstName", "lastName", "fullName", "chatUserToken", "createdAt", "deletedAt", "viewedAt", "profileImage", "isCurrentUser", "teamId", "chatTitle", "badges")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.ChatParticipantFragment {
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
      // The loop stops at the first index with no branch. A key never seen leaves its variable
      // null, and a key reported again overwrites the earlier value.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> isActive = l_2.i.fromJson(reader, customScalarAdapters)
          2 -> isExisting = l_2.i.fromJson(reader, customScalarAdapters)
          3 -> firstName = l_2.f.fromJson(reader, customScalarAdapters)
          4 -> lastName = l_2.f.fromJson(reader, customScalarAdapters)
          5 -> fullName = l_2.f.fromJson(reader, customScalarAdapters)
          6 -> chatUserToken = l_2.f.fromJson(reader, customScalarAdapters)
          7 -> createdAt = l_2.f.fromJson(reader, customScalarAdapters)
          8 -> deletedAt = l_2.f.fromJson(reader, customScalarAdapters)
          9 -> viewedAt = l_2.f.fromJson(reader, customScalarAdapters)
          // The list, and each entry in it, may be null. Each entry is parsed by the ProfileImage
          // adapter below.
          10 -> profileImage = l_2.b(l_2.a(l_2.b(l_2.c(ProfileImage, true)))).fromJson(reader, customScalarAdapters)
          11 -> isCurrentUser = l_2.i.fromJson(reader, customScalarAdapters)
          12 -> teamId = l_2.f.fromJson(reader, customScalarAdapters)
          13 -> chatTitle = l_2.f.fromJson(reader, customScalarAdapters)
          14 -> badges = l_2.b(l_2.a(l_2.f)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
     * Writes all fifteen names unconditionally, in RESPONSE_NAMES order, so the output keeps the
     * same key set that fromJson reads.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.ChatParticipantFragment
    ) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("isActive")
      l_2.i.toJson(writer, customScalarAdapters, value.isActive)
      writer.D0("isExisting")
      l_2.i.toJson(writer, customScalarAdapters, value.isExisting)
      writer.D0("firstName")
      l_2.f.toJson(writer, customScalarAdapters, value.firstName)
      writer.D0("lastName")
      l_2.f.toJson(writer, customScalarAdapters, value.lastName)
      writer.D0("fullName")
      l_2.f.toJson(writer, customScalarAdapters, value.fullName)
      writer.D0("chatUserToken")
      l_2.f.toJson(writer, customScalarAdapters, value.chatUserToken)
      writer.D0("createdAt")
      l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
      writer.D0("deletedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.D0("viewedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.viewedAt)
      writer.D0("profileImage")
      l_2.b(l_2.a(l_2.b(l_2.c(ProfileImage, true)))).toJson(writer, customScalarAdapters, value.profileImage)
      writer.D0("isCurrentUser")
      l_2.i.toJson(writer, customScalarAdapters, value.isCurrentUser)
      writer.D0("teamId")
      l_2.f.toJson(writer, customScalarAdapters, value.teamId)
      writer.D0("chatTitle")
      l_2.f.toJson(writer, customScalarAdapters, value.chatTitle)
      writer.D0("badges")
      l_2.b(l_2.a(l_2.f)).toJson(writer, customScalarAdapters, value.badges)
    }
  }

  object ProfileImage : b_2<com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage> {
    /**
     * Only __typename is matched here. The rest of the object's keys are left to the image
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * One JSON object supplies both parts: __typename on the first pass, then the image fields on
     * the second.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again so the image fragment adapter sees all of its fields
      reader.u0()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.ChatParticipantFragment.ProfileImage
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The image fields are written right after __typename with no separate name, mirroring
      // fromJson, which reads both from the same object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
