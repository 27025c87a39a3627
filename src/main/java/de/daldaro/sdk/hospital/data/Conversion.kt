/*
 * Converts the SDK's internal hospital form into the public API form types. convertForm is the
 * entry point and looks only at the form's config id. Two known ids go to fixed mappers for the
 * AHB GKV form and the level-of-care form, and any other id goes to a generic mapper. The fixed
 * mappers read answers through the form's typed getters, using hard-coded group and field keys
 * that must match the form configuration exactly. The generic mapper walks the form's own groups
 * and field states instead.
 */
package de.daldaro.sdk.hospital.data

import de.daldaro.sdk.api.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group
import de.daldaro.sdk.hospital.datamodel.HospitalForm as InternalHospitalForm

/**
 * The when has no else branch, so it compiles only while GenericHospitalForm is the sole case of
 * the internal form type; adding another subtype will require a branch here.
 */
fun InternalHospitalForm.convertForm(): HospitalForm {
    return when (this) {
        is InternalHospitalForm.GenericHospitalForm -> {
            // The choice depends only on the configured form id, not on which groups or fields the
            // form holds, so a form with a known id must carry the keys its mapper reads.
            when (config.id) {
                GKV_AHB_GENERIC_FORM_ID -> toAhbGkvForm()
                LEVEL_OF_CARE_GENERIC_FORM_ID -> toLevelOfCareForm()
                else -> toApiGenericForm()
            }
        }
    }
}

/**
 * Turns an empty string into null and keeps null as null, so "" and a missing answer look the same
 * downstream. A string of only spaces, such as " ", is not empty and is kept as it is.
 */
private fun String?.nullIfEmpty() = this?.takeIf { it.isNotEmpty() }

/**
 * Builds each AHB section from fixed group and field keys. Text answers pass through nullIfEmpty,
 * while boolean, unspecifiable-boolean and date answers pass through as the getters return them.
 * Dictionary codes are mapped to enums here, and an unrecognised code throws.
 */
