package de.daldaro.sdk.hospital.data

/**
 * Catalogue of stable keys for the extracted fields of the two supported
 * hospital forms.
 *
 * Each form lists its field groups; every group object carries its group key,
 * its leaf keys and, where a field only takes a fixed set of values, those
 * permitted values.
 */
object HospitalKeys {

    /**
     * Group keys must be distinct here, because mapOf keeps only the last entry for a repeated key
     * and an earlier group would silently drop out of groups. Leaf keys may repeat freely across
     * groups.
     */
    object AhbGkv {

        /**
         * Maps each group key (e.g. `"antragsteller"`, `"versorgunssituation"`) to the
         * leaf keys of that group.
         */
        val groups: Map<String, Set<String>> = mapOf(
            Applicant.GROUP to Applicant.fields,
            CareNeeds.GROUP to CareNeeds.fields,
            PensionApplication.GROUP to PensionApplication.fields,
            HomeSituation.GROUP to HomeSituation.fields,
            CareProvision.GROUP to CareProvision.fields,
            GeneralPractitioner.GROUP to GeneralPractitioner.fields,
            LegalRepresentative.GROUP to LegalRepresentative.fields,
            RehabilitationRequirements.GROUP to RehabilitationRequirements.fields,
            HospitalInformation.GROUP to HospitalInformation.fields,
            HospitalContact.GROUP to HospitalContact.fields,
            PatientCommunication.GROUP to PatientCommunication.fields,
            RehabilitationFacility.GROUP to RehabilitationFacility.fields,
        )

        /**
         * Permitted values of the constrained fields, keyed by (group key, field key).
         */
        val dictionaryOptions:
                Map<Pair<String, String>, Set<String>> = mapOf(
            (CareProvision.GROUP to
                CareProvision.LIVING_ARRANGEMENT) to
                CareProvision.livingArrangementOptions,
            (CareProvision.GROUP to
                CareProvision.HOUSEHOLD_TYPE) to
                CareProvision.householdTypeOptions,
            (LegalRepresentative.GROUP to
                LegalRepresentative.TYPE) to
                LegalRepresentative.typeOptions,
        )

        /** 1. Antragsteller - insured person */
        object Applicant {
            // The leaf keys "name" and "strasse_und_hausnummer" recur in other groups of this
            // form, so a key identifies a field only together with its GROUP. Looking it up by
            // leaf key alone would be ambiguous.
            const val NAME: String = "name"
            const val HEALTH_INSURANCE_NAME: String = "krankenkasse"
            const val ADDRESS: String = "strasse_und_hausnummer"
            const val HEALTH_INSURANCE_NUMBER: String = "versichertennummer"
            const val POSTAL_CODE_AND_CITY: String = "postleitzahl_und_wohnort"
            const val BIRTH_DATE: String = "geburtsdatum"
            const val PHONE: String = "telefon"
            // The same group key "antragsteller" is used by LevelOfCare.Applicant with a different
            // leaf set ("adresse", "telefonnummer"). The two forms' catalogues must therefore be
            // consulted separately.
            const val GROUP: String = "antragsteller"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(
                NAME, HEALTH_INSURANCE_NAME, ADDRESS, HEALTH_INSURANCE_NUMBER,
                POSTAL_CODE_AND_CITY, BIRTH_DATE, PHONE,
            )
        }

        /** 2. Pflegebedürftigkeit */
        object CareNeeds {
            const val CARE_INSURANCE_BENEFITS_REQUESTED: String =
                "leistungen_der_pflegesicherung_beantragt"
            const val GROUP: String = "pflegebeduerftigkeit"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(CARE_INSURANCE_BENEFITS_REQUESTED)
        }

