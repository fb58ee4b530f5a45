package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.BiometricDeviceRemoveMutation

public object BiometricDeviceRemoveMutation_ResponseAdapter {
  public object Data : b_2<BiometricDeviceRemoveMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricDeviceRemove")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2)

        : BiometricDeviceRemoveMutation.Data {
      // Stays null unless the 0 branch runs, so a response missing this key still yields a Data.
      var biometricDeviceRemove: String? = null
      // The loop stops on any reader result other than 0, so an empty object leaves
      // biometricDeviceRemove null.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> biometricDeviceRemove = l_2.f.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return BiometricDeviceRemoveMutation.Data(
        biometricDeviceRemove = biometricDeviceRemove
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: BiometricDeviceRemoveMutation.Data,
    ) {
      writer.D0("biometricDeviceRemove")
      l_2.f.toJson(writer, customScalarAdapters, value.biometricDeviceRemove)
    }
  }
}
