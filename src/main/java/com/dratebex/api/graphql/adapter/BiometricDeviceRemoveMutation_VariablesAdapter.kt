package com.dratebex.api.graphql.adapter

import Lb.c3_2
import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.BiometricDeviceRemoveMutation

public object BiometricDeviceRemoveMutation_VariablesAdapter :
    b_2<BiometricDeviceRemoveMutation> {
  public override
      /**
       * Always throws; these variables can be written but never read back.
       */
      fun fromJson(reader: f_2, customScalarAdapters: A_2): BiometricDeviceRemoveMutation
      = throw c3_2.g(reader, "reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: BiometricDeviceRemoveMutation,
  ) {
    // credentialId is the only key and is always written.
    writer.D0("credentialId")
    l_2.a.toJson(writer, customScalarAdapters, value.credentialId)
  }
}
