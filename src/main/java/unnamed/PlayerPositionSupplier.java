/*
 * Adapts a Player to SimpleBasePlayer.PositionSupplier and reads one value from it on every get,
 * chosen by kind: 0 gives the current position, 1 the buffered position, 2 the content position, 3
 * the content-buffered position, and any other value the total buffered duration.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
  public final int kind;
  public final Player player;

  public PlayerPositionSupplier(Player player, int kind) {
    this.kind = kind;
    this.player = player;
  }

  @Override
  public final long get() {
    Player player = this.player;
    switch(this.kind) {
      case 0: {
        return player.getCurrentPosition();
      }
      case 1: {
        return player.getBufferedPosition();
      }
      case 2: {
        return player.getContentPosition();
      }
      case 3: {
        return player.getContentBufferedPosition();
      }
      default: {
        return player.getTotalBufferedDuration();
      }
    }
  }
}
