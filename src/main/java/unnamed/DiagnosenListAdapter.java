/*
 * List adapter that shows a client's diagnoses valid today, grouped under headers by diagnosis
 * type. loadData keeps the diagnoses whose period includes the current day and adds a view type 0
 * header each time the type changes, then a view type 1 item; both carry the same Diagnosen
 * object. initViewHolder finds the text views per layout, and bindItem fills them from the type's
 * GlobalInit entry for headers and from the diagnosis for items.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.diagnosen.KlientDiagnosen;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiagnosenListAdapter extends BaseListAdapter implements SelectableListAdapter {
    public final KlientDiagnosen diagnosisScreen;

    /**
     * The first screen is kept for the client and string lookups, while the second and the int go
     * to the base adapter.
     */
    public DiagnosenListAdapter(KlientDiagnosen diagnosisScreen, KlientDiagnosen diagnosisScreen2, int i) {
        super(diagnosisScreen2, i);
        this.diagnosisScreen = diagnosisScreen;
    }

    @Override
    public final boolean isSectionType(int viewType) {
        // Only view type 0, the header that loadData adds, counts as a section.
        return viewType == 0;
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder listItemHolder, int layoutId) {
        if (layoutId == R.layout.diagnosen_list_section_item) {
            listItemHolder.titleText = view.findViewById(R.id.text1);
        } else if (layoutId == R.layout.klient_diagnosen_item) {
            listItemHolder.titleText = view.findViewById(R.id.text1);
            listItemHolder.subtitleText = view.findViewById(R.id.text2);
            listItemHolder.detailText = view.findViewById(R.id.text3);
            listItemHolder.valueText = view.findViewById(R.id.text4);
        }
    }

    @Override
    public final void bindItem(Object obj, ListItemHolder listItemHolder, int layoutId, int position, View view) {
        String detailNames;
        Diagnosen diagnosen = (Diagnosen) obj;
        if (diagnosen != null) {
            if (layoutId == R.layout.klient_diagnosen_item) {
                // When isGlobalInitOfType4 accepts the type, the item shows detail texts and a
                // form description on two lines; otherwise it shows code and diagnosis in the
                // subtitle alone and hides the detail line.
                if (AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diagnosen.Typ)) {
                    listItemHolder.titleText.setVisibility(View.GONE);
                    // The detail line is made visible here because the other branch hides it and
                    // holders are reused.
                    listItemHolder.detailText.setVisibility(View.VISIBLE);
                    AppServices.textSearchTwentySixth.getClass();
                    // Collect the texts of all global entries referenced by the diagnosis details
                    MyArrayList myArrayList = new MyArrayList();
                    ArrayList auspraegungen = DaoHolderMain.globalInitAllergieAuspraegungDao.findAll();
                    AbstractCollection details = diagnosen.DiagnosenDetails;
                    if (details != null) {
                        Iterator it = details.iterator();
                        while (it.hasNext()) {
                            DiagnosenDetail diagnosenDetail = (DiagnosenDetail) it.next();
                            Iterator it2 = auspraegungen.iterator();
                            while (it2.hasNext()) {
                                GlobalInit globalInit = (GlobalInit) it2.next();
                                // Each detail adds at most one text, from the first entry whose
                                // externalId equals its Value; details with no match add nothing.
                                // Example: values 2 and 7, with entries 2 and 7 present, give
                                // their two InitCont texts joined by a comma and a space.
                                if (diagnosenDetail.Value == globalInit.externalId.intValue()) {
                                    myArrayList.add(globalInit.InitCont);
                                    break;
                                }
                            }
                        }
                    }
                    if (myArrayList.isEmpty()) {
                        detailNames = "";
                    } else {
                        detailNames = TextFormatUtils.joinStrings(", ", myArrayList);
                    }
                    // Fallback order: the joined detail texts over the form description, else the
                    // diagnosis text over the form description, else the form description alone in
                    // the subtitle with the detail line cleared.
                    if (!detailNames.isEmpty()) {
                        listItemHolder.subtitleText.setText(detailNames);
                        listItemHolder.detailText.setText(DaoHolderMain.globalInitAllergieFormDao.describeById(diagnosen.FormId));
                    } else if (!diagnosen.Diagnose.isEmpty()) {
                        listItemHolder.subtitleText.setText(diagnosen.Diagnose);
                        listItemHolder.detailText.setText(DaoHolderMain.globalInitAllergieFormDao.describeById(diagnosen.FormId));
                    } else {
                        listItemHolder.subtitleText.setText(DaoHolderMain.globalInitAllergieFormDao.describeById(diagnosen.FormId));
                        listItemHolder.detailText.setText("");
                    }
                } else {
                    listItemHolder.titleText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(diagnosen.Code)) {
                        // With a code, the subtitle shows it on its own line above the diagnosis
                        // text.
                        listItemHolder.subtitleText.setText(diagnosen.Code + "\n" + diagnosen.Diagnose);
                    } else {
                        listItemHolder.subtitleText.setText("" + diagnosen.Diagnose);
                    }
                    listItemHolder.detailText.setVisibility(View.GONE);
                }
                // The main diagnosis is bold. Every other diagnosis
                // is reset to normal because holders are reused.
                if (diagnosen.IstHauptDiagnose) {
                    listItemHolder.subtitleText.setTypeface(null, Typeface.BOLD);
                } else {
                    listItemHolder.subtitleText.setTypeface(null, Typeface.NORMAL);
                }
                // valueText shows the period from AbDatum to BisDatum as built by
                // formatPeriodWithTime.
                listItemHolder.valueText.setText(TextFormatUtils.formatPeriodWithTime(new Zeitraum(diagnosen.AbDatum, diagnosen.BisDatum), true, false));
            }
            if (layoutId == R.layout.diagnosen_list_section_item) {
                // A header carries the first diagnosis of its group, so its Typ selects the
                // GlobalInit entry used as the title; a type with no entry shows the
                // klient_diagnosen_ohne_typ string.
                GlobalInit globalInit2 = (GlobalInit) AppServices.globalInitDiagnosenArtenHelper.dao.findById(diagnosen.Typ);
                listItemHolder.titleText.setText(globalInit2 != null ? globalInit2.toString() : this.diagnosisScreen.getString(R.string.klient_diagnosen_ohne_typ));
            }
        }
    }

    /**
     * Rebuilds the items from scratch; when the screen has no client, the list stays empty after
     * the clearing calls.
     */
    public final void loadData() {
        this.items.clear();
        addLayout(R.layout.diagnosen_list_section_item);
        addLayout(R.layout.klient_diagnosen_item);
        clearItems();
        int i = KlientDiagnosen.NONE;
        ObjectDB objectDB = this.diagnosisScreen.klient;
        if (objectDB != null) {
            // Current diagnoses, with a section header whenever the type changes
            int lastTyp = -1;
            Iterator it = AppServices.textSearchTwentySixth.getDiagnosenForKlient(objectDB.externalId).iterator();
            while (it.hasNext()) {
                Diagnosen diagnosen = (Diagnosen) it.next();
                // Diagnoses whose period does not include today are skipped and never start a
                // header.
                if (new Zeitraum(diagnosen.AbDatum, diagnosen.BisDatum).includesDay(MyDateTime.getCurrentDateTime())) {
                    // Headers mark changes of type, not distinct types, so groups only come out
                    // whole when diagnoses arrive ordered by type. Example: types 3, 3, 5, 3 give
                    // header 3, two items, header 5, one item, header 3, one item.
                    if (lastTyp == -1 || lastTyp != diagnosen.Typ.intValue()) {
                        addItem(0, diagnosen, false, false);
                        lastTyp = diagnosen.Typ;
                    }
                    addItem(1, diagnosen, false, false);
                }
            }
        }
    }
}
