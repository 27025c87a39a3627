package unnamed;

/**
 * The session editor as holder of its goal filter.
 */
public interface ZielFilterStore {
}
