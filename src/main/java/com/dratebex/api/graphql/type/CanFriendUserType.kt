package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CanFriendUserType {
  companion object {
    /**
     * The literal must track the class name; renames don't change it.
     */
    val type: SchemaType = AdapterUtils.f("CanFriendUserType")
  }
}
