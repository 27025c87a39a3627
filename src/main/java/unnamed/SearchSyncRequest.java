/*
 * Describes a search run through the sync pipeline. createObservable picks the sync API search
 * endpoint for searchType, sends the type's index with up to three terms, and maps the response
 * with a WorkerResultMapper. createResult supplies no handler, and createMetadata tags the run as
 * SyncType.Suche.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.sync.classes.SearchType;

import io.reactivex.Observable;

public final class SearchSyncRequest extends SyncResult {

	public final SearchType searchType;
	public final String searchTerm1;
	public final String searchTerm2;
	public final String searchMYTerm3;

    public SearchSyncRequest(SyncLogTrigger logTrigger, SearchType searchType, String searchTerm1, String searchTerm2, String searchTerm3) {
        super(logTrigger);
        this.searchType = searchType;
        this.searchTerm1 = searchTerm1;
        this.searchTerm2 = searchTerm2;
        this.searchMYTerm3 = searchTerm3;
    }

    public SearchSyncRequest(SyncLogTrigger logTrigger, SearchType searchType, String searchTerm1) {
        // The shorter form leaves the second and third terms null, and they are passed to the
        // endpoint as null.
        this(logTrigger, searchType, searchTerm1, null, null);
    }

	@Override
    public final SyncImportHandler createResult() {
        // Returns null instead of a handler; the observable below emits SyncImportHandler values.
        return null;
    }

    @Override
    public final Observable createObservable() {
        Observable<SyncImportHandler> observable;
        // Each type calls its own endpoint with the type's index and all three terms. KONTAKE and
        // CONTACTSET share the same mapper argument.
        switch (searchType) {
	        case KONTAKE:
	        case MITARBEITER: // the employee search asks the same endpoint under its own type (4)
		        // The mapper receives 12 here, 13 for cost carriers and 14 for clients.
		        observable = ApiClientFactory.getSyncApi().searchContacts(searchType.getIndex(), searchTerm1, searchTerm2, searchMYTerm3).map(new WorkerResultMapper(12));
		        break;
        	case CONTACTSET:
        		observable =  ApiClientFactory.getSyncApi().searchContactsSecondary(searchType.getIndex(), searchTerm1, searchTerm2, searchMYTerm3).map(new WorkerResultMapper(12));
                break;
            case KLIENTEN:
                observable = ApiClientFactory.getSyncApi().searchClients(searchType.getIndex(), searchTerm1, searchTerm2, searchMYTerm3).map(new WorkerResultMapper(14));
                break;
	        case KOSTENTRAEGER:
	        	observable =  ApiClientFactory.getSyncApi().searchCostCarriers(searchType.getIndex(), searchTerm1, searchTerm2, searchMYTerm3).map(new WorkerResultMapper(13));
	            break;
            // Any other SearchType yields a null observable, which the caller has to handle.
            default:
                observable = null;
        }
        return observable;
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Suche;
    }

}
