package unnamed;

/**
 * Single-method callback that receives the changed AssessmentEntryBuilder.
 */
public interface ResultCallback2 {
    void onChanged(final AssessmentEntryBuilder builder);
}
