package unnamed;

/**
 * The session editor as listener of its filter choices.
 */
public interface FilterSelectionListener {
}
