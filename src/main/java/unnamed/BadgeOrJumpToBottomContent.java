/*
 * Defers a Compose call until it is invoked with a Composer and a changed-flags int. The Function3
 * constructor routes to BadgeKt.c, and the String constructor routes to JumpToBottomKt.a. The
 * captured modifier, both colors and both int bit sets are forwarded unchanged, so the object can
 * be handed out as a two-argument Function2 and called later.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.ui.component.JumpToBottomKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BadgeOrJumpToBottomContent implements Function2 {
  /**
   * 0 means content holds a Function3 for BadgeKt.c, and 1 means content holds a String for
   * JumpToBottomKt.a; only the two constructors set it, so no other value occurs.
   */
  public final int variant;
  public final Modifier modifier;
  public final long containerColor;
  public final long contentColor;
  public final Object content;
  public final int changedBits;
  public final int defaultBits;

  public BadgeOrJumpToBottomContent(
    Modifier modifier,
    long containerColor,
    long contentColor,
    Function3 content,
    final int changedBits,
    final int defaultBits
) {
    this.variant = 0;
    this.modifier = modifier;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.content = content;
    this.changedBits = changedBits;
    this.defaultBits = defaultBits;
  }

  public BadgeOrJumpToBottomContent(
    Modifier modifier,
    String content,
    long containerColor,
    long contentColor,
    final int changedBits,
    final int defaultBits
  ) {
    this.variant = 1;
    this.modifier = modifier;
    this.content = content;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.changedBits = changedBits;
    this.defaultBits = defaultBits;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    // Each branch casts content to the type its constructor stored, so the branch must match the
    // constructor used; the String branch also passes the text second, ahead of the colors.
    switch (this.variant) {
      case 0: {
        Function3 badgeContent = (Function3)this.content;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        return BadgeKt.c(this.modifier, this.containerColor, this.contentColor, badgeContent, this.changedBits, this.defaultBits, composer, changed);
      }
      default: {
        String text = (String)this.content;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        return JumpToBottomKt.a(this.modifier, text, this.containerColor, this.contentColor, this.changedBits, this.defaultBits, composer, changed);
      }
    }
  }
}
