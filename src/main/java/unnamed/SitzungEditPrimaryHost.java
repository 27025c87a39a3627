package unnamed;

/**
 * The session editor as host of its pages (times, clients, participants, contents, additions); the pages reach it as SitzungEdit.
 */
public interface SitzungEditPrimaryHost {
}
