/*
 * Converts the JSON response of the upload transcoding status query to and from Kotlin objects.
 * Data reads the top-level key, a nullable array whose entries are nullable objects, and passes
 * each entry to UploadTranscodingStatus, which fills twelve nullable fields. Both readers get keys
 * through selectName with their own RESPONSE_NAMES, so each when branch index must match that
 * key's position in the list. The writers emit every key in list order and write null for absent
 * values.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetUploadTranscodingStatusQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetUploadTranscodingStatusQuery_ResponseAdapter {
  /**
   * Reads and writes the root data object. Nothing here begins or ends an object, so the caller
   * must have the reader or writer positioned inside it.
   */
  public object Data : Adapter<GetUploadTranscodingStatusQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUploadTranscodingStatusQuery.Data {
      // Stays null if the key never appears, so a missing key and an explicit JSON null give the
      // same result.
      var uploadTranscodingStatus: List<GetUploadTranscodingStatusQuery.UploadTranscodingStatus?>? =
          null
      while (true) {
        // Index 0 is the only known key. Any other result ends the loop, and the object is built
        // from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper order matters: obj(false) reads one object without buffering, nullable()
          // allows a null entry, list() reads the array, and the outer nullable() allows the whole
          // array to be null. For example, [{...}, null] gives a two-item list whose second item
          // is null.
          0 -> uploadTranscodingStatus =
              UploadTranscodingStatus.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUploadTranscodingStatusQuery.Data(
        uploadTranscodingStatus = uploadTranscodingStatus
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUploadTranscodingStatusQuery.Data,
    ) {
      // The name must be written before its value, and the adapter chain must mirror the one in
      // fromJson so the output reads back with the same shape.
      writer.name("uploadTranscodingStatus")
      UploadTranscodingStatus.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploadTranscodingStatus)
    }

    public val RESPONSE_NAMES: List<String> = listOf("uploadTranscodingStatus")
  }

  /**
   * Maps one status entry. Every field is nullable, so an entry with no known keys gives an object
   * of all nulls rather than an error.
   */
  public object UploadTranscodingStatus : Adapter<GetUploadTranscodingStatusQuery.UploadTranscodingStatus> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUploadTranscodingStatusQuery.UploadTranscodingStatus {
      var processedAt: String? = null
      var fileName: String? = null
      var uploadId: String? = null
      var contentType: String? = null
      var status: String? = null
      // The Int fields go through NullableIntAdapter, so a JSON null and a missing key both leave
      // them null.
      var totalTranscodings: Int? = null
      var transcodingsInProgress: Int? = null
      var transcodingsFailed: Int? = null
      var transcodingDoneCount: Int? = null
      var transcodingsDone: List<String?>? = null
      var percentDone: Int? = null
      var successRate: Int? = null
      // Each when branch index is the key's position in RESPONSE_NAMES. Reordering that list
      // without renumbering here would store values in the wrong fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> processedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uploadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> totalTranscodings = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> transcodingsInProgress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> transcodingsFailed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> transcodingDoneCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This is the only list field: ["a", null] becomes a two-element list with a null second
          // element, and a JSON null leaves the whole list null.
          9 -> transcodingsDone = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          10 -> percentDone = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> successRate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUploadTranscodingStatusQuery.UploadTranscodingStatus(
        processedAt = processedAt,
        fileName = fileName,
        uploadId = uploadId,
        contentType = contentType,
        status = status,
        totalTranscodings = totalTranscodings,
        transcodingsInProgress = transcodingsInProgress,
        transcodingsFailed = transcodingsFailed,
        transcodingDoneCount = transcodingDoneCount,
        transcodingsDone = transcodingsDone,
        percentDone = percentDone,
        successRate = successRate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUploadTranscodingStatusQuery.UploadTranscodingStatus,
    ) {
      // Writes all twelve keys in RESPONSE_NAMES order, writing each null value as a JSON null, so
      // no key is dropped from the output.
      writer.name("processedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.processedAt)

      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)

      writer.name("uploadId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadId)

      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("totalTranscodings")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalTranscodings)

      writer.name("transcodingsInProgress")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.transcodingsInProgress)

      writer.name("transcodingsFailed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.transcodingsFailed)

      writer.name("transcodingDoneCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.transcodingDoneCount)

      writer.name("transcodingsDone")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.transcodingsDone)

      writer.name("percentDone")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.percentDone)

      writer.name("successRate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.successRate)
    }

    /**
     * Positions 0 to 11 in this list are the indices that the when in fromJson matches on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("processedAt", "fileName", "uploadId", "contentType", "status", "totalTranscodings", "transcodingsInProgress", "transcodingsFailed", "transcodingDoneCount", "transcodingsDone", "percentDone", "successRate")
  }
}
