package de.daldaro.core.shared.forms.seniorcare.datamodel

@kotlinx.serialization.Serializable
data class SeniorCareFormConfig(val pain: Pain) {
    @kotlinx.serialization.Serializable
    data class Pain(
        val standaloneMatchingStrategy: StandaloneMatchingStrategy,
        private val config: Config,
    ) {
        /**
         * Sealed, so serialization chooses the subclass by its SerialName.
         */
        @kotlinx.serialization.Serializable
        sealed class Config {
            /**
             * The SerialName strings are the type discriminators in serialized configs, so
             * renaming one stops existing data from decoding.
             */
            @kotlinx.serialization.SerialName("DAN")
            @kotlinx.serialization.Serializable
            data class DanPain(
                val bodyRegions: DictionarySlotConfig.Multi,
            ) : Config()

            @kotlinx.serialization.SerialName("MEDIFOX_STATIONAER")
            @kotlinx.serialization.Serializable
            data class MedifoxStationaerPain(
                val loadCatalog: DictionarySlotConfig.Single,
                val qualityCatalog: DictionarySlotConfig.Single,
                val quantityCatalog: DictionarySlotConfig.Single,
            ) : Config()
        }
    }
}
