/*
 * Two variants whose string form is the lower-case constant name, so V2 prints as "v2".
 */
package unnamed;

public enum AppVariant {
    MOBIL,
    V2;

    @Override
    public final String toString() {
        return super.toString().toLowerCase();
    }
}
