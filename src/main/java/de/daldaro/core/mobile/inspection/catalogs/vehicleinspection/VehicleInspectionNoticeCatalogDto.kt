/*
 * Holds a serializable form of a vehicle inspection notice catalog and converts it into the shared
 * VehicleInspectionNoticeCatalog model. Deserialized data enters through the nested DTOs, and
 * toVehicleInspectionNoticeCatalog walks them once, turning the notice list into a map and
 * applying description fallbacks on the way.
 */
package de.daldaro.core.mobile.inspection.catalogs.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import kotlinx.serialization.Serializable

@Serializable
data class VehicleInspectionNoticeCatalogDto(
	val id: String,
	val similarityOptionsName: String,
	val subsetMapping: SubsetMapping,
	val notices: List<NoticeCatalogElement>
) {
	@Serializable
	data class SubsetMapping(
		val hu: Map<VehicleCategory, String>,
		val sp: Map<VehicleCategory, String>? = null,
		val specialFtu: Map<VehicleCategory, String>? = null
	) {
		/**
		 * Passes the three category maps through unchanged, so absent sp or specialFtu mappings
		 * stay null in the model.
		 */
		fun toSubsetMapping(): VehicleInspectionNoticeCatalog.SubsetMapping {
			return VehicleInspectionNoticeCatalog.SubsetMapping(
				hu = hu,
				sp = sp,
				specialFtu = specialFtu
			)
		}
	}

	@Serializable
	data class NoticeCatalogElement(
		val id: String,
		val noticeCode: String,
		val catalog: VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog,
		val description: String,
		val displayDescription: String? = null,
		val vehicleCategories: List<VehicleCategory>,
		val isFreeText: Boolean,
		val details: Details? = null,
	) {
		@Serializable
		data class Details(
			val riliCode: String?,
			val inputDescription: String? = null
		)
	}

	/**
	 * The catalog's own id is not carried into the result.
	 */
	fun toVehicleInspectionNoticeCatalog(): VehicleInspectionNoticeCatalog {
		return VehicleInspectionNoticeCatalog(
			similarityOptionsName = similarityOptionsName,
			subsetMapping = subsetMapping.toSubsetMapping(),
			notices = notices.associate {
				it.id to VehicleInspectionNoticeCatalog.NoticeCatalogElement(
					id = it.id,
					noticeCode = it.noticeCode,
					catalog = it.catalog,
					description = it.displayDescription ?: it.description,
					vehicleCategories = it.vehicleCategories,
					isFreeText = it.isFreeText,
					details = it.details?.let { d ->
						VehicleInspectionNoticeCatalog.NoticeCatalogElement.Details(
							riliCode = d.riliCode,
							inputDescription = d.inputDescription ?: it.description
						)
					}
				)
			}
		)
	}
}
