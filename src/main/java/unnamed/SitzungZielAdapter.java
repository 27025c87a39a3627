/*
 * Builds the rows of a session's goal list inside a SitzungEditZiele editor and shows a detail
 * dialog for one row. getView turns each EasyplanDomainElement into an indented row with an icon
 * title. Rows it can resolve also get a checkbox tied to the matching session element, which is
 * stored per client in the SitzungEditController singleton. Row clicks and checkbox changes go to
 * listener objects that receive this adapter. showZielDetailDialog hands its picker, element and
 * row holder to a RunnableDispatcher2 on confirm. Rendering depends on the controller's savedList,
 * its ziele map and its current session.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanZiel;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.SitzungEpDauer;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZiele;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SitzungZielAdapter extends DaoListAdapter {

    /**
     * Supplies the activity, resources, client id, duration mode and read-only flag used while
     * binding rows.
     */
    public final SitzungEditZiele editor;
    /**
     * Rows whose externalId is in this list are drawn as bold folder headers instead of goal or
     * measure rows.
     */
    public final ArrayList selectedIds = new ArrayList();
    public boolean selectionEnabled = false;

    /**
     * viewMode goes unchanged to DaoListAdapter.
     */
    public SitzungZielAdapter(SitzungEditZiele sitzungEditZiele, Context context, int viewMode) {
        super(context, viewMode);
        this.editor = sitzungEditZiele;
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        EasyplanKonfigDomainElement easyplanKonfigDomainElement;
        EasyplanZiel easyplanZiel;
        PlanungMassnahme planungMassnahme;
        SitzungEasyplanElement sitzungEasyplanElement = null;
        // A new row is inflated only when there is no view to recycle; its holder is kept as the
        // tag so later binds skip most findViewById calls.
        if (convertView == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            View inflate = ((LayoutInflater) ((BaseActivity) this.editor.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.sitzung_edit_ziele_item, (ViewGroup) null);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.title_text);
            listItemHolder.checkBox = (MyCheckBox) inflate.findViewById(R.id.checkbox);
            listItemHolder.timeText = (TextView) inflate.findViewById(R.id.time_text);
            listItemHolder.rootView = inflate.findViewById(R.id.listitem);
            inflate.setTag(listItemHolder);
            convertView = inflate;
        }
        ListItemHolder listItemHolder2 = (ListItemHolder) convertView.getTag();
        EasyplanDomainElement easyplanDomainElement = (EasyplanDomainElement) getItem(position);
        // A null item returns the view without rebinding anything.
        if (easyplanDomainElement != null) {
            listItemHolder2.checkBox = (MyCheckBox) convertView.findViewById(R.id.checkbox);
            List list = SitzungEditController.getInstance().savedList;
            // Indent by level, skipping levels that are not part of the session.
            int i = easyplanDomainElement.Level;
            int typ = easyplanDomainElement.Typ;
            if (typ != 4) {
                if (typ == 5) {
                    if (!list.contains(1)) {
                        i--;
                    }
                    if (!list.contains(4)) {
                        i--;
                    }
                }
            } else if (!list.contains(1)) {
                i--;
            }
            // Example: a Typ 5 element at Level 3 whose savedList holds 4 but not 1 ends at level
            // 2, so the checkbox is padded by twice sitzung_ziel_level_padding; a Typ 4 element
            // only checks for 1.
            listItemHolder2.checkBox.setPadding(i * ((int) this.editor.getResources().getDimension(R.dimen.sitzung_ziel_level_padding)), 0, 0, 0);
            // Header rows get a title only when the configuration element is found, and goal and
            // measure stay null; a found header therefore still gets a checkbox below.
            if (this.selectedIds.contains(easyplanDomainElement.externalId)) {
                easyplanKonfigDomainElement = AppServices.textSearchSixteenth.getKonfigTypeElement(easyplanDomainElement.KonfigElementId);
                if (easyplanKonfigDomainElement != null) {
                    IconTextBuilder iconTextBuilder = new IconTextBuilder();
                    iconTextBuilder.appendIcon(R.id.folder_icon);
                    iconTextBuilder.appendBold(easyplanKonfigDomainElement.Bezeichnung);
                    listItemHolder2.titleText.setText(SpannableString.valueOf(iconTextBuilder));
                }
                easyplanZiel = null;
                planungMassnahme = null;
            } else {
                int elementTyp = easyplanDomainElement.Typ;
                // Typ 4 is a goal looked up by ReferenceExternId; the configuration element
                // fetched for the prefix is cleared afterwards, so only the goal decides whether
                // the row is bound.
                if (elementTyp == 4) {
                    easyplanZiel = (EasyplanZiel) AppServices.textSearchTwentieth.findById(easyplanDomainElement.ReferenceExternId);
                    if (easyplanZiel != null) {
                        easyplanKonfigDomainElement = (EasyplanKonfigDomainElement) AppServices.textSearchSixteenth.findById(easyplanDomainElement.KonfigElementId);
                        // The configuration name plus ": " prefixes the short text only when
                        // ShowKonfigBezeichnung is set.
                        String appendTwoStrings = easyplanKonfigDomainElement != null && easyplanKonfigDomainElement.ShowKonfigBezeichnung ? PathAndStringHelpers.appendTwoStrings(new StringBuilder(), easyplanKonfigDomainElement.Bezeichnung, ": ") : "";
                        IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
                        iconTextBuilder2.appendIcon(R.id.target_icon);
                        iconTextBuilder2.append(appendTwoStrings).append(easyplanZiel.Kurztext);
                        listItemHolder2.titleText.setText(SpannableString.valueOf(iconTextBuilder2));
                    }
                    easyplanKonfigDomainElement = null;
                    planungMassnahme = null;
                } else if (elementTyp == 5) {
                    planungMassnahme = AppServices.treeSecond.findForElement(easyplanDomainElement, false);
                    if (planungMassnahme != null) {
                        easyplanKonfigDomainElement = (EasyplanKonfigDomainElement) AppServices.textSearchSixteenth.findById(easyplanDomainElement.KonfigElementId);
                        String appendTwoStrings2 = easyplanKonfigDomainElement != null && easyplanKonfigDomainElement.ShowKonfigBezeichnung ? PathAndStringHelpers.appendTwoStrings(new StringBuilder(), easyplanKonfigDomainElement.Bezeichnung, ": ") : "";
                        IconTextBuilder iconTextBuilder3 = new IconTextBuilder();
                        iconTextBuilder3.appendIcon(R.id.icon_target_action);
                        iconTextBuilder3.append(appendTwoStrings2).append(planungMassnahme.Kurztext);
                        listItemHolder2.titleText.setText(SpannableString.valueOf(iconTextBuilder3));
                    }
                    easyplanKonfigDomainElement = null;
                    easyplanZiel = null;
                } else {
                    easyplanZiel = null;
                    planungMassnahme = null;
                    easyplanKonfigDomainElement = null;
                }
            }
            // Binding goes on only when the element resolved to a header, a goal or a measure.
            if (easyplanZiel != null || easyplanKonfigDomainElement != null || planungMassnahme != null) {
                ArrayList arrayList = (ArrayList) SitzungEditController.getInstance().ziele.get(this.editor.klientId);
                if (arrayList != null) {
                    // Finds the session element for this client whose ElementId matches the
                    // element's external id; the first match wins.
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            SitzungEasyplanElement sitzungEasyplanElement2 = (SitzungEasyplanElement) it.next();
                            if (sitzungEasyplanElement2.ElementId.equals(easyplanDomainElement.getExtId())) {
                                sitzungEasyplanElement = sitzungEasyplanElement2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Without a match, a new SitzungEasyplanElement is built for the listeners but is
                // not added to the client's list here.
                if (sitzungEasyplanElement == null) {
                    sitzungEasyplanElement = new SitzungEasyplanElement(easyplanDomainElement);
                }
                listItemHolder2.rootView.setOnClickListener(new MenueOrderClickListener(this, 1, easyplanDomainElement, listItemHolder2));
                // Read-only is reloaded from the activity on every bind, so the checkbox follows
                // the activity's current state.
                this.editor.readOnly = ((BaseActivity) this.editor.getActivity()).isReadOnly();
                // Editing needs a writable activity, a session for which isLeistungAbgerechnet is
                // false, and an element whose Status equals STATUS_Freigegeben.
                listItemHolder2.checkBox.setEnabled(!this.editor.readOnly && !SitzungEditController.getInstance().sitzung.isLeistungAbgerechnet() && easyplanDomainElement.Status == EasyplanDomainElement.STATUS_Freigegeben);
                listItemHolder2.checkBox.setFocusable(false);
                MyCheckBox myCheckBox = listItemHolder2.checkBox;
                ArrayList arrayList2 = (ArrayList) SitzungEditController.getInstance().ziele.get(this.editor.klientId);
                // Checked only when the client's list holds this element and its ModFlag is not 3;
                // the new listener is attached after this, so this update never reaches it.
                myCheckBox.updateChecked((arrayList2 != null && arrayList2.contains(sitzungEasyplanElement)) && sitzungEasyplanElement.ModFlag != 3, false);
                listItemHolder2.checkBox.setOnCheckedChangeListener(new CallbackAdapter2(this, 12, listItemHolder2, sitzungEasyplanElement));
                // The duration is shown only for checked rows when the editor's
                // duration mode is not KeineDauer. Otherwise it is GONE.
                listItemHolder2.timeText.setVisibility((!listItemHolder2.checkBox.getChecked() || this.editor.durationMode == SitzungEpDauer.KeineDauer) ? View.GONE : View.VISIBLE);
                if (listItemHolder2.timeText.getVisibility() == View.VISIBLE) {
                    // Dauer is shown as a plain number; a hidden time text keeps whatever text it
                    // had.
                    listItemHolder2.timeText.setText(String.valueOf(sitzungEasyplanElement.Dauer));
                }
            }
        }
        return convertView;
    }

    /**
     * Shows the element's text and its long goal text in a scroll area, plus a duration picker
     * when durationMode is not KeineDauer; the confirm action is built from the picker, the
     * element and the row holder.
     */
    public final void showZielDetailDialog(ListItemHolder listItemHolder, SitzungEasyplanElement sitzungEasyplanElement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.fahrtenbuch_ziel_ort);
        builder.setMessage(sitzungEasyplanElement.toString());
        LabelNumberPicker labelNumberPicker = null;
        // The picker steps by 5 from the element's current Dauer up to 999; with KeineDauer no
        // picker is made, and null reaches the confirm action.
        if (this.editor.durationMode != SitzungEpDauer.KeineDauer) {
            labelNumberPicker = new LabelNumberPicker(getContext(), null);
            labelNumberPicker.setValue(sitzungEasyplanElement.Dauer);
            labelNumberPicker.setLabelText(this.editor.getString(R.string.einsatz_edit_dauer));
            labelNumberPicker.setStepValue(5);
            labelNumberPicker.setMaxValue(999);
            labelNumberPicker.setFilter(getContext());
        }
        TextView textView = new TextView(getContext());
        textView.setText(sitzungEasyplanElement.toZielLangtextString());
        // Padding is 16 dp vertical and 24 dp horizontal, converted to pixels; at density 2.0 that
        // is 32 px and 48 px.
        int i = (int) (this.editor.getResources().getDisplayMetrics().density * 16.0f);
        int horizontalPadding = (int) (this.editor.getResources().getDisplayMetrics().density * 24.0f);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setPadding(horizontalPadding, i, horizontalPadding, i);
        scrollView.addView(textView);
        // The scroll area gets a 150 dp limit, 300 px at density 2.0, applied by a global layout
        // listener once the view has been laid out.
        int maxHeight = (int) (this.editor.getResources().getDisplayMetrics().density * 150.0f);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightLimiter(scrollView, maxHeight));
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(scrollView);
        if (labelNumberPicker != null) {
            linearLayout.addView(labelNumberPicker);
        }
        builder.setView(linearLayout);
        // With a picker the button reads apply_bemerkung, otherwise ok; either way its click runs
        // RunnableDispatcher2 with mode 15.
        builder.setPositiveButton(labelNumberPicker != null ? R.string.apply_bemerkung : R.string.ok, new RunnableDialogClickListener(new RunnableDispatcher2(15, this, labelNumberPicker, sitzungEasyplanElement, listItemHolder), 0));
        if (labelNumberPicker != null) {
            // Cancel exists only when there is a picker, and it runs no action.
            builder.setNeutralButton(R.string.cancel, new RunnableDialogClickListener(null, 1));
        }
        builder.create().show();
    }
}
