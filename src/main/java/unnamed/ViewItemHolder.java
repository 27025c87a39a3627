/*
 * Adds no behaviour; the view goes straight to ProtocolQuestionViewHolder2.
 */
package unnamed;

import android.view.View;

public final class ViewItemHolder extends ProtocolQuestionViewHolder2 {
    public ViewItemHolder(View view) {
        super(view);
    }
}
