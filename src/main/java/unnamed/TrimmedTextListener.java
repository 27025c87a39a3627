/*
 * Receives recognized speech text for a report fragment. It puts the trimmed text into the remark
 * view, marks the activity modified and saves the report when the remark is non-empty. Both kinds
 * run identical steps.
 */
package unnamed;

public final class TrimmedTextListener extends SpeechResultCallback {
    public final int kind;
    public final EinsatzBerichtFragment fragment;

    public TrimmedTextListener(EinsatzBerichtFragment einsatzBerichtFragment, String str, int i) {
        // The base constructor always receives 0; the kind is kept only for the switch here.
        super(einsatzBerichtFragment, str, 0);
        this.kind = i;
        this.fragment = einsatzBerichtFragment;
    }

    @Override
    public final void onSpeechText(String text) {
        int i = this.kind;
        EinsatzBerichtFragment einsatzBerichtFragment = this.fragment;
        switch (i) {
            case 0:
                // A null text throws here. Trimming turns whitespace-only input into an empty
                // string.
                String trim = text.trim();
                einsatzBerichtFragment.bemerkungView.setText(trim);
                ((BaseActivity) einsatzBerichtFragment.getActivity()).setModified(true);
                // The check reads the view back after setText rather than testing the trimmed
                // string. Empty input still marks the activity modified but skips saveBericht.
                if (!einsatzBerichtFragment.bemerkungView.getText().isEmpty()) {
                    einsatzBerichtFragment.saveBericht();
                    return;
                }
                return;
            default:
                String trim2 = text.trim();
                einsatzBerichtFragment.bemerkungView.setText(trim2);
                ((BaseActivity) einsatzBerichtFragment.getActivity()).setModified(true);
                if (!einsatzBerichtFragment.bemerkungView.getText().isEmpty()) {
                    einsatzBerichtFragment.saveBericht();
                    return;
                }
                return;
        }
    }
}
