/*
 * Renders one list row per day for a client's menu orders: the date as a bold "dd.MM - " prefix
 * plus the weekday name, and below it a checkmark with an optional count badge when orders exist.
 * Each row queries the orders for its date and client, so klientId must be set before the list
 * renders.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class MenueWeekListAdapter extends DaoListAdapter {
    public MenueWeekListAdapter(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
    }

    public Integer klientId;

    @Override
    public final View getView(int position_, View view_, ViewGroup viewgroup_) {
        View itemView_ = view_;
        String format;
        ListItemHolder holder = null;
        // Rows are inflated once and then reuse a holder stored in the view tag, which saves the
        // findViewById lookups on recycled views.
        if (itemView_ == null) {
            ListItemHolder holder1 = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView_ = inflater.inflate(R.layout.klient_menueservice_week_list_item, null);
            holder1.contentLayout = (LinearLayout) itemView_.findViewById(R.id.layout_mms_weeklist_item);
            holder1.titleText = (TextView) itemView_.findViewById(R.id.mms_day_text_view);
            holder1.subtitleText = (TextView) itemView_.findViewById(R.id.mms_day_order_info);
            itemView_.setTag(holder1);
            holder = holder1;
        } else {
            holder = (ListItemHolder) itemView_.getTag();
        }
        final MyDateTime date = (MyDateTime) getItem(position_);
        IconTextBuilder sl = new IconTextBuilder(getContext());
        format = date.toFormat(new SimpleDateFormat("dd.MM - "));
        sl.appendBold(format);
        // Without an explicit locale, the weekday name follows the device's default locale.
        format = date.toFormat(new SimpleDateFormat("EEEE"));
        sl.append(format);
        holder.titleText.setText(SpannableString.valueOf(sl));
        // The same builder is cleared and reused for the subtitle. Reading klientId next unboxes
        // it, which throws NullPointerException if it was never set.
        sl.clear();

        // sum of ordered menus of the client on this day, status 5 excluded
        int klientIdValue = klientId;
        ArrayList<String> args = new ArrayList<>();
        args.add(DaoHelper.formatDateTime(date, true));
        args.add("" + klientIdValue);
        args.add("5");
        int count = 0;
        for (MenueBestellung bestellung : (ArrayList<MenueBestellung>) AppServices.dateRangeTwentyEighth.queryRaw("datum=? AND klient_id=? AND status!=?",
                args.toArray(new String[args.size()]))) {
            // Anzahl is summed rather than rows counted: orders of 1 and 2 give 3, shown as badge
            // 3 plus checkmark, while a single order of 1 shows only the checkmark.
            count += bestellung.Anzahl;
        }
        if (count > 0) {
            if (count > 1) sl.appendBadge(count, true);
            sl.appendSizedIcon(R.id.icon_order_checkmark, getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_week));
            sl.alignEnd();
            holder.subtitleText.setText(SpannableString.valueOf(sl));
        } else {
            // The text must be cleared here, or a recycled view would keep the previous day's
            // order info.
            holder.subtitleText.setText("");
        }

        return itemView_;
    }
}
