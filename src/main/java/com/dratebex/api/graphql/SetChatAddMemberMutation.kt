/*
 * Describes one GraphQL mutation that adds participants to a chat, and models its reply for the
 * Apollo Kotlin runtime. A caller builds an instance from a chat id and participant ids and passes
 * it to an Apollo client. The client writes the variables through serializeVariables, sends the
 * operation from document() or id() together with name(), and parses the reply through adapter()
 * into Data. Data holds the nullable chatAddMembers result, whose chat fields arrive as a
 * ChatFragment. The explicit equals, hashCode and toString overrides compare, hash and print each
 * type field by field.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.SetChatAddMemberMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatAddMemberMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.SetChatAddMemberMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * participantIds is typed List<String?> to match the [String]! variable: the list itself is
 * required, but its entries may be null. Two instances are equal only when chatId matches and the
 * lists match element by element in order, so [a, b] and [b, a] differ.
 */
data class SetChatAddMemberMutation(
      val chatId: String,
      val participantIds: List<String?>
) : com.apollographql.apollo3.api.Mutation<SetChatAddMemberMutation.Data>{
      /**
       * Parses the response JSON into Data, with obj(false) wrapping the Data adapter as an object
       * adapter that does not buffer the fields first.
       */
      override fun adapter(): Adapter<Data> =
            SetChatAddMemberMutation_ResponseAdapter.Data.obj(false)

      override fun document(): String = OPERATION_DOCUMENT
      override fun id(): String = OPERATION_ID
      override fun name(): String = OPERATION_NAME
      /**
       * Describes the root selection set as a field named data of the Mutation type, so runtime
       * code that walks the response by selection, such as the normalized cache, knows what was
       * requested.
       */
      override fun rootField(): CompiledField {
            val builder = CompiledField.Builder("data", Mutation.type)
            builder.selections(SetChatAddMemberMutationSelections.__root)
            return builder.build()
      }
      /**
       * Delegates variable writing to the variables adapter, which reads chatId and participantIds
       * from this instance.
       */
      override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            SetChatAddMemberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
      }

      /**
       * Wraps the chatAddMembers field: __typename carries the concrete GraphQL type name the
       * server reported, and chatFragment holds the chat fields selected by ChatFragment.
       */
      data class ChatAddMembers(
            val __typename: String,
            val chatFragment: ChatFragment
      ){
            override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is ChatAddMembers) return false

                  if (__typename != other.__typename) return false
                  if (chatFragment != other.chatFragment) return false

                  return true
            }

            override fun hashCode(): Int {
                  var result = __typename.hashCode()
                  // Standard 31-multiplier combination: if __typename hashed to 1 and chatFragment
                  // to 2, the result would be 31 * 1 + 2 = 33.
                  result = 31 * result + chatFragment.hashCode()
                  return result
            }

            override fun toString(): String {
                  return "ChatAddMembers(__typename=$__typename, chatFragment=$chatFragment)"
            }
      }

      /**
       * Top-level response, in which chatAddMembers is nullable, so callers must check it for null
       * before reading the chat.
       */
      data class Data(
            val chatAddMembers: ChatAddMembers?
      ) : com.apollographql.apollo3.api.Mutation.Data {
            override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Data) return false

                  if (chatAddMembers != other.chatAddMembers) return false

                  return true
            }

            override fun hashCode(): Int {
                  // A null result hashes to 0, so every Data without a chat shares that hash and
                  // equals every other such Data.
                  return if(chatAddMembers == null) 0 else chatAddMembers.hashCode()
            }

            override fun toString(): String {
                  return "Data(chatAddMembers=$chatAddMembers)"
            }
      }

      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetChatAddMemberMutation) return false

            if (chatId != other.chatId) return false
            if (participantIds != other.participantIds) return false

            return true
      }

      override fun hashCode(): Int {
            var result = chatId.hashCode()
            result = 31 * result + participantIds.hashCode()
            return result
      }

      override fun toString(): String {
            return "SetChatAddMemberMutation(chatId=$chatId, participantIds=$participantIds)"
      }

      companion object {
            /**
             * Exposed through a getter, the text holds the mutation plus every fragment that
             * ChatFragment reaches, so the server can resolve ...ChatFragment. ${'$'} yields a
             * literal dollar sign without starting a Kotlin string template.
             */
            val OPERATION_DOCUMENT: String
                  get() = "mutation SetChatAddMember(${'$'}chatId: String!, ${'$'}participantIds: [String]!) { chatAddMembers(id: ${'$'}chatId, participantIds: ${'$'}participantIds) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"
            /**
             * Returned by id(); an Apollo runtime can send it in place of the full document when
             * the server already knows the operation.
             */
            const val OPERATION_ID: String = "3a938c0d6b7da8e6bb0c1030dcec9850df32ce1d46f6b25ac7a461a53e1ff291"
            const val OPERATION_NAME: String = "SetChatAddMember"
      }
}
