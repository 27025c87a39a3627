package unnamed;

/**
 * The session editor as host of its services page; the page reaches it as SitzungEdit.
 */
public interface LeistungenHost {
}
