package unnamed;

/**
 * One feature the wound analysis recognised: the description group (groupId) and the value chosen
 * in it (level). AppHelpers.convertWoundResponse builds them into ReportPayload.items,
 * AppUtils.copyWoundFields turns them into the wound data's details and suggested values.
 */
public final class FeatureEntry {
    public final int groupId;
    public final int level;

    public FeatureEntry(int groupId, int level) {
        this.groupId = groupId;
        this.level = level;
    }
}
