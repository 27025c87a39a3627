/*
 * Builds and shows the list of entries for creating or completing a client record, one row per
 * configured step, related record, document template or action. loadItems must run first: it
 * stores the context and client id, expands each DeviceConfig into KlientEntryItem rows by
 * querying the repositories for that client, and then calls notifyDataSetChanged.
 * onCreateViewHolder inflates a card and wires its overflow icon to the click handler, and
 * onBindViewHolder reloads each row's record by its id to fill the header and up to four content
 * lines. Rows without a data id are drawn as "add" placeholders. Binding reads the context stored
 * by loadItems, so the two share that state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyResults;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class KlientNeuanlageAdapter extends RecyclerView.Adapter
{
    /**
     * Stored by loadItems and used during binding for strings, resources and icons, so rows must
     * not be bound before loadItems has run.
     */
    public Context context;
    
    /**
     * Raw list of KlientEntryItem rows, in the order loadItems appends them; it is cleared and
     * refilled on each load and backs getItemCount and onBindViewHolder.
     */
    public final ArrayList items;
    /**
     * Client whose data is listed; it is unboxed to an int in loadItems for most entry types and
     * is used again for the document lookup.
     */
    public Integer klientId;
    /**
     * When set before loadItems, only this one configuration is expanded; when null, the catalog's
     * default configurations are used instead.
     */
    public DeviceConfig deviceConfig;
    /**
     * Only read in onCreateViewHolder, so it has to be assigned before the first view holder is
     * created for rows to get the overflow icon and its listener.
     */
    public KlientNeuanlageStepFragment clickHandler;
    
    /**
     * Starts empty with no context, client or configuration; nothing is shown until loadItems is
     * called.
     */
    public KlientNeuanlageAdapter() {
        this.items = new ArrayList();
        this.klientId = null;
        this.context = null;
        this.deviceConfig = null;
        this.clickHandler = null;
    }
    
    /**
     * Rebuilds the whole list synchronously for one client: each configuration becomes a template
     * item, read-only ones are dropped, related records are queried by type, and document or
     * action configurations are expanded from their comma-separated code list before the adapter
     * is notified.
     */
    public void loadItems(final Integer klientId, final Context context) {
        this.context = context;
        this.klientId = klientId;
        final ArrayList items = this.items;
        items.clear();
        // Either the single configured entry or all default configurations, so one adapter can
        // show a single step or the full set.
        final ArrayList configs = new MyArrayList();
        if (this.deviceConfig != null) {
            configs.add(this.deviceConfig);
        }
        else {
            configs.addAll(AppServices.katalogFilter.ensureDefaultConfigs());
        }
        for (final DeviceConfig config : (ArrayList<DeviceConfig>) configs) {
            final KlientEntryItem klientEntryItem = new KlientEntryItem(config);
            // Read-only configurations produce no rows at all, not even their related records.
            if (klientEntryItem.readOnly) {
                continue;
            }
            // An existing client (non-zero id) gets exactly one row pointing at itself; for id 0
            // the Klient type falls through to the switch, which has no case for it, so no row is
            // added for it there.
            if (klientEntryItem.type == KlientEintragTyp.Klient && klientId != 0) {
                klientEntryItem.dataId = klientId;
                items.add(klientEntryItem);
            }
            else {
                // Unboxing happens here for every non-Klient type, so klientId must be non-null
                // whenever such a configuration is present.
                final Integer boxedKlientId = klientId;
                final int idKlientFilter = boxedKlientId;
                final ArrayList returnObj = new ArrayList();
                // Collects the client's records for this entry type; several types keep only
                // records whose period still includes today or lies in the future, so expired
                // entries never appear.
                switch (klientEntryItem.type) {
                    case Kontakt:
                        returnObj.addAll(AppServices.kontaktFilter.getContactsForKlient(idKlientFilter));
                        break;
                    // Prescriptions are first narrowed to the kind stored in the template's
                    // valueCode, then filtered by date as Zeitraum objects.
                    case Verordnung: {
                        final AbstractCollection current = new MyArrayList();
                        final Iterator verordnungen = AppServices.verordnungRepository.getVerordnungenByArt(idKlientFilter, VerordnungArt.getByValue(klientEntryItem.valueCode)).iterator();
                        while (verordnungen.hasNext()) {
                            final Zeitraum zeitraum = (Verordnung) verordnungen.next();
                            if (zeitraum.includesDayAndFuture(MyDateTime.getCurrentDateTime())) {
                                current.add(zeitraum);
                            }
                        }
                        returnObj.addAll(current);
                        break;
                    }
                    case Kostentraeger: {
                        final AbstractCollection current = new MyArrayList();
                        final Iterator kostentraeger = ((ArrayList) AppServices.kostentraegerRepository.findAllByKlientId(idKlientFilter)).iterator();
                        while (kostentraeger.hasNext()) {
                            final Zeitraum zeitraum = (Kostentraeger) kostentraeger.next();
                            if (zeitraum.includesDayAndFuture(MyDateTime.getCurrentDateTime())) {
                                current.add(zeitraum);
                            }
                        }
                        returnObj.addAll(current);
                        break;
                    }
                    case Biographie:
                    case Assessment:
                    case Infosammlung:
                    case Formular:
                        // All four questionnaire-like types share one query, parameterised by the
                        // type's user right and the template id in valueCode; the fixed -1 and
                        // false are passed as they stand.
                        returnObj.addAll(AppServices.surveyRepository.findAssessments(idKlientFilter, klientEntryItem.type.getBenutzerRecht(), Integer.valueOf(-1), klientEntryItem.valueCode.intValue(), false));
                        break;
                    // Remarks are looked up through a list of client references, here a list
                    // holding just this client.
                    case Bemerkung: {
                        final MyArrayList klientIds = new MyArrayList();
                        klientIds.add(boxedKlientId);
                        returnObj.addAll(DaoHolderMain.klientBemerkungDao.findByKlientRefs(klientIds));
                        break;
                    }
                    case Merkmal:
                        returnObj.addAll(AppServices.merkmalRepository.findMerkmaleByKlient(idKlientFilter));
                        break;
                    case Diagnosen: {
                        final AbstractCollection current = new MyArrayList();
                        for (final Diagnosen diagnosen : (ArrayList<Diagnosen>) AppServices.diagnosenRepository.getDiagnosenForKlient(idKlientFilter)) {
                            // Diagnoses are not Zeitraum objects themselves, so a period is built
                            // from their start and end dates for the same current-or-future test.
                            if (new Zeitraum(diagnosen.AbDatum, diagnosen.BisDatum).includesDayAndFuture(MyDateTime.getCurrentDateTime())) {
                                current.add(diagnosen);
                            }
                        }
                        returnObj.addAll(current);
                        break;
                    }
                    case HNRDevice: {
                        final AbstractCollection current = new MyArrayList();
                        final Iterator zuordnungen = AppServices.hnrDeviceZuordRepository.getDevicesForKlient(idKlientFilter, false, null, false).iterator();
                        while (zuordnungen.hasNext()) {
                            final Zeitraum zeitraum = (HNRDeviceZuord) zuordnungen.next();
                            if (zeitraum.includesDayAndFuture(MyDateTime.getCurrentDateTime())) {
                                current.add(zeitraum);
                            }
                        }
                        returnObj.addAll(current);
                        break;
                    }
                    case SIS:
                        returnObj.addAll(AppServices.sisRepository.findByKlientId(idKlientFilter));
                        break;
                    // Keys come from the query for visible keys and are then date-filtered like
                    // the other period-bound records.
                    case SchluesselDepot: {
                        final AbstractCollection current = new MyArrayList();
                        final MyArrayList klientIds = new MyArrayList();
                        klientIds.add(boxedKlientId);
                        final Iterator schluessel = ((ArrayList) DaoHolderMain.klientSchluesselDao.findVisibleByKlients(klientIds)).iterator();
                        while (schluessel.hasNext()) {
                            final Zeitraum zeitraum = (KlientSchluessel) schluessel.next();
                            if (zeitraum.includesDayAndFuture(MyDateTime.getCurrentDateTime())) {
                                current.add(zeitraum);
                            }
                        }
                        returnObj.addAll(current);
                        break;
                    }
                    case Bankverbindung:
                        returnObj.addAll(BankAccountRepository.getKlientBankverbindungen(boxedKlientId, true));
                        break;
                    default:
                        break;
                }
                // Collects one KlientEntryItem per found record, pointing at it by externalId;
                // these are the rows actually added for list-type configurations.
                final ArrayList items1 = new ArrayList();
                // A single remark record holds several texts; it yields one row per text type that
                // is non-empty and whose export option is enabled, with the type id kept in
                // valueCode. For example, a record with two filled texts, one of them disabled by
                // option, yields one row.
                if (klientEntryItem.type == KlientEintragTyp.Bemerkung) {
                    for (final ObjectDB objectDB : (ArrayList<ObjectDB>) returnObj) {
                        for (final KlientBemerkung.BemerkungType typById : KlientBemerkung.BemerkungType.values()) {
                            final String bemerkungByTyp = ((KlientBemerkung)objectDB).getBemerkungByTyp(typById);
                            if (!TextUtils.isEmpty(bemerkungByTyp) && AppServices.katalogFilter.isOptionEnabled(typById.ExportOption, false)) {
                                final KlientEntryItem bemerkungItem = new KlientEntryItem(klientEntryItem.type, objectDB.externalId);
                                bemerkungItem.valueCode = typById.Id;
                                items1.add(bemerkungItem);
                            }
                        }
                    }
                }
                else {
                    // Every other record yields one row that inherits the template's valueCode, so
                    // binding can still reach the template, e.g. the assessment definition.
                    for (final ObjectDB objectDB : (ArrayList<ObjectDB>) returnObj) {
                        final KlientEntryItem entryItem = new KlientEntryItem(klientEntryItem.type, objectDB.externalId);
                        entryItem.valueCode = klientEntryItem.valueCode;
                        items1.add(entryItem);
                    }
                }
                // When the configuration is inactive (Aktiv 0) and records were found, the
                // template item is marked invisible, which stops any document or action expansion
                // below for it.
                if (klientEntryItem.visible && config.Aktiv == 0 && items1.size() > 0) {
                    klientEntryItem.visible = false;
                }
                // Found records are appended even when the template item is hidden; visibility
                // only affects the template-driven rows below.
                items.addAll(items1);
            }
            // From here on only the template item matters; invisible templates contribute nothing
            // further.
            if (!klientEntryItem.visible) {
                continue;
            }
            // Str1 holds a comma-separated list of template codes; each code becomes its own row,
            // so "12,15" gives two rows with valueCode 12 and 15.
            if (klientEntryItem.type == KlientEintragTyp.Dokumente) {
                for (final String vorlageCode : config.Str1.split(",")) {
                    final KlientEntryItem dokumentItem = new KlientEntryItem(config);
                    // Resolves the stored client id to the id used for document links; with no
                    // positive result the row keeps no dataId and is shown as an "add" entry.
                    final int docVorlageIdByIntTag = AppServices.klientRepository.getKlientId(this.klientId);
                    if (docVorlageIdByIntTag > 0) {
                        // link the entry to the first document that was created from this template
                        final Iterator verknuepfungen = ((ArrayList) AppServices.dokumentVerknuepfungRepository.getEntriesForKlient(docVorlageIdByIntTag)).iterator();
                        while (verknuepfungen.hasNext()) {
                            final KlientDokumentVerknuepfung verknuepfung = (KlientDokumentVerknuepfung) verknuepfungen.next();
                            final ArrayList selectionArgs = new ArrayList();
                            selectionArgs.add("" + verknuepfung.DokumentID);
                            selectionArgs.add(vorlageCode);
                            // The raw query matches a stored file only when both its id equals the
                            // linked document id and its template equals the current code.
                            if (AppServices.dateiablageRepository.queryRaw("_id=? AND vorlageId=?", (String[]) selectionArgs.toArray(new String[selectionArgs.size()])).size() > 0) {
                                dokumentItem.dataId = verknuepfung.DokumentID;
                                break;
                            }
                        }
                    }
                    // The template code is stored on the row so binding can load the template's
                    // name even when no document exists yet.
                    dokumentItem.valueCode = AppHelper.parseIntOrZero(vorlageCode);
                    items.add(dokumentItem);
                }
            }
            else {
                // Only Aktion templates remain to expand; every other type has already added its
                // rows or none.
                if (klientEntryItem.type != KlientEintragTyp.Aktion) {
                    continue;
                }
                // Actions follow the same comma-separated scheme as documents, one row per code,
                // but never carry a dataId, so they always show the "add" icon.
                for (final String aktionCode : config.Str1.split(",")) {
                    final KlientEntryItem aktionItem = new KlientEntryItem(config);
                    aktionItem.valueCode = AppHelper.parseIntOrZero(aktionCode);
                    items.add(aktionItem);
                }
            }
        }
        // The list is replaced wholesale, so a full refresh is signalled rather than item-level
        // changes.
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    /**
     * Fills a recycled card in two passes: first the header text and the loaded record, then the
     * icon and content lines. Every view whose visibility may change is reset first, because
     * setTextIfNotEmpty only ever shows views and never hides them.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final KlientViewHolder klientViewHolder = (KlientViewHolder)viewHolder;
        final KlientEntryItem klientEntryItem = (KlientEntryItem) this.items.get(position);
        // Resetting both headers and the detail icon keeps stale state from a previously bound row
        // out of this one.
        klientViewHolder.headerText.setVisibility(View.GONE);
        klientViewHolder.headerNewText.setVisibility(View.GONE);
        final View detailView = klientViewHolder.detailView;
        detailView.setVisibility(View.INVISIBLE);
        // Fallback header used when no record is loaded or the record cannot be found.
        CharSequence charSequence = klientEntryItem.getDisplayText();
        final KlientEintragTyp type = klientEntryItem.type;
        // Holds the record loaded for the header so the content pass can reuse it instead of
        // querying again; it stays null where the header comes from something else.
        ObjectDB entity;
        // Records are only looked up for a positive id; rows with a null or zero id keep the
        // display text and get no entity.
        if (klientEntryItem.dataId != null && klientEntryItem.dataId.intValue() > 0) {
            if (type == KlientEintragTyp.Klient) {
                final Klient klient = AppServices.klientRepository.findByExtId(klientEntryItem.dataId);
                entity = klient;
                if (entity != null) {
                    charSequence = klient.toTitelVornameName();
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.Kontakt) {
                final Kontakt kontakt = AppServices.kontaktFilter.findByExtId(klientEntryItem.dataId);
                entity = kontakt;
                if (entity != null) {
                    charSequence = kontakt.toTitelVornameName();
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.Verordnung) {
                final Verordnung verordnung = AppServices.verordnungRepository.loadVerordnungWithLeistungen(klientEntryItem.dataId);
                entity = verordnung;
                if (entity != null) {
                    charSequence = verordnung.toString();
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.Kostentraeger) {
                final Kostentraeger kostentraeger = AppServices.kostentraegerRepository.findByExtId(klientEntryItem.dataId);
                entity = kostentraeger;
                if (entity != null) {
                    charSequence = kostentraeger.toString();
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.Bemerkung) {
                // The header names the remark type stored in valueCode; the remark itself is
                // loaded later in the content pass.
                charSequence = KlientBemerkung.BemerkungType.getTypeByValue(klientEntryItem.valueCode).toString();
                entity = null;
            }
            else if (type == KlientEintragTyp.Infosammlung || type == KlientEintragTyp.Biographie || type == KlientEintragTyp.Formular || type == KlientEintragTyp.Assessment) {
                // Looked up by valueCode, the template id, not by dataId, so the header shows the
                // questionnaire definition's name while dataId points at the filled-in survey.
                final Assessment assessment = (Assessment) AppServices.assessmentRepository.dao.findById(klientEntryItem.valueCode);
                if (assessment != null) {
                    charSequence = assessment.Name;
                }
                entity = null;
            }
            else if (type == KlientEintragTyp.Merkmal) {
                final KlientMerkmal merkmal = (KlientMerkmal) AppServices.merkmalRepository.dao.findById(klientEntryItem.dataId);
                entity = merkmal;
                if (entity != null) {
                    // The characteristic's own record only holds a reference; its readable name
                    // comes from the catalog entry, and the display text is kept if that lookup
                    // fails.
                    final GlobalInit globalInit = DaoHolderMain.globalInitKlientMerkmalDao.findById(merkmal.MerkmalId);
                    if (globalInit != null) {
                        charSequence = globalInit.toString();
                    }
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.Diagnosen) {
                final Diagnosen diagnosen = (Diagnosen) AppServices.diagnosenRepository.dao.findById(klientEntryItem.dataId);
                entity = diagnosen;
                if (entity != null) {
                    // Builds "code - text" when a code exists and just the text otherwise, e.g.
                    // code "A1" and text "X" give "A1 - X", an empty code gives "X".
                    String string = "";
                    if (!TextUtils.isEmpty(diagnosen.Code)) {
                        string = diagnosen.Code;
                    }
                    String concat = string;
                    if (!TextUtils.isEmpty(string)) {
                        concat = string + " - ";
                    }
                    charSequence = String.valueOf(concat) + diagnosen.Diagnose;
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.HNRDevice) {
                final HNRDeviceZuord zuord = AppServices.hnrDeviceZuordRepository.findByExtId(klientEntryItem.dataId);
                entity = zuord;
                if (entity != null) {
                    charSequence = zuord.toString();
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.SchluesselDepot) {
                final KlientSchluessel schluessel = (KlientSchluessel) AppServices.schluesselRepository.dao.findById(klientEntryItem.dataId);
                entity = schluessel;
                if (entity != null) {
                    // The header is the description of the key type, not the key number, which
                    // appears later in the content line.
                    charSequence = DaoHolderMain.globalInitSchluesselArtDao.describeById(schluessel.iSchluesselArt);
                }
                else {
                    entity = null;
                }
            }
            else if (type == KlientEintragTyp.Bankverbindung) {
                final KlientBankverbindung bankverbindung = (KlientBankverbindung) AppServices.bankverbindungRepository.dao.findById(klientEntryItem.dataId);
                entity = bankverbindung;
                if (entity != null) {
                    charSequence = this.context.getString(R.string.klient_bankverbindung) + " " + bankverbindung.Nummer;
                }
                else {
                    entity = null;
                }
            }
            else {
                entity = null;
            }
        }
        else {
            entity = null;
        }
        // A second header pass that runs independently of dataId, overriding the text for document
        // and action rows from their code.
        if (klientEntryItem.valueCode != null && klientEntryItem.valueCode > 0) {
            if (type == KlientEintragTyp.Dokumente) {
                // The template name becomes the header; if the linked document is signed, a signed
                // icon is placed before it as an image span.
                final DateiablageVorlage dateiablageVorlage = DaoHolderDateiablage.dateiablageVorlage.loadVorlage(klientEntryItem.valueCode, true);
                if (dateiablageVorlage != null) {
                    final IconTextBuilder iconTextBuilder = new IconTextBuilder();
                    final Dateiablage loadDateiablageForExport = MobileEntityDao.loadDateiablageForExport(klientEntryItem.dataId);
                    if (loadDateiablageForExport != null && loadDateiablageForExport.IsUnterschrieben) {
                        iconTextBuilder.appendImageSpan(ViewUtils2.getIconDrawable(R.id.icon_signed, this.context), this.context.getResources().getDimensionPixelSize(R.dimen.warning_person_size_big), -1);
                    }
                    iconTextBuilder.append(dateiablageVorlage.DateiName);
                    charSequence = SpannableString.valueOf(iconTextBuilder);
                }
            }
            else if (type == KlientEintragTyp.Aktion) {
                // Action rows take their label from the action matching the stored code.
                charSequence = KlientNeuanlageAktion.fromCode(klientEntryItem.valueCode).label;
            }
        }
        // An empty header leaves the view hidden from the reset above.
        setTextIfNotEmpty(klientViewHolder.headerText, charSequence);
        final TextView contentText1 = klientViewHolder.contentText1;
        final ImageView imageView = klientViewHolder.imageView;
        // All four content lines start hidden and only reappear when a type writes non-empty text
        // into them.
        contentText1.setVisibility(View.GONE);
        final TextView contentText2 = klientViewHolder.contentText2;
        contentText2.setVisibility(View.GONE);
        final TextView contentText3 = klientViewHolder.contentText3;
        contentText3.setVisibility(View.GONE);
        final TextView contentText4 = klientViewHolder.contentText4;
        contentText4.setVisibility(View.GONE);
        // Rows without a record show no image but an add symbol layered over a blank circle as the
        // background, marking them as entries still to be created.
        if (klientEntryItem.dataId == null || klientEntryItem.dataId == 0) {
            imageView.setImageDrawable((Drawable)null);
            imageView.setBackground(new LayerDrawable(new Drawable[] { ViewUtils2.getIconDrawable(R.id.icon_floating_action_blank_circle, this.context), ViewUtils2.getIconDrawable(R.id.icon_floating_action_add, this.context) }));
        }
        else {
            // The type's icon is the default; several branches below replace it with a photo, an
            // empty icon, another icon or a risk icon.
            ViewUtils2.setIcon(this.context, imageView, type.iconId);
            if (type == KlientEintragTyp.Klient) {
                final Person person;
                // Reuses the client loaded for the header and only queries again if that lookup
                // returned nothing.
                if (entity instanceof Klient) {
                    person = (Klient) entity;
                }
                else {
                    person = AppServices.klientRepository.findByExtId(klientEntryItem.dataId);
                }
                ViewUtils2.loadPersonImage(person, imageView, this.context);
                imageView.setBackground((Drawable)null);
                // The person's picture replaces the icon, and the background is cleared so the
                // placeholder circle from a recycled row is not left behind it.
                setTextIfNotEmpty(contentText1, person.getBirthdayString());
                setTextIfNotEmpty(contentText2, person.toStrasse(true));
                setTextIfNotEmpty(contentText3, person.toOrt(true));
            }
            else if (type == KlientEintragTyp.Kontakt) {
                // The type icon is cleared first so only the contact's picture, chosen with its
                // rank, is shown.
                ViewUtils2.setIcon(this.context, imageView, R.id.icon_empty);
                final Kontakt kontakt;
                if (entity instanceof Kontakt) {
                    kontakt = (Kontakt) entity;
                }
                else {
                    kontakt = AppServices.kontaktFilter.findByExtId(klientEntryItem.dataId);
                }
                ViewUtils2.loadKontaktImage(kontakt.getImagePerson(this.context), imageView, kontakt.RangId);
                setTextIfNotEmpty(contentText1, DaoHolderMain.globalInitBeziehungDao.describeById(kontakt.Beziehung));
                // Street and place are only shown when the contact does not have relationship type
                // 119.
                if (!ContactDao.hasBeziehungTyp(kontakt, 119)) {
                    setTextIfNotEmpty(contentText2, kontakt.toStrasse(true));
                    setTextIfNotEmpty(contentText3, kontakt.toOrt(true));
                }
            }
            else if (type == KlientEintragTyp.Verordnung) {
                final Verordnung verordnung;
                if (entity instanceof Verordnung) {
                    verordnung = (Verordnung) entity;
                }
                else {
                    verordnung = AppServices.verordnungRepository.loadVerordnungWithLeistungen(klientEntryItem.dataId);
                }
                // Lists the prescription's services one per line with a "- " prefix, e.g. two
                // services A and B give "- A\r\n- B".
                final StringBuilder sb = new StringBuilder();
                for (final VerordLeist verordLeist : verordnung.Leistungen) {
                    // Services with ModFlag 3 are left out of the list.
                    if (verordLeist.ModFlag != 3) {
                        final Leistung leistung = AppServices.leistungRepository.findByExtId(verordLeist.LeistungId);
                        if (sb.length() >= 1) {
                            sb.append("\r\n");
                        }
                        sb.append("- " + leistung.Bezeichnung);
                    }
                }
                setTextIfNotEmpty(contentText1, verordnung.ArztName);
                setTextIfNotEmpty(contentText2, sb.toString());
            }
            else if (type == KlientEintragTyp.Kostentraeger) {
                final Kostentraeger kostentraeger = entity instanceof Kostentraeger ? (Kostentraeger) entity : AppServices.kostentraegerRepository.findByExtId(klientEntryItem.dataId);
                setTextIfNotEmpty(contentText1, kostentraeger.VersNummer);
            }
            else if (type == KlientEintragTyp.Bemerkung) {
                final KlientBemerkung bemerkung;
                if (entity instanceof KlientBemerkung) {
                    bemerkung = (KlientBemerkung) entity;
                }
                else {
                    bemerkung = (KlientBemerkung) AppServices.bemerkungRepository.dao.findById(klientEntryItem.dataId);
                }
                // The text shown is the one of the remark type stored in valueCode, matching the
                // split done in loadItems.
                setTextIfNotEmpty(contentText1, bemerkung.getBemerkungByTyp(KlientBemerkung.BemerkungType.getTypeByValue(klientEntryItem.valueCode)));
            }
            else if (type == KlientEintragTyp.Infosammlung || type == KlientEintragTyp.Biographie || type == KlientEintragTyp.Formular || type == KlientEintragTyp.Assessment) {
                final Survey survey;
                if (entity instanceof Survey) {
                    survey = (Survey) entity;
                }
                else {
                    survey = (Survey) AppServices.surveyRepository.dao.findById(klientEntryItem.dataId);
                }
                final List surveys = Collections.singletonList(survey);
                // The survey is handed to background processing with this adapter as part of its
                // completion action before the results are read.
                EntityDao.processInBackground(surveys, new SyncCompletionAction2(this, 2), null);
                final SurveyResults surveyResults = new SurveyResults(AppServices.surveyResultRepository.findSurveyDetails(klientEntryItem.dataId));
                // The result text is written by getErgebnisString into contentText2 itself; the
                // view is only made visible when that text is non-empty.
                if (!TextUtils.isEmpty(surveyResults.getErgebnisString(survey, contentText2, this.context))) {
                    contentText2.setVisibility(View.VISIBLE);
                }
                final int riskImage = surveyResults.getRiskImage();
                // A risk image replaces the type icon unless the results report the empty icon.
                if (riskImage != R.id.icon_empty) {
                    ViewUtils2.setIcon(this.context, imageView, riskImage);
                }
                // Shows the latest date and signature joined by " - ".
                setTextIfNotEmpty(contentText3, survey.getLatestDateTime() + " - " + survey.getLatestSignature());
            }
            else if (type == KlientEintragTyp.Merkmal) {
                // no further content for characteristics
            }
            else if (type == KlientEintragTyp.Diagnosen) {
                final Diagnosen diagnosen;
                if (entity instanceof Diagnosen) {
                    diagnosen = (Diagnosen) entity;
                }
                else {
                    diagnosen = (Diagnosen) AppServices.diagnosenRepository.dao.findById(klientEntryItem.dataId);
                }
                setTextIfNotEmpty(contentText1, DaoHolderMain.globalInitDiagnosenArtenDao.describeById(diagnosen.Typ));
                setTextIfNotEmpty(contentText2, TextFormatUtils.formatPeriodWithTime(new Zeitraum(diagnosen.AbDatum, diagnosen.BisDatum), true, false));
            }
            else if (type == KlientEintragTyp.HNRDevice) {
                final IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
                final HNRDeviceZuord zuord;
                if (entity instanceof HNRDeviceZuord) {
                    zuord = (HNRDeviceZuord) entity;
                }
                else {
                    zuord = AppServices.hnrDeviceZuordRepository.findByExtId(klientEntryItem.dataId);
                }
                final HNRDevice hnrDevice = (HNRDevice) AppServices.hnrDeviceRepository.dao.findById(zuord.HilfsmittelId);
                if (hnrDevice != null) {
                    setTextIfNotEmpty(contentText1, hnrDevice.InvNr);
                    setTextIfNotEmpty(contentText2, hnrDevice.Zusaetz != null ? hnrDevice.Zusaetz.Geraetetyp : null);
                }
                // The tag carries the assignment record on the detail view; the detail icon is
                // shown only while the device has not been removed.
                detailView.setTag(zuord);
                iconTextBuilder2.append(TextFormatUtils.formatPeriodWithTime(zuord, true, false));
                // Removed devices get a coloured marker after the period text and keep the detail
                // icon hidden.
                if (zuord.isDeviceAbgebaut()) {
                    iconTextBuilder2.appendColored(ContextCompat.getColor(Global.appContext, R.color.medi_btm), " " + this.context.getString(R.string.hnr_device_abgebaut) + " ");
                    detailView.setVisibility(View.INVISIBLE);
                }
                else {
                    detailView.setVisibility(View.VISIBLE);
                }
                // This line is always shown for devices because the period text is never empty in
                // the builder, unlike lines set through setTextIfNotEmpty.
                contentText3.setVisibility(View.VISIBLE);
                contentText3.setText(SpannableString.valueOf(iconTextBuilder2));
            }
            else if (type == KlientEintragTyp.SIS) {
                final SIS sis = entity instanceof SIS ? (SIS) entity : AppServices.sisRepository.findByExtId(klientEntryItem.dataId);
                // The second line is a fixed resource string for every SIS entry, with the
                // creation date below it.
                setTextIfNotEmpty(contentText2, this.context.getString(R.string.pflegeart_ambulant));
                setTextIfNotEmpty(contentText3, TextFormatUtils.formatDate(sis.ErstelltDate));
            }
            else if (type == KlientEintragTyp.SchluesselDepot) {
                final KlientSchluessel schluessel;
                if (entity instanceof KlientSchluessel) {
                    schluessel = (KlientSchluessel) entity;
                }
                else {
                    schluessel = (KlientSchluessel) AppServices.schluesselRepository.dao.findById(klientEntryItem.dataId);
                }
                // The key number is appended in parentheses only when present, e.g. depot "D" and
                // number "7" give "D (7)".
                if (TextUtils.isEmpty(schluessel.Nummer)) {
                    setTextIfNotEmpty(contentText2, schluessel.getDepotString());
                }
                else {
                    setTextIfNotEmpty(contentText2, schluessel.getDepotString() + " (" + schluessel.Nummer + ")");
                }
            }
            else if (type == KlientEintragTyp.Bankverbindung) {
                // Bank rows use the cost-bearer icon instead of their type icon, and show holder,
                // formatted IBAN and bank on three lines.
                ViewUtils2.setIcon(this.context, imageView, R.id.icon_kostentraeger);
                final KlientBankverbindung bankverbindung;
                if (entity instanceof KlientBankverbindung) {
                    bankverbindung = (KlientBankverbindung) entity;
                }
                else {
                    bankverbindung = (KlientBankverbindung) AppServices.bankverbindungRepository.dao.findById(klientEntryItem.dataId);
                }
                setTextIfNotEmpty(contentText2, bankverbindung.Inhaber);
                setTextIfNotEmpty(contentText3, KlientBankverbindung.formatIBAN(bankverbindung.IBAN));
                setTextIfNotEmpty(contentText4, bankverbindung.Bank);
            }
            else if (type == KlientEintragTyp.Dokumente) {
                final Dateiablage dateiablage;
                if (entity instanceof Dateiablage) {
                    dateiablage = (Dateiablage) entity;
                }
                else {
                    dateiablage = MobileEntityDao.loadDateiablageForExport(klientEntryItem.dataId);
                }
                // The stored document is attached as the detail view's tag and the icon is made
                // visible, so existing documents offer the overflow action.
                detailView.setTag(dateiablage);
                detailView.setVisibility(View.VISIBLE);
            }
        }
        // The spacer is hidden for every row.
        klientViewHolder.spaceLayout.setVisibility(View.GONE);
    }
    
    /**
     * Shows the text only when it is non-null and non-empty; otherwise the view is left exactly as
     * it was, so callers must reset visibility and stale text beforehand.
     */
    public static void setTextIfNotEmpty(final TextView textView, final CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Creates a card view and caches its child views in the holder so binding does not look them
     * up again.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.klient_neuanlage_item, viewGroup, false);
        final KlientViewHolder klientViewHolder = new KlientViewHolder(view);
        // Cleared first and then replaced by the real detail view found in the layout.
        klientViewHolder.detailView = null;
        final CardView cardView = (CardView)view.findViewById(R.id.cv);
        klientViewHolder.headerText = (TextView)view.findViewById(R.id.schritt_header);
        klientViewHolder.headerNewText = (TextView)view.findViewById(R.id.schritt_header_new);
        klientViewHolder.contentText1 = (TextView)view.findViewById(R.id.schritt_content_text1);
        klientViewHolder.contentText2 = (TextView)view.findViewById(R.id.schritt_content_text2);
        klientViewHolder.contentText3 = (TextView)view.findViewById(R.id.schritt_content_text3);
        klientViewHolder.contentText4 = (TextView)view.findViewById(R.id.schritt_content_text4);
        klientViewHolder.spaceLayout = (LinearLayout)view.findViewById(R.id.schritt_space);
        klientViewHolder.imageView = (ImageView)view.findViewById(R.id.schritt_image);
        final AppCompatImageView detailView = (AppCompatImageView)view.findViewById(R.id.detail);
        klientViewHolder.detailView = detailView;
        // With a click handler, the detail view gets a vertical-dots icon and a listener; binding
        // still starts each row with it invisible and only re-shows it for device and document
        // rows.
        final KlientNeuanlageStepFragment clickHandler = this.clickHandler;
        if (clickHandler != null) {
            detailView.setVisibility(View.VISIBLE);
            detailView.setImageResource(R.drawable.vc_dots_vertical);
            detailView.setOnClickListener(new ClickHandler(this, 12));
        }
        return klientViewHolder;
    }
}