        /** 3. Rentenantragstellung */
        object PensionApplication {
            /**
             * Each _traeger key begins with the full text of the applied key before it. A prefix
             * or startsWith match on an applied key would therefore also hit its provider key.
             */
            const val OLD_AGE_PENSION_APPLIED: String =
                "antrag_altersrente_in_den_letzten_6_monaten"
            const val OLD_AGE_PENSION_PROVIDER: String =
                "antrag_altersrente_in_den_letzten_6_monaten_traeger"
            const val DISABILITY_PENSION_APPLIED: String =
                "antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten"
            const val DISABILITY_PENSION_PROVIDER: String =
                "antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten_traeger"
            const val GROUP: String = "rentenantragstellung"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(
                OLD_AGE_PENSION_APPLIED, OLD_AGE_PENSION_PROVIDER, DISABILITY_PENSION_APPLIED, DISABILITY_PENSION_PROVIDER,
            )
        }

        /** 4. Informationen zur häuslichen Situation */
        object HomeSituation {
            /**
             * setOf drops duplicate values without error. If two constants here ever held the same
             * string, fields would shrink and the field would be lost from groups.
             */
            const val FLOOR: String = "stockwerk"
            const val ELEVATOR_AVAILABLE: String = "aufzug_vorhanden"
            const val SPECIAL_CIRCUMSTANCES: String = "besonderheiten"
            const val GROUP: String = "haeusliche_situation"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(FLOOR, ELEVATOR_AVAILABLE, SPECIAL_CIRCUMSTANCES)
        }

        /** 5. Versorgungssituation */
        object CareProvision {
            /**
             * LIVING_ARRANGEMENT and HOUSEHOLD_TYPE are the constrained fields of this group, and
             * dictionaryOptions maps them to the option sets below. HOME_CARE_ENSURED has no
             * option set.
             */
            const val LIVING_ARRANGEMENT: String = "wohnungssituation"
            const val HOUSEHOLD_TYPE: String =
                "einzelhaushalt_oder_gemeinschaftliches_wohnen"
            const val HOME_CARE_ENSURED: String = "versorgung_sichergestellt"
            const val GROUP: String = "versorgunssituation"
            /**
             * The LIVING_ARRANGEMENT_* and HOUSEHOLD_TYPE_* constants are permitted values, not
             * leaf keys, so fields does not include them. livingArrangementOptions iterates in its
             * listed order (home, assisted living, nursing home), not in declaration order,
             * because setOf keeps insertion order.
             */
            const val LIVING_ARRANGEMENT_AT_HOME: String = "zu_hause"
            const val LIVING_ARRANGEMENT_NURSING_HOME: String =
                "in_alteneinrichtung_oder_pflegeeinrichtung"
            const val LIVING_ARRANGEMENT_ASSISTED_LIVING: String =
                "im_betreuten_wohnen"
            /** living_arrangement: at home / assisted living / nursing home. */
            val livingArrangementOptions: Set<String> = setOf(
                LIVING_ARRANGEMENT_AT_HOME,
                LIVING_ARRANGEMENT_ASSISTED_LIVING,
                LIVING_ARRANGEMENT_NURSING_HOME,
            )
            const val HOUSEHOLD_TYPE_LIVES_ALONE: String = "lebt_alleine"
            const val HOUSEHOLD_TYPE_LIVES_WITH_OTHERS: String =
                "lebt_in_gemeinschaft"
            /** household_type: lives alone / lives with others. */
            val householdTypeOptions: Set<String> = setOf(
                HOUSEHOLD_TYPE_LIVES_ALONE,
                HOUSEHOLD_TYPE_LIVES_WITH_OTHERS,
            )
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(LIVING_ARRANGEMENT, HOUSEHOLD_TYPE, HOME_CARE_ENSURED)
        }

        /** 6. Behandelnder Hausarzt oder Hausärztin */
        object GeneralPractitioner {
            /**
             * Every leaf key of this group also appears, with the identical string, in
             * LegalRepresentative. Only the GROUP value tells the two apart.
             */
            const val NAME: String = "name"
            const val ADDRESS: String = "strasse_und_hausnummer"
            const val POSTAL_CODE: String = "postleitzahl"
            const val CITY: String = "wohnort"
            const val PHONE: String = "telefonnummer"
            const val GROUP: String = "behandelnter_hausarzt_oder_hausaerztin"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(NAME, ADDRESS, POSTAL_CODE, CITY, PHONE)
        }

