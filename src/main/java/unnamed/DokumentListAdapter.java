/*
 * Fills the rows of a client document list. For each KlientDokumentVerknuepfung link, buildLabels
 * makes a seven slot label array. getView then shows or hides the row's text views, its PDF
 * preview area and its file type icon according to which slots are filled. When a link's document
 * id no longer loads a Dateiablage, findDokumentId searches for a refreshed link by client, folder
 * and name, and the found id is written back into the link. PDF thumbnails come from
 * PdfThumbnailTask objects kept in the activity's selectedItems list; cached bitmaps and page text
 * are read back from its pendingDocuments collection.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.dateiablage.KlientDokumente;
import de.peltevia.vivendimobil5.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class DokumentListAdapter extends DaoListAdapter {

    /**
     * The owning activity. It supplies the layout inflater, strings, colors, the showPreview flag,
     * the activated position and the thumbnail bookkeeping used while building rows.
     */
    public final KlientDokumente klientDokumente;

    /**
     * Only the first KlientDokumente is kept in this class; the second one and i go to the
     * DaoListAdapter constructor.
     */
    public DokumentListAdapter(KlientDokumente klientDokumente, KlientDokumente klientDokumente2,
            int i) {
        super(klientDokumente2, i);
        this.klientDokumente = klientDokumente;
    }

    /**
     * Search uses the same label array that the rows display. Building it for a search can
     * therefore also run the id fallback and rewrite a link's DokumentID.
     */
    @Override
    public final CharSequence[] getSearchTerms(Object obj) {
        return buildLabels((KlientDokumentVerknuepfung) obj);
    }

    @Override
    public final Filter getFilter() {
        // Returns the filter object held in a field inherited from the base adapter instead of
        // creating a new one on each call.
        return delegatingFilter;
    }

    /**
     * A fresh row inflates the layout once and caches its child views in a ListItemHolder stored
     * as the view's tag; recycled views reuse that holder. Views that some branch may turn on
     * therefore have to be set again for every row, which is why the content layout, divider and
     * value text start out as GONE below.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolder;
        KlientDokumente klientDokumente = this.klientDokumente;
        if (view == null) {
            listItemHolder = new ListItemHolder();
            View inflate = ((LayoutInflater) klientDokumente.getSystemService("layout_inflater"))
                    .inflate(R.layout.list_item_klient_dokumente, null);
            listItemHolder.rootView = inflate.findViewById(R.id.listitemkd);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.text_docName);
            listItemHolder.subtitleText = (TextView) inflate.findViewById(R.id.text_date);
            listItemHolder.detailText = (TextView) inflate.findViewById(R.id.text_pages);
            listItemHolder.valueText = (TextView) inflate.findViewById(R.id.text_detail);
            listItemHolder.labelText = (TextView) inflate.findViewById(R.id.text_info);
            listItemHolder.statusText = (TextView) inflate.findViewById(R.id.text_invalid_filetype);
            listItemHolder.iconView = (ImageView) inflate.findViewById(R.id.imvPdf);
            listItemHolder.thumbnailView = (ImageView) inflate.findViewById(R.id.icon_filetype);
            listItemHolder.progressBar = (ProgressBar) inflate.findViewById(R.id.pdf_progress_bar);
            listItemHolder.contentLayout = (LinearLayout) inflate.findViewById(R.id.pdf_container);
            listItemHolder.divider = inflate.findViewById(R.id.filetype_container);
            bindMenuButton(inflate, listItemHolder, R.id.detail);
            inflate.setTag(listItemHolder);
            view = inflate;
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
        }
        // When getItem yields null, the recycled or newly inflated view is returned without being
        // bound.
        KlientDokumentVerknuepfung klientDokumentVerknuepfung =
                (KlientDokumentVerknuepfung) getItem(i);
        if (klientDokumentVerknuepfung != null) {
            Dateiablage dateiablageForExport;
            Integer dokumentId = klientDokumentVerknuepfung.DokumentID;
            // getClass() is called only so that a null service fails here with
            // NullPointerException; its result is discarded.
            AppServices.textSearchTwelfth.getClass();
            Dateiablage loadDateiablageForExport = MobileEntityDao.loadDateiablageForExport(dokumentId);
            if (loadDateiablageForExport == null) {
                // The stored document id may be outdated; look up the refreshed link
                dokumentId = findDokumentId(klientDokumentVerknuepfung);
                // On a match, the link's DokumentID is overwritten in place, so buildLabels below
                // finds the document directly. Without a match, dateiablageForExport stays null
                // and dokumentId keeps the old id.
                if (dokumentId != null) {
                    klientDokumentVerknuepfung.DokumentID = dokumentId;
                    dateiablageForExport = MobileEntityDao.loadDateiablageForExport(dokumentId);
                } else {
                    dateiablageForExport = loadDateiablageForExport;
                }
            } else {
                dateiablageForExport = loadDateiablageForExport;
            }
            // buildLabels repeats the same document lookup. After a write-back above, it finds the
            // document on its first try.
            CharSequence[] labels = buildLabels(klientDokumentVerknuepfung);
            listItemHolder.contentLayout.setVisibility(View.GONE);
            listItemHolder.divider.setVisibility(View.GONE);
            listItemHolder.valueText.setVisibility(View.GONE);
            // When no document was found, every slot is null, so the title is cleared and the
            // other texts stay hidden.
            listItemHolder.titleText.setText(labels[1]);
            if (!TextUtils.isEmpty(labels[2])) {
                listItemHolder.subtitleText.setText(labels[2]);
                listItemHolder.subtitleText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.subtitleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(labels[4])) {
                listItemHolder.labelText.setText(labels[4]);
                listItemHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.labelText.setVisibility(View.GONE);
            }
            ImageView imageView = listItemHolder.overflowIcon;
            imageView.setTag(klientDokumentVerknuepfung);
            // A document without a hash shows slot 3, the download hint, in italics, and skips the
            // preview and file type branches entirely.
            if (MobileEntityDao.hasDateiablageWithoutHash(dokumentId)) {
                listItemHolder.valueText.setText(labels[3]);
                listItemHolder.valueText.setTypeface(null, Typeface.ITALIC);
                listItemHolder.valueText.setVisibility(View.VISIBLE);
            } else {
                // An empty slot 3 leaves the value text hidden, because it was set to GONE above.
                if (!TextUtils.isEmpty(labels[3])) {
                    listItemHolder.valueText.setText(labels[3]);
                    listItemHolder.valueText.setTypeface(null, Typeface.NORMAL);
                    listItemHolder.valueText.setVisibility(View.VISIBLE);
                }
                if (dateiablageForExport != null) {
                    boolean showPreview = klientDokumente.showPreview;
                    ArrayList arrayList = klientDokumente.selectedItems;
                    // A preview is shown only for PDF files and only while the activity's
                    // showPreview flag is on; every other file gets the file type icon branch.
                    if (showPreview && dateiablageForExport.isFilePDFDocument()) {
                        listItemHolder.detailText.setVisibility(View.VISIBLE);
                        listItemHolder.contentLayout.setVisibility(View.VISIBLE);
                        listItemHolder.progressBar.setVisibility(View.GONE);
                        // Slot 5 is filled only when pendingDocuments already has an entry for
                        // this externalId, so this get reads an existing entry.
                        if (!TextUtils.isEmpty(labels[5])) {
                            BitmapLabel bitmapLabel = (BitmapLabel) klientDokumente.pendingDocuments
                                    .get(dateiablageForExport.externalId.intValue());
                            listItemHolder.iconView.setImageBitmap(bitmapLabel.bitmap);
                            listItemHolder.detailText.setText(labels[5]);
                        } else {
                            // This instance is built first so that indexOf, which relies on
                            // PdfThumbnailTask's equals, can find a task already listed for the
                            // same document. It is started only when none matches.
                            PdfThumbnailTask pdfThumbnailTask =
                                    new PdfThumbnailTask(klientDokumente, listItemHolder.iconView,
                                            listItemHolder.progressBar, listItemHolder.detailText,
                                            dateiablageForExport.DateiName,
                                            dateiablageForExport.externalId);
                            int indexOf = arrayList.indexOf(pdfThumbnailTask);
                            if (indexOf != -1) {
                                // A task for this document is already running; point it at this row's views
                                PdfThumbnailTask pdfThumbnailTask2 =
                                        (PdfThumbnailTask) arrayList.get(indexOf);
                                // Swapping the weak references points the running task at this
                                // row's views, since a recycled row's earlier views may now show a
                                // different document.
                                pdfThumbnailTask2.imageViewRef =
                                        new WeakReference<>(listItemHolder.iconView);
                                pdfThumbnailTask2.progressBarRef =
                                        new WeakReference<>(listItemHolder.progressBar);
                                pdfThumbnailTask2.textViewRef =
                                        new WeakReference<>(listItemHolder.detailText);
                                listItemHolder.progressBar.setVisibility(View.VISIBLE);
                            } else {
                                arrayList.add(pdfThumbnailTask);
                                try {
                                    // THREAD_POOL_EXECUTOR lets several thumbnails render in
                                    // parallel. An IllegalStateException, which AsyncTask raises
                                    // for a task that was already started, is caught and ignored,
                                    // and the task stays in the list.
                                    pdfThumbnailTask.executeOnExecutor(
                                            AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                                } catch (IllegalStateException e) {
                                }
                            }
                        }
                    } else {
                        // In the non-preview branch, a filled slot 6 marks an unsupported file.
                        // Passing null to applyFileTypeIcon then draws the orange alert icon
                        // instead of the category icon.
                        listItemHolder.divider.setVisibility(View.VISIBLE);
                        listItemHolder.detailText.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(labels[6])) {
                            listItemHolder.statusText.setText(labels[6]);
                            listItemHolder.statusText.setVisibility(View.VISIBLE);
                            applyFileTypeIcon(null, listItemHolder.thumbnailView);
                        } else {
                            listItemHolder.statusText.setVisibility(View.GONE);
                            applyFileTypeIcon(dateiablageForExport.FileTypeInfo,
                                    listItemHolder.thumbnailView);
                        }
                    }
                }
            }
            // These two calls run for every non-null link, including one whose document could not
            // be found, so selection styling and the last search query still apply to that row.
            applySelectionStyle(i, klientDokumente.activatedPosition, 0,
                    listItemHolder.rootView);
            bindTextViews(listItemHolder, lastQuery, klientDokumentVerknuepfung);
        }
        return view;
    }

    /**
     * Asks the repository for links with the same client, folder and document name, and returns
     * the DokumentID of the first one that isRefreshedVerknuepfung accepts against the given link.
     * Returns null when the result is empty or nothing matches; the given link is not modified
     * here.
     */
    public static Integer findDokumentId(KlientDokumentVerknuepfung klientDokumentVerknuepfung) {
        BankAccountRepository bankAccountRepository = AppServices.booleanSeventeenth;
        String dokumentName = klientDokumentVerknuepfung.DokumentName;
        Iterator it =
                bankAccountRepository.findDokumenteByName(klientDokumentVerknuepfung.KlientID,
                        klientDokumentVerknuepfung.DokumentOrdnerID, dokumentName).iterator();
        while (it.hasNext()) {
            KlientDokumentVerknuepfung klientDokumentVerknuepfung2 =
                    (KlientDokumentVerknuepfung) it.next();
            if (klientDokumentVerknuepfung2.isRefreshedVerknuepfung(klientDokumentVerknuepfung)) {
                return klientDokumentVerknuepfung2.DokumentID;
            }
        }
        return null;
    }

    // Index 1: title, 2: date, 3: type or download hint, 4: lock period, 5: PDF page info, 6: unsupported type
    public final CharSequence[] buildLabels(KlientDokumentVerknuepfung klientDokumentVerknuepfung) {
        // Slot 0 is never filled. Any slot not set below stays null, which the callers treat as
        // empty through TextUtils.isEmpty.
        CharSequence[] charSequenceArr = new CharSequence[7];
        Integer dokumentId = klientDokumentVerknuepfung.DokumentID;
        AppServices.textSearchTwelfth.getClass();
        Dateiablage loadDateiablageForExport = MobileEntityDao.loadDateiablageForExport(dokumentId);
        if (loadDateiablageForExport == null) {
            // This is the same fallback as in getView. On a match the link is changed in place, so
            // later lookups succeed on the first try.
            Integer foundId = findDokumentId(klientDokumentVerknuepfung);
            if (foundId != null) {
                klientDokumentVerknuepfung.DokumentID = foundId;
                loadDateiablageForExport = MobileEntityDao.loadDateiablageForExport(foundId);
            }
        }
        if (loadDateiablageForExport != null) {
            // For a document named Plan, a signed document gives the signed icon followed by "
            // Plan", and an unsigned one gives " Plan" with its leading space.
            IconTextBuilder builder = new IconTextBuilder();
            if (loadDateiablageForExport.IsUnterschrieben) {
                builder.appendIcon(R.id.icon_signed);
            }
            builder.append(" ").append(klientDokumentVerknuepfung.DokumentName);
            charSequenceArr[1] = SpannableString.valueOf(builder);
            MyDateTime myDateTime = loadDateiablageForExport.DateiDatum;
            if (!(myDateTime == null)) {
                charSequenceArr[2] = TextFormatUtils.formatDate(myDateTime);
            }
            // The lock period appears only when the folder exists and reports a Sperrfrist. The
            // document is then loaded again by its possibly updated DokumentID, and its Sperrdatum
            // is formatted with the shared date format after the localized label.
            DateiablageOrdner dateiablageOrdner = (DateiablageOrdner) AppServices.dateiFilter.dao
                    .findById(klientDokumentVerknuepfung.DokumentOrdnerID);
            KlientDokumente klientDokumente = this.klientDokumente;
            if (!(dateiablageOrdner == null || !dateiablageOrdner.hasSperrfrist())) {
                Dateiablage gesperrt = DaoHolderDateiablage.dateiablage
                        .findById(klientDokumentVerknuepfung.DokumentID);
                if (!(gesperrt.Sperrdatum == null)) {
                    charSequenceArr[4] = klientDokumente.getString(R.string.dateiablage_sperrfrist)
                            + " " + gesperrt.Sperrdatum.toFormat(TextFormatUtils.getDateFormat());
                }
            }
            // When the download hint is shown, it takes the place of the document type, and slots
            // 5 and 6 are never filled.
            if (MobileEntityDao.hasDateiablageWithoutHash(klientDokumentVerknuepfung.DokumentID)) {
                charSequenceArr[3] = klientDokumente.getString(R.string.klient_dokumente_download);
            } else {
                if (!TextUtils.isEmpty(klientDokumentVerknuepfung.DokumentArt.toString())) {
                    charSequenceArr[3] = klientDokumentVerknuepfung.DokumentArt.toString();
                }
                // A PDF with preview on can fill slot 5 but never slot 6. Slot 6 is reached only
                // with preview off or for files that are not PDFs, and only when the file name's
                // type is unsupported.
                if (klientDokumente.showPreview && loadDateiablageForExport.isFilePDFDocument()) {
                    if (klientDokumente.pendingDocuments
                            .indexOfKey(loadDateiablageForExport.externalId) >= 0) {
                        BitmapLabel bitmapLabel = (BitmapLabel) klientDokumente.pendingDocuments
                                .get(loadDateiablageForExport.externalId.intValue());
                        charSequenceArr[5] = bitmapLabel.text;
                    }
                } else if (!DateiablageSupportedFileType.isFileTypeSupported(
                        loadDateiablageForExport.DateiName)) {
                    charSequenceArr[6] =
                            klientDokumente.getString(R.string.dateiablage_invalid_filetype);
                }
            }
        }
        return charSequenceArr;
    }

    /**
     * A null type, or a category other than the four listed, gets the alert icon in orange.
     * Otherwise the category picks both the icon and its color. SRC_ATOP draws the color only over
     * the drawable's existing pixels, which tints the icon shape while leaving its transparent
     * areas clear.
     */
    public final void applyFileTypeIcon(DateiablageSupportedFileType dateiablageSupportedFileType,
            ImageView imageView) {
        int iconId;
        int colorId;
        if (dateiablageSupportedFileType == null) {
            iconId = R.id.icon_file_alert;
            colorId = R.color.material_Orange;
        } else {
            switch (dateiablageSupportedFileType.Category) {
                case WORD:
                    iconId = R.id.icon_file_word;
                    colorId = R.color.ms_word_logo_blue;
                    break;
                case EXCEL:
                    iconId = R.id.icon_file_excel;
                    colorId = R.color.ms_excel_logo_green;
                    break;
                case PICTURE:
                    iconId = R.id.icon_file_image;
                    colorId = R.color.file_icon_picture;
                    break;
                case PDF:
                    iconId = R.id.icon_file_pdf;
                    colorId = R.color.file_pdf_red;
                    break;
                default:
                    iconId = R.id.icon_file_alert;
                    colorId = R.color.material_Orange;
                    break;
            }
        }
        Drawable drawable = ViewUtils2.getIconDrawable(iconId, getContext());
        int color = this.klientDokumente.getResources().getColor(colorId);
        imageView.setImageDrawable(drawable);
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        imageView.setVisibility(View.VISIBLE);
    }
}
