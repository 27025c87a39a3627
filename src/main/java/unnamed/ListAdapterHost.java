package unnamed;

/** Adapters whose rows a drag helper (ItemMoveCallback) can move. */
public interface ListAdapterHost {
}
