package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

/**
 * Sync task for Behandlungspflege executions or CRM contacts, chosen by a selector code.
 */
public final class SyncLogJob extends SyncResult
{
	/**
	 * Operation selector:
	 *
	 * 0 - Behandlungspflege execution sync
	 * other - CRM contact sync
	 */
	public final int mode;

	/**
	 * Ids to sync.
	 */
	public Integer[] contactIds;

	/**
	 * Id passed to the request or the server call.
	 */
	public Integer contactId;

	/**
	 * Creates the request object.
	 */
	@Override
	public SyncImportHandler createResult()
	{
		// Only mode 0 selects the Behandlungspflege sync; every other value selects the CRM sync.
		switch (this.mode)
		{
			case 0:
				return new SyncSetHandler(5);
			default:
				// In CRM mode contactId becomes the CRM import's client id (PostSyncAction 2 reads
				// the CRMKontaktSet). In mode 0 it goes to the server call instead.
				Integer externId = contactId;
				final PostSyncAction result2 = new PostSyncAction(2);
				result2.targetId = externId;
				return result2;
		}
	}

	/**
	 * Creates the server call.
	 */
	@Override
	public Observable createObservable()
	{
		switch (this.mode)
		{
			case 0:
				// Passes contactId together with all contactIds joined into one string.
				return ApiClientFactory.getSyncApi().getPlanningMeasureExecutionCounts(contactId,
					SyncResult.joinIds(contactIds));
			default:
				// The CRM call sends only the joined ids; contactId is not passed.
				return ApiClientFactory.getSyncApi().getCrmContacts(
					SyncResult.joinIds(contactIds));
		}
	}

	/**
	 * @return `SyncType` key value.
	 */
	@Override
	public SyncType createMetadata()
	{
		switch (this.mode)
		{
			case 0:
				return SyncType.BehandungspflegeExecution;
			default:
				return SyncType.CRMKontakt;
		}
	}

	/**
	 * @return `true` when enabled, `false` otherwise.
	 */
	@Override
	public boolean isCompositeTask()
	{
		switch (this.mode)
		{
			case 0:
				// Mode 0 checks that the module is active, while the CRM branch checks that it is
				// enabled.
				return AppContext.careVisitsModule.isFlagSet();
			default:
				return AppContext.crmModule.isFlagSet();
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Constructor.
	 *
	 * @param triggerType Trigger type from caller context
	 * @param mode        Operation selector
	 */
	public SyncLogJob(SyncLogTrigger triggerType, int mode)
	{
		super(triggerType);

		// The mode is fixed at construction, so all four overrides always pick the same branch.
		this.mode = mode;
	}
}
