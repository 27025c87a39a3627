package de.peltevia.vivendimobil.sync.classes;

import java.io.Serializable;

public class AssistSpeechToTextSet implements Serializable
{
	public String OriginalText;
	public String TargetText;
	
	public AssistSpeechToTextSet(String originalText, String targetText)
	{
		 this.OriginalText = originalText;
		 this.TargetText = targetText;
		
	}
}
