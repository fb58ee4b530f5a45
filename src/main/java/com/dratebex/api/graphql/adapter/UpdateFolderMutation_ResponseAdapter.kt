package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.UpdateFolderMutation

// @formatter:off
public object UpdateFolderMutation_ResponseAdapter {
  public object Data : b_2<UpdateFolderMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "folderUpdate"
    )

    /**
     * Only result 0 stores a value; any other result ends the loop, so a response without
     * "folderUpdate" leaves the field null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        UpdateFolderMutation.Data {
      var _folderUpdate: String? = null

      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 ->
            _folderUpdate = l_2.f.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return UpdateFolderMutation.Data(
        folderUpdate = _folderUpdate
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: UpdateFolderMutation.Data
    ) {
      // Uses the same key as RESPONSE_NAMES so that fromJson can read this output.
      writer.D0("folderUpdate")
      l_2.f.toJson(writer, customScalarAdapters,
          value.folderUpdate)
    }
  }
}
