/*
 * Serves three callback interfaces from one object holding a target, an int argument and a kind.
 * As a ListenerSet.Event it forwards to a SimpleBasePlayer static chosen by kind. As a track
 * selection dialog callback it treats the target as a Player, and as an accessibility command it
 * treats the target as a SideSheetBehavior. The target must match the role in use, or the cast
 * fails.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

public final class CommandDispatcher implements AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
	public final int argument;
	public final int kind;
	public final Object target;

	public CommandDispatcher(Object target, int argument, int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void invoke(Object listener) {
		int kind = this.kind;
		int argument = this.argument;
		Object target = this.target;
		// Kind 1 expects a MediaItem target; every other kind expects a SimpleBasePlayer.State.
		if (kind != 1) {
			SimpleBasePlayer.O((SimpleBasePlayer.State) target, argument, (Player.Listener) listener);
		} else {
			SimpleBasePlayer.m((MediaItem) target, argument, (Player.Listener) listener);
		}
	}

	@Override
	public void onTracksSelected(boolean z, Map map) {
		Player player = (Player) this.target;
		int i = this.argument;
		TrackSelectionDialogBuilder.a(player, i, z, map);
	}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
		return SideSheetBehavior.a((SideSheetBehavior) this.target, this.argument, view, commandArguments);
	}
}
