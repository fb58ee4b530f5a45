package com.dratebex.api.graphql.type

import A0.t0_2
import S6.P_2

class VideoClip {
  companion object {
    /**
     * Built once from the literal "VideoClip"; renaming this class leaves it unchanged.
     */
    public val type: P_2 = t0_2.f("VideoClip")
  }
}
