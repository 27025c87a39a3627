/*
 * Packs binary content as Base64, together with source and target language ids.
 */
package de.peltevia.vivendimobil.sync.classes;

import android.util.Base64;

import de.peltevia.vivendimobil.data.classes.Sprache;

@SuppressWarnings("unused")
public class PostAssistRichContent {
    int  sourceLanguage;
    int  targetLanguage;
    String contentBase64;

    /**
     * A null language falls back to German, so both ids are always set. With both languages null,
     * this gives the same result as the one-argument constructor.
     */
    public PostAssistRichContent(byte[] content, Sprache sourceLang, Sprache targetLang) {
        this.sourceLanguage = sourceLang == null ? Sprache.German.Id : sourceLang.Id;
        this.targetLanguage = targetLang == null ? Sprache.German.Id : targetLang.Id;

        // Base64.DEFAULT wraps the output into lines, so the encoded string contains line breaks.
        this.contentBase64 = Base64.encodeToString(content, Base64.DEFAULT);
    }

    public PostAssistRichContent(byte[] content) {
        this.sourceLanguage = Sprache.German.Id;
        this.targetLanguage = Sprache.German.Id;

        this.contentBase64 = Base64.encodeToString(content, Base64.DEFAULT);
    }
}
