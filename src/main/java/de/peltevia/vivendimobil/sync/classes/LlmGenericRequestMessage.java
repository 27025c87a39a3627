/*
 * Represents one role-tagged message in a language-model conversation, serialized under the JSON
 * keys Role and Message. The static factories build user and assistant messages.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LlmGenericRequestMessage implements Serializable {

    public static final int ROLE_SYSTEM = 0;
    public static final int ROLE_USER = 1;
    public static final int ROLE_ASSISTANT = 2;

    @SerializedName("Role")
    public int Role;

    @SerializedName("Message")
    public String Message;

    /**
     * The role is stored without any check, so any int is accepted. ROLE_SYSTEM (0) has no
     * factory, so system messages are built through this constructor.
     */
    public LlmGenericRequestMessage(int role, String message) {
        this.Role = role;
        this.Message = message;
    }

    public static LlmGenericRequestMessage userMessage(String message) {
        return new LlmGenericRequestMessage(ROLE_USER, message);
    }

    /**
     * Despite its name, this factory tags the text with ROLE_ASSISTANT (2).
     */
    public static LlmGenericRequestMessage llmMessage(String message) {
        return new LlmGenericRequestMessage(ROLE_ASSISTANT, message);
    }
}
