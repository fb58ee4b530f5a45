package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.UpdateFolderMutation
import support.NullChecks

// @formatter:off
public object UpdateFolderMutation_VariablesAdapter :
    b_2<UpdateFolderMutation> {
  /**
   * This always throws, because these variables are never read back.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      UpdateFolderMutation = throw NullChecks.checkedError(reader,"reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: UpdateFolderMutation
  ) {
    // folderId is always written, and it comes before any optional variables.
    writer.D0("folderId")
    l_2.a.toJson(writer, customScalarAdapters,
        value.folderId)
    // Optional variables are written only when a value is present.
    if (value.sortBy is U_2.c_2) {
      writer.D0("sortBy")
      l_2.d(l_2.h).a(writer,
          customScalarAdapters, value.sortBy)
    }
    // parentId and name are checked independently of sortBy, so any subset of the three may be
    // sent; an absent one adds no key.
    if (value.parentId is U_2.c_2) {
      writer.D0("parentId")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.parentId)
    }
    if (value.name is U_2.c_2) {
      writer.D0("name")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.name)
    }
  }
}
