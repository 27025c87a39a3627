package de.daldaro.core.shared.forms.promptconfig

class PromptConfiguration(private val hygiene: Hygiene) {

	/**
	 * Nested, not inner, so an AdlGG holds no reference to a PromptConfiguration and can be built
	 * without one.
	 */
	class AdlGG(
		private val eating: Eating,
		private val oralHygiene: OralHygiene,
		private val toiletingHygiene: ToiletingHygiene,
		private val sitToLying: SitToLying,
		private val lyingToSitting: LyingToSitting,
		private val sitToStand: SitToStand,
		private val transferToChair: TransferToChair,
		private val toiletTransfer: ToiletTransfer,
		private val walk50ft: Walk50ft,
		private val walk150ft: Walk150ft
	) {
		/**
		 * AdlGG is a plain class with no generated toString, so a new constructor field must be
		 * added to this string by hand.
		 */
		override fun toString(): String =
			"AdlGG(eating=$eating, oralHygiene=$oralHygiene, toiletingHygiene=$toiletingHygiene, " +
				"sitToLying=$sitToLying, lyingToSitting=$lyingToSitting, sitToStand=$sitToStand, " +
				"transferToChair=$transferToChair, toiletTransfer=$toiletTransfer, walk50ft=$walk50ft, " +
				"walk150ft=$walk150ft)"

		/**
		 * Each item implements this so code can read the three prompt strings without knowing
		 * which item it has.
		 */
		interface AdlGGPromptConfiguration {
			val formPrompt: String

			val performance: String

			val documentedAt: String
		}

		/**
		 * As data classes, items compare by their three strings.
		 */
		data class Eating(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class LyingToSitting(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class OralHygiene(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class SitToLying(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class SitToStand(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class ToiletTransfer(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class ToiletingHygiene(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration

		data class TransferToChair(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
	}
}
