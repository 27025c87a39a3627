package unnamed;

/**
 * The session editor as listener of changes to its session.
 */
public interface SitzungChangeListener {
}