        /** 7. Betreuung, Vorsorgevollmacht oder gesetzliche Vertretung */
        object LegalRepresentative {
            /**
             * TYPE is the only constrained field of this group, checked against typeOptions
             * through dictionaryOptions. The remaining keys carry no value restriction.
             */
            const val TYPE: String =
                "betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung"
            const val NAME: String = "name"
            const val ADDRESS: String = "strasse_und_hausnummer"
            const val POSTAL_CODE: String = "postleitzahl"
            const val CITY: String = "wohnort"
            const val PHONE: String = "telefonnummer"
            const val GROUP: String =
                "informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung"
            /**
             * These are values for TYPE, not leaf keys, and are kept out of fields.
             */
            const val TYPE_CAREGIVER: String = "betreuer_oder_betreuerin"
            const val TYPE_AUTHORIZED_REPRESENTATIVE: String =
                "vorsorgebevollmaechtigten"
            const val TYPE_LEGAL_REPRESENTATIVE: String = "gesetzliche_vertretung"
            /** type: caregiver / authorized representative / legal representative. */
            val typeOptions: Set<String> = setOf(
                TYPE_CAREGIVER,
                TYPE_AUTHORIZED_REPRESENTATIVE,
                TYPE_LEGAL_REPRESENTATIVE,
            )
            /** Every leaf key of this field group. */
            val fields: Set<String> =
                setOf(TYPE, NAME, ADDRESS, POSTAL_CODE, CITY, PHONE)
        }

        /** 8. Spezielle Anforderungen an die Rehabilitationseinrichtung */
        object RehabilitationRequirements {
            const val SPECIAL_REQUIREMENTS: String =
                "spezielle_anforderungen_an_die_Rehabilitationseinrichtung"
            /**
             * GROUP is the same string as SPECIAL_REQUIREMENTS, so one string names both the group
             * and its only leaf. String comparison is case-sensitive, and both contain an
             * upper-case "R".
             */
            const val GROUP: String = "spezielle_anforderungen_an_die_Rehabilitationseinrichtung"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(SPECIAL_REQUIREMENTS)
        }

        /** 9. Angaben zum Krankenhaus */
        object HospitalInformation {
            const val NAME: String = "name"
            const val ADDRESS: String = "strasse_und_hausnummer"
            const val POSTAL_CODE_AND_CITY: String = "postleitzahl"
            const val PATIENT_ID: String = "fallnummer_patienten_id"
            const val GROUP: String = "angaben_zum_krankenhaus"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(NAME, ADDRESS, POSTAL_CODE_AND_CITY, PATIENT_ID)
        }

        /** 10. Kontaktdaten des Ansprechpartners im Krankenhaus */
        object HospitalContact {
            /**
             * "telefonnummer" also appears in GeneralPractitioner and LegalRepresentative.
             * Grouping by leaf key alone would merge these fields.
             */
            const val NAME_AND_FIRST_NAME: String = "name_und_vorname"
            const val PHONE: String = "telefonnummer"
            const val FAX: String = "faxnummer"
            const val GROUP: String = "kontaktdaten_des_ansprechpartners_im_krankenhaus"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(NAME_AND_FIRST_NAME, PHONE, FAX)
        }

        /** 11. Patienten-Kommunikation */
        object PatientCommunication {
            const val GERMAN_POSSIBLE: String =
                "kommunikation_auf_deutsch_moeglich"
            const val ALTERNATIVE_LANGUAGE: String =
                "alternative_kommunikations_sprache"
            const val GROUP: String = "patienten_kommunikation"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(GERMAN_POSSIBLE, ALTERNATIVE_LANGUAGE)
        }

