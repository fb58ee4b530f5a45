/*
 * Converts the JSON of an upload search result to and from the `UploadSearchResultFragment` model
 * and its nested `Transcode` entries. The outer adapter matches each key against a fixed name list
 * and reads it with a nullable scalar adapter. The `transcodes` array is passed element by element
 * to the `Transcode` adapter. That adapter takes `__typename` first, then rewinds so the compact
 * image fragment adapter can parse the same object into its own model. Writing emits every key in
 * the same fixed order, with nested entries delegated the same way.
 */
package com.dratebex.app.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


// @formatter:off
public object UploadSearchResultFragmentImpl_ResponseAdapter {
  /**
   * Each transcode object is parsed twice: once here for `__typename`, and once by the image
   * fragment adapter. The pair is kept in one model.
   */
  public object Transcode : Adapter<com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode> {
    /**
     * The loop below handles only index 0. Any other result from `selectName` ends the loop, so
     * this list and the `when` branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * `__typename` must be read before `rewind`. The image fragment adapter then starts again from
     * the beginning of the object, so the order of these two steps matters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the image fragment's fields
      reader.rewind()
      // The image fragment adapter sees every key of the object, including those the loop above
      // did not select.
      val compactImageFragment = CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.fromJson(reader, customScalarAdapters)

      // `__typename!!` throws if the object carried no `__typename` key, so a transcode without
      // one fails the whole parse.
      return com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode(
        __typename = __typename!!,
        compactImageFragment = compactImageFragment
      )
    }

    /**
     * Both writes land in the same JSON object: first `__typename`, then whatever keys the image
     * fragment adapter writes for its part.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.toJson(writer, customScalarAdapters, value.compactImageFragment)
    }
  }

  /**
   * Every field is optional here, so a response missing any of them still parses.
   */
  public object UploadSearchResultFragment : Adapter<com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment> {
    /**
     * The position of each name is its branch index in `fromJson`, from 0 for `contentType` to 15
     * for `width`. Reordering this list without changing the branches would put values in the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentType", "createdAt", "createdById", "createdByFullName", "fileName", "height", "id", "isTeamMedia", "processedAt", "profileType", "signedUrl", "teamId", "teamName", "transcodes", "viewUrl", "width")

    /**
     * A key that never appears leaves its variable null. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment {
      var contentType: String? = null
      var createdAt: String? = null
      var createdById: String? = null
      var createdByFullName: String? = null
      var fileName: String? = null
      var height: Int? = null
      var id: String? = null
      var isTeamMedia: Boolean? = null
      var processedAt: String? = null
      var profileType: String? = null
      var signedUrl: String? = null
      var teamId: String? = null
      var teamName: String? = null
      var transcodes: List<com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode?>? = null
      var viewUrl: String? = null
      var width: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdByFullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> isTeamMedia = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> processedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> profileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> signedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads as a nullable list of nullable, buffered `Transcode` objects.
          // For example, `[null, {...}]` yields a two-element list whose first entry is null.
          // Buffering each object is what lets `Transcode.fromJson` rewind within it.
          13 -> transcodes = Transcode.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          14 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked here; nulls pass straight into the model.
      return com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment(
        contentType = contentType,
        createdAt = createdAt,
        createdById = createdById,
        createdByFullName = createdByFullName,
        fileName = fileName,
        height = height,
        id = id,
        isTeamMedia = isTeamMedia,
        processedAt = processedAt,
        profileType = profileType,
        signedUrl = signedUrl,
        teamId = teamId,
        teamName = teamName,
        transcodes = transcodes,
        viewUrl = viewUrl,
        width = width
      )
    }

    /**
     * All 16 keys are always written, with null values written as JSON null, in the same order as
     * `RESPONSE_NAMES`.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment) {
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("createdByFullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdByFullName)
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isTeamMedia")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamMedia)
      writer.name("processedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.processedAt)
      writer.name("profileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileType)
      writer.name("signedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signedUrl)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("teamName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
      writer.name("transcodes")
      // The same wrapped adapter chain as in `fromJson` is used here, so arrays, null entries and
      // nested objects round-trip alike.
      Transcode.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.transcodes)
      writer.name("viewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
