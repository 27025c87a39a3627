/*
 * Builds the labelled contact rows of a person view: address, phones, mobile, fax, email, device
 * mobile, room phone and plain text. The constructor chooses configuration option ids and layout
 * field types according to the person's kind. Each create method first calls reset and checks the
 * data and layout configuration. It then fills the shared text, label and target fields, and
 * passes them to buildInfoField, which creates the view through applyLayoutAndText. A create
 * method returns null whenever the data is empty, an option or layout field is switched off, or
 * the finished view is GONE.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil5.R;

import java.net.URLEncoder;

public final class PersonInfoBuilder {
    public final View.OnClickListener iconClickListener;
    public final boolean expanded;
    public final Person person;
    public final Context context;
    public LayoutFeldType layoutType;
    public String label;
    public String text;
    public ItemRecord primaryTarget;
    public ItemRecord secondaryTarget;
    public boolean compact = false;
    public boolean actionMode;
    public int addressFieldId = -1;
    public int phone1FieldId = -1;
    public int phone2FieldId = -1;
    public int phone3FieldId = -1;
    public int mobilePhoneFieldId = -1;
    public int faxFieldId = -1;
    public int mobileSmsFieldId = -1;
    public int emailFieldId = -1;
    public LayoutFeldType phone1LayoutType = null;
    public LayoutFeldType phone2LayoutType = null;
    public LayoutFeldType mobileLayoutType = null;
    public LayoutFeldType faxLayoutType = null;
    public LayoutFeldType emailLayoutType = null;

    /**
     * Erstelle eine Adressdarstellung
     *
     * @param context         dieser Context
     * @param person          die Person
     * @param compactFirstRow gibt an, ob Text und Bezeichnung immer einzeilig bleiben sollen
     */
    public PersonInfoBuilder(Context context, Person person, boolean isMitarbeiterFirst, boolean compactFirstRow, View.OnClickListener iconClickListener) {
        // The address, phone, fax and email builders all read this.person, so a null person is
        // rejected at construction.
        if (person == null) {
            throw new IllegalArgumentException("Person darf nicht null sein!");
        }
        this.context = context;
        this.person = person;
        this.compact = compactFirstRow;
        // expanded is always the inverse of compact; buildInfoField and createActionField use it
        // to choose icon setters and which target supplies the displayed text.
        this.expanded = !compactFirstRow;
        this.iconClickListener = iconClickListener;
        // Without an address, all ids stay -1 and the layout types stay null; the person-based
        // create methods return null in that case anyway, because each one tests getAdresse()
        // first.
        if (person.getAdresse() != null) {
            // Klient is tested first, so isMitarbeiterFirst has no effect for a Klient; the
            // address is compared with Adresse2 to choose between the second-address and
            // first-address option sets.
            if (person instanceof Klient) {
                if (person.getAdresse().equals(person.Adresse2)) {
                    addressFieldId = DeviceConfig.PatAdr2;
                    phone1FieldId = DeviceConfig.PatAdr2Tel1;
                    phone2FieldId = DeviceConfig.PatAdr2Tel2;
                    mobilePhoneFieldId = DeviceConfig.PatAdr2Mobil;
                    faxFieldId = DeviceConfig.PatAdr2Fax;
                    mobileSmsFieldId = DeviceConfig.PatAdr2Mobil;
                    emailFieldId = DeviceConfig.PatAdr2Email;
                    phone1LayoutType = LayoutFeldType.Adresse2Tel1;
                    phone2LayoutType = LayoutFeldType.Adresse2Tel2;
                    mobileLayoutType = LayoutFeldType.Adresse2Mobil;
                    faxLayoutType = LayoutFeldType.Adresse2FaxInfo;
                    emailLayoutType = LayoutFeldType.Adresse2Email;
                } else {
                    addressFieldId = DeviceConfig.PatAdr1;
                    phone1FieldId = DeviceConfig.PatAdr1Tel1;
                    phone2FieldId = DeviceConfig.PatAdr1Tel2;
                    mobileSmsFieldId = mobilePhoneFieldId = DeviceConfig.PatAdr1Mobil;
                    faxFieldId = DeviceConfig.PatAdr1Fax;
                    emailFieldId = DeviceConfig.PatAdr1Email;
                    phone1LayoutType = LayoutFeldType.AdresseTel1;
                    phone2LayoutType = LayoutFeldType.AdresseTel2;
                    mobileLayoutType = LayoutFeldType.AdresseMobil;
                    faxLayoutType = LayoutFeldType.AdresseFaxInfo;
                    emailLayoutType = LayoutFeldType.AdresseEmail;
                }
                AppServices.katalogFilter.isOptionEnabled(addressFieldId, false);
            } else if (person instanceof Mitarbeiter || isMitarbeiterFirst) {
                addressFieldId = DeviceConfig.MitAdr1;
                phone1FieldId = DeviceConfig.MitAdr1Tel1;
                phone2FieldId = DeviceConfig.MitAdr1Tel2;
                phone3FieldId = DeviceConfig.MitTelIntern;
                mobileSmsFieldId = mobilePhoneFieldId = DeviceConfig.MitAdr1Mobil;
                faxFieldId = DeviceConfig.MitAdr1Fax;
                emailFieldId = DeviceConfig.MitAdr1Email;

                AppServices.katalogFilter.isOptionEnabled(addressFieldId, false);
            } else if (person instanceof Kontakt) {
                addressFieldId = DeviceConfig.KtAdr1;
                phone1FieldId = DeviceConfig.KtAdr1Tel1;
                phone2FieldId = DeviceConfig.KtAdr1Tel2;
                mobileSmsFieldId = mobilePhoneFieldId = DeviceConfig.KtAdr1Mobil;
                faxFieldId = DeviceConfig.KtAdr1Fax;
                emailFieldId = DeviceConfig.KtAdr1Email;
                phone1LayoutType = LayoutFeldType.KontaktAdresseTel1;
                phone2LayoutType = LayoutFeldType.KontaktAdresseTel2;
                mobileLayoutType = LayoutFeldType.KontaktAdresseMobil;
                faxLayoutType = LayoutFeldType.KontaktAdresseFax;
                emailLayoutType = LayoutFeldType.KontaktAdresseEmail;
            }
        }
    }

    /**
     * Keeps only digits and the characters + * #, then URL-encodes the result; for example "+49
     * (30) 123-4#" becomes "+49301234#" and then "%2B49301234%23". A null input throws inside the
     * try and is returned as null, which TextUtils.isEmpty treats as empty. Text without any
     * allowed character, such as "n/a", becomes "".
     */
    public static String encodePhoneNumber(String number) {
        try {
            String digits = number.replaceAll("[^0-9+*#]", "");
            number = URLEncoder.encode(digits, "utf-8");
        } catch (Exception e) {
            // Just return number
        }
        return number;
    }

    /**
     * actionMode, set by the calling create method, chooses between an action row with icons and a
     * plain text row. A row that is GONE after layout and text are applied yields null, so callers
     * get null for hidden rows.
     */
    public final PersonInfoFeld buildInfoField() {
        if (actionMode) {
            PersonInfoActionFeld actionField = new PersonInfoActionFeld(context);
            applyLayoutAndText(actionField);
            if (actionField.getVisibility() != View.GONE) {
                actionField.expanded = expanded;
                actionField.actionsVisible = true;
                actionField.primaryTarget = primaryTarget;
                actionField.secondaryTarget = secondaryTarget;
                // -1 and an empty description are used when there is no primary target, for
                // example when only the secondary target passed the option filter in
                // createActionField.
                int actionId = -1;
                String contentDescription = "";
                if (primaryTarget != null) {
                    actionId = primaryTarget.sortOrder;
                    contentDescription = primaryTarget.description;
                }
                // The primary icon goes through the expanded setter in expanded mode and through
                // the plain setter in compact mode.
                if (expanded) {
                    actionField.setExpandedActionIcon(actionId, contentDescription);
                } else {
                    actionField.setActionIcon(actionId, contentDescription);
                }
                // A secondary icon is added after the primary one, only when a secondary target
                // survived filtering.
                if (secondaryTarget != null) {
                    if (actionField.actionsVisible) {
                        ItemRecord secondary = actionField.secondaryTarget;
                        int secondaryActionId = -1;
                        String secondaryDescription = "";
                        if (secondary != null) {
                            secondaryActionId = secondary.sortOrder;
                            secondaryDescription = secondary.description;
                        }
                        if (actionField.actionsVisible) {
                            actionField.setActionIcon(secondaryActionId, secondaryDescription);
                        } else if (actionField.expanded && actionField.extraView == null) {
                            actionField.setExpandedActionIcon(secondaryActionId, secondaryDescription);
                        } else {
                            actionField.setActionIcon(-1, secondaryDescription);
                        }
                    }
                }
                // Only action rows receive the icon click listener; plain rows returned below
                // never get it.
                actionField.setIconClickListener(iconClickListener);
                return actionField;
            }
        } else {
            PersonInfoFeld infoField = new PersonInfoFeld(context);
            applyLayoutAndText(infoField);
            if (infoField.getVisibility() != View.GONE) {
                return infoField;
            }
        }
        return null;
    }

    /**
     * primaryClick must be non-null, because its priority is read at once; secondaryClick may be
     * null. Each target is kept only if the option named by its priority is enabled. When neither
     * target passes, the method returns null before any view is built.
     */
    public final PersonInfoActionFeld createActionField(ItemRecord primaryClick, ItemRecord secondaryClick, String label) {
        reset();
        actionMode = true;
        DeviceConfigStore filter = AppServices.katalogFilter;
        if (filter.isOptionEnabled(primaryClick.priority, false))
            primaryTarget = primaryClick;
        if (secondaryClick != null
                && filter.isOptionEnabled(secondaryClick.priority, false))
            secondaryTarget = secondaryClick;

        if (primaryTarget == null && secondaryTarget == null)
            return null;

        // An empty label leaves the "" set by reset.
        if (!TextUtils.isEmpty(label)) {
            this.label = label;
        }

        // Expanded rows prefer the primary target's label as the text, and compact rows prefer the
        // secondary's. If only one target passed the filter, both modes show that target's label.
        if (expanded) {
            if (primaryTarget != null) {
                this.text = primaryTarget.label;
            } else if (secondaryTarget != null) {
                this.text = secondaryTarget.label;
            }
        } else {
            if (secondaryTarget != null) {
                this.text = secondaryTarget.label;
            } else if (primaryTarget != null) {
                this.text = primaryTarget.label;
            }
        }
        // With actionMode set, buildInfoField returns only an action row or null, so this cast
        // holds.
        return (PersonInfoActionFeld) buildInfoField();
    }

    /**
     * Returns null when there is no address, the full address text is empty, or the address option
     * is disabled. Unlike createActionField, it still builds a row when both flags are false and
     * no target exists. The row then shows the two-line address with no icons.
     */
    public final PersonInfoActionFeld createAddressField(boolean showMapOption, boolean showNavigationOption) {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(person.toAdresse())) {
            return null;
        }
        actionMode = true;
        if (!AppServices.katalogFilter.isOptionEnabled(addressFieldId, false)) {
            return null;
        }
        // Emptiness was checked on toAdresse(), but the two-line form is what is displayed.
        this.text = person.toAdresse2Line();
        Context context = this.context;
        if (showMapOption) {
            primaryTarget = new ItemRecord(
                    context.getString(R.string.show_map),
                    R.id.person_map,
                    R.id.icon_map_marker,
                    new TaskCallbackHandler(8), context.getString(R.string.access_show_map));
        }
        if (showNavigationOption) {
            secondaryTarget = new ItemRecord(
                    context.getString(R.string.start_navigation),
                    R.id.person_navigation,
                    R.id.icon_navigation,
                    new TaskCallbackHandler(6), context.getString(R.string.access_navigate_address));
        }
        // Null here means the row ended up GONE, which is why each of the following adjustments
        // checks for null.
        PersonInfoActionFeld actionField = (PersonInfoActionFeld) buildInfoField();
        if (actionField != null) {
            // This runs after buildInfoField, because the text view only exists once the row has
            // been built.
            actionField.textView.setSingleLine(false); // Adresse kann auf zwei Zeilen umbrechen
        }
        if (actionField != null) {
            actionField.labelView.setVisibility(View.GONE);
        }
        return actionField;
    }

    public final PersonInfoActionFeld createDeviceField(DeviceInfo deviceInfo) {
        reset();
        // The encoded number is used only to test for emptiness; the raw Mobil value is what goes
        // into both targets. SMS is the primary target and call is the secondary.
        if (deviceInfo.getAdresse() == null || TextUtils.isEmpty(encodePhoneNumber(deviceInfo.getAdresse().Mobil))) {
            return null;
        }
        String label = context.getString(R.string.persondlg_funktion_numbers_device);
        return createActionField(
                new ItemRecord(deviceInfo.getAdresse().Mobil, R.id.device_sms, R.id.icon_sms, -1, new TaskCallbackHandler(7), context.getString(R.string.access_send_sms)),
                new ItemRecord(deviceInfo.getAdresse().Mobil, R.id.device_mobil, R.id.icon_mobil, -1, new TaskCallbackHandler(9), context.getString(R.string.access_make_call)),
                label + "");
    }

    /**
     * Returns null when there is no usable fax number or when the configured layout field exists
     * but is inactive. The label is the layout field's Bezeichnung, or the fax string if there is
     * none. FaxInfo is appended after " - ", giving for example "Fax - Office". The fax has a
     * single target with no callback handler.
     */
    public final PersonInfoActionFeld createFaxField() {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(encodePhoneNumber(person.getAdresse().Fax))) {
            return null;
        }
        StringBuilder label = new StringBuilder();
        Context context = this.context;
        // faxLayoutType is null for the employee set and for unmatched persons, so the default fax
        // label applies to them.
        if (faxLayoutType != null) {
            LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(faxLayoutType, null);
            if (layoutFeld != null && !layoutFeld.isActive()) {
                return null;
            }
            if (layoutFeld != null && !TextUtils.isEmpty(layoutFeld.Bezeichnung)) {
                label.append(layoutFeld.Bezeichnung);
            } else {
                label.append(context.getString(R.string.fax));
            }
        } else {
            label.append(context.getString(R.string.fax));
        }

        // FaxInfo is read with isEmpty(), so it must be non-null whenever a fax number is present.
        if (!person.getAdresse().FaxInfo.isEmpty()) {
            label.append(" - ");
            label.append(person.getAdresse().FaxInfo);
        }

        return createActionField(
                new ItemRecord(person.getAdresse().Fax, R.id.person_fax, R.id.icon_fax, faxFieldId, null, context.getString(R.string.access_send_fax)),
                null, label.toString());
    }

    /**
     * Eine normale Textanzeige
     */
    public final PersonInfoFeld createTextField(String text, String label) {
        reset();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        this.text = text;
        this.label = label;
        return buildInfoField();
    }

    /**
     * Follows the fax pattern: the row is hidden when the layout field is inactive, the label
     * comes from Bezeichnung or the email string, and there is no info suffix. The address is
     * passed on as is, not encoded.
     */
    public final PersonInfoActionFeld createEmailField() {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(person.getAdresse().Email)) {
            return null;
        }
        String label = context.getString(R.string.email);
        Context context = this.context;
        if (emailLayoutType != null) {
            LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(emailLayoutType, null);
            if (layoutFeld != null && !layoutFeld.isActive()) {
                return null;
            }
            if (layoutFeld != null && !TextUtils.isEmpty(layoutFeld.Bezeichnung)) {
                label = layoutFeld.Bezeichnung;
            }
        }

        return createActionField(
                new ItemRecord(person.getAdresse().Email, R.id.klient_edit_email, R.id.icon_mail,
                        emailFieldId, new TaskCallbackHandler(5), context.getString(R.string.access_send_mail)),
                null, label);
    }

    /**
     * Two targets share the same number: SMS as primary and call as secondary. Each carries its
     * own option id, although the constructor sets both ids to the same value. An inactive layout
     * field hides the row, and MobilInfo is appended after " - " when present.
     */
    public final PersonInfoActionFeld createMobileField() {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(encodePhoneNumber(person.getAdresse().Mobil))) {
            return null;
        }
        StringBuilder label = new StringBuilder();
        Context context = this.context;
        if (mobileLayoutType != null) {
            LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(mobileLayoutType, null);
            if (layoutFeld != null && !layoutFeld.isActive()) {
                return null;
            }
            if (layoutFeld != null && !TextUtils.isEmpty(layoutFeld.Bezeichnung)) {
                label.append(layoutFeld.Bezeichnung);
            } else {
                label.append(context.getString(R.string.mobilphone));
            }
        } else {
            label.append(context.getString(R.string.mobilphone));
        }
        if (!person.getAdresse().MobilInfo.isEmpty()) {
            label.append(" - ");
            label.append(person.getAdresse().MobilInfo);
        }
        return createActionField(
                new ItemRecord(person.getAdresse().Mobil, R.id.person_sms, R.id.icon_sms,
                        mobileSmsFieldId, new TaskCallbackHandler(7), context.getString(R.string.access_send_sms)),
                new ItemRecord(person.getAdresse().Mobil, R.id.person_mobil, R.id.icon_mobil,
                        mobilePhoneFieldId, new TaskCallbackHandler(9), context.getString(R.string.access_make_call)),
                label.toString());
    }

    /**
     * Same shape as the mobile row, but both the SMS and call targets use phone1FieldId, so they
     * are filtered by the same option.
     */
    public final PersonInfoActionFeld createPhone1Field() {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(encodePhoneNumber(person.getAdresse().Telefon))) {
            return null;
        }


        StringBuilder label = new StringBuilder();
        Context context = this.context;
        if (phone1LayoutType != null) {
            LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(phone1LayoutType, null);
            if (layoutFeld != null && !layoutFeld.isActive()) {
                return null;
            }
            if (layoutFeld != null && !TextUtils.isEmpty(layoutFeld.Bezeichnung)) {
                label.append(layoutFeld.Bezeichnung);
            } else {
                label.append(context.getString(R.string.telefon));
            }
        } else {
            label.append(context.getString(R.string.telefon));
        }
        if (!person.getAdresse().Telefon1Info.isEmpty()) {
            label.append(" - ");
            label.append(person.getAdresse().Telefon1Info);
        }
        return createActionField(
                new ItemRecord(person.getAdresse().Telefon, R.id.person_tel1_sms, R.id.icon_sms,
                        phone1FieldId, new TaskCallbackHandler(7), context.getString(R.string.access_send_sms)),
                new ItemRecord(person.getAdresse().Telefon, R.id.person_tel1, R.id.icon_telefon,
                        phone1FieldId, new TaskCallbackHandler(9), context.getString(R.string.access_make_call)),
                label.toString());
    }

    /**
     * Same as the first phone row, using Telefon2, phone2LayoutType, phone2FieldId and
     * Telefon2Info.
     */
    public final PersonInfoActionFeld createPhone2Field() {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(encodePhoneNumber(person.getAdresse().Telefon2))) {
            return null;
        }
        StringBuilder label = new StringBuilder();
        Context context = this.context;
        if (phone2LayoutType != null) {
            LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(phone2LayoutType, null);
            if (layoutFeld != null && !layoutFeld.isActive()) {
                return null;
            }
            if (layoutFeld != null && !TextUtils.isEmpty(layoutFeld.Bezeichnung)) {
                label.append(layoutFeld.Bezeichnung);
            } else {
                label.append(context.getString(R.string.telefon2));
            }
        } else {
            label.append(context.getString(R.string.telefon2));
        }
        if (!person.getAdresse().Telefon2Info.isEmpty()) {
            label.append(" - ");
            label.append(person.getAdresse().Telefon2Info);
        }

        return createActionField(
                new ItemRecord(person.getAdresse().Telefon2, R.id.person_tel2_sms, R.id.icon_sms,
                        phone2FieldId, new TaskCallbackHandler(7), context.getString(R.string.access_send_sms)),
                new ItemRecord(person.getAdresse().Telefon2, R.id.person_tel2, R.id.icon_telefon,
                        phone2FieldId, new TaskCallbackHandler(9), context.getString(R.string.access_make_call)),
                label.toString());
    }

    /**
     * No layout lookup and no info suffix are used here. phone3FieldId stays -1 unless the
     * constructor took the employee branch.
     */
    public final PersonInfoActionFeld createPhone3Field() {
        reset();
        Person person = this.person;
        if (person.getAdresse() == null || TextUtils.isEmpty(encodePhoneNumber(person.getAdresse().Telefon3))) {
            return null;
        }
        String label = context.getString(R.string.telefon3);
        Context context = this.context;
        return createActionField(
                new ItemRecord(person.getAdresse().Telefon3, R.id.person_tel3_sms, R.id.icon_sms,
                        phone3FieldId, new TaskCallbackHandler(7), context.getString(R.string.access_send_sms)),
                new ItemRecord(person.getAdresse().Telefon3, R.id.person_tel3, R.id.icon_telefon,
                        phone3FieldId, new TaskCallbackHandler(9), context.getString(R.string.access_make_call)),
                label);

    }

    /**
     * A null roomInfo is accepted and yields null. The room number is checked raw, without
     * encodePhoneNumber, and only a call target is offered.
     */
    public final PersonInfoActionFeld createRoomPhoneField(BereichZuord roomInfo) {
        reset();
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.ZimmerTelefon)) {
            return null;
        }
        return createActionField(
                new ItemRecord(roomInfo.ZimmerTelefon, R.id.person_tel_zimmer, R.id.icon_telefon,
                        -1, new TaskCallbackHandler(9), context.getString(R.string.access_make_call)),
                null, context.getString(R.string.zimmertelefon));
    }

    /**
     * When the text or label view is missing, the method returns after the layout step and sets no
     * text. Compact mode limits both views to one line and ellipsizes at the end.
     */
    public final void applyLayoutAndText(PersonInfoFeld infoField) {
        if (layoutType != null) {
            LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(layoutType, null);
            if (layoutFeld != null) {
                infoField.setLayoutFeld(layoutFeld);
            }
        }
        if (infoField.textView == null || infoField.labelView == null) {
            return;
        }
        if (compact) {
            infoField.textView.setMaxLines(1);
            infoField.textView.setEllipsize(TextUtils.TruncateAt.END);
            infoField.labelView.setMaxLines(1);
            infoField.labelView.setEllipsize(TextUtils.TruncateAt.END);
        }
        String text = this.text;
        String label = this.label;
        infoField.setText(text);
        infoField.setLabelText(label);
    }

    /**
     * Clears only the per-row state. layoutType, compact and the constructor's ids and layout
     * types survive, so every create method calls this first to keep a previous row's targets and
     * text from leaking into the next.
     */
    public final void reset() {
        primaryTarget = null;
        secondaryTarget = null;
        text = "";
        label = "";
        actionMode = false;
    }
}
