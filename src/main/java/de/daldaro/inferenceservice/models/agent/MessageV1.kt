/*
 * Models a conversation message as a sealed, serializable hierarchy in which every message has
 * content parts and meta info. Each concrete kind is either a Request (system, user, tool result)
 * with request meta info or a Response (assistant, reasoning, tool call) with response meta info.
 * The SerialName values name each kind when kotlinx.serialization encodes the sealed hierarchy.
 */
package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface MessageV1 {
    val parts: List<ContentPartV1>
    val metaInfo: MessageMetaInfoV1

    @Serializable
    sealed interface Response : MessageV1 {
        /**
         * Narrows the meta info type so every response kind must carry ResponseMetaInfoV1.
         */
        override val metaInfo: ResponseMetaInfoV1
    }

    @Serializable
    sealed interface Request : MessageV1 {
        override val metaInfo: RequestMetaInfoV1
    }

    /**
     * Only text parts are allowed here, unlike User, which accepts any ContentPartV1.
     */
    @SerialName("system")
    @Serializable
    data class System(
        override val parts: List<ContentPartV1.Text>,
        override val metaInfo: RequestMetaInfoV1
    ) : Request

    @SerialName("user")
    @Serializable
    data class User(
        override val parts: List<ContentPartV1>,
        override val metaInfo: RequestMetaInfoV1,
    ) : Request

    @SerialName("assistant")
    @Serializable
    data class Assistant(
        override val parts: List<ContentPartV1>,
        override val metaInfo: ResponseMetaInfoV1,
        val finishReason: String? = null
    ) : Response

    @SerialName("reasoning")
    @Serializable
    data class Reasoning(
        val id: String? = null,
        val encrypted: String? = null,
        override val parts: List<ContentPartV1.Text>,
        override val metaInfo: ResponseMetaInfoV1,
    ) : Response

    sealed interface Tool : MessageV1 {
        val id: String?
        val tool: String

        /**
         * A tool call is on the response side, while its Result is on the request side.
         */
        @SerialName("tool_call")
        @Serializable
        data class Call(
            override val id: String?,
            override val tool: String,
            override val parts: List<ContentPartV1.Text>,
            override val metaInfo: ResponseMetaInfoV1,
        ) : Tool, Response

        @SerialName("tool_result")
        @Serializable
        data class Result(
            override val id: String?,
            override val tool: String,
            override val parts: List<ContentPartV1.Text>,
            override val metaInfo: RequestMetaInfoV1,
        ) : Tool, Request
    }
}
