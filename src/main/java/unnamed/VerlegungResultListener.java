/*
 * Handles a segment update by calling the editor's openBemerkungChooser for that position, value
 * and text, with a request code and title string chosen by caseIndex.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.verlegung.VerlegungEdit;
import de.peltevia.vivendimobil5.R;

public final class VerlegungResultListener implements SegmentListener {
   public final int caseIndex;
   public final VerlegungEdit editor;

   public VerlegungResultListener(VerlegungEdit editor, int caseIndex) {
      this.caseIndex = caseIndex;
      this.editor = editor;
   }

   @Override
   public final void onUpdate(int position, int value, String text) {
      int caseIndex = this.caseIndex;
      VerlegungEdit editor = this.editor;
      int staticIndex = VerlegungEdit.DEFAULT_INDEX;
      // caseIndex 0 uses request code 1302 with the bemerkung string; any other value uses 1301
      // with verlegung_aufenthaltsort.
      if (caseIndex != 0) {
         editor.openBemerkungChooser(position, 1301, value, text, editor.getString(R.string.verlegung_aufenthaltsort));
      } else {
         editor.openBemerkungChooser(position, 1302, value, text, editor.getString(R.string.bemerkung));
      }

   }
}
