/*
 * Declares one callback that is handed an AssessmentEntryBuilder.
 */
package unnamed;

public interface AssessmentEntryChangedCallback {
    void onChanged(final AssessmentEntryBuilder builder);
}
