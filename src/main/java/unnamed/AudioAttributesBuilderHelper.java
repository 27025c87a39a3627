package unnamed;

import android.media.AudioAttributes;

/**
 * Helpers for AudioAttributes.Builder.
 */
public abstract class AudioAttributesBuilderHelper {
	/**
	 * Sets a flag indicating whether or not the audio to be played is content spatialized.
	 *
	 * @param builder       the builder to update.
	 * @param isSpatialized boolean denoting whether the audio stream is content spatialized.
	 */
	public static void applyContentSpatialized(final AudioAttributes.Builder builder,
	                                    final boolean isSpatialized) {
		// Changes the builder in place and returns nothing. The caller keeps building with the
		// same instance.
		builder.setIsContentSpatialized(isSpatialized);
	}

	/**
	 * Sets the spatialization behavior for the played stream.
	 *
	 * @param builder                the builder to update.
	 * @param spatializationBehavior the spatialization behavior to set.
	 */
	public static void applySpatializationBehavior(final AudioAttributes.Builder builder,
	                                        final int spatializationBehavior) {
		// The behavior value is passed through with no range check of its own.
		builder.setSpatializationBehavior(spatializationBehavior);
	}
}