fun InternalHospitalForm.GenericHospitalForm.toAhbGkvForm(): HospitalForm.AhbGkv {
    // birthDate comes straight from getDateValue without empty handling, because a date answer has
    // no empty-string form.
    val applicant =
        HospitalForm.AhbGkv.Applicant(
            name = getTextValue("antragsteller", "name").nullIfEmpty(),
            healthInsuranceName = getTextValue("antragsteller", "krankenkasse").nullIfEmpty(),
            address = getTextValue("antragsteller", "strasse_und_hausnummer").nullIfEmpty(),
            healthInsuranceNumber = getTextValue("antragsteller", "versichertennummer").nullIfEmpty(),
            postalCodeAndCity = getTextValue("antragsteller", "postleitzahl_und_wohnort").nullIfEmpty(),
            birthDate = getDateValue("antragsteller", "geburtsdatum"),
            phoneNumber = getTextValue("antragsteller", "telefon").nullIfEmpty(),
        )
    // The care-needs section holds a single unspecifiable-boolean answer, taken as returned.
    val needs =
        HospitalForm.AhbGkv.CareNeeds(
            careInsuranceBenefitsRequested = getUnspecifiableBooleanValue("pflegebeduerftigkeit", "leistungen_der_pflegesicherung_beantragt"),
        )
    // Each yes/no flag and its provider text are read independently, so a provider can be set
    // while its flag is not, and the mapping does not check them against each other.
    val pensionApplication =
        HospitalForm.AhbGkv.PensionApplication(
            oldAgePensionAppliedForInLast6Months = getUnspecifiableBooleanValue("rentenantragstellung", "antrag_altersrente_in_den_letzten_6_monaten"),
            oldAgePensionProvider = getTextValue("rentenantragstellung", "antrag_altersrente_in_den_letzten_6_monaten_traeger").nullIfEmpty(),
            disabilityPensionAppliedForInLast6Months = getUnspecifiableBooleanValue("rentenantragstellung", "antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten"),
            disabilityPensionProvider = getTextValue("rentenantragstellung", "antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten_traeger").nullIfEmpty(),
        )
    // floor is read with the text getter but specialCircumstances with the large-text getter. Each
    // field must use the getter for the kind it is configured as.
    val homeSituation =
        HospitalForm.AhbGkv.HomeSituation(
            floor = getTextValue("haeusliche_situation", "stockwerk").nullIfEmpty(),
            elevatorAvailable = getUnspecifiableBooleanValue("haeusliche_situation", "aufzug_vorhanden"),
            specialCircumstances = getLargeTextValue("haeusliche_situation", "besonderheiten").nullIfEmpty(),
        )
    // All three care-provision fields use the group key "versorgunssituation" as written. Renaming
    // it here without renaming it in the form configuration would make every field in this section
    // come back unanswered.
    val careProvision =
        HospitalForm.AhbGkv.CareProvision(
            livingArrangement =
                when (val livingArrangement = getDictionaryValue("versorgunssituation", "wohnungssituation")) {
                    // An unanswered dictionary maps to null. A code outside the three listed goes
                    // to error(), which throws IllegalStateException and aborts the whole
                    // conversion, so a new option in the form configuration needs a branch here.
                    null -> null
                    "zu_hause" -> HospitalForm.AhbGkv.CareProvision.LivingArrangement.AT_HOME
                    "in_alteneinrichtung_oder_pflegeeinrichtung" -> HospitalForm.AhbGkv.CareProvision.LivingArrangement.NURSING_HOME
                    "im_betreuten_wohnen" -> HospitalForm.AhbGkv.CareProvision.LivingArrangement.ASSISTED_LIVING
                    else -> error("Unknown living arrangement: $livingArrangement")
                },
            householdType =
                when (val householdType = getDictionaryValue("versorgunssituation", "einzelhaushalt_oder_gemeinschaftliches_wohnen")) {
                    "lebt_alleine" -> HospitalForm.AhbGkv.CareProvision.HouseholdType.LIVES_ALONE
                    "lebt_in_gemeinschaft" -> HospitalForm.AhbGkv.CareProvision.HouseholdType.LIVES_WITH_OTHERS
                    // The null branch sits after the string branches here, which makes no
                    // difference to the result. Unknown household codes still throw, exactly as
                    // living arrangements do.
                    null -> null
                    else -> error("Unknown household type: $householdType")
                },
            homeCareEnsured = getUnspecifiableBooleanValue("versorgunssituation", "versorgung_sichergestellt"),
        )
    // Unlike the applicant section, the practitioner's postal code and city come from two separate
    // fields.
    val generalPractitioner =
        HospitalForm.AhbGkv.GeneralPractitioner(
            name = getTextValue("behandelnter_hausarzt_oder_hausaerztin", "name").nullIfEmpty(),
            address = getTextValue("behandelnter_hausarzt_oder_hausaerztin", "strasse_und_hausnummer").nullIfEmpty(),
            postalCode = getTextValue("behandelnter_hausarzt_oder_hausaerztin", "postleitzahl").nullIfEmpty(),
            city = getTextValue("behandelnter_hausarzt_oder_hausaerztin", "wohnort").nullIfEmpty(),
            phoneNumber = getTextValue("behandelnter_hausarzt_oder_hausaerztin", "telefonnummer").nullIfEmpty(),
        )
    // The representative's type and contact fields all come from one group. The type is a
    // dictionary code, and the rest are text with empty mapped to null.
    val legalRepresentative =
        HospitalForm.AhbGkv.LegalRepresentative(
            type =
                when (
                    val legalRepresentativeType =
                        getDictionaryValue(
                            "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                            "betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                        )
                ) {
                    "gesetzliche_vertretung" -> HospitalForm.AhbGkv.LegalRepresentative.RepresentativeType.LEGAL_REPRESENTATIVE
                    "betreuer_oder_betreuerin" -> HospitalForm.AhbGkv.LegalRepresentative.RepresentativeType.CAREGIVER
                    "vorsorgebevollmaechtigten" -> HospitalForm.AhbGkv.LegalRepresentative.RepresentativeType.AUTHORIZED_REPRESENTATIVE
                    // No representative type selected gives a null type, but the name and address
                    // fields are still read. Any unlisted code throws through error().
                    null -> null
                    else -> error("Unknown legal representative type: $legalRepresentativeType")
                },
            name =
                getTextValue(
                    "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                    "name",
                ).nullIfEmpty(),
            address =
                getTextValue(
                    "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                    "strasse_und_hausnummer",
                ).nullIfEmpty(),
            postalCode =
                getTextValue(
                    "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                    "postleitzahl",
                ).nullIfEmpty(),
            city =
                getTextValue(
                    "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                    "wohnort",
                ).nullIfEmpty(),
            phoneNumber =
                getTextValue(
                    "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung",
                    "telefonnummer",
                ).nullIfEmpty(),
        )
    // The group and its single field share the same key string, and the lookup needs both.
    val rehabilitationRequirements =
        HospitalForm.AhbGkv.RehabilitationRequirements(
            specialRequirements = getLargeTextValue("spezielle_anforderungen_an_die_Rehabilitationseinrichtung", "spezielle_anforderungen_an_die_Rehabilitationseinrichtung").nullIfEmpty(),
        )
    // All four hospital fields come from the "angaben_zum_krankenhaus" group, each with empty
    // mapped to null.
    val hospitalInformation =
        HospitalForm.AhbGkv.HospitalInformation(
            name = getTextValue("angaben_zum_krankenhaus", "name").nullIfEmpty(),
            address = getTextValue("angaben_zum_krankenhaus", "strasse_und_hausnummer").nullIfEmpty(),
            postalCodeAndCity = getTextValue("angaben_zum_krankenhaus", "postleitzahl").nullIfEmpty(),
            patientId = getTextValue("angaben_zum_krankenhaus", "fallnummer_patienten_id").nullIfEmpty(),
        )
    // Contact name, phone and fax for the hospital contact person, each with empty mapped to null.
    val hospitalContact =
        HospitalForm.AhbGkv.HospitalContact(
            nameAndFirstName = getTextValue("kontaktdaten_des_ansprechpartners_im_krankenhaus", "name_und_vorname").nullIfEmpty(),
            phoneNumber = getTextValue("kontaktdaten_des_ansprechpartners_im_krankenhaus", "telefonnummer").nullIfEmpty(),
            faxNumber = getTextValue("kontaktdaten_des_ansprechpartners_im_krankenhaus", "faxnummer").nullIfEmpty(),
        )
    // The language field is free text read with the large-text getter. It is stored whatever the
    // answer to the German-communication question is.
    val patientCommunication =
        HospitalForm.AhbGkv.PatientCommunication(
            germanCommunicationPossible = getUnspecifiableBooleanValue("patienten_kommunikation", "kommunikation_auf_deutsch_moeglich"),
            alternativeCommunicationLanguage = getLargeTextValue("patienten_kommunikation", "alternative_kommunikations_sprache").nullIfEmpty(),
        )
    // The group and field keys contain "ü", and they must match the configuration byte for byte.
    // The admission date passes through as a nullable date.
    val rehabilitationFacility =
        HospitalForm.AhbGkv.RehabilitationFacility(
            costRequested = getUnspecifiableBooleanValue("kostenübernahme_rehabilitationseinrichtung", "kostenübernahme_beantragt"),
            facilityName = getLargeTextValue("kostenübernahme_rehabilitationseinrichtung", "rehabilitationseinrichtung_name_anschrift_telefon").nullIfEmpty(),
            earliestAdmissionDate = getDateValue("kostenübernahme_rehabilitationseinrichtung", "rehabilitationseinrichtung_fruehstmoeglichstes_aufnahmedatum"),
        )
    // Every section object is always created, even when all of its fields are null, so API
    // consumers get non-null sections with null members. The level-of-care mapper below works
    // differently and collapses empty parts to null.
    return HospitalForm.AhbGkv(
        applicant = applicant,
        careNeeds = needs,
        pensionApplication = pensionApplication,
        homeSituation = homeSituation,
        careProvision = careProvision,
        generalPractitioner = generalPractitioner,
        legalRepresentative = legalRepresentative,
        rehabilitationRequirements = rehabilitationRequirements,
        hospitalInformation = hospitalInformation,
        hospitalContact = hospitalContact,
        patientCommunication = patientCommunication,
        rehabilitationFacility = rehabilitationFacility,
    )
}

