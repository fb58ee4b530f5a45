/*
 * Parses and writes the data payload of the user confirm mutation, whose userConfirm field may be
 * null. Data passes the nested object to UserConfirm, wrapped by obj(true) so the object is
 * buffered and by nullable() so a JSON null becomes a null field. UserConfirm first reads
 * __typename, then rewinds the buffered object and hands it to the team fragment adapter. As a
 * result, the typename and the fragment both come from the same JSON object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserConfirmMutation
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SetUserConfirmMutation_ResponseAdapter {
  public object Data : Adapter<SetUserConfirmMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userConfirm")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserConfirmMutation.Data {
      var _userConfirm: SetUserConfirmMutation.UserConfirm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because UserConfirm calls rewind, which only works on a buffered
          // reader.
          0 -> _userConfirm = UserConfirm.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserConfirmMutation.Data(
        userConfirm = _userConfirm
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetUserConfirmMutation.Data,
    ) {
      writer.name("userConfirm")
      UserConfirm.obj(true).nullable().toJson(writer, customScalarAdapters, value.userConfirm)
    }
  }

  public object UserConfirm : Adapter<SetUserConfirmMutation.UserConfirm> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserConfirmMutation.UserConfirm {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back over the same object so the fragment can read its own fields.
      reader.rewind()
      val _teamFragment_UserConfirm = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the server left out __typename, since the
      // constructor requires it to be non-null.
      return SetUserConfirmMutation.UserConfirm(
        __typename!!,
        _teamFragment_UserConfirm
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetUserConfirmMutation.UserConfirm,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, mirroring how
      // fromJson read them from one object.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }
}
