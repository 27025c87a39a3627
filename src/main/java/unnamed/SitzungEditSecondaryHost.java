package unnamed;

/**
 * The session editor as second host of its pages (times, contents, additions); the pages reach it as SitzungEdit.
 */
public interface SitzungEditSecondaryHost {
}
