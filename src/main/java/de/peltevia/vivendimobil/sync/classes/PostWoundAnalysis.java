/*
 * Request for a wound analysis that carries images, feature lists keyed by name, earlier chat
 * messages and flags choosing what the response includes. The two factories fix the flag sets:
 * imageAnalysis starts with an empty chat history and sets every flag, while textAnalysis passes
 * the given history and only asks for a chat response and follow-ups.
 */
package de.peltevia.vivendimobil.sync.classes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostWoundAnalysis implements Serializable {
    /**
     * The constructor stores the images as given and does not check them against this limit.
     */
    public static final int MAX_IMAGES = 4;

    public List<String> Images;
    public Map<String, List<String>> Features;
    public List<LlmGenericRequestMessage> ChatHistory;
    public boolean IncludeImageInResponse;
    public boolean ShouldMeasure;
    public boolean AdditionalExtraction;
    public boolean GenerateFollowUps;
    public boolean GenerateChatResponse;

    public PostWoundAnalysis(List<String> images, Map<String, List<String>> features, List<LlmGenericRequestMessage> chatHistory, boolean isInitRequest, boolean shouldMeasure, boolean additionalExtraction, boolean generateChatResponse, boolean generateFollowUps)
    {
        Images = images;
        Features = features;
        ChatHistory = chatHistory;
        // isInitRequest is stored as IncludeImageInResponse, so an initial request asks for the
        // image back.
        IncludeImageInResponse = isInitRequest;
        ShouldMeasure = shouldMeasure;
        AdditionalExtraction = additionalExtraction;
        GenerateChatResponse = generateChatResponse;
        GenerateFollowUps = generateFollowUps;
    }

    public static PostWoundAnalysis imageAnalysis(Map<String, List<String>> features, List<String> images)
    {
        return new PostWoundAnalysis(images, features, new ArrayList<>(), true, true, true, true, true);
    }

    public static PostWoundAnalysis textAnalysis(Map<String, List<String>> features, List<String> images, List<LlmGenericRequestMessage> chatHistory)
    {
        return new PostWoundAnalysis(images, features, chatHistory, false, false, false, true, true);
    }
}
