package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.GoogleSignupConfirmMutation

public object GoogleSignupConfirmMutation_ResponseAdapter {
  public object Data : S6.b_2<GoogleSignupConfirmMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("googleWebSignupConfirm")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GoogleSignupConfirmMutation.Data {
      var _googleWebSignupConfirm: GoogleSignupConfirmMutation.GoogleWebSignupConfirm? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // A response without "googleWebSignupConfirm" gives Data with a null value rather than
          // an error.
          0 -> _googleWebSignupConfirm = S6.l_2.b(S6.l_2.c(GoogleWebSignupConfirm, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GoogleSignupConfirmMutation.Data(
        googleWebSignupConfirm = _googleWebSignupConfirm
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: GoogleSignupConfirmMutation.Data,
    ) {
      writer.D0("googleWebSignupConfirm")
      S6.l_2.b(S6.l_2.c(GoogleWebSignupConfirm, false)).toJson(writer, customScalarAdapters, value.googleWebSignupConfirm)
    }
  }

  public object GoogleWebSignupConfirm : S6.b_2<GoogleSignupConfirmMutation.GoogleWebSignupConfirm> {
    public val RESPONSE_NAMES: List<String> = listOf("confirmToken", "loggedIn")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GoogleSignupConfirmMutation.GoogleWebSignupConfirm {
      var confirmToken: String? = null
      var loggedIn: Boolean? = null
      while (true) {
        // Branch numbers follow positions in RESPONSE_NAMES: 0 is "confirmToken" and 1 is
        // "loggedIn". Reordering the list alone would swap the fields.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> confirmToken = S6.l_2.f.fromJson(reader, customScalarAdapters)
          1 -> loggedIn = S6.l_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either field stays null if its name never appears. Nothing here rejects a response missing
      // both.
      return GoogleSignupConfirmMutation.GoogleWebSignupConfirm(
        confirmToken = confirmToken,
        loggedIn = loggedIn,
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: GoogleSignupConfirmMutation.GoogleWebSignupConfirm,
    ) {
      // Both names are written every time, in the same order as RESPONSE_NAMES.
      writer.D0("confirmToken")
      S6.l_2.f.toJson(writer, customScalarAdapters, value.confirmToken)
      writer.D0("loggedIn")
      S6.l_2.i.toJson(writer, customScalarAdapters, value.loggedIn)
    }
  }
}
