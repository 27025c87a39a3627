/*
 * Base holder for a list row showing one protocol node, which looks up the node's answer and
 * assigned answer from the shared ProtokollController singleton on each bind and writes the node's
 * text into one TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil5.R;

public abstract class ProtokollViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final int defaultTextColor;
    public final int errorColor;

    public ProtNode node = null;
    public ProtAntwort answer = null;
    public ProtZuordAntwort zuordAnswer = null;

    public ProtokollViewHolder(View itemView, int textResourceId) {
        super(itemView);

        errorColor = ContextCompat.getColor(Global.appContext, R.color.design_default_color_error);

        textView = itemView.findViewById(textResourceId);
        // Captured once at construction, before any bind can change it, so resetTextColor can
        // restore the row's first color after it was switched, for example to errorColor.
        defaultTextColor = textView.getCurrentTextColor();
    }

    public void bind(ProtNode node) {
        this.node = node;
        this.answer = ProtokollController.getInstance().getAnswer(this.node.AntwortId);
        // Both lookups run again on every bind, so a recycled holder does not keep the previous
        // node's answers. The node and its externalId must be non-null, or the call or the
        // unboxing throws NullPointerException.
        this.zuordAnswer = ProtokollController.getInstance().assignedAnswers.get(this.node.externalId.intValue());

        // Mandatory answers are marked with an asterisk.
        final String text = node.toString() + (answer != null && answer.isPflichtfeld() ? " *" : "");
        textView.setText(text);
    }

    public final void resetTextColor() {
        textView.setTextColor(defaultTextColor);
    }
}
