package unnamed;

/**
 * Marks an edit activity that hosts the diagnosis pages; the pages test for it before they reach
 * the host as KlientDiagnosenEdit. Nothing is called through it.
 */
public interface EditActivityInterface {
}
