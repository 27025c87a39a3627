/*
 * Shows one menu-plan article for a client, together with the state of that client's order for it.
 * onCreate reads the plan item, the optional order and the client from the fragment arguments.
 * onCreateView fills in the title, category, description and bread-unit text. It then builds
 * either an order status line with icon, badge and capture date, or, when there is no order, a
 * quantity entry or availability hint depending on the order date. Finally, it lists the article's
 * allergens that match the client's stored allergies as a warning.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellungStatus;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikelExtra;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public class KlientMenueServiceDetailFragment extends BaseFormFragment
{
    public TextView mTitle;
    public TextView mCategory;
    public TextView mDescription;
    public TextView mNutritionWarning;
    public TextView mBE;
    public LabelNumberPicker mQuantity;
    public TextView mStatusTextView;
    public MyEditText mRemarks;
    public TextView mNoOrder;

    /**
     * Null when the client has no order for this item; onCreateView branches on it to choose
     * between the status view and the order-entry view.
     */
    public MenueBestellung menueBestellung = null;
    /**
     * Read from the argument key "menuePlanItems" although the value is a single item.
     * onCreateView reads its Artikel and Kategorie directly, so callers must supply it under that
     * key before the view is created.
     */
    public MenuePlanItem menuePlanItem = null;
    public Klient klient = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Without arguments, all three fields keep their null defaults.
        if (args != null)
        {
            menuePlanItem = (MenuePlanItem) args.getSerializable("menuePlanItems");
            menueBestellung = (MenueBestellung) args.getSerializable("menueBestellung");
            klient = (Klient) args.getSerializable("klient");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The lookups below read from rootView, so the layout must be inflated before them.
        inflateRootView(inflater, container, savedInstanceState, R.layout.klient_menueservice_detail_fragment);

        mTitle = rootView.findViewById(R.id.menueservice_item_title);
        mCategory = rootView.findViewById(R.id.menueservice_item_kategorie_name);
        mDescription = rootView.findViewById(R.id.menueservice_item_description);
        mNutritionWarning = rootView.findViewById(R.id.menueitem_naehrwerte_warning);
        mBE = rootView.findViewById(R.id.menueitem_be_textview);
        mNoOrder = rootView.findViewById(R.id.menueservice_no_order);
        mQuantity = rootView.findViewById(R.id.menueservice_order_lnp);
        mQuantity.minValue = 1;
        mStatusTextView = rootView.findViewById(R.id.menueservice_order_status);
        mRemarks = rootView.findViewById(R.id.menueservice_bemerkung);

        setContainerMode(R.id.menueservice_day_item_card,false);

        mTitle.setText(menuePlanItem.Artikel.Name);
        mCategory.setText(menuePlanItem.Kategorie.Name);

        if (!(menuePlanItem.Artikel.Beschreibung.equals("")))
        {
            mDescription.setText(menuePlanItem.Artikel.Beschreibung);
            mDescription.setVisibility(View.VISIBLE);
        }
        else
            mDescription.setVisibility(View.GONE);

        mBE.setText(getString(R.string.klient_menue_plan_broteinheit, menuePlanItem.Artikel.BE.toString()));

        if (menueBestellung != null)
        {
            mQuantity.setText(String.valueOf(menueBestellung.Anzahl));
            mQuantity.setVisibility(View.VISIBLE);
            // The quantity is editable only when the current time is not before the plan item's
            // order date and the order is not in Abgeschlossen status. For example, an Eingelesen
            // order viewed on or after that date can be changed, but a completed order never can.
            mQuantity.setEnabled( (!MyDateTime.getCurrentDateTime().before(menuePlanItem.BestellDatum)) && (menueBestellung.Status != MenueBestellungStatus.Abgeschlossen.getId()));
            mStatusTextView.setVisibility(View.VISIBLE);
            if (menueBestellung.Bemerkung != null)
                mRemarks.setText(menueBestellung.Bemerkung);

            // The status line is assembled as spannable text: an icon sized by
            // order_checkmark_icon_size_mms_day, an optional count badge, then status-specific
            // text. It is written to mStatusTextView after the switch.
            IconTextBuilder ssb = new IconTextBuilder(getContext());
            switch(MenueBestellungStatus.getById(menueBestellung.Status))
            {
                // New and read-in orders share this branch: remarks stay editable, a shopping-cart
                // icon is shown, and the capture date follows when it is known.
                case KeinStatus:
                case Eingelesen:
                    {
                        mRemarks.setEnabled(true);
                        mRemarks.setVisibility(View.VISIBLE);
                        ssb.appendSizedIcon(R.id.icon_shoppingcart,
                                getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));

                        // The badge appears only for counts above one, so a single portion shows
                        // just the icon; for example, Anzahl 3 adds a badge showing 3.
                        if (menueBestellung.Anzahl > 1)
                            ssb.appendBadge(menueBestellung.Anzahl, false);

                        if (menueBestellung.ErfasstDatum != null)
                        {
                            ssb.append(getContext().getString(R.string.mms_eingelesen) + " " + menueBestellung.ErfasstDatum.toFormat(TextFormatUtils.getDateFormat()) + " ");
                        }
                        break;
                    }
                case InBearbeitung:
                    {
                        mRemarks.setEnabled(true);
                        mRemarks.setVisibility(View.VISIBLE);
                        ssb.appendSizedIcon(R.id.icon_ordered,
                                getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));
                        if (menueBestellung.Anzahl > 1)
                            ssb.appendBadge(menueBestellung.Anzahl, false);

                        if (menueBestellung.ErfasstDatum != null)
                            ssb.append(getContext().getString(R.string.mms_eingelesen) + " " + menueBestellung.ErfasstDatum.toFormat(TextFormatUtils.getDateFormat()) + " ");

                    }
                    break;
                // Completed orders lock the remarks and hide the field when there is no remark, so
                // only an existing note is shown, read-only.
                case Abgeschlossen:
                    {
                        mRemarks.setEnabled(false);

                        if (menueBestellung.Bemerkung == null || menueBestellung.Bemerkung.equals(""))
                            mRemarks.setVisibility(View.GONE);
                        else
                            mRemarks.setVisibility(View.VISIBLE);
                        ssb.appendSizedIcon(R.id.icon_order_checkmark,
                                getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));

                        if (menueBestellung.Anzahl > 1)
                            ssb.appendBadge(menueBestellung.Anzahl, false);

                    }
                    break;
                // Cancelled and rejected orders lock the remarks, show a cancel icon and append
                // the status's own text; the block then continues into default, which only breaks.
                case Stoniert:
                case Abgelehnt:
                   {
                    mRemarks.setEnabled(false);
                    ssb.appendSizedIcon(R.id.icon_mms_order_cancel,
                            getContext().getResources().getDimensionPixelSize(R.dimen.order_checkmark_icon_size_mms_day));
                    if (menueBestellung.Anzahl > 1)
                        ssb.appendBadge(menueBestellung.Anzahl, false);

                    if (menueBestellung.Bemerkung == null || menueBestellung.Bemerkung.equals(""))
                        mRemarks.setVisibility(View.GONE);
                    else
                        mRemarks.setVisibility(View.VISIBLE);

                    ssb.append(MenueBestellungStatus.getById(menueBestellung.Status).getString());
                }
                default:
                    break;
            }
            mStatusTextView.setText(SpannableString.valueOf(ssb));
        }
        else // ueberhaupt keine bestellung
        {
            // wenn bestellbar anzeigen
            if (MyDateTime.getCurrentDateTime().before(menuePlanItem.BestellDatum))
            {
                // andernfalls nur Hinweis auf verfuegbarkeit anzeigen
                mQuantity.setVisibility(View.GONE);
                // Reached when the current time is still before the order date: the quantity
                // picker is hidden, mNoOrder shows a hint built from the order date, and the
                // remarks are hidden and disabled.
                mNoOrder.setVisibility(View.VISIBLE);
                mNoOrder.setText(getString(R.string.mms_no_order, menuePlanItem.BestellDatum.toString()));
                mRemarks.setVisibility(View.GONE);
                mRemarks.setEnabled(false);

            }
            else
            {
                // From the order date on, a new order can be entered, starting at quantity 1 with
                // editable remarks.
                mQuantity.setText(String.valueOf(1));
                mQuantity.setVisibility(View.VISIBLE);
                mNoOrder.setVisibility(View.GONE);
                mRemarks.setVisibility(View.VISIBLE);
                mRemarks.setEnabled(true);
            }
            mStatusTextView.setVisibility(View.GONE);
        }

        // Allergy names stored for this client, looked up by its externalId; the client must
        // therefore have been present in the arguments.
        ArrayList<String> klientAllergien = AppServices.textSearchTwentySixth.getAllergieNames(klient.externalId);
        StringBuilder sb = new StringBuilder();

        // Collects each article allergen whose name exactly matches one of the client's allergies.
        // The inner break stops at the first match, so an allergen is listed once even if the
        // client list repeats it. For example, article allergens Gluten, Milch and Ei with client
        // allergies Milch and Ei give "Milch, Ei, ".
        for (MenuePlanArtikelExtra extra : menuePlanItem.Artikel.Allergien)
        {
            for (String allergie : klientAllergien)
            {
                if (extra.Name.equals(allergie))
                {
                    sb.append(extra.Name).append(", ");
                    break;
                }
            }
        }

        if (sb.length() > 0)
        {
            mNutritionWarning.setVisibility(View.VISIBLE);
            // Strips the trailing ", " left by the loop, so the example above shows "Milch, Ei".
            mNutritionWarning.setText(sb.substring(0, sb.length() - 2));
        }
        else
        {
            mNutritionWarning.setVisibility(View.GONE);
            mNutritionWarning.setText(null);
        }


        return rootView;
    }

}
