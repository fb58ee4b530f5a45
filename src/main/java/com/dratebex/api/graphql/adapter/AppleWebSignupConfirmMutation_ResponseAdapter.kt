/*
 * Converts the JSON response of the Apple web signup confirm mutation into
 * AppleWebSignupConfirmMutation data and back. Data reads appleWebSignupConfirm and passes the
 * nested object to AppleWebSignupConfirm, which fills confirmToken and loggedIn by matching each
 * key to its index in RESPONSE_NAMES. Unlike the fragment-based adapters, nothing here rewinds the
 * reader, so the nested object uses the unbuffered obj(false) wrapper. Every field is nullable, so
 * missing keys never throw.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AppleWebSignupConfirmMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AppleWebSignupConfirmMutation_ResponseAdapter {
  public object Data : Adapter<AppleWebSignupConfirmMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("appleWebSignupConfirm")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AppleWebSignupConfirmMutation.Data {
      var _appleWebSignupConfirm: AppleWebSignupConfirmMutation.AppleWebSignupConfirm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _appleWebSignupConfirm =
              AppleWebSignupConfirm.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppleWebSignupConfirmMutation.Data(appleWebSignupConfirm = _appleWebSignupConfirm)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppleWebSignupConfirmMutation.Data
    ) {
      writer.name("appleWebSignupConfirm")
      AppleWebSignupConfirm.obj(false).nullable().toJson(writer, customScalarAdapters, value.appleWebSignupConfirm)
    }
  }

  public object AppleWebSignupConfirm : Adapter<AppleWebSignupConfirmMutation.AppleWebSignupConfirm> {
    /**
     * The order fixes the indices used in fromJson: 0 is confirmToken and 1 is loggedIn, so any
     * reordering of this list must be matched in the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("confirmToken", "loggedIn")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AppleWebSignupConfirmMutation.AppleWebSignupConfirm {
      var _confirmToken: String? = null
      // Boolean? keeps three states: true, false, or null when the key is missing or the server
      // sent null.
      var _loggedIn: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _confirmToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _loggedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppleWebSignupConfirmMutation.AppleWebSignupConfirm(confirmToken = _confirmToken, loggedIn = _loggedIn)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppleWebSignupConfirmMutation.AppleWebSignupConfirm
    ) {
      // Both keys are always written, in the order of RESPONSE_NAMES, with null values written as
      // JSON null.
      writer.name("confirmToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmToken)
      writer.name("loggedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loggedIn)
    }
  }
}
