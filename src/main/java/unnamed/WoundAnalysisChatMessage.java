package unnamed;

/**
 * One message of the wound-analysis chat: who wrote it ("user" or "assistant") and its text.
 */
public final class WoundAnalysisChatMessage {
    public final String role;
    public final String text;

    public WoundAnalysisChatMessage(String role, String text) {
        this.role = role;
        this.text = text;
    }
}
