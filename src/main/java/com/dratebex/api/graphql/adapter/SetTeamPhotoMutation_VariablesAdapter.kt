package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetTeamPhotoMutation

public object SetTeamPhotoMutation_VariablesAdapter : b_2<SetTeamPhotoMutation> {
  /**
   * Always throws: these variables are never parsed.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetTeamPhotoMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetTeamPhotoMutation,
  ) {
    // uploadId and teamId are always written; only imageType is skipped unless it is a U_2.c_2.
    writer.D0("uploadId")
    l_2.a.toJson(writer, customScalarAdapters, value.uploadId)

    writer.D0("teamId")
    l_2.a.toJson(writer, customScalarAdapters, value.teamId)

    if (value.imageType is U_2.c_2) {
      writer.D0("imageType")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.imageType)
    }
  }
}
