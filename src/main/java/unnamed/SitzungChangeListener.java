package unnamed;

/**
 * The session editor as listener of changes to its session.
 */
public interface SitzungChangeListener {
    /** Takes the form's input into the session and saves it. */
    void saveSitzung();
}
