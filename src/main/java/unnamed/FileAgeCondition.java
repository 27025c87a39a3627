package unnamed;

import java.io.File;
import java.time.Instant;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBooleanSupplier;

/**
 * <p>Checks a file against an instant; the check is chosen by a selector code.</p>
 */
public final class FileAgeCondition implements IOBooleanSupplier
{
	/**
	 * The file that gets evaluated.
	 */
	public final File file;

	/**
	 * An instant that the file is checked against.
	 */
	public final Instant cutoff;

	/**
	 * Operation selector code: 0 or any other value.
	 */
	public final int kind;

	@Override
	public boolean getAsBoolean()
	{
		// Only code 0 selects j; every other code, negatives included, selects k.
		switch (kind)
		{
			case 0:
				return FileUtils.j(file, cutoff);
			default:
				return FileUtils.k(file, cutoff);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Constructor.
	 * @param file File
	 * @param cutoff The file is checked against this instant
	 * @param kind Operation selector code
	 */
	public FileAgeCondition(final File file, final Instant cutoff, int kind)
	{
		// Values are stored as given, with no null check.
		this.kind = kind;
		this.file = file;
		this.cutoff = cutoff;
	}
}
