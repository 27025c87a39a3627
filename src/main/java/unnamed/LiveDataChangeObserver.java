/*
 * Reacts to LiveData updates for an AnalysisStepFragment, with caseIndex choosing the handling.
 * Indices 0 to 2 only refresh the fragment through updateUi. Index 3 rebuilds the chat container
 * from a message list, and any other index shows the value as a long toast.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.List;

public final class LiveDataChangeObserver implements Observer<Object> {
    public final int caseIndex;
    public final AnalysisStepFragment target;

    public LiveDataChangeObserver(AnalysisStepFragment target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        // Cases 0 to 2 cast the value but never read it; a null value passes the cast.
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) t;
                this.target.updateUi();
                break;

            case 1:
                ReportPayload fv = (ReportPayload) t;
                this.target.updateUi();
                break;

            case 2:
                LeistungsDatum wr = (LeistungsDatum) t;
                this.target.updateUi();
                break;

            case 3:
                List<WoundAnalysisChatMessage> messages = (List<WoundAnalysisChatMessage>) t;
                // The container is cleared before the scan, so a null list, an empty list or one
                // holding only user messages leaves it empty.
                if (this.target.chatContainer != null) {
                    this.target.chatContainer.removeAllViews();
                    if (messages != null) {
                        // Only the last message not written by the user is shown
                        WoundAnalysisChatMessage lastAi = null;
                        // Later matches replace earlier ones, so roles user, assistant A, user,
                        // assistant B show B; null entries are skipped, and a null role counts as
                        // not user.
                        for (WoundAnalysisChatMessage m : messages) {
                            if (m != null && !"user".equals(m.role)) {
                                lastAi = m;
                            }
                        }
                        if (lastAi != null) {
                            ViewGroup card = this.target.createSuggestionCard();
                            TextView tv = new TextView(this.target.getContext());
                            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            tv.setText(lastAi.text);
                            card.addView(tv);
                            this.target.chatContainer.addView(card);
                        }
                    }
                }
                break;

            default:
                String msg = (String) t;
                // No toast is shown unless rootView is set and the message is non-empty.
                if (this.target.rootView != null && msg != null && !msg.isEmpty()) {
                    // The fragment's activity must be a BaseActivity, or this cast throws.
                    Toast.makeText((BaseActivity) this.target.getActivity(), msg, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
