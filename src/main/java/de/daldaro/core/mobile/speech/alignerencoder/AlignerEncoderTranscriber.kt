package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.tokenizers.NormalizedString

/**
 * ß and lowercase umlauts are spelled out before the optional lowercasing, e.g. "Müßig" becomes
 * "muessig".
 */
internal fun normalizeEntity(entity: String, lowercase: Boolean) = NormalizedString(
    entity
        .replace("ß", "ss")
        .replace("ä", "ae")
        .replace("ö", "oe")
        .replace("ü", "ue")
        .let { if (lowercase) it.lowercase() else it },
)
