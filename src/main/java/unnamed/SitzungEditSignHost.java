package unnamed;

/**
 * A host of the session signature page that the page reaches as SitzungEdit; SitzungEdit is none.
 */
public interface SitzungEditSignHost {
}
