/*
 * Renders a day's menu plan items as list or grid rows, showing article, category, description,
 * bread units, order status, an order or cancel button, a thumbnail and allergen warnings. For
 * each item it finds the order by date, article id and filter id, maps the status to an icon,
 * badge and text, and sets the button from the order deadline and status. Thumbnail loads run as
 * AsyncTasks tracked per image button, so a rebound row cancels its earlier load. In list mode,
 * bottom margins are reset to captured defaults before the lowest visible text gets a fixed
 * margin.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellungStatus;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikelExtra;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MenuDayListAdapter extends DaoListAdapter {

    public final MenuePlanWeekFragment listener;
    /**
     * Fixed at construction; it picks the grid or list layout and turns on the margin handling
     * only in list mode.
     */
    public final boolean gridMode;
    /**
     * Passed both to the order lookup and to the allergen lookup, so status and warnings follow
     * the same filter id.
     */
    public Integer filterId;

    /**
     * Holds every thumbnail task started here; getView removes a task only when the button it
     * belongs to is rebound.
     */
    public final ArrayList runningTasks = new ArrayList();

    /**
     * Maps each image button to the task loading its thumbnail, so binding a recycled row can find
     * and cancel the load still aimed at that button.
     */
    private final Map<View, AsyncTask> tasksByButton = new HashMap<View, AsyncTask>();
    /**
     * Original bottom margins of the subtitle, detail and warning views, in that order, read from
     * the first inflated list row; it stays null in grid mode.
     */
    private int[] defaultBottomMargins;

    public MenuDayListAdapter(Context context, int layoutResId, MenuePlanWeekFragment listener, Integer filterId, boolean gridMode) {
        super(context, layoutResId);
        this.listener = listener;
        this.filterId = filterId;
        this.gridMode = gridMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenueOrderHolder holder;
        View v;
        final boolean gridMode = this.gridMode;
        if (convertView == null) {
            holder = new MenueOrderHolder();
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (gridMode) {
                v = vi.inflate(R.layout.klient_menueservice_day_grid_item, null);
            } else {
                v = vi.inflate(R.layout.klient_menueservice_day_list_item, null);
            }
            holder.titleText = (TextView) v.findViewById(R.id.menueitem_day_title);
            holder.subtitleText = (TextView) v.findViewById(R.id.menueitem_day_category);
            holder.detailText = (TextView) v.findViewById(R.id.menueitem_day_description);
            holder.valueText = (TextView) v.findViewById(R.id.menueitem_order_status);
            holder.infoText = (TextView) v.findViewById(R.id.menueitem_be_textview);
            holder.warningText = (TextView) v.findViewById(R.id.menueitem_naehrwerte_warning);
            holder.positiveButton = (Button) v.findViewById(R.id.menueitem_day_order_btn);
            holder.imageButton = (MyImageButton) v.findViewById(R.id.menueitem_preview_image);
            // Read once, before any row's margins are changed, so the values are the layout's own
            // margins and can undo per-row changes later.
            if (!gridMode && defaultBottomMargins == null) {
                defaultBottomMargins = new int[]{
                        ((ViewGroup.MarginLayoutParams) holder.subtitleText.getLayoutParams()).bottomMargin,
                        ((ViewGroup.MarginLayoutParams) holder.detailText.getLayoutParams()).bottomMargin,
                        ((ViewGroup.MarginLayoutParams) holder.warningText.getLayoutParams()).bottomMargin};
            }
            v.setTag(holder);
        } else {
            holder = (MenueOrderHolder) (v = convertView).getTag();
        }

        final MenuePlanItem x = (MenuePlanItem) items.get(position);
        if (x != null) {
            holder.titleText.setText(x.Artikel.Name);
            holder.subtitleText.setText(x.Kategorie.Name);
            // Visibility is set on both branches because recycled rows keep the state of their
            // previous item.
            if(x.Artikel.Beschreibung.equals(""))
            {
                holder.detailText.setVisibility(View.GONE);
            }
            else
            {
                holder.detailText.setText(x.Artikel.Beschreibung);
                holder.detailText.setVisibility(View.VISIBLE);
            }

            holder.infoText.setText(getContext().getString(R.string.klient_menue_plan_broteinheit, x.Artikel.BE.toString()));

            // Looks up the order for this item's date and article external id under the current
            // filter; null means nothing is ordered.
            MenueBestellung mb = AppServices.dateRangeTwentyEighth.findBestellung(x.Datum, x.Artikel.externalId, filterId);
            holder.menueBestellung = mb;
            if(mb != null) {
                holder.valueText.setVisibility(View.VISIBLE);
                IconTextBuilder sb = new IconTextBuilder(getContext());
                final MenueBestellungStatus status = MenueBestellungStatus.getById(holder.menueBestellung.Status);
                // Each status gets its own icon, and a count badge appears only above one unit
                // (Anzahl 3 shows 3, while 1 shows none). Abgelehnt and Stoniert also append the
                // status text, and InBearbeitung, KeinStatus and Eingelesen append the capture
                // date when one is set.
                switch (status) {
                    case Abgelehnt:
                    case Stoniert: {
                        sb.appendSizedIcon(R.id.icon_mms_order_cancel, getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));
                        int anzahl = holder.menueBestellung.Anzahl;
                        if (anzahl > 1) {
                            sb.appendBadge(anzahl, false);
                        }
                        sb.append(MenueBestellungStatus.getById(holder.menueBestellung.Status).getString());
                        break;
                    }
                    case InBearbeitung: {
                        sb.appendSizedIcon(R.id.icon_ordered, getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));
                        int anzahl = holder.menueBestellung.Anzahl;
                        if (anzahl > 1) {
                            sb.appendBadge(anzahl, false);
                        }
                        if (holder.menueBestellung.ErfasstDatum != null) {
                            sb.append(getContext().getString(R.string.mms_eingelesen) + " " + holder.menueBestellung.ErfasstDatum.toFormat(TextFormatUtils.getDateFormat()) + " ");
                        }
                        break;
                    }
                    case Abgeschlossen: {
                        sb.appendSizedIcon(R.id.icon_order_checkmark, getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));
                        int anzahl = holder.menueBestellung.Anzahl;
                        if (anzahl > 1) {
                            sb.appendBadge(anzahl, false);
                        }
                        break;
                    }
                    case KeinStatus:
                    case Eingelesen: {
                        sb.appendSizedIcon(R.id.icon_shoppingcart, getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));
                        int anzahl = holder.menueBestellung.Anzahl;
                        if (anzahl > 1) {
                            sb.appendBadge(anzahl, false);
                        }
                        if (holder.menueBestellung.ErfasstDatum != null) {
                            sb.append(getContext().getString(R.string.mms_eingelesen) + " " + holder.menueBestellung.ErfasstDatum.toFormat(TextFormatUtils.getDateFormat()) + " ");
                        }
                        break;
                    }
                }
                holder.valueText.setText(SpannableString.valueOf(sb));

                // The first match wins: the button is hidden while now is still before the item's
                // BestellDatum, and for Abgeschlossen, Stoniert or Abgelehnt orders. In every
                // other case it offers cancelling; INVISIBLE keeps the button's space in the row.
                if (MyDateTime.getCurrentDateTime().before(x.BestellDatum)) {
                    holder.positiveButton.setVisibility(View.INVISIBLE);
                } else if (MenueBestellungStatus.getById(holder.menueBestellung.Status) == MenueBestellungStatus.Abgeschlossen) {
                    holder.positiveButton.setVisibility(View.INVISIBLE);
                } else if (MenueBestellungStatus.getById(holder.menueBestellung.Status) == MenueBestellungStatus.Stoniert) {
                    holder.positiveButton.setVisibility(View.INVISIBLE);
                } else if (MenueBestellungStatus.getById(holder.menueBestellung.Status) == MenueBestellungStatus.Abgelehnt) {
                    holder.positiveButton.setVisibility(View.INVISIBLE);
                } else {
                    holder.positiveButton.setVisibility(View.VISIBLE);
                    holder.positiveButton.setText(R.string.menue_order_cancel);
                }

            } else {
                // With no order, both views are GONE before BestellDatum; from then on, the status
                // keeps its space as INVISIBLE and the button offers ordering.
                if(MyDateTime.getCurrentDateTime().before(x.BestellDatum)) {
                    holder.valueText.setVisibility(View.GONE);
                    holder.positiveButton.setVisibility(View.GONE);
                } else {
                    holder.valueText.setVisibility(View.INVISIBLE);
                    holder.positiveButton.setVisibility(View.VISIBLE);
                    holder.positiveButton.setText(R.string.menue_order);
                }
            }

            // Clears the old bitmap first, so a recycled row does not keep the previous item's
            // thumbnail while the new one loads.
            holder.imageButton.setImageBitmap(null);
            // Cancels any earlier load on this button without interrupting it and drops it from
            // both trackers, so the previous item's result is not delivered through onPostExecute.
            AsyncTask oldTask = tasksByButton.remove(holder.imageButton);
            if (oldTask != null) {
                oldTask.cancel(false);
                runningTasks.remove(oldTask);
            }

            // An empty URL hides the image and uses the no-image end margin for the bread-unit
            // text; otherwise the image margin applies and a load starts for the article's
            // external id.
            if (x.Artikel.ImageUrl.equals(""))
            {
                holder.imageButton.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.infoText.getLayoutParams();
                marginParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.mms_day_list_be_end_margin_no_image));
                holder.infoText.setLayoutParams(marginParams);
            }
            else
            {
                // The task is registered in both trackers before execute, so the next rebind of
                // this button can cancel it.
                AsyncTask at = new MenuePlanThumbnailLoader(holder.imageButton, true, null, null, getContext());
                holder.imageButton.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.infoText.getLayoutParams();
                marginParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.mms_day_list_be_end_margin_image));
                holder.infoText.setLayoutParams(marginParams);
                runningTasks.add(at);
                tasksByButton.put(holder.imageButton, at);
                at.execute(new Integer[]{x.Artikel.externalId});
            }

            // Collects each article allergen whose name equals one of the filter's diagnosis
            // values, in article order. The labelled continue stops at the first match, so each
            // article entry is appended at most once.
            final ArrayList allergien = AppServices.textSearchTwentySixth.getDiagnosenValues(filterId);
            StringBuilder disallowedAllergens = new StringBuilder();
            outerloop:
            for (final MenuePlanArtikelExtra extra : x.Artikel.Allergien) {
                for (final String allergen : (ArrayList<String>) allergien) {
                    if (extra.Name.equals(allergen)) {
                        disallowedAllergens.append(extra.Name).append(", ");
                        continue outerloop;
                    }
                }
            }
            // Deleting the last character twice drops the trailing ", ", so "Egg, Milk, " becomes
            // "Egg, Milk".
            if (disallowedAllergens.length() > 0) {
                disallowedAllergens.deleteCharAt(disallowedAllergens.length() - 1).deleteCharAt(disallowedAllergens.length() - 1);
                holder.warningText.setVisibility(View.VISIBLE);
                holder.warningText.setText(disallowedAllergens.toString());
            } else {
                holder.warningText.setVisibility(View.GONE);
                holder.warningText.setText(null);
            }

            // Defaults are restored first, so a margin tightened for an earlier item does not
            // stick to a recycled row.
            if (!gridMode) {
                setBottomMargin(holder.subtitleText, defaultBottomMargins[0]);
                setBottomMargin(holder.detailText, defaultBottomMargins[1]);
                setBottomMargin(holder.warningText, defaultBottomMargins[2]);
            }
            // Only when the status is GONE (no order, before BestellDatum) does the lowest visible
            // view get the fixed margin: the warning if shown, else the detail if shown, else the
            // subtitle.
            if (!gridMode && holder.valueText.getVisibility() == View.GONE) {
                if ( holder.warningText.getVisibility() == View.GONE ){
                    if (holder.detailText.getVisibility() == View.GONE) {
                        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.subtitleText.getLayoutParams();
                        marginParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.mms_day_list_bottom_margin);
                        holder.subtitleText.setLayoutParams(marginParams);
                    } else {
                        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.detailText.getLayoutParams();
                        marginParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.mms_day_list_bottom_margin);
                        holder.detailText.setLayoutParams(marginParams);
                    }
                } else {
                    final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.warningText.getLayoutParams();
                    marginParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.mms_day_list_bottom_margin);
                    holder.warningText.setLayoutParams(marginParams);
                }
            }

            // Set on every bind, so a click acts on this item and the order found now, not on what
            // the recycled row showed before.
            holder.positiveButton.setOnClickListener(new MenueOrderClickListener(this, 0, holder.menueBestellung, x));
        }

        return v;
    }

    /**
     * The view's params must be MarginLayoutParams; assigning them back makes the view take up the
     * changed margin.
     */
    private void setBottomMargin(View view, int margin) {
        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.bottomMargin = margin;
        view.setLayoutParams(marginParams);
    }
}
