package unnamed;

/**
 * Both fields start at zero and are set independently.
 */
public abstract class IntPairBase
{
	/**
	 * Simple value structure for two integer values.
	 */
	public int firstValue;
	public int secondValue;
}
