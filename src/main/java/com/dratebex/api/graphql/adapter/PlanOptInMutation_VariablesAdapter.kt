package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PlanOptInMutation

object PlanOptInMutation_VariablesAdapter : b_2<PlanOptInMutation> {

  /**
   * Variables are never read back, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): PlanOptInMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys are written unconditionally, with planName first.
   */
  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PlanOptInMutation) {
    writer.D0("planName")
    l_2.a.toJson(writer, customScalarAdapters, value.planName)
    writer.D0("optIn")
    l_2.d.toJson(writer, customScalarAdapters, value.optIn)
  }
}
