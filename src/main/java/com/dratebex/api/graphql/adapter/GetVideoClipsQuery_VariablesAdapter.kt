package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional

import W6.JsonReader
import W6.JsonWriter

import com.dratebex.api.graphql.GetVideoClipsQuery

public object GetVideoClipsQuery_VariablesAdapter : Adapter<GetVideoClipsQuery> {
  /**
   * Variables are only written. Reading them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVideoClipsQuery
  ) {
    // Each variable is written only when it is Optional.Present, and absent ones produce no key at
    // all. Keys come out in the order of these checks. For example, with only teamId and perPage
    // set, the output is {"perPage": …, "teamId": …}.
    if (value.startId is Optional.Present) {
      writer.name("startId")
      Adapters.d(Adapters.f).toJson(writer, customScalarAdapters, value.startId)
    }

    if (value.direction is Optional.Present) {
      writer.name("direction")
      Adapters.d(Adapters.f).toJson(writer, customScalarAdapters, value.direction)
    }

    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      Adapters.d(Adapters.h).toJson(writer, customScalarAdapters, value.perPage)
    }

    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      Adapters.d(Adapters.f).toJson(writer, customScalarAdapters, value.uploadId)
    }

    if (value.isOriginal is Optional.Present) {
      writer.name("isOriginal")
      Adapters.d(Adapters.i).toJson(writer, customScalarAdapters,
          value.isOriginal)
    }

    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.d(Adapters.f).toJson(writer, customScalarAdapters, value.teamId)
    }

  }
}
