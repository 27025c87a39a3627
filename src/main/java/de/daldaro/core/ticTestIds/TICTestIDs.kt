/*
 * Holds the string test identifiers for UI elements, grouped into nested objects by screen, modal
 * or card. Constants are fixed tags. Functions build tags for elements that repeat once per item
 * by appending a value to a fixed base, usually after an underscore. Nothing is computed from
 * runtime state beyond those arguments, so changing any string here changes the identifier every
 * caller receives.
 */
package de.daldaro.core.ticTestIds

object TICTestIDs {
    object Login {
        const val SCREEN = "login-screen"
        const val BUTTON = "login-button"
        const val BUTTON_REFRESH_CONFIG = "login-button-refresh-config"
    }

    object Onboarding {
        const val BUTTON_SWITCH_REQUEST_REGISTRATION = "button-switch-request-registration"
    }

    object HomeScreen {
        const val ROOT = "home-screen-root"
    }

    object ElevatorInspection {
        /**
         * The status is inserted verbatim, so status "done" gives
         * "inspection-status-indicator_done", one distinct id per status value.
         */
        fun inspectionStatusIndicator(status: String) = "inspection-status-indicator_${status}"

        const val BUTTON_FINISH_INSPECTION = "button-finish-inspection"
        const val BUTTON_MORE_ACTIONS = "button-more-actions"
        const val BUTTON_INSPECTION_CANCELLED = "button-inspection-cancelled"
        const val BUTTON_PAUSE_INSPECTION = "button-pause-inspection"
        const val BUTTON_RESUME_INSPECTION = "button-resume-inspection"
        const val BUTTON_START_INSPECTION = "button-start-inspection"
        const val BUTTON_DATA_SHEET = "button-data-sheet"

        const val ELEVATOR_DEFECT_RESULT_CARD = "elevator-defect-result-card"
        const val ELEVATOR_NOTICE_RESULT_CARD = "elevator-notice-result-card"

        object NoticeEditModal {
            /**
             * The notice and defect modal description ids differ only in their notice/defect
             * prefix, so the same text yields a different id in each modal.
             */
            fun description(text: String) = "elevator-notice-edit-modal-description_${text}"

            const val ROOT = "elevator-notice-edit-modal"
            const val CANCEL_BUTTON = "elevator-notice-edit-modal-cancel-button"
            const val DELETE_BUTTON = "elevator-notice-edit-modal-delete-button"
        }

        object DefectEditModal {
            fun description(text: String) = "elevator-defect-edit-modal-description_${text}"

            const val ROOT = "elevator-defect-edit-modal"
            const val FREETEXT_INPUT = "elevator-defect-edit-modal-freetext-input"
            const val SEVERITY = "elevator-defect-edit-modal-severity"
            const val WAS_FIXED_IMMEDIATELY = "elevator-defect-edit-modal-was-fixed-immediately"
            const val CANCEL_BUTTON = "elevator-defect-edit-modal-cancel-button"
            const val SAVE_BUTTON = "elevator-defect-edit-modal-save-button"
            const val DELETE_BUTTON = "elevator-defect-edit-modal-delete-button"
        }

        object AdditionalActionsMenu {
            const val ROOT = "additional-actions-menu"
            /**
             * The value has an underscore after "button", so it never equals
             * ElevatorInspectionCancellation.BUTTON_CANCEL_INSPECTION, which is all hyphens.
             */
            const val BUTTON_CANCEL_INSPECTION = "button_cancel-inspection"
        }
    }

    object ElevatorInspectionCancellation {
        /**
         * This and freeTextInput share the reasonText suffix, so one reason "other" gives
         * "checkbox-cancellation-reason_other" and "free-text-input_other".
         */
        fun cancellationReasonCheckbox(reasonText: String) = "checkbox-cancellation-reason_${reasonText}"
        fun freeTextInput(reasonText: String) = "free-text-input_${reasonText}"

        const val SCREEN = "elevator-inspection-cancellation"
        const val BUTTON_CLOSE_MODAL = "button-close-cancel-modal"
        const val BUTTON_CANCEL_INSPECTION = "button-cancel-inspection"
    }

    object EGDokInspectionDetail {
        private const val PREFIX = "egdok-inspection-detail"

        /**
         * One thumbnail id per association value, e.g. association "front" gives
         * "egdok-inspection-detail-attachment-thumbnail_front".
         */
        fun attachmentThumbnail(association: String): String = "egdok-inspection-detail-attachment-thumbnail_${association}"
    }

