/*
 * Counts unread entries for one dashboard card on a background thread and shows the count as a
 * badge on the card's icon background. The card view is held through a WeakReference so the task
 * does not keep a discarded view alive, while the activity is held directly for resource lookups.
 * doInBackground takes a ReadStateType and an optional Integer, and onPostExecute shows the count
 * or, for a null, cancelled or non-positive result, a zero badge.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import java.lang.ref.WeakReference;

public final class DashboardBadgeTask extends AsyncTask {
    public MainFrmDashboard activity = null;
    /**
     * If the card view has been collected by the time onPostExecute runs, the result is dropped
     * without touching any view.
     */
    public final WeakReference viewRef;

    public DashboardBadgeTask(MaterialCardView view, MainFrmDashboard activity) {
        this.viewRef = new WeakReference(view);
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Object count = null;
        // With no arguments this returns null, shown as a zero badge. The second argument is
        // passed on only when there are exactly two; with one or more than two, null is passed as
        // the Integer.
        if (args.length >= 1) {
            ReadStateType readStateType = (ReadStateType) args[0];
            if (args.length == 2) {
                count = (Integer) args[1];
            }
            return AppServices.colorFilter.countUnread(readStateType, (Integer) count);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object countObj) {
        Integer count = (Integer) countObj;
        // A cancelled task is treated like a null count, so the badge is reset to zero.
        if (isCancelled()) {
            count = null;
        }
        WeakReference ref = this.viewRef;
        if (ref != null) {
            Object viewObj = ref.get();
            MaterialCardView view = (MaterialCardView) viewObj;
            if (view != null) {
                AppCompatActivity activity = this.activity;
                // E.g. a count of 3 shows 3, while 0, -1 or null go to the zero-badge path below.
                if (count != null && (count > 0)) {
                    ImageView imageView = view.findViewById(R.id.DashboardButtonIconBackground);
                    // getDimension returns pixels as a float, which is truncated to an int for the
                    // badge text size.
                    int textSize = (int) activity.getResources().getDimension(R.dimen.badge_text_size_dashboard);
                    int intValue = count.intValue();
                    ViewUtils2.setBadgeCount(imageView, intValue, textSize);
                    return;
                }
                ImageView imageView2 = view.findViewById(R.id.DashboardButtonIconBackground);
                int textSize2 = (int) activity.getResources().getDimension(R.dimen.badge_text_size_dashboard);
                ViewUtils2.setBadgeCount(imageView2, 0, textSize2);
            }
        }
    }
}
