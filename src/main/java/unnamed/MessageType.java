/*
 * Message categories, each tied to a fixed integer code; UNKOWN uses -1 and TEST uses 999, outside
 * the 1 to 9 run of the others.
 */
package unnamed;

public enum MessageType {
    UNKOWN(-1),
    MESSAGE(1),
    TOUR_REFRESH(2),
    VIVENDI_MOBIL_UPDATE(3),
    TOUR_REFRESH_ENCRYPTED(4),
    CHAT_MESSAGE(5),
    CHAT_MESSAGE_STATE(6),
    VIVENDI_CLEANUP(7),
    VIVENDI_NOTIFICATION(8),
    BOCKBETT(9),
    TEST(999);

    public final int code;

    MessageType(int i) {
        this.code = i;
    }
}
