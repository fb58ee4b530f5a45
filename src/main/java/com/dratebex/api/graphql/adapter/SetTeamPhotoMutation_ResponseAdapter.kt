package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetTeamPhotoMutation

public object SetTeamPhotoMutation_ResponseAdapter {
  public object Data : b_2<SetTeamPhotoMutation.Data> {
    /**
     * Branch 0 in fromJson reads this first name, so both must stay aligned.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamSetPhoto")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetTeamPhotoMutation.Data {
      // Null unless "teamSetPhoto" is matched; repeated matches overwrite, so the last one wins.
      var teamSetPhoto_1: String? = null
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Any other index ends the loop.
          0 -> teamSetPhoto_1 = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetTeamPhotoMutation.Data(
        teamSetPhoto = teamSetPhoto_1
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: SetTeamPhotoMutation.Data,
    ) {
      writer.D0("teamSetPhoto")
      l_2.f.toJson(writer, customScalarAdapters, value.teamSetPhoto)
    }
  }
}
