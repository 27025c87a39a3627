/*
 * Inflates the note label layout into this LinearLayout, shows a task's content in its text view
 * and can add a note icon. Long-click listeners are forwarded to that text view rather than to the
 * layout itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil5.R;

public final class NoteLabelView extends LinearLayout {
    public final TextView textView;

    /**
     * @param contextMenu If true, adds the note icon to the text
     */
    public NoteLabelView(Context context, boolean contextMenu, NachrichtAufgabe aufgabe) {
        super(context, null);

        // root Layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's children directly to this
        // view.
        inflater.inflate(R.layout.label_notiz, this);

        // Textview
        textView = (TextView) findViewById(R.id.label_notiz_text);
        // If the layout lacks the text view, textView stays null, no text or icon is set and
        // long-click listeners are ignored.
        if (textView != null) {
            // A null task leaves the text that the layout defines.
            if (aufgabe != null) {
                textView.setText(aufgabe.Inhalt);
            }

            // Icon
            if (contextMenu) {
                ViewUtils2.setCompoundIcon(textView, R.id.icon_notizen, 3, getContext());
            }
        }
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        // Without a text view, the listener is dropped rather than set on the layout.
        if (textView != null) {
            textView.setOnLongClickListener(l);
        }
    }
}