/**
 * Rebuilds every group and field of the form as nested maps keyed by the raw string values of the
 * group and field ids. Each field answer is re-read through the typed getter that matches its
 * state.
 */
private fun InternalHospitalForm.GenericHospitalForm.toApiGenericForm(): HospitalForm.Generic {
    // associate keeps the iteration order of the source entries, so groups and fields come out in
    // the same order as the internal maps.
    return HospitalForm.Generic(
        groups =
            groups.entries.associate { (groupId, group) ->
                groupId.value to
                    HospitalForm.Generic.Group(
                        id = groupId.value,
                        fieldAnswers =
                            group.fieldStates.entries.associate { (fieldId, fieldState) ->
                                if (fieldState !is Group.FieldState.FieldAnswer) {
                                    // Any field state that is not an answer aborts the conversion
                                    // of the whole form, not just this field. The message names
                                    // both ids and the offending state.
                                    throw IllegalArgumentException(
                                        "Field state for field $fieldId in group $groupId is not a FieldAnswer: $fieldState",
                                    )
                                }
                                // After the check above, fieldState is smart-cast to FieldAnswer,
                                // so this when is exhaustive over its subtypes. The state only
                                // selects the answer kind. Each value is re-read through the typed
                                // getter by group and field id; a Number answer carries its own
                                // value.
                                fieldId.value to
                                    when (fieldState) {
                                        is Group.FieldState.FieldAnswer.Boolean ->
                                            HospitalForm.Generic.FieldAnswer.Boolean(
                                                value = getBooleanValue(groupId.value, fieldId.value),
                                            )

                                        is Group.FieldState.FieldAnswer.Date ->
                                            HospitalForm.Generic.FieldAnswer.Date(
                                                value = getDateValue(groupId.value, fieldId.value),
                                            )

                                        is Group.FieldState.FieldAnswer.DateTime ->
                                            HospitalForm.Generic.FieldAnswer.DateTime(
                                                value = getDateTimeValue(groupId.value, fieldId.value),
                                            )

                                        is Group.FieldState.FieldAnswer.Dictionary ->
                                            HospitalForm.Generic.FieldAnswer.Dictionary(
                                                value = getDictionaryValue(groupId.value, fieldId.value),
                                            )

                                        is Group.FieldState.FieldAnswer.LargeText ->
                                            HospitalForm.Generic.FieldAnswer.LargeText(
                                                value = getLargeTextValue(groupId.value, fieldId.value).orEmpty(),
                                            )

                                        is Group.FieldState.FieldAnswer.MultiDictionary ->
                                            HospitalForm.Generic.FieldAnswer.MultiDictionary(
                                                value = getMultiDictionaryValue(groupId.value, fieldId.value).orEmpty(),
                                            )

                                        is Group.FieldState.FieldAnswer.Number ->
                                            HospitalForm.Generic.FieldAnswer.Number(
                                                value = fieldState.value,
                                            )

                                        is Group.FieldState.FieldAnswer.Text ->
                                            HospitalForm.Generic.FieldAnswer.Text(
                                                value = getTextValue(groupId.value, fieldId.value).orEmpty(),
                                            )

                                        is Group.FieldState.FieldAnswer.Time ->
                                            HospitalForm.Generic.FieldAnswer.Time(
                                                value = getTimeValue(groupId.value, fieldId.value),
                                            )

                                        is Group.FieldState.FieldAnswer.UnspecifiableBoolean ->
                                            HospitalForm.Generic.FieldAnswer.UnspecifiableBoolean(
                                                value = getUnspecifiableBooleanValue(groupId.value, fieldId.value),
                                            )
                                    }
                            },
                    )
            },
    )
}

