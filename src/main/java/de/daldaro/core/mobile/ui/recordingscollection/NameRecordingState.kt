/*
 * Models the screen states of a name-recording flow as a sealed hierarchy: loading, done, and a
 * main state holding recording status, the person selection, search results, the current utterance
 * with its index and total, and the source language. The selection is either all residents and
 * doctors or one person, whose image is the resident's file path and is null for doctors. Search
 * results refer back to people through a typed id.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import de.daldaro.core.viewmodel.ViewState
import de.daldaro.textprocessing.Language

/**
 * Being sealed lets a `when` over the states be checked for exhaustiveness.
 */
sealed interface NameRecordingState : ViewState {
    data object Loading : NameRecordingState
    data object Done : NameRecordingState
    data class Main(
        val isRecording: Boolean,
        val canUpdateSelection: Boolean,
        val selectedPeople: Selection,
        val searchResults: List<SearchResult>,
        val utterance: String,
        val currentIndex: Int,
        val maxUtterances: Int,
        /**
         * From which language the recordings are made.
         */
        val language: Language,
    ) : NameRecordingState {
        sealed interface Selection {
            data class All(
                val residents: List<de.daldaro.core.shared.forms.seniorcare.datamodel.Resident>,
                val doctors: List<de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor>,
            ) : Selection

            sealed interface Single : Selection {
                val displayName: String
                val image: String?

                data class Resident(
                    val value: de.daldaro.core.shared.forms.seniorcare.datamodel.Resident,
                    override val displayName: String,
                ) : Single {
                    // Read once from the resident when this selection is constructed.
                    override val image = value.imageFilePath
                }

                data class Doctor(
                    val value: de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor,
                    override val displayName: String,
                ) : Single {
                    override val image = null
                }

            }
        }

        data class SearchResult(
            val name: String,
            val image: String?,
            val nameSearchMatch: IntRange?,
            val id: Id,
        )

        /**
         * Because the type is part of equality, a resident and a doctor that share the same id
         * string are still different ids.
         */
        data class Id(val type: Type, val id: String) {
            enum class Type {
                Resident,
                Doctor,
            }
        }
    }
}