        /** 12. Kostenübernahme der Rehabilitationseinrichtung */
        object RehabilitationFacility {
            /**
             * This key and GROUP contain the literal character "ü". Exact string equality means a
             * spelling with "ue" will not match either of them.
             */
            const val COST_COVERAGE_REQUESTED: String = "kostenübernahme_beantragt"
            const val EARLIEST_ADMISSION_DATE: String =
                "rehabilitationseinrichtung_fruehstmoeglichstes_aufnahmedatum"
            const val NAME_ADDRESS_AND_PHONE: String =
                "rehabilitationseinrichtung_name_anschrift_telefon"
            /**
             * fields lists COST_COVERAGE_REQUESTED, then NAME_ADDRESS_AND_PHONE, then
             * EARLIEST_ADMISSION_DATE. Any iteration over fields follows that order, not the order
             * of the constants above.
             */
            const val GROUP: String = "kostenübernahme_rehabilitationseinrichtung"
            /** Every leaf key of this field group. */
            val fields: Set<String> =
                setOf(COST_COVERAGE_REQUESTED, NAME_ADDRESS_AND_PHONE, EARLIEST_ADMISSION_DATE)
        }
    }

    /**
     * The same rule holds as for AhbGkv: GROUP values must stay distinct across the nine entries
     * of groups, or mapOf keeps only the last one.
     */
    object LevelOfCare {

        /**
         * Maps each group key (e.g. `"antragsteller"`, `"pflegeleistungen"`) to the
         * leaf keys of that group.
         */
        val groups: Map<String, Set<String>> = mapOf(
            Applicant.GROUP to Applicant.fields,
            CareServices.GROUP to CareServices.fields,
            CarePerformedBy.GROUP to CarePerformedBy.fields,
            CareTime.GROUP to CareTime.fields,
            MedicalService.GROUP to MedicalService.fields,
            NeedForCareReasons.GROUP to NeedForCareReasons.fields,
            TreatingPhysician.GROUP to TreatingPhysician.fields,
            EntitlementsToBenefits.GROUP to EntitlementsToBenefits.fields,
            AdditionalEntitlements.GROUP to AdditionalEntitlements.fields,
        )

        /**
         * Permitted values of the constrained fields, keyed by (group key, field key).
         */
        val dictionaryOptions:
                Map<Pair<String, String>, Set<String>> = mapOf(
            (CarePerformedBy.GROUP to CarePerformedBy.CARE_TYPE) to
                CarePerformedBy.careTypeOptions,
            (NeedForCareReasons.GROUP to NeedForCareReasons.REASON) to
                NeedForCareReasons.reasonOptions,
            (EntitlementsToBenefits.GROUP to EntitlementsToBenefits.ENTITLEMENT) to
                EntitlementsToBenefits.entitlementOptions,
            (AdditionalEntitlements.GROUP to AdditionalEntitlements.ADDITIONAL) to
                AdditionalEntitlements.additionalOptions,
        )

        /** 1. Antragsteller - applicant */
        object Applicant {
            // "name" and "telefonnummer" here share their strings with keys in AhbGkv. The two
            // forms share no map, so this causes no collision within this catalogue.
            const val NAME: String = "name"
            const val ADDRESS: String = "adresse"
            const val PHONE: String = "telefonnummer"
            const val GROUP: String = "antragsteller"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(NAME, ADDRESS, PHONE)
        }

        /** 2. Pflegeleistungen - which care benefits are requested */
        object CareServices {
            /**
             * No field of this group has an option set, and none of its keys appear in
             * dictionaryOptions.
             */
            const val OUTPATIENT: String = "pflegesachleistung"
            const val ALLOWANCE: String = "pflegegeld"
            const val COMBINATION: String = "kombinationsleistung"
            const val STATIONARY: String = "vollstationaere_pflege"
            const val FLATRATE: String = "pauschalleistung"
            const val GROUP: String = "pflegeleistungen"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(OUTPATIENT, ALLOWANCE, COMBINATION, STATIONARY, FLATRATE)
        }