/**
 * Builds the level-of-care form. Unlike the AHB mapper, the applicant text fields pass through
 * without nullIfEmpty, and unknown dictionary codes never throw. They become null, or
 * NONE_OF_THE_ABOVE for the reason field. Composite contacts are collapsed to null when all of
 * their text fields are empty.
 */
fun InternalHospitalForm.GenericHospitalForm.toLevelOfCareForm(): HospitalForm.LevelOfCare {
    // The "pflegeart" code is read separately for each of the three provider slots below. Each
    // slot matches a different code, so at most one of socialStationOrNursingService, carePerson1
    // and nursingHome is non-null, and carePerson2 is always null.
    return HospitalForm.LevelOfCare(
        applicant =
            HospitalForm.LevelOfCare.Applicant(
                applicantName = getTextValue("antragsteller", "name"),
                applicantAddress = getTextValue("antragsteller", "adresse"),
                applicantPhoneNumber = getTextValue("antragsteller", "telefonnummer"),
            ),
        careServices =
            HospitalForm.LevelOfCare.CareServices(
                outpatient = getBooleanValue("pflegeleistungen", "pflegesachleistung"),
                allowance = getBooleanValue("pflegeleistungen", "pflegegeld"),
                combination = getBooleanValue("pflegeleistungen", "kombinationsleistung"),
                stationary = getBooleanValue("pflegeleistungen", "vollstationaere_pflege"),
                flatrate = getBooleanValue("pflegeleistungen", "pauschalleistung"),
            ),
        carePerformedBy =
            HospitalForm.LevelOfCare.CarePerformedBy(
                socialStationOrNursingService =
                    when (getDictionaryValue("pflege_durchgefuehrt_von", "pflegeart")) {
                        "sozialstation_oder_pflegedienst" -> {
                            // orEmpty turns unanswered text into "", so null and empty are treated
                            // alike in the emptiness check below.
                            val name = getTextValue("pflege_durchgefuehrt_von", "sozialstation_name").orEmpty()
                            val address = getTextValue("pflege_durchgefuehrt_von", "sozialstation_adresse").orEmpty()
                            // Either field is enough. For example, a name "A" with no address
                            // gives a contact with name "A" and address "".
                            if (name.isNotEmpty() || address.isNotEmpty()) {
                                HospitalForm.LevelOfCare.CarePerformedBy.SocialStationOrNursingServiceContact(name, address)
                            } else {
                                // The contact is null even though the care type chose a social
                                // station, because both of its fields are empty.
                                null
                            }
                        }
                        else -> null
                    },
                carePerson1 =
                    when (getDictionaryValue("pflege_durchgefuehrt_von", "pflegeart")) {
                        "pflegeperson" -> {
                            // All four care-person fields are read only when the care type is
                            // "pflegeperson". Any answers stored for another type are ignored.
                            val name = getTextValue("pflege_durchgefuehrt_von", "pflegeperson1_name").orEmpty()
                            val address = getTextValue("pflege_durchgefuehrt_von", "pflegeperson1_adresse").orEmpty()
                            val phone = getTextValue("pflege_durchgefuehrt_von", "pflegeperson1_telefonnummer").orEmpty()
                            val insurance = getTextValue("pflege_durchgefuehrt_von", "pflegeperson1_krankenversicherung").orEmpty()
                            // One non-empty field out of the four is enough, and the others become
                            // "". For example, only a phone number gives a contact with name,
                            // address and insurance all "".
                            if (name.isNotEmpty() || address.isNotEmpty() || phone.isNotEmpty() || insurance.isNotEmpty()) {
                                HospitalForm.LevelOfCare.CarePerformedBy.CarePersonContact(name, address, phone, insurance)
                            } else {
                                // The care type is "pflegeperson" but every field is empty, so
                                // carePerson1 stays null.
                                null
                            }
                        }
                        else -> null
                    },
                carePerson2 = null,
                nursingHome =
                    when (getDictionaryValue("pflege_durchgefuehrt_von", "pflegeart")) {
                        "pflegeheim" -> {
                            // The move-in date stays nullable here, and the check below decides
                            // whether it is used.
                            val moveInDate = getDateValue("pflege_durchgefuehrt_von", "pflegeheim_einzugsdatum")
                            val name = getTextValue("pflege_durchgefuehrt_von", "pflegeheim_name").orEmpty()
                            val address = getTextValue("pflege_durchgefuehrt_von", "pflegeheim_adresse").orEmpty()
                            val phone = getTextValue("pflege_durchgefuehrt_von", "pflegeheim_telefonnummer").orEmpty()
                            // Both parts are required: a move-in date and at least one non-empty
                            // contact field. A date with an empty contact gives null, and so does
                            // a filled contact without a date, which drops that contact data.
                            if (moveInDate != null && (name.isNotEmpty() || address.isNotEmpty() || phone.isNotEmpty())) {
                                HospitalForm.LevelOfCare.CarePerformedBy.NursingHome(
                                    movedInAt = moveInDate,
                                    contact =
                                        HospitalForm.LevelOfCare.CarePerformedBy.NursingHomeContact(
                                            name = name,
                                            address = address,
                                            phoneNumber = phone,
                                        ),
                                )
                            } else {
                                // Either the move-in date or every contact field is missing, so no
                                // nursing home is reported.
                                null
                            }
                        }
                        else -> null
                    },
            ),
        applicationForLeaveOfAbsenceForCareAlreadyMade = getUnspecifiableBooleanValue("pflegezeit", "antrag_auf_freistellung_bereits_gestellt"),
        medicalServiceAssessment =
            HospitalForm.LevelOfCare.MedicalServiceAssessment(
                unlimitedAvailability = getBooleanValue("medizinischer_dienst", "unbegrenzte_verfuegbarkeit"),
                unavailableTimeFrame =
                    run {
                        // The two ends of the unavailable period are read independently as
                        // nullable dates.
                        val from = getDateValue("medizinischer_dienst", "nicht_verfuegbar_von")
                        val to = getDateValue("medizinischer_dienst", "nicht_verfuegbar_bis")
                        // Either end alone creates a time frame. For example, from set and to null
                        // gives an open-ended frame with to = null. The order of from and to is
                        // not checked.
                        if (from != null || to != null) {
                            HospitalForm.LevelOfCare.MedicalServiceAssessment.UnavailableTimeFrame(from, to)
                        } else {
                            // Neither end was given, so there is no unavailable period, whatever
                            // unlimitedAvailability says.
                            null
                        }
                    },
            ),
        needForCareReasons =
            HospitalForm.LevelOfCare.NeedForCareReasons(
                reason =
                    when (getDictionaryValue("grund_pflegebeduerftigkeit", "grund")) {
                        "arbeitsunfall" -> HospitalForm.LevelOfCare.NeedForCareReasons.NeedForCareReason.WORK_ACCIDENT
                        "sonstiger_unfall" -> HospitalForm.LevelOfCare.NeedForCareReasons.NeedForCareReason.OTHER_ACCIDENT
                        "berufskrankheit" -> HospitalForm.LevelOfCare.NeedForCareReasons.NeedForCareReason.OCCUPATIONAL_DISEASE
                        "versorgungsleiden_kriegsschaden" -> HospitalForm.LevelOfCare.NeedForCareReasons.NeedForCareReason.WAR_DAMAGE
                        else -> HospitalForm.LevelOfCare.NeedForCareReasons.NeedForCareReason.NONE_OF_THE_ABOVE
                    },
                receivingBenefitsFrom =
                    run {
                        // The benefits provider is read from the same group as the reason, but it
                        // is built whatever reason was chosen.
                        val name = getTextValue("grund_pflegebeduerftigkeit", "leistungstraeger_name").orEmpty()
                        val address = getTextValue("grund_pflegebeduerftigkeit", "leistungstraeger_adresse").orEmpty()
                        val fileNumber = getTextValue("grund_pflegebeduerftigkeit", "leistungstraeger_aktenzeichen").orEmpty()
                        // Any one of name, address or file number is enough to create the
                        // provider, with the missing ones as "".
                        if (name.isNotEmpty() || address.isNotEmpty() || fileNumber.isNotEmpty()) {
                            HospitalForm.LevelOfCare.NeedForCareReasons.ServiceProvider(name, address, fileNumber)
                        } else {
                            null
                        }
                    },
            ),
        treatingPhysician =
            run {
                // The treating physician is optional as a whole: both fields are read as text with
                // null turned into "".
                val name = getTextValue("behandelnder_arzt", "arzt_name").orEmpty()
                val address = getTextValue("behandelnder_arzt", "arzt_adresse").orEmpty()
                // A name or an address alone is enough. For example, name "B" and no address gives
                // a physician with address "".
                if (name.isNotEmpty() || address.isNotEmpty()) {
                    HospitalForm.LevelOfCare.TreatingPhysician(name, address)
                } else {
                    null
                }
            },
        entitlementsToBenefits =
            when (getDictionaryValue("beihilfeansprueche", "beihilfeanspruch")) {
                "ja" ->
                    HospitalForm.LevelOfCare.EntitlementsToBenefits.Entitled(
                        ownEntitlement = getBooleanValue("beihilfeansprueche", "eigener_anspruch"),
                        dueToCivilServantOrWidowPension = getBooleanValue("beihilfeansprueche", "beamten_oder_witwenpension"),
                        spouseEmployer =
                            run {
                                // The spouse's employer is read only in the "ja" branch, so
                                // answers given under another choice are ignored.
                                val name = getTextValue("beihilfeansprueche", "ehepartner_arbeitgeber_name").orEmpty()
                                val address = getTextValue("beihilfeansprueche", "ehepartner_arbeitgeber_adresse").orEmpty()
                                // The same rule as the other contacts applies: at least one
                                // non-empty field, or the employer is null.
                                if (name.isNotEmpty() || address.isNotEmpty()) {
                                    HospitalForm.LevelOfCare.EntitlementsToBenefits.Entitled.SpouseEmployer(name, address)
                                } else {
                                    null
                                }
                            },
                    )

                "nein" -> HospitalForm.LevelOfCare.EntitlementsToBenefits.NotEntitled
                else -> null
            },
        additionalEntitlements =
            when (getDictionaryValue("weitere_leistungsansprueche", "weitere_leistungsansprueche")) {
                "ja" ->
                    HospitalForm.LevelOfCare.AdditionalEntitlements.Yes(
                        fromAccidentInsurance = getBooleanValue("weitere_leistungsansprueche", "von_unfallversicherung"),
                        fromSocialWelfareAgency = getBooleanValue("weitere_leistungsansprueche", "von_sozialhilfetraeger"),
                        fromPensionOffice = getBooleanValue("weitere_leistungsansprueche", "von_versorgungsamt"),
                    )
                "nein" -> HospitalForm.LevelOfCare.AdditionalEntitlements.No
                else -> null
            },
    )
}
