package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AssistTranslationResponse
{
	@SerializedName("translations")
	public Map<String, String> translations;
	
	public AssistTranslationResponse(Map<String, String> translations)
	{
		this.translations = translations;
	}
	
	public String getByKey(String key)
	{
		return translations.get(key);
	}
}
