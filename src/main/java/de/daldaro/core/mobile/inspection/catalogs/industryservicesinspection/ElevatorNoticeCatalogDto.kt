/*
 * Holds a serializable elevator notice catalog and turns it into the shared domain catalog, where
 * notices are looked up by their id.
 */
package de.daldaro.core.mobile.inspection.catalogs.industryservicesinspection

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog
import kotlinx.serialization.Serializable

@Serializable
data class ElevatorNoticeCatalogDto(
    val id: String,
    val notices: List<Notice>,
    val similarityOptionsName: String,
) {
    /**
     * Keys the map by each notice id, and later entries overwrite earlier ones, so two notices
     * with id "n1" leave only the second in the catalog.
     */
    fun toElevatorNoticeCatalog() = ElevatorNoticeCatalog(
        similarityOptionsName = similarityOptionsName,
        notices = notices.associate { notice ->
            notice.id to ElevatorNoticeCatalog.Notice(
                id = notice.id,
                noticeCode = notice.noticeCode,
                description = notice.description,
            )
        },
    )

    @Serializable
    data class Notice(
        val id: String,
        val noticeCode: String,
        val description: String,
    )
}
