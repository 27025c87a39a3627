/*
 * Shows one person's details, which can be a contact (Kontakt), client (Klient), employee
 * (Mitarbeiter) or device (DeviceInfo), and offers actions such as navigation and calls.
 * onCreateView must run first: it inflates the layout, checks which navigation apps are installed,
 * reads the ids from the arguments and binds the field views into detailFields. onViewReady then
 * loads the person, fills the title, photo, birthday, name and the master data for that person
 * type, and rebuilds actionFields in the phone box. It finally fills the grid with placeholders
 * and sets the dividers. The editor is started with request 1001, and its OK result comes back
 * through onChildResult, which calls onViewReady again so the whole view is rebuilt.
 */
package de.peltevia.vivendimobil.gui.Fragments;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KontaktEdit;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextView;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil5.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccessRights;
import unnamed.IconBadgeDrawable;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ContactDao;
import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;
import unnamed.IconUpdater;
import unnamed.ItemRecord;
import unnamed.KlientAbsenceChecker;
import unnamed.KlientRepository;
import unnamed.AppContext;
import unnamed.PersonInfoBuilder;
import unnamed.PersonInfoFields;
import unnamed.PflegeConfigHelper;
import unnamed.SegmentListener;
import unnamed.SyncDao;
import unnamed.TextFormatUtils;
import unnamed.UiActionRunnable;

