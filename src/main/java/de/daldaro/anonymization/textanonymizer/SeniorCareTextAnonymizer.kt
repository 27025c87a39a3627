package de.daldaro.anonymization.textanonymizer

import de.daldaro.anonymization.containsDoctorSalutation
import de.daldaro.anonymization.containsFemaleDoctorSalutation
import de.daldaro.anonymization.containsMaleDoctorSalutation
import de.daldaro.anonymization.data.AnonymizationDataProvider
import de.daldaro.anonymization.data.DefaultAnonymizationDataProvider
import de.daldaro.anonymization.isFemaleSalutation
import de.daldaro.anonymization.isMaleSalutation
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.tokenization.PreTokenizer
import kotlin.random.Random

/**
 * A [TextAnonymizer] that replaces person mentions with randomly picked names.
 *
 * @param personDetection object that is used to find person mentions
 * @param anonymizationDataProvider object that provides the anonymization data
 *        (i.e. the list of possible first names)
 * @param retainSalutations whether we should retain or randomize salutations
 * @param random random number generator that is used to anonymize the text
 */
class SeniorCareTextAnonymizer(
  private val personDetection: PersonDetection,
  private val anonymizationDataProvider: AnonymizationDataProvider = DefaultAnonymizationDataProvider(),
  private val retainSalutations: Boolean = true,
  private val random: Random = Random
) : TextAnonymizer {
  object Salutation {
    val male = "Herr"
    val female = "Frau"
    val neutralDoctor = "Doktor"
    val maleDoctor = "Herr Doktor"
    val femaleDoctor = "Frau Doktor"
  }

  private val salutations =
    listOf(Salutation.male,
           Salutation.female)

  private fun findAndReplace(
    tokens: MutableList<String>,
    query: List<String>,
    replacement: List<String>
  ) {
    if (query.isEmpty()) return
    // Longer prefixes of the query are tried first, and only the first match is replaced. For
    // query [A, B] and tokens [x, A, y], length 2 never matches, so A at index 1 is swapped for
    // the whole replacement.
    for (queryLength in query.size downTo 1) {
      val end = tokens.size - queryLength
      if (end < 0) continue
      for (position in 0..end) {
        val matchTarget = tokens.subList(position, position + queryLength)
        val matchQuery = query.take(queryLength)
        if (matchTarget == matchQuery) {
          tokens.subList(position, position + queryLength).clear()
          // A partial match restores all of the original tokens, so the token count of the list
          // may grow.
          tokens.addAll(position, replacement)
          return
        }
      }
    }
  }

  private suspend fun getPersonReplacements(batch: List<String>): List<List<AnonymizationResult.Replacement>> {
    data class Name(
      val salutation: String,
      val firstName: String,
      val lastName: String
    )

    // Mentions are grouped by their last name, or by their first name if no last name is known.
    fun getGroupKey(
      personInformation: PersonDetection.PersonMention,
      tokens: List<String>
    ): String? {
      /**
       * Returns null when neither name part is known, so all such mentions share one null group
       * and one anonymized name.
       */
      return personInformation.lastName?.let { tokens.subList(it.first, it.last + 1).joinToString(" ") }
        ?: personInformation.firstName?.let { tokens.subList(it.first, it.last + 1).joinToString(" ") }
    }

    val detectedMentions: List<List<PersonDetection.PersonMention>> =
      batch.map { personDetection.findPersonMentions(it) }
    // We generate the same anonymized name for person mentions that represent the same person,
    // which we reconstruct in this step. This yields a map from this grouping to the
    // mentions together with their resolved form.
    val anonymizedMentionsByPerson: Map<String?, List<Pair<PersonDetection.PersonMention, PersonDetection.ResolvedPersonMention>>> =
      batch.zip(detectedMentions).flatMap { (str, mentions) ->
        mentions.map {
          val tokens = PreTokenizer.encode(str)
          val resolvedMention = it.resolve(tokens)
          getGroupKey(it, tokens) to (it to resolvedMention)
        }
      }.groupBy { it.first }.mapValues { (_, mentions) -> mentions.map { it.second } }
    // Initialize the anonymized names that we are going to use.
    val maxRequiredNames = anonymizedMentionsByPerson.size
    val anonymizedMaleFirstnames =
      anonymizationDataProvider.maleFirstnames.pickNRandomItems(maxRequiredNames, random)
    val anonymizedFemaleFirstnames =
      anonymizationDataProvider.femaleFirstnames.pickNRandomItems(maxRequiredNames, random)
    val anonymizedLastnames =
      anonymizationDataProvider.lastnames.pickNRandomItems(maxRequiredNames, random)
    // We assign names to the group keys here.
    val nameInformationsByPerson = anonymizedMentionsByPerson.asSequence().mapIndexed { index, keyToMentions ->
      val (key, mentions) = keyToMentions
      // The first non-null salutation among all mentions of the person is reused for every mention
      // in the group.
      val salutation = mentions.map { it.second }.firstOrNull { it.salutation != null }?.salutation
      val resolvedSalutation = if (retainSalutations && salutation != null) {
        salutation
      } else {
        // groupBy never yields an empty group, so first() cannot throw. Only the first mention's
        // salutation is mapped to a canonical form here.
        val realSalutation = mentions.map { it.second.salutation }.first()
        when {
          realSalutation != null && realSalutation.containsMaleDoctorSalutation() -> Salutation.maleDoctor
          realSalutation != null && realSalutation.containsFemaleDoctorSalutation() -> Salutation.femaleDoctor
          realSalutation != null && realSalutation.containsDoctorSalutation() -> Salutation.neutralDoctor
          realSalutation != null && realSalutation.isFemaleSalutation() -> Salutation.female
          realSalutation != null && realSalutation.isMaleSalutation() -> Salutation.male
          else -> salutations.random(random)
        }
      }

      // A doctor salutation, or a retained salutation that is not recognized, gets an empty first
      // name. When salutations are not retained, any unrecognized form throws.
      val firstnames = when {
        resolvedSalutation.isMaleSalutation() -> anonymizedMaleFirstnames
        resolvedSalutation.isFemaleSalutation() -> anonymizedFemaleFirstnames
        resolvedSalutation.containsDoctorSalutation() -> listOf("")
        retainSalutations -> listOf("")
        else -> throw IllegalStateException("Unknown salutation $resolvedSalutation")
      }

      key to Name(
        resolvedSalutation,
        firstnames.getSafe(index),
        anonymizedLastnames.getSafe(index)
      )
    }.toMap()
    // The final step is to assign each mention a particular anonymized name and object.
    val replacementsPerString = mutableListOf<List<AnonymizationResult.Replacement>>()
    detectedMentions.forEachIndexed { index, mentions ->
      val replacements = mutableListOf<AnonymizationResult.Replacement>()
      for (mention in mentions) {
        // Mentions of doctors are not replaced.
        if (mention.role == PersonDetection.PersonMention.Role.DOCTOR) continue
        val tokens = PreTokenizer.encode(batch[index])
        val key = getGroupKey(mention, tokens)
        val name = nameInformationsByPerson[key] ?: continue

        val tokenName = mapOf(
          mention.salutation to name.salutation,
          mention.firstName to name.firstName,
          mention.lastName to name.lastName
        )
          .mapNotNull { (tokenRange, tokenReplacement) ->
            if (tokenRange == null) {
              null
            } else {
              // The anonymized name is forced to the mention's token count, padded with "" or cut
              // short. A two-token last name replaced by a one-token name becomes [name, ""], so
              // token indices stay aligned with the original.
              val replacementLength = tokenRange.last - tokenRange.first + 1
              val tokenizedReplacement = PreTokenizer.encode(tokenReplacement)
              val cutTokenizedReplacement = List(replacementLength) {
                if (it < tokenizedReplacement.size && it >= 0)
                  tokenizedReplacement[it]
                else ""
              }
              // The original tokens are stored so that deanonymize can restore them.
              AnonymizationResult.Replacement(
                tokenRange.first,
                tokens.subList(tokenRange.first, tokenRange.last + 1),
                cutTokenizedReplacement
              ).also { it.validate() }
            }
          }
        replacements.addAll(tokenName)
      }
      replacementsPerString.add(replacements)
    }
    return replacementsPerString
  }

  override suspend fun anonymize(batch: List<String>): List<AnonymizationResult> {
    // Blank strings skip detection and get AnonymizationResult.empty. Their original indices are
    // kept so results can be mapped back.
    val anonVersions =
      batch.mapIndexed { index, str -> index to str }.filter { it.second.isNotBlank() }.takeIf { it.isNotEmpty() }
        ?.let {
          val individualPersonReplacements = getPersonReplacements(it.map { (_, str) -> str })
          it.zip(individualPersonReplacements) { (index, _), replacements -> index to replacements }.toMap()
        }
        .orEmpty()
    return batch.mapIndexed { index, str ->
      val replacements = anonVersions[index]
      if (replacements != null) {
        val tokenizedStr = PreTokenizer.encode(str)
        // Each token is taken from the first replacement whose range covers it, and is otherwise
        // kept as is.
        val anonTokens = PreTokenizer.encode(str).mapIndexed { i, t ->
          replacements.firstOrNull { i >= it.startIndex && i < it.startIndex + it.originalTokens.size }
            ?.let { it.anonymizedTokens[i - it.startIndex] } ?: t
        }
        AnonymizationResult(
          tokenizedStr,
          anonTokens,
          replacements
        )
      } else {
        AnonymizationResult.empty
      }
    }
  }

  override suspend fun deanonymize(
    batch: List<String>,
    anonymizationResults: List<AnonymizationResult>
  ): List<String> {
    val encodedAnonStrs = batch.map(PreTokenizer::encode)
    // Results are paired with strings by position, and zip stops at the shorter list.
    return encodedAnonStrs.zip(anonymizationResults).map { (anonStr, anonymizationResult) ->
      val deAnonTokens = anonStr.toMutableList()

      // Replacements are undone in list order, each at the first occurrence of its anonymized
      // tokens.
      for (replacement in anonymizationResult.replacements) {
        val tokensToFind = replacement.anonymizedTokens
        findAndReplace(deAnonTokens, tokensToFind, replacement.originalTokens)
      }
      PreTokenizer.decode(deAnonTokens)
    }
  }
}

/**
 * The index wraps: with size 3, index 4 gives element 1.
 */
fun <T> List<T>.getSafe(index: Int): T {
    return get(index % size)
}

fun <T> List<T>.pickNRandomItems(n: Int, random: Random): List<T> {
    return shuffled(random).take(n)
}
