/*
 * Handles clicks that accept (kind 0) or discard (any other kind) one suggested SIS summary in the
 * risk fragment. Both kinds first refuse with a long toast in read-only mode or when there is no
 * summary. On success the summary goes to the SISEdit activity, the summary text is cleared and
 * hidden, and the activity's content is enabled again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.SISAssistSummary;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil5.R;

public final class SISAssistClickListener implements View.OnClickListener {
    public final int kind;
    public final SisRiskFragment param1;
    public final SISAssistSummary param2;

    public SISAssistClickListener(SisRiskFragment sisRiskFragment, SISAssistSummary sISAssistSummary, int bitMaskValues) {
        this.kind = bitMaskValues;
        this.param1 = sisRiskFragment;
        this.param2 = sISAssistSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SisRiskFragment sisRiskFragment = this.param1;
                SISAssistSummary sISAssistSummary = this.param2;
                // Read-only mode is checked before the missing summary, so a read-only screen
                // shows the read-mode message even when there is no summary.
                if (sisRiskFragment.readOnly) {
                    ((BaseActivity) sisRiskFragment.getActivity()).showToast(Toast.LENGTH_LONG, sisRiskFragment.getString(R.string.sis_lesemodus));
                    return;
                } else if (sISAssistSummary == null) {
                    ((BaseActivity) sisRiskFragment.getActivity()).showToast(Toast.LENGTH_LONG, sisRiskFragment.getString(R.string.klient_sis_summary_nicht_vorhanden));
                    return;
                } else {
                    // The summary is wrapped in a one-element list for acceptSummaries. When the
                    // host activity is not a SISEdit, nothing is accepted, but the text below is
                    // still cleared and hidden.
                    if (sisRiskFragment.getActivity() instanceof SISEdit) {
                        SISEdit actySISEdit = (SISEdit) sisRiskFragment.getActivity();
                        MyArrayList myArrayList = new MyArrayList();
                        myArrayList.add(sISAssistSummary);
                        actySISEdit.acceptSummaries(myArrayList);
                    }
                    // Both the plain and the formatted text are cleared so that neither keeps the
                    // old summary; a null summaryText is skipped.
                    LabelTextInput labelTextInput = sisRiskFragment.summaryText;
                    if (labelTextInput != null) {
                        labelTextInput.setText("");
                        sisRiskFragment.summaryText.setFormattedText("");
                    }
                    // The summary area also gives up its space.
                    sisRiskFragment.setSummaryVisibility(View.GONE);
                    // Every view under the activity's content frame is enabled again, recursively;
                    // this step is skipped when the host is not a SISEdit or has no content frame.
                    if (sisRiskFragment.getActivity() instanceof SISEdit) {
                        SISEdit actySISEdit = (SISEdit) sisRiskFragment.getActivity();
                        FrameLayout frameLayout = (FrameLayout) actySISEdit.getHostActivity().findViewById(android.R.id.content);
                        if (frameLayout != null) {
                            actySISEdit.setViewEnabledRecursive(frameLayout, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Same sequence as kind 0, except that the summary goes to discardSummaries.
            default:
                SisRiskFragment sisRiskFragment2 = this.param1;
                SISAssistSummary sISAssistSummary2 = this.param2;
                if (sisRiskFragment2.readOnly) {
                    ((BaseActivity) sisRiskFragment2.getActivity()).showToast(Toast.LENGTH_LONG, sisRiskFragment2.getString(R.string.sis_lesemodus));
                    return;
                } else if (sISAssistSummary2 == null) {
                    ((BaseActivity) sisRiskFragment2.getActivity()).showToast(Toast.LENGTH_LONG, sisRiskFragment2.getString(R.string.klient_sis_summary_nicht_vorhanden));
                    return;
                } else {
                    if (sisRiskFragment2.getActivity() instanceof SISEdit) {
                        SISEdit actySISEdit2 = (SISEdit) sisRiskFragment2.getActivity();
                        MyArrayList myArrayList2 = new MyArrayList();
                        myArrayList2.add(sISAssistSummary2);
                        actySISEdit2.discardSummaries(myArrayList2);
                    }
                    LabelTextInput labelTextInput2 = sisRiskFragment2.summaryText;
                    if (labelTextInput2 != null) {
                        labelTextInput2.setText("");
                        sisRiskFragment2.summaryText.setFormattedText("");
                    }
                    // Hidden with GONE here too, so the area also frees its space after a discard.
                    sisRiskFragment2.setSummaryVisibility(View.GONE);
                    if (sisRiskFragment2.getActivity() instanceof SISEdit) {
                        SISEdit actySISEdit3 = (SISEdit) sisRiskFragment2.getActivity();
                        FrameLayout frameLayout2 = (FrameLayout) actySISEdit3.getHostActivity().findViewById(android.R.id.content);
                        if (frameLayout2 != null) {
                            actySISEdit3.setViewEnabledRecursive(frameLayout2, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
