/*
 * Takes the result of one wound-analysis chat request and applies it to the view model's live
 * data. A non-blank chat reply is appended as an assistant message. An empty reply, or a failure,
 * instead removes the message given at construction. Every outcome clears the loading flag, and an
 * error also posts a localized error text. Each update builds a fresh copy of the list and
 * publishes it with postValue.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import de.peltevia.vivendimobil.sync.classes.WoundAnalysisChatResponse;
import de.peltevia.vivendimobil.sync.classes.WoundAnalysisResponse;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TaskResultListener-Impl für Wund-KI-Chat-Ergebnisse.
 * Besitzt KEINEN Kontext, nur endgültige Ergebnisdaten,
 * und hält ausschließlich Referenzen auf ViewModel.
 *
 * Die Antwort ist reiner Chat-Text (ChatResponse).
 */
public final class WoundAnalysisChatCallback implements TaskResultListener {

	public final WoundPhotoViewModel viewModel;
	public final WoundAnalysisChatMessage message;

	public WoundAnalysisChatCallback(WoundPhotoViewModel viewModel, WoundAnalysisChatMessage message) {
		this.viewModel = viewModel;
		this.message = message;
	}

	@Override
	public void onProgressUpdate(SyncResult task) {
		// keine Progress-Anzeige notwendig
	}

	@Override
	public void onSuccess(SyncResult task) {
		WoundAnalysisChatResponse response = (WoundAnalysisResponse) task.storedObject;
		MutableLiveData loadingFlag = viewModel.loadingFlag;
		MutableLiveData messages = viewModel.listLiveData;

		String text = (response != null) ? response.ChatResponse : null;
		// A reply made only of whitespace counts as no reply, so it takes the removal branch
		// rather than adding an empty assistant bubble.
		if (text != null && !text.trim().isEmpty()) {
			List current = (List) messages.getValue();
			// The list is copied, or started empty if no value has been set yet, so the list
			// already held by the LiveData is never changed in place and observers receive a new
			// instance.
			ArrayList updated = new ArrayList<>(current == null ? new ArrayList() : current);
			updated.add(new WoundAnalysisChatMessage("assistant", text));
			messages.postValue(updated);
			loadingFlag.postValue(false);
		} else {
			// keine verwertbare Antwort -> Nachricht entfernen
			List current = (List) messages.getValue();
			ArrayList updated = new ArrayList<>(current == null ? new ArrayList() : current);
			// Removal relies on the message's equals. If the message is no longer in the list, the
			// copy is posted unchanged and only the loading flag changes.
			updated.remove(message);
			messages.postValue(updated);
			loadingFlag.postValue(false);
		}
	}

	@Override
	public void onError(Throwable error) {
		MutableLiveData messages = viewModel.listLiveData;
		List current = (List) messages.getValue();
		ArrayList updated = new ArrayList<>(current == null ? new ArrayList() : current);
		updated.remove(message);
		messages.postValue(updated);
		viewModel.loadingFlag.postValue(false);
		// The list update and the error text are posted separately, so an observer may see the
		// message disappear before the error arrives.
		viewModel.errorLiveData.postValue(viewModel.getApplication().getString(R.string.wund_ki_error));
	}
}