        /** 3. Pflegeperson / Einrichtung */
        object CarePerformedBy {
            /** care_type: social_station / care_person / nursing_home. */
            const val CARE_TYPE: String = "pflegeart"
            /**
             * fields always holds all eleven keys of this group, whatever CARE_TYPE is set to. No
             * rule here ties the sozialstation_, pflegeperson1_ or pflegeheim_ keys to a
             * particular care type.
             */
            const val SOCIAL_STATION_NAME: String = "sozialstation_name"
            const val SOCIAL_STATION_ADDRESS: String = "sozialstation_adresse"
            const val CARE_PERSON_NAME: String = "pflegeperson1_name"
            const val CARE_PERSON_ADDRESS: String = "pflegeperson1_adresse"
            const val CARE_PERSON_PHONE: String = "pflegeperson1_telefonnummer"
            const val CARE_PERSON_HEALTH_INSURANCE: String = "pflegeperson1_krankenversicherung"
            const val NURSING_HOME_MOVE_IN_DATE: String = "pflegeheim_einzugsdatum"
            const val NURSING_HOME_NAME: String = "pflegeheim_name"
            const val NURSING_HOME_ADDRESS: String = "pflegeheim_adresse"
            const val NURSING_HOME_PHONE: String = "pflegeheim_telefonnummer"
            const val GROUP: String = "pflege_durchgefuehrt_von"
            /**
             * CARE_TYPE_CARE_PERSON is "pflegeperson", while the leaf keys use the prefix
             * "pflegeperson1_". Values and keys are separate namespaces, and a prefix match
             * between them would fail.
             */
            const val CARE_TYPE_SOCIAL_STATION: String = "sozialstation_oder_pflegedienst"
            const val CARE_TYPE_CARE_PERSON: String = "pflegeperson"
            const val CARE_TYPE_NURSING_HOME: String = "pflegeheim"
            /** care_type: social station / care person / nursing home. */
            val careTypeOptions: Set<String> = setOf(
                CARE_TYPE_SOCIAL_STATION,
                CARE_TYPE_CARE_PERSON,
                CARE_TYPE_NURSING_HOME,
            )
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(
                CARE_TYPE, SOCIAL_STATION_NAME, SOCIAL_STATION_ADDRESS,
                CARE_PERSON_NAME, CARE_PERSON_ADDRESS, CARE_PERSON_PHONE, CARE_PERSON_HEALTH_INSURANCE,
                NURSING_HOME_MOVE_IN_DATE, NURSING_HOME_NAME, NURSING_HOME_ADDRESS, NURSING_HOME_PHONE,
            )
        }

        /** 4. Pflegezeit */
        object CareTime {
            const val LEAVE_ALREADY_REQUESTED: String = "antrag_auf_freistellung_bereits_gestellt"
            const val GROUP: String = "pflegezeit"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(LEAVE_ALREADY_REQUESTED)
        }

        /** 5. Medizinischer Dienst */
        object MedicalService {
            /**
             * fields places UNLIMITED_AVAILABILITY first, ahead of the two date-range keys.
             * Iteration over fields follows that order.
             */
            const val UNAVAILABLE_FROM: String = "nicht_verfuegbar_von"
            const val UNAVAILABLE_TO: String = "nicht_verfuegbar_bis"
            const val UNLIMITED_AVAILABILITY: String = "unbegrenzte_verfuegbarkeit"
            const val GROUP: String = "medizinischer_dienst"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(UNLIMITED_AVAILABILITY, UNAVAILABLE_FROM, UNAVAILABLE_TO)
        }

        /** 6. Grund der Pflegebedürftigkeit */
        object NeedForCareReasons {
            /** reason: work accident / occupational disease / other accident / war damage. */
            const val REASON: String = "grund"
            /**
             * Only REASON is constrained, against reasonOptions. The three SERVICE_PROVIDER_* keys
             * are free text as far as this catalogue is concerned.
             */
            const val SERVICE_PROVIDER_NAME: String = "leistungstraeger_name"
            const val SERVICE_PROVIDER_ADDRESS: String = "leistungstraeger_adresse"
            const val SERVICE_PROVIDER_REFERENCE_NUMBER: String = "leistungstraeger_aktenzeichen"
            const val GROUP: String = "grund_pflegebeduerftigkeit"
            /**
             * These are values for REASON, not leaf keys, and are kept out of fields.
             */
            const val REASON_WORK_ACCIDENT: String = "arbeitsunfall"
            const val REASON_OCCUPATIONAL_DISEASE: String = "berufskrankheit"
            const val REASON_OTHER_ACCIDENT: String = "sonstiger_unfall"
            const val REASON_WAR_DAMAGE: String = "versorgungsleiden_kriegsschaden"
            /** reason: work accident / occupational disease / other accident / war damage. */
            val reasonOptions: Set<String> = setOf(
                REASON_WORK_ACCIDENT,
                REASON_OCCUPATIONAL_DISEASE,
                REASON_OTHER_ACCIDENT,
                REASON_WAR_DAMAGE,
            )
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(
                REASON, SERVICE_PROVIDER_NAME,
                SERVICE_PROVIDER_ADDRESS, SERVICE_PROVIDER_REFERENCE_NUMBER,
            )
        }

