package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AppleWebSignupConfirmMutation

public object AppleWebSignupConfirmMutation_ResponseAdapter {
  public object Data : b_2<AppleWebSignupConfirmMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("appleWebSignupConfirm")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AppleWebSignupConfirmMutation.Data {
      var _appleWebSignupConfirm: AppleWebSignupConfirmMutation.AppleWebSignupConfirm? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _appleWebSignupConfirm =
              l_2.b(l_2.c(AppleWebSignupConfirm, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppleWebSignupConfirmMutation.Data(appleWebSignupConfirm = _appleWebSignupConfirm)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AppleWebSignupConfirmMutation.Data
    ) {
      writer.D0("appleWebSignupConfirm")
      l_2.b(l_2.c(AppleWebSignupConfirm,
          false)).toJson(writer, customScalarAdapters, value.appleWebSignupConfirm)
    }
  }

  public object AppleWebSignupConfirm : b_2<AppleWebSignupConfirmMutation.AppleWebSignupConfirm> {
    public val RESPONSE_NAMES: List<String> = listOf("confirmToken", "loggedIn")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        AppleWebSignupConfirmMutation.AppleWebSignupConfirm {
      var _confirmToken: String? = null
      var _loggedIn: Boolean? = null
      while (true) {
        // Branch indices follow RESPONSE_NAMES: 0 is confirmToken and 1 is loggedIn. Adding a
        // field means extending both the list and this when, in the same order.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _confirmToken = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> _loggedIn = l_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the __typename types, neither field is forced with !!, so either may come back null
      // without an exception. No fragment is read after the loop.
      return AppleWebSignupConfirmMutation.AppleWebSignupConfirm(confirmToken = _confirmToken, loggedIn = _loggedIn)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AppleWebSignupConfirmMutation.AppleWebSignupConfirm
    ) {
      // Both keys are always written, in RESPONSE_NAMES order.
      writer.D0("confirmToken")
      l_2.f.toJson(writer, customScalarAdapters, value.confirmToken)
      writer.D0("loggedIn")
      l_2.i.toJson(writer, customScalarAdapters, value.loggedIn)
    }
  }
}
