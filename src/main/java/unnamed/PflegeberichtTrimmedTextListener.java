/*
 * Takes recognised speech text, writes it trimmed into the report fragment's remark view, marks
 * the hosting activity as modified, and saves the report when the remark is non-empty. Both kind
 * branches run the same steps.
 */
package unnamed;

public final class PflegeberichtTrimmedTextListener extends SpeechResultCallback {
    public final int kind;
    public final PflegeberichtEditFragment fragment;

    @Override
    public final void onSpeechText(String text) {
        switch (this.kind) {
            case 0:
                // A null text throws here, before anything is written.
                String trimmed = text.trim();
                PflegeberichtEditFragment pflegeberichtEditFragment = this.fragment;
                pflegeberichtEditFragment.bemerkungView.setText(trimmed);
                ((BaseActivity) pflegeberichtEditFragment.getActivity()).setModified(true);
                // The check reads the view after setText, so input made only of whitespace becomes
                // empty: the activity is still marked modified, but nothing is saved.
                if (!pflegeberichtEditFragment.bemerkungView.getText().isEmpty()) {
                    pflegeberichtEditFragment.saveBericht();
                    return;
                }
                return;
            default:
                String trimmed2 = text.trim();
                PflegeberichtEditFragment pflegeberichtEditFragment2 = this.fragment;
                pflegeberichtEditFragment2.bemerkungView.setText(trimmed2);
                ((BaseActivity) pflegeberichtEditFragment2.getActivity()).setModified(true);
                if (!pflegeberichtEditFragment2.bemerkungView.getText().isEmpty()) {
                    pflegeberichtEditFragment2.saveBericht();
                    return;
                }
                return;
        }
    }

    public PflegeberichtTrimmedTextListener(PflegeberichtEditFragment pflegeberichtEditFragment, String str, int i) {
        // The fragment also goes to the superclass together with str; this class keeps its own
        // reference for the branches above.
        super(pflegeberichtEditFragment, str);
        this.kind = i;
        this.fragment = pflegeberichtEditFragment;
    }
}