        /** 7. Behandelnder Arzt */
        object TreatingPhysician {
            const val NAME: String = "arzt_name"
            const val ADDRESS: String = "arzt_adresse"
            const val GROUP: String = "behandelnder_arzt"
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(NAME, ADDRESS)
        }

        /** 8. Beihilfeansprüche - entitlement to Beihilfe */
        object EntitlementsToBenefits {
            /** entitlement: ja / nein. */
            const val ENTITLEMENT: String = "beihilfeanspruch"
            /**
             * Only ENTITLEMENT has an option set. OWN_ENTITLEMENT and the remaining keys carry no
             * value restriction here.
             */
            const val OWN_ENTITLEMENT: String = "eigener_anspruch"
            const val CIVIL_SERVANT_OR_WIDOW_PENSION: String = "beamten_oder_witwenpension"
            const val SPOUSE_EMPLOYER_NAME: String = "ehepartner_arbeitgeber_name"
            const val SPOUSE_EMPLOYER_ADDRESS: String = "ehepartner_arbeitgeber_adresse"
            const val GROUP: String = "beihilfeansprueche"
            /**
             * AdditionalEntitlements uses the same "ja"/"nein" values. dictionaryOptions is keyed
             * by the (group, field) pair, so each field keeps its own set.
             */
            const val ENTITLEMENT_YES: String = "ja"
            const val ENTITLEMENT_NO: String = "nein"
            /** entitlement: ja / nein. */
            val entitlementOptions: Set<String> = setOf(ENTITLEMENT_YES, ENTITLEMENT_NO)
            /** Every leaf key of this field group. */
            val fields: Set<String> = setOf(
                ENTITLEMENT, OWN_ENTITLEMENT, CIVIL_SERVANT_OR_WIDOW_PENSION,
                SPOUSE_EMPLOYER_NAME, SPOUSE_EMPLOYER_ADDRESS,
            )
        }

        /** 9. Weitere Leistungsansprüche */
        object AdditionalEntitlements {
            /** additional: ja / nein. */
            const val ADDITIONAL: String = "weitere_leistungsansprueche"
            const val FROM_ACCIDENT_INSURANCE: String = "von_unfallversicherung"
            const val FROM_SOCIAL_WELFARE_AGENCY: String = "von_sozialhilfetraeger"
            const val FROM_PENSION_OFFICE: String = "von_versorgungsamt"
            /**
             * GROUP is the same string as ADDITIONAL, so its dictionaryOptions key is that string
             * paired with itself. A string seen here may name either level.
             */
            const val GROUP: String = "weitere_leistungsansprueche"
            /**
             * These two values equal ENTITLEMENT_YES and ENTITLEMENT_NO. They are separate
             * constants, so changing one set leaves the other unchanged.
             */
            const val ADDITIONAL_YES: String = "ja"
            const val ADDITIONAL_NO: String = "nein"
            /** additional: ja / nein. */
            val additionalOptions: Set<String> = setOf(ADDITIONAL_YES, ADDITIONAL_NO)
            /** Every leaf key of this field group. */
            val fields: Set<String> =
                setOf(ADDITIONAL, FROM_ACCIDENT_INSURANCE, FROM_SOCIAL_WELFARE_AGENCY, FROM_PENSION_OFFICE)
        }
    }
}
