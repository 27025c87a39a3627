package unnamed;

/**
 * Outcome of applying a plan value: Geaendert when the Sitzung took the value, Abgelehnt when it
 * was refused.
 */
public enum ApplyResult {
    Geaendert,
    Abgelehnt
}
