package unnamed;

/**
 * A host of the session client page that the page reaches as SitzungEdit; SitzungEdit is none.
 */
public interface SitzungEditThirdHost {
}
