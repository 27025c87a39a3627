package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.Sprache;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class AssistTranslationRequest
{
	@SerializedName("SourceLanguage")
	public String SourceLanguageCode;
	@SerializedName("TargetLanguage")
	public String TargetLanguageCode;
	@SerializedName("SourceTexts")
	public Map<String, String> SourceTexts;
	
	public AssistTranslationRequest(Sprache sourceLanguage, Sprache targetLanguage, Map<String, String> sourceTexts)
	{
		this.SourceLanguageCode = ((null == sourceLanguage) ? Sprache.German : sourceLanguage).Code;
		this.TargetLanguageCode = ((null == targetLanguage) ? Sprache.German : targetLanguage).Code;
		this.SourceTexts = sourceTexts;
	}
	public AssistTranslationRequest(Sprache sourceLanguage, Sprache targetLanguage, String uuid, String message)
	{
		this.SourceLanguageCode = ((null == sourceLanguage) ? Sprache.German : sourceLanguage).Code;
		this.TargetLanguageCode = ((null == targetLanguage) ? Sprache.German : targetLanguage).Code;

		// Immutable single-entry map; null keys and values are rejected
		Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(uuid, message);
		HashMap<String, String> map = new HashMap<>(1);
		String key = entry.getKey();
		Objects.requireNonNull(key);
		String value = entry.getValue();
		Objects.requireNonNull(value);
		if (map.put(key, value) != null)
		{
			throw new IllegalArgumentException("duplicate key: " + key);
		}
		this.SourceTexts = Collections.unmodifiableMap(map);
	}
	
	public static String generateUUID()
	{
		return UUID.randomUUID().toString();
	}
	
}