public class PersonDetailFragment extends BaseFormFragment
        implements SegmentListener, View.OnClickListener, IconUpdater {
    /**
     * The person loaded by onViewReady from the first id that is set. It stays null when no id is
     * set or the lookup finds nothing, and then the person-specific filling is skipped.
     */
    public Person person;
    /**
     * Ids taken from the fragment arguments in onCreateView. onViewReady checks them in the order
     * kontaktId, klientId, mitarbeiterId, deviceId, and the first non-null one chooses the lookup.
     */
    public Integer klientId = null;
    public Integer deviceId = null;
    public Integer kontaktId = null;
    public Integer mitarbeiterId = null;
    /**
     * Set only in the kontakt branch of onViewReady: true when the contact's PersonId is also
     * found as an employee. It hides the birthday, is passed to PersonInfoBuilder, and makes
     * openEditor add the employee extras.
     */
    public boolean isMitarbeiter = false;
    /**
     * Icon of the app that handles maps or navigation intents, set in onCreateView; its callback
     * is cleared in onDestroy.
     */
    public Drawable navigationIcon = null;
    /**
     * Both flags are set in onCreateView only when the user may start navigation, and are passed
     * to createAddressField.
     */
    public boolean hasGoogleMaps = false;
    public boolean hasNavigation = false;
    /**
     * Rebuilt on each onViewReady: cleared, then filled through addActionField. The list order is
     * the order in the phone box, and onMenuItemSelected searches it for menu ids.
     */
    public final MyArrayList<PersonInfoActionFeld> actionFields = new MyArrayList<>();
    /**
     * Built in onCreateView; a member can be null when the layout lacks that view, which is why
     * most writes check for null first.
     */
    public PersonInfoFields detailFields = null;
    /**
     * Recreated in each onViewReady for the current person, so addNavigationAction and
     * addOptionalActions must run after that point.
     */
    public PersonInfoBuilder actionFactory;
    /**
     * tourId comes from the arguments. tour is loaded from it in onViewReady and used for the tour
     * action and the person_tour menu item.
     */
    public Integer tourId = null;
    public Tour tour = null;

    /**
     * Adds a newline only when the builder already holds text, so the first entry has no leading
     * newline. For example, two calls give "icon Schlüssel\nicon einsetzbar".
     */
    public static void appendIconLine(IconTextBuilder builder, int iconDrawableId, String text) {
        if (builder.length() > 0) {
            builder.append("\n");
        }
        builder.appendIcon(iconDrawableId);
        builder.append(" ");
        builder.append(text);
    }

    /**
     * Null-safe helper, because the field members of detailFields can be null when the layout
     * lacks the view.
     */
    public static void setFieldText(PersonInfoFeld field, String text) {
        if (field != null) {
            field.setText(text);
        }
    }

    /**
     * Only an OK result for request 1001, the code openEditor uses, reloads the view through
     * onViewReady. Cancelled results and other codes are ignored.
     */
    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                onViewReady();
            }
        }
    }

    /**
     * The tour item opens the visit list for today and the tour's externalId. The hint item shows
     * the hint field's text read-only. Any other id is compared with the statusId of each action
     * field's primary target, then its secondary target. The loop does not stop at a match, so
     * every field whose target matches dispatches its action.
     */
    @Override
    public final void onMenuItemSelected(int menuItemId) {
        if (menuItemId == R.id.person_tour) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            EinsatzListe.openEinsatzListe(baseActivity, MyDateTime.getCurrentDateTime(), tour.externalId, true, true, null);
        } else if (menuItemId == R.id.persondlg_klient_hinweis) {
            PersonInfoActionFeld field = (PersonInfoActionFeld)rootView.findViewById(R.id.persondlg_klient_hinweis);
            onUpdate(0, 0, field.getText());
        } else {
            for (PersonInfoActionFeld actionFeld : actionFields) {
                ItemRecord item = null;
                if ((actionFeld.primaryTarget != null) && (actionFeld.primaryTarget.statusId == menuItemId)) {
                    item = actionFeld.primaryTarget;
                } else if ((actionFeld.secondaryTarget != null) && (actionFeld.secondaryTarget.statusId == menuItemId)) {
                    item = actionFeld.secondaryTarget;
                }
                if (item != null) {
                    if (item.category != null) {
                        Context ctx = getContext();
                        item.category.dispatchAction(ctx, person, item.label);
                    }
                }
            }
        }
    }

    /**
     * Chooses the setter by view type; views of other types are cast to TextView. An id not found
     * in the layout is ignored. A LabelTextView also gets the photo-width dimension as its label
     * width.
     */
    @Override
    public final void setFieldText(int viewResourceId, String text) {
        View view = rootView.findViewById(viewResourceId);
        if (view != null) {
            if (view instanceof PersonInfoFeld) {
                PersonInfoFeld dispView = (PersonInfoFeld) view;
                dispView.setText(text);
            } else if (view instanceof LabelButton) {
                LabelButton dispView = (LabelButton) view;
                dispView.setText(text);
            } else if (view instanceof LabelTextView) {
                LabelTextView dispView = (LabelTextView) view;
                dispView.setText(text);
                int labelWidth = (int) getContext().getResources().getDimension(R.dimen.klientFotoWith);
                dispView.setLabelWidthDirect(labelWidth);
            } else if (view instanceof LabelHeader) {
                LabelHeader dispView = (LabelHeader) view;
                dispView.setText(text);
            } else {
                TextView dispView = (TextView) view;
                dispView.setText(text);
            }
        }
    }

    /**
     * Opens ChooseBemerkung read-only with the given text. iconId is sent as the type and
     * hinweisTypId as the max-length extra. The menu path passes 0 for both. It uses
     * startActivity, so no result comes back.
     */
    @Override
    public final void onUpdate(int iconId, int hinweisTypId, String hinweis) {
        String titel = getString(R.string.klient_hinweis_title);
        Intent intent = new Intent((BaseActivity)getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", iconId);
        intent.putExtra("IN_PARAM_TEXT", hinweis);
        intent.putExtra("IN_PARAM_HEADER", titel);
        intent.putExtra("IN_PARAM_READONLY", true);
        intent.putExtra("IN_PARAM_MAX_LENGTH", hinweisTypId);
        startActivity(intent);
    }

    @Override
    public final void onViewReady() {
        // Lookup order matters: a kontaktId wins even when other ids are also set. With no id set,
        // person stays null and the title is cleared.
        if (kontaktId != null) {
            person = AppServices.kontaktFilter.findByExtId(kontaktId);
            isMitarbeiter = (person != null) && AppServices.mitarbeiterFilter.findByPersonId(person.PersonId) != null;
        } else if (klientId != null){
            person = AppServices.contactFilter.findByExtId(klientId);
        } else if (mitarbeiterId != null) {
            person = AppServices.mitarbeiterFilter.findById(mitarbeiterId);
        } else if (deviceId != null) {
            person = AppServices.textSearchSecond.getDeviceInfo(deviceId);
        }
        if (tourId != null) {
            // The tour is loaded whenever tourId is set, independent of which person type was
            // found.
            tour = (Tour) AppServices.tourListFilter.dao.findById(tourId);
        }
        MyActivityUIHelper ui = (BaseActivity)this.getActivity();
        if (person != null) {
            // Devices get their own title; every other person type gets the generic person title.
            String title = person instanceof DeviceInfo ?
                    getString(R.string.geraet_nachricht_replacement) : getString(R.string.person);
            ui.setTitleOnly(title);
        } else {
            ui.setTitleOnly("");
        }
        if (person != null) {
            ImageView imageView = (ImageView) rootView.findViewById(R.id.persondlg_image);
            if (imageView != null) {
                // Contacts and devices never show a photo.
                if ((person instanceof Kontakt) || (person instanceof DeviceInfo)) {
                    imageView.setVisibility(View.GONE);
                } else if (person instanceof Klient) {
                    Klient klient = (Klient) person;
                    boolean hasImage = false;
                    // A client photo needs a non-empty PictureHashKey, photos enabled, and a
                    // bitmap that loads from the photo store. If any of these fails, the image is
                    // hidden. The size settings give a square minimum of the photo-width
                    // dimension.
                    if (!TextUtils.isEmpty(klient.PictureHashKey)) {
                        hasImage = KlientAbsenceChecker.isPhotoEnabled();
                        if (!hasImage) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            int with = (int) Global.appContext.getResources().getDimension(R.dimen.klientFotoWith);
                            imageView.setMinimumHeight(with);
                            imageView.setMinimumWidth(with);
                            imageView.setMaxWidth(with);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            Bitmap pic = DaoHolderFoto.klientFoto.loadBitmap(klient.PictureHashKey);
                            if (pic == null) {
                                imageView.setVisibility(View.GONE);
                            } else {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getContext().getResources(), pic);
                                imageView.setImageDrawable(bitmapDrawable);
                                applyIconDrawables(null, imageView, klient.externalId);
                                imageView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    if (!(person instanceof Mitarbeiter)) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Mitarbeiter mitarbeiter = (Mitarbeiter) person;
                        // Employee photos need the BenutzerFoto device config to exist with Aktiv
                        // equal to 1. The picture is decoded from the stored bytes. BitmapFactory
                        // returns null when it cannot decode them, and a missing record also
                        // leaves pic null; in both cases the image is hidden.
                        DeviceConfig employeeConfig = AppServices.katalogFilter.getConfig(DeviceConfig.BenutzerFoto);
                        if ((employeeConfig == null) || (employeeConfig.Aktiv != 1)) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            BenutzerFoto benutzerFoto = DaoHolderFoto.benutzerFoto.findById(mitarbeiter.getExtId());
                            Bitmap pic = null;
                            if (benutzerFoto != null) {
                                pic = BitmapFactory.decodeStream(new ByteArrayInputStream(benutzerFoto.Picture));
                            }
                            int with = (int) Global.appContext.getResources().getDimension(R.dimen.klientFotoWith);
                            imageView.setMinimumHeight(with);
                            imageView.setMinimumWidth(with);
                            imageView.setMaxWidth(with);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            if (pic == null) {
                                imageView.setVisibility(View.GONE);
                            } else {
                                imageView.setImageBitmap(pic);
                                imageView.requestLayout();
                                imageView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            // The birthday row shows when the birthday string is non-empty and the person is not
            // an employee contact. For clients it shows always in that case; for contacts only
            // when the KtGeburtDatum option is enabled. Otherwise it is INVISIBLE when
            // isFormValid() is true, so it still takes space in the grid, or GONE when it is
            // false.
            int childvis = View.INVISIBLE;
            if ((this.person.getBirthdayString().length() > 0) && !isMitarbeiter) {
                if (((person instanceof Kontakt) && (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.KtGeburtDatum, false)))
                    || (person instanceof Klient)) {
                    childvis = View.VISIBLE;
                    IconTextBuilder builder = new IconTextBuilder();
                    // For clients, a non-zero hasBirthday result for today draws the date in the
                    // highlight color.
                    if ((person instanceof Klient) && (this.person.hasBirthday(MyDateTime.getCurrentDateTime()) != 0)) {
                        String birthDateString = this.person.getBirthdayString();
                        builder.appendColored(getResources().getColor(R.color.vital_atemfrequenz, getContext().getTheme()), birthDateString);
                    } else {
                        builder.append(this.person.getBirthdayString());
                    }
                    SpannableString stringVal = SpannableString.valueOf(builder);
                    setFieldSpannable(R.id.persondlg_geburtstag, stringVal);
                } else {
                    childvis = isFormValid() ? View.INVISIBLE : View.GONE;
                }
            } else {
                childvis = isFormValid() ? View.INVISIBLE : View.GONE;
            }
            int resID = R.id.persondlg_geburtstag;
            setViewVisibility(resID, childvis);
            // The name line is the name with first name and title. The cake badge is added only
            // for a client with a non-zero hasBirthday result, and only when the photo view exists
            // but is not visible.
            IconTextBuilder builder = new IconTextBuilder();
            {
                builder.append(person.toNameVornameTitle());
                ImageView view = (ImageView) rootView.findViewById(R.id.persondlg_image);
                if ((view == null) || (view.getVisibility() == View.VISIBLE)) {
                } else {
                    if ((person instanceof Klient) && (person.hasBirthday(MyDateTime.getCurrentDateTime()) != 0)) {
                        builder.append(" ");
                        Context ctx = getContext();
                        IconBadgeDrawable icon = new IconBadgeDrawable(ctx, R.drawable.vc_cake_variant, R.color.white, R.color.vital_atemfrequenz, 2);
                        builder.appendDrawable(icon);
                    }
                }
            }

            SpannableString stringVal = SpannableString.valueOf(builder);
            setFieldSpannable(R.id.persondlg_name, stringVal);

            // Cleared first, because onViewReady runs again after an editor result and would
            // otherwise add the action views twice.
            LinearLayout phoneBox = (LinearLayout)rootView.findViewById(R.id.persondlg_phone_box);
            phoneBox.removeAllViews();

            actionFactory = new PersonInfoBuilder(getContext(), person, isMitarbeiter, false, this);
            actionFields.clear();
            // For contacts, the address and phone actions need the contacts module and the contact
            // must not have relation type 119. The detail fields are filled only when the
            // contact-assignment module is enabled.
            if (person instanceof Kontakt) {
                Kontakt contact = (Kontakt) person;
                if (AppContext.contactsModule.isFlagSet()) {
                    boolean bezieherMitarbeiter = ContactDao.hasBeziehungTyp(contact, 119);
                    if (!bezieherMitarbeiter) {
                        addNavigationAction();
                        addOptionalActions();
                    }
                }
                if (AppContext.contactAssignmentModule.isFlagSet()) {
                    ArrayList<String> args = new ArrayList<>();
                    args.add("" + contact.externalId);
                    // The office hours are reloaded from the DAO by PersonId equal to the
                    // contact's externalId, and this replaces any list the contact held before.
                    contact.Sprechzeiten = new ArrayList<>();
                    contact.Sprechzeiten.addAll(DaoHolderMain.sprechzeitenDao.findList("PersonId=?", null,
                            args.toArray(new String[args.size()])));
                    String bez = "";
                    // A relation value of 0 or 100 leaves the relation text empty; any other value
                    // is looked up as a description.
                    if ((contact.Beziehung != 0) && (contact.Beziehung != 100)) {
                        bez = AppServices.beziehungFilter.describeRecord(contact.Beziehung);
                    }
                    // In onCreateView, firstNameField is bound to the relation view and
                    // lastNameField to the function view, so these lines fill relation and
                    // function.
                    setFieldText(detailFields.firstNameField, bez);
                    setFieldText(detailFields.lastNameField, contact.Funktion);
                    {
                        IconTextBuilder sb = new IconTextBuilder();
                        // Hausnotruf is a bit set, and each set flag adds one icon line. For
                        // example, Schluessel and Notruf set give two lines joined by a newline.
                        // With a value of 0 or below, the field is set to empty text.
                        if (contact.Hausnotruf > 0) {
                            if (TextFormatUtils.isBitSet(contact.Hausnotruf, Kontakt.HNRSchluessel)) {
                                int resid = R.id.icon_hnr_schluessel;
                                appendIconLine(sb, resid, "Schlüssel");
                            }
                            if (TextFormatUtils.isBitSet(contact.Hausnotruf, Kontakt.HNREinsetzbar)) {
                                int resid = R.id.icon_hnr_einsetzbar;
                                appendIconLine(sb, resid, "einsetzbar");
                            }
                            if (TextFormatUtils.isBitSet(contact.Hausnotruf, Kontakt.HNRInfo)) {
                                int resid = R.id.icon_hnr_informieren;
                                appendIconLine(sb, resid, "Information");
                            }
                            if (TextFormatUtils.isBitSet(contact.Hausnotruf, Kontakt.HNRNotruf)) {
                                int resid = R.id.icon_hnr_notrufzentrale;
                                appendIconLine(sb, resid, "Kontakt für Notrufzentrale");
                            }
                        }
                        // genderField is bound to the Hausnotruf view, so it receives the icon
                        // lines built above.
                        PersonInfoFeld field = detailFields.genderField;
                        if (field != null) {
                            field.setText(SpannableString.valueOf(sb));
                        }
                    }
                    // titleField is bound to the office-hours view and birthDateField to the
                    // features view.
                    setFieldText(detailFields.titleField, contact.getSprechzeiten());
                    setFieldText(detailFields.birthDateField, contact.getMerkmaleString());
                }
            } else if (person instanceof Klient) {
                Klient klient = (Klient) person;
                addNavigationAction();
                // The hint text goes into the hint action field. Tapping it uses
                // backClickListener, the same listener onClick delegates to.
                String hinweis = KlientRepository.buildHinweisText(4, false, klient.externalId);
                PersonInfoActionFeld field = detailFields.actionField;
                if (field != null) {
                    field.setText(hinweis);
                    field.setOnClickListener(this.backClickListener);
                }
                // Shown only when the KlientenNummer option is enabled. The value starts as the
                // client's ext id and is replaced by KlientenNummer when the global Klientennummer
                // option is valid. countryField is bound to the client-number view.
                if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.KlientenNummer, false)) {
                    String klientNummer = String.valueOf(klient.getExtId());
                    if (DaoHolderMain.globalInitNgOptionenDao.findByContent(GlobalInit.OPTION_KLIENTEN_NUMMER).isValid()) {
                        klientNummer = klient.KlientenNummer;
                    }
                    PersonInfoFeld klientNummerField = detailFields.countryField;
                    LayoutFeldType type = LayoutFeldType.PersonKlientennummer;
                    if (klientNummerField != null) {
                        klientNummerField.setText(klientNummer);
                        onFieldClick(klientNummerField, type);
                    }
                }
                // setDetailField writes the text and binds the field to its layout type under the
                // given device config. It does nothing when the view is null.
                setDetailField(detailFields.addressField, klient.Geburtsname,
                        LayoutFeldType.PersonDetailsGebName, DeviceConfig.Geburtsname);
                PersonInfoFeld kundennummerField = detailFields.postalCodeField;
                String kundennr = klient.Kundennummer;
                LayoutFeldType kundennummerType = LayoutFeldType.PersonDetailsKundennummer;
                if (kundennummerField != null) {
                    kundennummerField.setText(kundennr);
                    onFieldClick(kundennummerField, kundennummerType);
                }

                setDetailField(detailFields.cityField, klient.Zusatz,
                        LayoutFeldType.PersonZusatz, DeviceConfig.KlientZusatz);

                // With the nursing-record module, the first care-status record for today and this
                // klientId wins. When there is none, or the module is off, the status stored on
                // the client is used. mobileField is bound to the care-status view.
                PersonInfoFeld pflegeStatusField = detailFields.mobileField;
                String pflegeStatus;
                if (AppContext.nursingRecordModule.isFlagSet()) {
                    SyncDao pflegestatusDao = AppServices.dateRangeThirteenth;
                    int nVID = klientId;
                    ArrayList<Integer> ids = new MyArrayList<>();
                    ids.add(nVID);
                    ArrayList liste = pflegestatusDao.filterPflegestatus(MyDateTime.getCurrentDateTime(), ids, true);
                    if (liste.size() > 0) {
                        pflegeStatus = AppServices.allFilter.describeRecord(((Pflegestatus) liste.get(0)).Pflegestatus1);
                    } else {
                        pflegeStatus = AppServices.allFilter.describeRecord(klient.Pflegestatus);
                    }
                } else {
                    pflegeStatus = AppServices.allFilter.describeRecord(klient.Pflegestatus);
                }
                setFieldText(pflegeStatusField, pflegeStatus);

                // The care level is described through the Pflegestufe lookup. emailField is bound
                // to the care-level view.
                String pflegeStufe = DaoHolderMain.globalInitPflegestufeDao.describeById(klient.Pflegestufe);
                PersonInfoFeld pflegeStufeField = detailFields.emailField;
                LayoutFeldType pflegeStufeType = LayoutFeldType.PflegeVerlaufPflegestufe;
                if (pflegeStufeField != null) {
                    pflegeStufeField.setText(pflegeStufe);
                    onFieldClick(pflegeStufeField, pflegeStufeType);
                }

                // insuranceField is bound to the key view and shows the client's keys valid today.
                setFieldText(detailFields.insuranceField, klient.getKeys(MyDateTime.getCurrentDateTime(), false, false, true, false));

                setDetailField(detailFields.occupationField, klient.Konfession,
                        LayoutFeldType.PersonDetailsKonfession, DeviceConfig.Konfessionen);
                setDetailField(detailFields.vehicleField, klient.Nationalitaet,
                        LayoutFeldType.PersonDetailsNation, DeviceConfig.Nationalitaet);
                setDetailField(detailFields.employerField, klient.Volksgruppe,
                        LayoutFeldType.PersonDetailsVolksgruppe, DeviceConfig.Volksgruppe);
                setDetailField(detailFields.bankField, klient.Glaubensrichtung,
                        LayoutFeldType.PersonDetailsGlaubensrichtung, DeviceConfig.Glaubensrichtung);

                setDetailField(detailFields.referenceField, klient.Bezirk,
                        LayoutFeldType.PersonDetailsPflegebezirk, DeviceConfig.Bezirk);

                setDetailField(detailFields.notesField, klient.Gemeinde,
                        LayoutFeldType.PersonDetailsGemeinde, DeviceConfig.Gemeinde);

                setDetailField(detailFields.taxField, klient.Pfarrei,
                        LayoutFeldType.PersonDetailsPfarrei, DeviceConfig.Pfarrei);

                setDetailField(detailFields.ageField,
                        DaoHolderMain.globalInitMuendigkeitDao.describeById(klient.MuendigkeitId),
                        LayoutFeldType.PersonDetailsMuendigkeit, DeviceConfig.Muendigkeit);

                setDetailField(detailFields.licenseField,
                        klient.Familienstand, LayoutFeldType.PersonDetailsFamilienstand, DeviceConfig.Familienstand);

                // Only the medication-only setup shows the room and replaces the features text
                // with risk features. The room number is added as " / number" only when both the
                // area and the room number are non-empty. For example, area set and room "12"
                // gives the area text plus " / 12"; an empty room gives the area text alone.
                boolean isMedikamentApp = PflegeConfigHelper.usesMedikamentOnly();
                if (isMedikamentApp) {
                    BereichZuord bereichZuord = AppServices.verlaufFilter.findCurrentRoom(klient.externalId);
                    if (bereichZuord != null) {
                        String room = bereichZuord.toBereichString();
                        if (!(TextUtils.isEmpty(bereichZuord.Bereich) || TextUtils.isEmpty(bereichZuord.ZimmerNummer))) {
                            room += " / " + bereichZuord.ZimmerNummer;
                        }
                        setFieldText(detailFields.phoneField, room);
                    }
                    IconTextBuilder merkmaleBuilder = person.toRisikoMerkmaleText(getContext());
                    PersonInfoFeld merkmaleField = detailFields.birthDateField;
                    SpannableString merkmaleString = SpannableString.valueOf(merkmaleBuilder);
                    if (merkmaleField != null) {
                        merkmaleField.setText(merkmaleString);
                    }
                }

                // The alarm id is written through setFieldText(int), which skips the write when
                // the layout lacks the view.
                if (AppContext.emergencyCallModule.isFlagSet()) {
                    setFieldText(R.id.klient_stammdaten_hnr_alarm_id, AppServices.userFilter.getCurrentAlarmId(klient.externalId));
                }

                addOptionalActions();
            } else if (person instanceof Mitarbeiter) {
                // With the employee read right, employees get navigation and the other actions.
                // Without it, only the device action is added, and only when a deviceId was passed
                // and the person is not itself a DeviceInfo.
                boolean employeesReadAllowed = AccessRights.canRead(BenutzerRecht.ActionEnum.Employee);
                if (employeesReadAllowed) {
                    addNavigationAction();
                    addOptionalActions();
                } else {
                    if (deviceId != null) {
                        if (!(person instanceof DeviceInfo)) {
                            DeviceInfo deviceData = AppServices.textSearchSecond.getDeviceInfo(deviceId);
                            if (deviceData != null) {
                                addActionField(actionFactory.createDeviceField(deviceData));
                            }
                        }
                    }
                }
            } else if (person instanceof DeviceInfo) {
                // Devices get actions only with the mobile-devices read right; otherwise the phone
                // box ends up hidden.
                boolean devicesReadAllowed = AccessRights.canRead(BenutzerRecht.ActionEnum.MobilDevices);
                if (devicesReadAllowed) {
                    addNavigationAction();
                    addOptionalActions();
                }
            }
            // The box is hidden when no action was added. Each action gets vertical spacing; it
            // gets horizontal padding only when isFormValid() is true.
            phoneBox.setVisibility(actionFields.size() > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < actionFields.size(); i++) {
                View child = actionFields.get(i);
                int dyn = this.getContext().getResources().getDimensionPixelSize(R.dimen.person_details_actions_spacing);
                int padding = isFormValid() ? getResources().getDimensionPixelSize(R.dimen.mainfrm_content_padding) : 0;
                child.setPadding(padding, dyn, padding, dyn);
                phoneBox.addView(child);
            }
            // Posts a UiActionRunnable for this fragment with code 21 to the current thread's
            // looper, to run 150 ms after this method returns.
            Handler handler = new Handler();
            handler.postDelayed(new UiActionRunnable(this, 21), 150);
        }

        {
            // show placeholders to fill up the last row of the master data grid
            FlexboxLayout layout = (FlexboxLayout)rootView.findViewById(R.id.persondlg_klient_stammdaten);
            // This block runs even when person is null. Both placeholders are hidden before
            // counting so they are not counted themselves.
            setViewVisibility(R.id.placeholder_1, View.GONE);
            setViewVisibility(R.id.content_placeholder, View.GONE);
            int count = layout.getChildCount();
            int vis = 0;
            for (int i = 0; i < count; i++) {
                View view = layout.getChildAt(i);
                if (view.getVisibility() == View.VISIBLE) {
                    vis++;
                }
            }
            // Placeholders pad the last row of the three-column grid when isFormValid() is true.
            // For example, 7 visible children give res 1, so only placeholder_1 is shown. 8 give
            // res 2, so both placeholders are shown. With modulo 1 the remainder is always 0, so
            // no placeholder appears. Only VISIBLE children are counted, after both placeholders
            // are hidden.
            int res = vis % (isFormValid() ? 3 : 1);
            if (res > 0) {
                setViewVisibility(R.id.placeholder_1, View.VISIBLE);
            }
            if (res - 1 > 0) {
                setViewVisibility(R.id.content_placeholder, View.VISIBLE);
            }
        }
        // The master-data divider shows when either the office hours or the hint is visible, or
        // when there are actions. The action divider shows only when both the hint or office-hours
        // section and the actions are present.
        boolean actionVisible = actionFields.size() > 0;
        boolean stammdatenLeistungVisible = (detailFields.titleField.getVisibility() == View.VISIBLE)
                || (detailFields.actionField.getVisibility() == View.VISIBLE);
        View divider = rootView.findViewById(R.id.person_details_stammdaten_divider);
        if (divider != null) {
            divider.setVisibility((stammdatenLeistungVisible || actionVisible) ? View.VISIBLE : View.GONE);
        }
        divider = rootView.findViewById(R.id.person_details_action_divider);
        if (divider != null) {
            divider.setVisibility((stammdatenLeistungVisible && actionVisible) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null results are dropped, so a factory method that returns null leaves no entry in the box.
     */
    public final void addActionField(PersonInfoActionFeld field) {
        if (field != null) {
            actionFields.add(field);
        }
    }

    @Override
    public final void onClick(View v){

        backClickListener.onClick(v);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        inflateRootView(inflater, container,savedInstanceState, R.layout.person_details);

        PackageManager packageManager = getActivity().getPackageManager();
        boolean canStart = AccessRights.canStart(BenutzerRecht.ActionEnum.StartNavigation);
        if (canStart) {
            // Only a resolving activity from the Google Maps package sets hasGoogleMaps and
            // supplies the icon. Next, any handler of the google.navigation scheme sets
            // hasNavigation, and the first handler's icon replaces the icon from the maps check.
            Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/"));
            List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo: list) {
                String pkg = resolveInfo.activityInfo.packageName;
                if (pkg.equalsIgnoreCase("com.google.android.apps.maps")) {
                    navigationIcon = resolveInfo.activityInfo.loadIcon(packageManager);
                    hasGoogleMaps = true;
                }
            }
            String uri = "google.navigation:q=";
            testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() >= 1) {
                navigationIcon = list.get(0).activityInfo.loadIcon(packageManager);
                hasNavigation = true;
            }
        }

        // Only keys that are present set an id, and the others stay null. For example, arguments
        // holding only IN_PARAM_KLIENT_ID make onViewReady load a client.
        if (getArguments() != null) {
            if (getArguments().containsKey("IN_PARAM_KONTAKT_ID")) {
                this.kontaktId = getArguments().getInt("IN_PARAM_KONTAKT_ID");
            }
            if (getArguments().containsKey("IN_PARAM_KLIENT_ID")) {
                this.klientId = getArguments().getInt("IN_PARAM_KLIENT_ID");
            }
            if (getArguments().containsKey("IN_PARAM_MITARBEITER_ID")) {
                this.mitarbeiterId = getArguments().getInt("IN_PARAM_MITARBEITER_ID");
            }
            if (getArguments().containsKey("IN_PARAM_DEVICE_ID")) {
                this.deviceId = getArguments().getInt("IN_PARAM_DEVICE_ID");
            }
            if (getArguments().containsKey("IN_PARAM_TOUR_ID")) {
                this.tourId = getArguments().getInt("IN_PARAM_TOUR_ID");
            }
        }

        // The member names of PersonInfoFields do not match the views bound to them. For example,
        // firstNameField holds the relation view and countryField holds the client-number view, so
        // the fill code in onViewReady must use these pairs.
        PersonInfoFields fields = new PersonInfoFields();
        fields.firstNameField = (PersonInfoFeld)rootView.findViewById(R.id.persondlg_beziehung);
        fields.lastNameField = (PersonInfoFeld)rootView.findViewById(R.id.persondlg_funktion);
        fields.birthDateField = (PersonInfoFeld)rootView.findViewById(R.id.persondlg_merkmale);
        fields.genderField = (PersonInfoFeld)rootView.findViewById(R.id.persondlg_hausnotruf);

        fields.addressField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_geburtsname);
        fields.postalCodeField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_kundennummer);
        fields.cityField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_zusatz);
        fields.countryField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_klientennummer);
        fields.phoneField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_zimmer);
        fields.mobileField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_pflegestatus);
        fields.emailField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_pflegestufe);
        fields.licenseField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_familienstand);

        fields.insuranceField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_key);
        fields.vehicleField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_nationalitaet);
        fields.employerField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_volksgruppe);
        fields.occupationField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_konfession);
        fields.bankField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_glaubensrichtung);
        fields.taxField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_pfarrei);
        fields.notesField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_gemeinde);
        fields.referenceField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_pflegebezirk);
        fields.ageField = (PersonInfoFeld)rootView.findViewById(R.id.klient_stammdaten_muendigkeit);
        fields.titleField = (PersonInfoFeld)rootView.findViewById(R.id.persondlg_sprechzeiten);
        fields.actionField = (PersonInfoActionFeld)rootView.findViewById(R.id.persondlg_klient_hinweis);

        detailFields = fields;

        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Detaches the navigation icon's callback before the fragment goes away.
        if (this.navigationIcon != null) {
            navigationIcon.setCallback(null);
        }
        super.onDestroy();
    }

    /**
     * The editor is opened for a contact first, else for a client; with neither id set, nothing
     * happens. Request 1001 makes onChildResult reload the view after an OK result. For an
     * employee contact, the editor is also told whether the contact has relation type 119.
     */
    public final void openEditor() {
        if (kontaktId != null) {
            Intent intent = new Intent((BaseActivity)getActivity(), KontaktEdit.class);
            intent.putExtra("IN_PARAM_READONLY", false);
            intent.putExtra("IN_PARAM_KONTAKT_ID", kontaktId);
            if (isMitarbeiter) {
                intent.putExtra("IN_PARAM_IS_MITARBEITER", true);
                Kontakt kontakt = AppServices.kontaktFilter.findByExtId(kontaktId);
                boolean isBezuegsMitarbeiter = ContactDao.hasBeziehungTyp(kontakt, 119);
                intent.putExtra("IN_PARAM_IS_ADD_BEZUGSMITARBERITER", isBezuegsMitarbeiter);
            }
            this.startActivityForCode(1001, intent);
        } else if (klientId != null) {
            Intent intent = new Intent((BaseActivity)getActivity(), KlientEdit.class);
            intent.putExtra("IN_PARAM_READONLY", false);
            intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
            this.startActivityForCode(1001, intent);
        }
    }

    public final void setDetailField(PersonInfoFeld view, String text, LayoutFeldType type, int deviceConfig) {
        if (view != null) {
            view.setText(text);
            getHostActivity().bindLayoutFieldIfEnabled(view, type, deviceConfig);
        }
    }

    /**
     * The address action is added only when the person has an address.
     */
    public final void addNavigationAction() {
        if (this.person.getAdresse() != null) {
            PersonInfoActionFeld address = this.actionFactory.createAddressField(hasGoogleMaps, hasNavigation);
            addActionField(address);
        }
    }

    /**
     * Every optional action requires an address. The actions are added in this order: tour
     * (care-visits module and a loaded tour), the client's room phone, the three phones, mobile,
     * fax, email, then the device when a deviceId was passed and the person is not itself a
     * DeviceInfo.
     */
    public final void addOptionalActions() {
        if (this.person.getAdresse() != null) {
            if (AppContext.careVisitsModule.isFlagSet()) {
                PersonInfoBuilder factory = this.actionFactory;
                Tour tour = this.tour;
                Context context = factory.context;
                factory.reset();
                {
                    PersonInfoActionFeld item = null;
                    if (tour != null) {
                        String tourLabel = tour.Bezeichnung;
                        int selectId = R.id.person_tour;
                        int iconId = R.id.icon_einsatz;
                        String description = context.getString(R.string.access_show_tour);
                        String menuHeader = context.getString(R.string.persondlg_funktion_numbers_tour);
                        // The tour record's statusId is the person_tour menu id, so selecting it
                        // reaches the tour branch of onMenuItemSelected. sortOrder carries the
                        // icon id and priority is -1.
                        ItemRecord dictionary = new ItemRecord();
                        dictionary.label = tourLabel;
                        dictionary.statusId = selectId;
                        dictionary.sortOrder = iconId;
                        dictionary.priority = -1;
                        dictionary.description = description;
                        item = factory.createActionField(dictionary, null, menuHeader);
                    }
                    addActionField(item);
                }
            }
            if (person instanceof Klient) {
                BereichZuord bereich = AppServices.verlaufFilter.findCurrentRoom(person.externalId);
                addActionField(actionFactory.createRoomPhoneField(bereich));
            }
            addActionField(actionFactory.createPhone1Field());
            addActionField(actionFactory.createPhone2Field());
            addActionField(actionFactory.createPhone3Field());
            addActionField(actionFactory.createMobileField());
            addActionField(actionFactory.createFaxField());
            addActionField(actionFactory.createEmailField());
            if (deviceId != null) {
                if (!(person instanceof DeviceInfo)) {
                    DeviceInfo deviceData = AppServices.textSearchSecond.getDeviceInfo(deviceId);
                    if (deviceData != null) {
                        addActionField(actionFactory.createDeviceField(deviceData));
                    }
                }
            }
        }
    }
}
