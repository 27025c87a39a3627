package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Has no properties of its own, so it encodes as an empty object and only scopes the nested form
 * classes.
 */
@Serializable
public class HospitalNamingConfig {
    @Serializable
    public class Forms(
      private val urination: Urination,
      private val defecation: Defecation,
      private val vomiting: Vomiting,
    ) {
        /**
         * Every label has a default, so decoding fills in these German texts for any omitted
         * field, and with default encoding settings labels left unchanged are not written out.
         */
        @Serializable
        public data class MedifoxDanExcretion(
            val title: String = "Ausscheidung",
            val withExcretion: String = "Hat Ausscheidung",
            val urination: String = "Miktion",
            val urinationAmount: String = "Menge",
            val wasUrineBagEmpied: String = "Urinbeutel / -flasche Leerung",
            val defecation: String = "Stuhlgang",
            val diarrhea: String = "Durchfall",
            val wasStomaBagEmptied: String = "Stomabeutel geleert",
            val vomiting: String = "Erbrechen",
            val incontinenceSection: String = "Inkontinenzmaterial",
            val incontinenceProduct: String = "Produkt",
            val incontinencePadCondition: String = "Vorlagen Beschaffenheit",
            val wasStomaBagChanged: String = "Stomabeutel Wechsel",
            val wasUrineBagChanged: String = "Urinbeutel / -flasche Wechsel",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    }
}
