/*
 * Fills list rows for HinweisItem objects. initViewHolder caches the row's root, three text views
 * and icon in a ListItemHolder. bindItem then writes the item's three texts, picks an icon and its
 * visibility from the negative Type code, hides empty texts and sets colours. bindItem relies on
 * the holder fields that initViewHolder sets, so a holder must pass through initViewHolder first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.HinweisItem;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil5.R;

public final class HinweisItemAdapter extends BaseListAdapter {

    @Override
    public final void bindItem(Object obj, ListItemHolder listItemHolder, int i, int i2, View view) {
        HinweisItem hinweisItem = (HinweisItem) obj;
        if (hinweisItem != null) {
            listItemHolder.detailText.setText(hinweisItem.Text1);
            listItemHolder.valueText.setText(hinweisItem.Text2);
            listItemHolder.labelText.setText(hinweisItem.Text3);
            // icon_empty is set first, so codes with no branch below still replace the previous
            // item's icon, while their visibility stays as the recycled row had it.
            listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_empty, getContext()));
            // Negative type codes choose the icon and its visibility
            int type = hinweisItem.Type;
            if (type == -1) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_info, getContext()));
                listItemHolder.iconView.setVisibility(View.GONE);
            } else if (type == -2) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_fahrtenbuch, getContext()));
                listItemHolder.iconView.setVisibility(View.VISIBLE);
            } else if (type == -3) {
                // Type -3 shows the client's picture looked up by KlientId. When no person is
                // found, the icon stays icon_empty but is still made visible.
                Person person = AppServices.contactFilter.findByExtId(hinweisItem.KlientId);
                if (person != null) {
                    listItemHolder.iconView.setImageDrawable(person.getImagePerson(getContext()));
                }
                listItemHolder.iconView.setVisibility(View.VISIBLE);
            } else if (type == -4) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_birthday, getContext()));
                listItemHolder.iconView.setVisibility(View.VISIBLE);
            } else if (type == -5) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_empty, getContext()));
                listItemHolder.iconView.setVisibility(View.GONE);
            } else if (type == -6) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_empty, getContext()));
                listItemHolder.iconView.setVisibility(View.GONE);
            } else if (type == -7) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_alarm, getContext()));
                listItemHolder.iconView.setVisibility(View.GONE);
            } else if (type == -8) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_alarm, getContext()));
                listItemHolder.iconView.setVisibility(View.GONE);
            } else if (type == -9) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_alarm, getContext()));
                listItemHolder.iconView.setVisibility(View.GONE);
            }
            // Text2 and Text3 must be non-null because length is called on them directly. An empty
            // value hides its view, so an empty Text2 with a non-empty Text3 hides valueText and
            // shows labelText.
            if (hinweisItem.Text2.length() > 0) {
                listItemHolder.valueText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.valueText.setVisibility(View.GONE);
            }
            if (hinweisItem.Text3.length() > 0) {
                listItemHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.labelText.setVisibility(View.GONE);
            }
            // Type -1 gets a coloured background with white detail and label text and returns
            // early, so valueText keeps whatever colour it had and the theme check below is
            // skipped.
            if (hinweisItem.Type == -1) {
                listItemHolder.rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tour_bemerkung));
                listItemHolder.detailText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                listItemHolder.labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                return;
            }
            // Every other type clears the background. In night mode no text colour is set, so
            // colours stay as the layout or an earlier bind left them, including white from a
            // recycled -1 row.
            listItemHolder.rootView.setBackgroundColor(Color.TRANSPARENT);
            if (!getContext().getResources().getBoolean(R.bool.themeNightMode)) {
                listItemHolder.detailText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
                listItemHolder.valueText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
                listItemHolder.labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorReadOnlyText));
            }
        }
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder listItemHolder, int i) {
        // The icon is looked up by the platform id android.R.id.icon rather than an app id.
        // findViewById returns null if the layout lacks it, and bindItem would then fail on
        // iconView.
        listItemHolder.rootView = view.findViewById(R.id.listitem);
        listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
        listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
        listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
        listItemHolder.iconView = (ImageView) view.findViewById(android.R.id.icon);
    }

    public HinweisItemAdapter(Context context, int i) {
        super(context, i);
    }
}