    object CatalogModal {
        /**
         * Each catalog entry gets its own id from its displayed text, e.g. "Door" becomes
         * "catalog-modal-item_Door".
         */
        fun catalogModalItem(text: String) = "catalog-modal-item_${text}"

        const val CATALOG_MODAL_SEARCH_INPUT = "catalog-modal-search-input"
    }

    object CatalogViews {
        // Button to open the catalog modal
        const val CATALOG_MODAL_BUTTON = "catalog-modal-button"

        // Alternatives from all cards
        const val ALTERNATIVE_ITEM = "alternative-item"
    }

    object ElevatorFormCard {
        object Notice {
            fun description(text: String) = "elevator-notice-form-card-description_${text}"

            const val FORM_CARD = "elevator-notice-form-card"
            const val ALTERNATIVES = "elevator-notice-form-card-alternatives"
        }

        object Defect {
            fun description(text: String) = "elevator-defect-form-card-description_${text}"

            const val FORM_CARD = "elevator-defect-form-card"
            const val ALTERNATIVES = "elevator-defect-form-card-alternatives"
            const val FREETEXT_INPUT = "elevator-defect-form-card-freetext-input"
            const val SEVERITY = "elevator-defect-form-card-severity"
            /**
             * A null value returns exactly SEVERITY. A non-null value appends "_value", so "high"
             * gives "elevator-defect-form-card-severity_high".
             */
            fun severity(value: String?) = value?.let { "elevator-defect-form-card-severity_$value" } ?: "elevator-defect-form-card-severity"
            const val WAS_FIXED_IMMEDIATELY = "elevator-defect-form-card-was-fixed-immediately"
        }
    }

    object FormCards {
        // Cards
        const val MOBILITY_MILEAGE_FORM_CARD = "mobility-mileage-form-card"

        const val MOBILITY_DEFECT_FORM_CARD = "mobility-defect-form-card"
        const val WAS_FIXED_IMMEDIATELY_PILL = "was-fixed-immediately-pill"
        /**
         * These fixed-at ids use the "mobility-defect-card" stem, not "mobility-defect-form-card"
         * as in MOBILITY_DEFECT_FORM_CARD.
         */
        const val FIXED_AT = "mobility-defect-card-fixedAt"
        const val WAS_FIXED_IMMEDIATELY_CONTROL = "was-fixed-immediately-control"
        const val FIXED_AT_CONTROL = "mobility-defect-card-fixedAt-control"

        const val MOBILITY_NOTICE_FORM_CARD = "mobility-notice-form-card"

        const val MOBILITY_NOTE_FORM_CARD = "mobility-note-form-card"

        // Shared elements in card
        const val FORM_CARD_EXPANDED_CONTENT = "form-card-expandedContent"
        /**
         * The submit and discard values carry a "speech-tab-bar" prefix rather than a form-card
         * one, and they are the same strings for every card.
         */
        const val SUBMIT_BUTTON = "speech-tab-bar-submit-button"
        const val DISCARD_BUTTON = "speech-tab-bar-discard-button"
    }

    object TireDataFormCard {
        private const val TIRE_DATA_ELEMENT_PREFIX = "mobility-tire-data-form-card"

        /**
         * The card root id is the bare prefix. Each field id below appends a hyphenated suffix, so
         * AXLE is "mobility-tire-data-form-card-axle".
         */
        const val MOBILITY_TIRE_DATA_FORM_CARD = TIRE_DATA_ELEMENT_PREFIX

        const val AXLE = "$TIRE_DATA_ELEMENT_PREFIX-axle"
        const val TIRE_BUILD_TYPE = "$TIRE_DATA_ELEMENT_PREFIX-tire-build-type"
        const val TIRE_HEIGHT_PERCENTAGE = "$TIRE_DATA_ELEMENT_PREFIX-tire-height-percentage"
        const val TIRE_WIDTH = "$TIRE_DATA_ELEMENT_PREFIX-tire-width"
        const val LOAD_INDEX = "$TIRE_DATA_ELEMENT_PREFIX-load-index"
        const val SPEED_INDEX = "$TIRE_DATA_ELEMENT_PREFIX-speed-index"
        const val RIM_DIAMETER = "$TIRE_DATA_ELEMENT_PREFIX-rim-diameter"
        /**
         * The if expression supplies the suffix for the concatenation: true gives
         * "mobility-tire-data-form-card-mud-and-snow-on" and false gives the "-off" variant, so
         * each toggle state has its own id.
         */
        fun mudAndSnowTireButton(isOn: Boolean) = "$TIRE_DATA_ELEMENT_PREFIX-mud-and-snow-" + if (isOn) "on" else "off"
    }
}
