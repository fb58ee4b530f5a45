/*
 * Converts the image fragment to and from JSON, field by field. ImageFragment.fromJson reads each
 * known key into a local variable and then builds the object. Each element of its chunkUploads
 * list goes to ChunkUpload, which reads __typename, rewinds to the start of the same object and
 * passes it to the upload chunk fragment adapter, so both adapters see every key. toJson takes the
 * reverse path: it writes every key in a fixed order and lets the chunk fragment add its fields to
 * the element object that ChunkUpload writes into.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ImageFragmentImpl_ResponseAdapter {
    /**
     * Adapts one element of chunkUploads, which is the typename plus an upload chunk fragment read
     * from the same JSON object. Its fromJson needs a reader that can rewind, and the obj(true)
     * wrapping at its call sites supplies one by buffering the element.
     */
    object ChunkUpload: Adapter<com.dratebex.api.graphql.fragment.ImageFragment.ChunkUpload> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ImageFragment.ChunkUpload {
            var _typename: String? = null

            // selectName returns the position in RESPONSE_NAMES of the next key it finds; any
            // other result ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            val uploadChunkFragment = UploadChunkFragmentImpl_ResponseAdapter.UploadChunkFragment.fromJson(reader, customScalarAdapters)

            // __typename is required here: if the object lacks it, the !! throws instead of
            // building a ChunkUpload.
            return com.dratebex.api.graphql.fragment.ImageFragment.ChunkUpload(
                __typename = _typename!!,
                uploadChunkFragment = uploadChunkFragment
            )
        }

        /**
         * Writes fields only, with no beginObject or endObject, so the fragment's fields land in
         * the same JSON object; the surrounding obj wrapper opens and closes that object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.ImageFragment.ChunkUpload) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            UploadChunkFragmentImpl_ResponseAdapter.UploadChunkFragment.toJson(writer, customScalarAdapters, value.uploadChunkFragment)
        }
    }

    object ImageFragment: Adapter<com.dratebex.api.graphql.fragment.ImageFragment> {
        /**
         * Each name's position in this list is the index matched in fromJson, so adding or
         * reordering a name needs the same change in the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "transcodeType", "signedUrl", "viewUrl", "contentType", "fileSize", "width", "height", "multiUploadId", "chunkUploads", "durationInMs")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ImageFragment {
            var id: String? = null
            var transcodeType: String? = null
            var signedUrl: String? = null
            var viewUrl: String? = null
            var contentType: String? = null
            var fileSize: Int? = null
            var width: Int? = null
            var height: Int? = null
            var multiUploadId: String? = null
            var chunkUploads: List<com.dratebex.api.graphql.fragment.ImageFragment.ChunkUpload?>? = null
            var durationInMs: Int? = null

            // Keys may arrive in any order. If a key repeats, the later value overwrites the
            // earlier one, and a key that never appears leaves its field null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> transcodeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> signedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> fileSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> multiUploadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both levels are nullable: the list itself may be null, and so may each
                    // element. For example, [null, {...}] gives a two-item list whose first item
                    // is null.
                    9 -> chunkUploads = ChunkUpload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    10 -> durationInMs = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.dratebex.api.graphql.fragment.ImageFragment(
                id = id,
                transcodeType = transcodeType,
                signedUrl = signedUrl,
                viewUrl = viewUrl,
                contentType = contentType,
                fileSize = fileSize,
                width = width,
                height = height,
                multiUploadId = multiUploadId,
                chunkUploads = chunkUploads,
                durationInMs = durationInMs
            )
        }

        /**
         * Writes every key in RESPONSE_NAMES order, and writes null fields as explicit JSON nulls
         * rather than leaving them out, so reading this output back gives an equal ImageFragment.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.ImageFragment) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("transcodeType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcodeType)

            writer.name("signedUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.signedUrl)

            writer.name("viewUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)

            writer.name("contentType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)

            writer.name("fileSize")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.fileSize)

            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)

            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)

            writer.name("multiUploadId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.multiUploadId)

            writer.name("chunkUploads")
            ChunkUpload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chunkUploads)

            writer.name("durationInMs")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInMs)
        }
    }
}
