package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class InspectionCatalogManagerImpl(
    private val catalogService: InspectionCatalogService,
    private val namespaceManager: NamespaceManager,
    private val inspectionCatalogIndexUpdater: InspectionCatalogIndexUpdater,
    private val tenantEnvironmentManager: TenantEnvironmentManager,
    private val organizationIndexUpdater: OrganizationIndexUpdater,
) : InspectionCatalogManager {
	// Serializable forms of the loaded inspection catalogs, told apart by their serial name.
	@Serializable
	sealed class LoadedInspectionCatalogs {
		/**
		 * The serial name "industry-services" is the type discriminator written into the
		 * serialized form, so renaming it stops already stored data from being read back as this
		 * subclass.
		 */
		@Serializable
		@SerialName("industry-services")
		class IndustryServices(
		private val namespace: StoreNamespace,
		private val tenantEnvironmentManager: TenantEnvironmentManager,
	) : LoadedInspectionCatalogs() {
			/**
			 * startDate goes through LocalDateSerializer, which writes the date as an ISO-8601
			 * text value instead of a structured object.
			 */
			@Serializable
			data class CatalogCollectionMetadata(
			val id: String,
			val downloadId: String,
			@Serializable(with = LocalDateSerializer::class)
			val startDate: LocalDate,
			val catalogVersion: String,
		)
		}
	}
}
