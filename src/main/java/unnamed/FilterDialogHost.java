package unnamed;

/**
 * The session editor as host of its filter dialog.
 */
public interface FilterDialogHost {
}
