/*
 * Background task that fetches an Integer for one person id off the main thread. When it
 * completes, it looks up that person and writes the formatted name into a TextView, followed by a
 * space and, if present, a number badge holding that Integer. The view is held weakly, so a closed
 * screen is not kept alive and simply gets no update.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Person;

import java.lang.ref.WeakReference;

public final class PersonNameLoadTask extends AsyncTask<Object, Object, Object> {
    public Integer personId = null;
    public final WeakReference<TextView> viewRef;

    public PersonNameLoadTask(TextView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] varargs) {
        // Exactly one argument, the person id, is expected. With any other count the result is
        // null and personId stays null, so the later lookup runs with a null id.
        if (varargs.length == 1) {
            this.personId = (Integer) varargs[0];
            return AppServices.colorFilter.countAllUnread(this.personId);
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object colorObj) {
        TextView textView;
        Integer color = (Integer) colorObj;
        // A cancelled task drops the Integer, so only the name and the trailing space are written.
        if (isCancelled()) {
            color = null;
        }
        Person p = AppServices.contactFilter.findByExtId(this.personId);
        // An unknown person leaves the view untouched rather than clearing it.
        if (p != null) {
            IconTextBuilder spb = p.toNameVornameFormatted(false);
            spb.append(" ");
            if (this.viewRef != null && (textView = this.viewRef.get()) != null) {
                if (color != null) {
                    spb.appendNumberBadge(color);
                }
                textView.setText(spb);
            }
        }
    }
}
