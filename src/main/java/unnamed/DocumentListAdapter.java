/*
 * Renders each KlientDokumentVerknuepfung item as a list row. It looks up the item's Dateiablage
 * record and DateiablageOrdner, then fills the name, the timestamp, an optional Sperrfrist line
 * and a download button. Rows are recycled through a ListItemHolder kept in the view tag.
 * Selection styling is applied to every row at the end.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

public final class DocumentListAdapter extends DaoListAdapter {
    public final DokumentListFragment fragment;

    public DocumentListAdapter(DokumentListFragment dokumentListFragment, BaseActivity baseActivity) {
        super(baseActivity, R.layout.list_item_klient_dokumente);
        this.fragment = dokumentListFragment;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Fragment fragment = this.fragment;
        ListItemHolder listItemHolder;
        View rowView;
        if (view == null) {
            listItemHolder = new ListItemHolder();
            // New rows are inflated from base_edit_dateiablage_item, not from the layout given to
            // the superclass. The button tint and download icon are the same for every row, so
            // they are set only here.
            View inflate = ((LayoutInflater) ((BaseActivity) fragment.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.base_edit_dateiablage_item, (ViewGroup) null);
            listItemHolder.rootView = inflate.findViewById(R.id.listitemkd);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.text_docName);
            listItemHolder.subtitleText = (TextView) inflate.findViewById(R.id.text_date);
            listItemHolder.detailText = (TextView) inflate.findViewById(R.id.text_info);
            listItemHolder.actionButton = (MyImageButton) inflate.findViewById(R.id.btn_download_file);
            listItemHolder.actionButton.setColorFilter(fragment.getResources().getColor(R.color.colorIconTint), PorterDuff.Mode.SRC_ATOP);
            listItemHolder.actionButton.setImageResource(R.drawable.vc_download);
            inflate.setTag(listItemHolder);
            rowView = inflate;
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
            rowView = view;
        }
        KlientDokumentVerknuepfung klientDokumentVerknuepfung = (KlientDokumentVerknuepfung) getItem(i);
        if (klientDokumentVerknuepfung != null) {
            // The file record comes from MobileEntityDao by DokumentID and the folder from the
            // dateiFilter DAO by DokumentOrdnerID. The folder may be null and is used only for the
            // Sperrfrist check below.
            Dateiablage byId = MobileEntityDao.getDateiablageByRef(klientDokumentVerknuepfung.DokumentID);
            BaseDao syncRepository = AppServices.dateiFilter;
            DateiablageOrdner ordner = (DateiablageOrdner) syncRepository.dao.findById(klientDokumentVerknuepfung.DokumentOrdnerID);
            if (byId != null) {
                listItemHolder.titleText.setText(klientDokumentVerknuepfung.DokumentName);
                MyDateTime myDateTime = byId.Systemzeit;
                if (myDateTime != null) {
                    listItemHolder.subtitleText.setText(myDateTime.toString());
                    listItemHolder.subtitleText.setPadding(0, 15, 0, 0);
                }
                // The extra line needs all three: a found folder, a Sperrfrist on that folder and
                // a Sperrdatum on the file. Its text is the dateiablage_sperrfrist string, a
                // space, then the date in TextFormatUtils' date format.
                if (ordner != null && ordner.hasSperrfrist() && byId.Sperrdatum != null) {
                    String text = fragment.getString(R.string.dateiablage_sperrfrist) + " "
                            + byId.Sperrdatum.toFormat(TextFormatUtils.getDateFormat());
                    listItemHolder.detailText.setText(text);
                    listItemHolder.detailText.setVisibility(View.VISIBLE);
                    listItemHolder.detailText.setPadding(0, 0, 0, 10);
                    // The 10 px bottom gap moves between views. With the extra line visible, that
                    // line carries the gap and the title gets none. With it gone, the title
                    // carries the gap, so the gap always ends below the last visible line.
                    listItemHolder.titleText.setPadding(0, 0, 0, 0);
                } else {
                    listItemHolder.detailText.setVisibility(View.GONE);
                    listItemHolder.titleText.setPadding(0, 0, 0, 10);
                }
                // The download button is shown for files that MobileEntityDao reports as having no
                // hash.
                if (MobileEntityDao.hasDateiablageWithoutHash(klientDokumentVerknuepfung.DokumentID)) {
                    listItemHolder.actionButton.setVisibility(View.VISIBLE);
                } else {
                    listItemHolder.actionButton.setVisibility(View.GONE);
                }
            }
        }
        // This runs for every row, so the selection styling is refreshed even when the item or its
        // file record was missing.
        applySelectionStyle(i, -1, 0, rowView);
        return rowView;
    }
}
