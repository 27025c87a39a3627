/*
 * Builds the rows of a choice screen whose layout and content depend on the owning ChooseList's
 * listType. getView inflates the owner's layoutResId only when no recycled view is offered, keeps
 * a ListItemHolder as the view tag holding just the child views that list type uses, paints the
 * selection background from the owner's selectedPosition, then passes the holder and item to
 * bindItem. bindItem casts the item to the class that list type implies and fills the title,
 * subtitle, detail text or icon; types with no branch show item.toString(). The views looked up in
 * getView and the fields written in bindItem must match per listType, so adding a type needs a
 * branch in both methods.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.DienstplanTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseListAdapter extends ArrayAdapter {
    /**
     * Owner whose listType, selectedPosition, layoutResId, strings and resources steer every row;
     * read on each bind, so rows follow the owner's current settings.
     */
    public final ChooseList chooseList;

    /**
     * Both ChooseList arguments may be the same object: owner is kept for per-row settings, while
     * context goes to ArrayAdapter and comes back through getContext().
     */
    public ChooseListAdapter(ChooseList owner, ChooseList context, int resource, List objects) {
        super(context, resource, objects);
        this.chooseList = owner;
    }

    /**
     * Does nothing when the holder or the item is null. Each branch ends in a return, so exactly
     * one branch binds a row. Holder fields that getView did not look up for this listType stay
     * null, so a branch may only touch the views prepared for its type; a wrong item class throws
     * ClassCastException at the cast.
     */
    public void bindItem(ListItemHolder viewHolder, Object item) {
        if (viewHolder == null || item == null) {
            return;
        }
        ChooseList chooseList = this.chooseList;
        int listType = chooseList.listType;
        if (listType == 2 || listType == 38) {
            // Types 2 and 38 show the employee's formatted name and portrait only, matching the
            // title-and-icon holder from getView.
            Person person = (Mitarbeiter) item;
            viewHolder.titleText.setText(person.toNameVornameFormatted());
            ViewUtils2.loadPersonImage(person, viewHolder.iconView, getContext());
            return;
        }
        if (listType == 59) {
            Mitarbeiter mitarbeiter2 = (Mitarbeiter) item;
            viewHolder.titleText.setText(mitarbeiter2.toNameVornameFormatted());
            // Collects the InitCont of each qualification id that mitarbeiterQualiDao can resolve;
            // ids with no match are skipped, so an employee with none yields an empty subtitle.
            ArrayList arrayList2 = new MyArrayList<>();
            for (Integer qualifikation : mitarbeiter2.Qualifikationen) {
                GlobalInit globalInit2 = DaoHolderMain.mitarbeiterQualiDao.findById(qualifikation);
                if (globalInit2 != null) {
                    arrayList2.add(globalInit2.InitCont);
                }
            }
            // Joined with ", ", so two qualifications A and B give the subtitle "A, B".
            String strJoinStrings2 = TextFormatUtils.joinStrings(", ", arrayList2);
            // The text is set in both branches so a recycled row never keeps old text. The
            // subtitle is shown when there is text and hidden with GONE when the join is
            // empty.
            if (!TextUtils.isEmpty(strJoinStrings2)) {
                viewHolder.subtitleText.setText(strJoinStrings2);
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitleText.setText(strJoinStrings2);
                viewHolder.subtitleText.setVisibility(View.GONE);
            }
            ViewUtils2.loadPersonImage(mitarbeiter2, viewHolder.iconView, getContext());
            return;
        }
        if (listType == 30) {
            ChatBenutzer chatBenutzer = (ChatBenutzer) item;
            viewHolder.titleText.setText(chatBenutzer.toNameVornameFormatted());
            // Prefer the image of the matching local user, if there is one
            Benutzer benutzer = (Benutzer) AppServices.choiceThird.findByExtId(chatBenutzer.getExtId());
            // Without a matching local user, the chat user's own image is loaded instead.
            if (benutzer != null) {
                ViewUtils2.loadPersonImage(benutzer, viewHolder.iconView, getContext());
                return;
            }
            ViewUtils2.loadPersonImage(chatBenutzer, viewHolder.iconView, getContext());
            return;
        }
        if (listType == 31) {
            DienstPep dienstPep = (DienstPep) item;
            viewHolder.titleText.setText(dienstPep.Kuerzel);
            viewHolder.subtitleText.setText(dienstPep.toString());
            return;
        }
        if (listType == 82) {
            Standard standard = (Standard) item;
            viewHolder.titleText.setText(standard.Kuerzel);
            viewHolder.subtitleText.setText(standard.Bezeichnung);
            return;
        }
        if (listType == 5 || listType == 9) {
            Tour tour = (Tour) item;
            viewHolder.titleText.setText(tour.Kuerzel);
            viewHolder.subtitleText.setText(tour.Bezeichnung);
            // Only type 5 marks the tour whose externalId equals the current filter entry's
            // iAufgabe with an end-side icon; other tours get their drawables cleared so a
            // recycled row does not keep the icon. Type 9 rows and rows bound when no current
            // entry exists leave the drawables untouched.
            if (chooseList.listType == 5 && AppServices.hashFilter.getCurrentAz() != null) {
                if (tour.externalId == AppServices.hashFilter.getCurrentAz().iAufgabe) {
                    viewHolder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewUtils2.getIconDrawable(R.id.icon_begonnen, getContext()), null);
                    return;
                } else {
                    viewHolder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    return;
                }
            }
            return;
        }
        if (listType == 6) {
            Leistung leistung = (Leistung) item;
            viewHolder.titleText.setText(leistung.Kuerzel);
            viewHolder.subtitleText.setText(leistung.Bezeichnung);
            return;
        }
        if (listType == 41) {
            Standard standard2 = (Standard) item;
            // Indents by tree level: (level * 15 + 6) dp turned into pixels. At level 2 on a
            // density of 2.0 this gives (30 + 6) * 2 = 72 px of left padding.
            int iRound = Math.round(((standard2.getLevel() * 15) + 6) * chooseList.getResources().getDisplayMetrics().density);
            viewHolder.titleText.setPadding(iRound, 0, 0, 0);
            viewHolder.titleText.setText(standard2.Bezeichnung);
            return;
        }
        if (listType == 15) {
            Fahrzeug fahrzeug = (Fahrzeug) item;
            viewHolder.titleText.setText(fahrzeug.Knz);
            viewHolder.subtitleText.setText(fahrzeug.getBezeichnung());
            return;
        }
        // Category rows are matched by the KATEGORIE type id, not by a literal number.
        if (listType == GlobalInit.GlobalInitType.KATEGORIE.getId()) {
            GlobalInit globalInit3 = (GlobalInit) item;
            viewHolder.titleText.setText(globalInit3.InitCont);
            // White is the default text colour for category rows.
            viewHolder.titleText.setTextColor(Color.WHITE);
            // When InitCont2 is empty the row keeps white text and gets no category background.
            if (!globalInit3.InitCont2.equals("")) {
                // InitCont2 holds the category colour as "r,g,b"
                String[] strArrSplit = globalInit3.InitCont2.split(",");
                int[] rgb = new int[3];
                for (int index = 0; index < 3; index++) {
                    rgb[index] = AppHelper.parseIntOrZero(strArrSplit[index]);
                }
                // The selected row skips the category colour and keeps white text, so the
                // selection colour set in getView is not overwritten by this branch.
                if (chooseList.selectedPosition != getPosition(item)) {
                    viewHolder.rootView.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                    // Light backgrounds get black text. For example,
                    // 200,200,100 averages 166, which is above 128, so the text is black.
                    if ((rgb[0] + rgb[1] + rgb[2]) / 3 > 128) {
                        viewHolder.titleText.setTextColor(Color.BLACK);
                        return;
                    } else {
                        viewHolder.titleText.setTextColor(Color.WHITE);
                        return;
                    }
                }
            }
            return;
        }
        if (chooseList.listType == 22) {
            viewHolder.titleText.setText(((DienstplanTyp) item).toString());
            return;
        }
        if (chooseList.listType == 28) {
            ExportData exportData = (ExportData) item;
            TextView textView = viewHolder.titleText;
            // The format resource receives type, priority and export key in that order, so its
            // placeholders must follow that order.
            String string = chooseList.getString(R.string.choose_list_export_data);
            Object[] objArr = new Object[3];
            objArr[0] = exportData.Type.toString();
            objArr[1] = exportData.Priority;
            objArr[2] = exportData.ExportKey;
            textView.setText(String.format(string, objArr));
            return;
        }
        if (chooseList.listType == 74) {
            Beratung beratung = (Beratung) item;
            // When an area assignment exists for this client and area, the title gets " (area)"
            // appended to the case type text; otherwise nothing is appended.
            BereichZuord bereichZuord = AppServices.verlaufFilter.findZuordung(beratung.KlientId, beratung.BereichId);
            String string2 = bereichZuord != null ? PathAndStringHelpers.appendTwoStrings(new StringBuilder(" ("), bereichZuord.Bereich, ")") : "";
            TextView textView2 = viewHolder.titleText;
            textView2.setText(DaoHolderMain.consilBausteinSitzungFallartDao.describeById(beratung.Fallart) + string2);
            // Subtitle shows the consultation period from AbDatum to BisDatum as one formatted
            // range.
            viewHolder.subtitleText.setText(TextFormatUtils.formatPeriodWithTime(new Zeitraum(beratung.AbDatum, beratung.BisDatum), true, false));
            return;
        }
        if (chooseList.listType == 75 || chooseList.listType == 87) {
            StringValue stringValue = (StringValue) item;
            viewHolder.titleText.setText(stringValue.Text);
            // Types 75 and 87 hide the subtitle with GONE when Text2 is empty, so single-line
            // entries take less height.
            if (!TextUtils.isEmpty(stringValue.Text2)) {
                viewHolder.subtitleText.setText(stringValue.Text2);
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
                return;
            } else {
                viewHolder.subtitleText.setVisibility(View.GONE);
                return;
            }
        }
        if (chooseList.listType == 91) {
            StringValue stringValue2 = (StringValue) item;
            viewHolder.titleText.setText(stringValue2.Text);
            viewHolder.subtitleText.setText(stringValue2.Text2);
            // Type 91 always sets title and subtitle; only the third line is hidden when Text3 is
            // empty.
            if (!TextUtils.isEmpty(stringValue2.Text3)) {
                viewHolder.detailText.setText(stringValue2.Text3);
                viewHolder.detailText.setVisibility(View.VISIBLE);
                return;
            } else {
                viewHolder.detailText.setVisibility(View.GONE);
                return;
            }
        }
        if (chooseList.listType == 94) {
            StringValue stringValue3 = (StringValue) item;
            viewHolder.titleText.setText(stringValue3.toString());
            int iIntValue = stringValue3.externalId.intValue();
            // For the balancing type the icon depends on Value2, output versus intake; every other
            // externalId takes its icon from EinsatzZusatzTyp.getById.
            int iGetIconId = iIntValue == EinsatzZusatzTyp.Bilanzierung.typeId ? stringValue3.Value2 == BilanzierungTyp.AUSFUHR.Id ? R.id.icon_bilanzierung_ausfuhr : R.id.icon_bilanzierung_einfuhr : EinsatzZusatzTyp.getById(iIntValue).getIconId();
            viewHolder.iconView.setImageDrawable(ViewUtils2.getTintedIcon(iGetIconId, R.color.colorReadOnlyText, getContext()));
            // The icon's existing layout params are changed in place to the small square size,
            // width and height both taken from the same dimension.
            ViewGroup.LayoutParams layoutParams = viewHolder.iconView.getLayoutParams();
            layoutParams.height = (int) chooseList.getResources().getDimension(R.dimen.choose_list_img_small_height);
            layoutParams.width = (int) chooseList.getResources().getDimension(R.dimen.choose_list_img_small_height);
            return;
        }
        if (chooseList.listType == 32) {
            AufgabePep aufgabePep = (AufgabePep) item;
            viewHolder.titleText.setText(aufgabePep.Kuerzel);
            viewHolder.subtitleText.setText(aufgabePep.Bezeichnung);
            return;
        }
        // Any listType without its own branch shows only the item's toString() in the title.
        viewHolder.titleText.setText(item.toString());
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ChooseList chooseList = this.chooseList;
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            // Inflated without a parent, so the layout's root layout params are not applied from a
            // parent.
            View viewInflate = ((LayoutInflater) chooseList.getSystemService("layout_inflater")).inflate(chooseList.layoutResId, (ViewGroup) null);
            listItemHolder.rootView = viewInflate.findViewById(R.id.textLayout);
            int listType = chooseList.listType;
            // Types 2, 38, 30 and 94 get a title and an icon; the following groups add subtitle,
            // detail text or icon to match what bindItem writes for them.
            if (listType == 2 || listType == 38 || listType == 30 || listType == 94) {
                listItemHolder.titleText = (TextView) viewInflate.findViewById(R.id.text1);
                listItemHolder.iconView = (ImageView) viewInflate.findViewById(android.R.id.icon);
            } else if (listType == 5 || listType == 6 || listType == 9 || listType == 15 || listType == 28 || listType == 31 || listType == 74 || listType == 75 || listType == 82 || listType == 87 || listType == 32) {
                listItemHolder.titleText = (TextView) viewInflate.findViewById(R.id.text1);
                listItemHolder.subtitleText = (TextView) viewInflate.findViewById(R.id.text2);
            } else if (listType == 91) {
                listItemHolder.titleText = (TextView) viewInflate.findViewById(R.id.text1);
                listItemHolder.subtitleText = (TextView) viewInflate.findViewById(R.id.text2);
                listItemHolder.detailText = (TextView) viewInflate.findViewById(R.id.text3);
            } else if (listType == 59) {
                listItemHolder.titleText = (TextView) viewInflate.findViewById(R.id.text1);
                listItemHolder.subtitleText = (TextView) viewInflate.findViewById(R.id.text2);
                listItemHolder.iconView = (ImageView) viewInflate.findViewById(android.R.id.icon);
            } else {
                listItemHolder.titleText = (TextView) viewInflate.findViewById(R.id.text1);
            }
            viewInflate.setTag(listItemHolder);
            view = viewInflate;
        }
        // The background is set on every call, so a recycled view never keeps another row's
        // highlight.
        if (chooseList.selectedPosition == position) {
            view.setBackgroundColor(ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, getContext()));
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // The holder comes from the tag set at inflation; bindItem then fills it for this
        // position's item.
        bindItem((ListItemHolder) view.getTag(), getItem(position));
        return view;
    }
}
