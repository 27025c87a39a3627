/*
 * Groups static helpers. Most append fixed sequences of Compose PathBuilder commands so vector
 * paths take fewer calls. Others concatenate strings, combine a hash, pair a key with a form
 * intent option, begin a database transaction, show a confirm dialog, or null-check five flows.
 * The start helpers create a new builder, the add helpers extend the caller's builder in place,
 * and the two node helpers return the builder's node list. Calls must follow drawing order,
 * because each command continues from the point the previous one left.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.graphics.vector.PathBuilder;

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlinx.coroutines.flow.Flow;

public abstract class PathUtils2 {
   /**
    * Draws a horizontal line to absolute x, a vertical line to absolute y, a horizontal run of dx
    * and a vertical line to absolute y1. It then closes back to the subpath start.
    */
   public static void addClosedRect(PathBuilder builder, float x, float y, float dx, float y1) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y1);
      builder.close();
   }

   /**
    * Starts a new subpath and leaves it open at (x, y), so the next command continues from there.
    */
   public static void addOpenElbow(PathBuilder builder, float moveX, float moveY, float x, float y) {
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
   }

   /**
    * Closes the current subpath before moving. Example: moveX 2, moveY 3, x 10, dy 4 ends at (10,
    * 7).
    */
   public static void addClosedElbow(PathBuilder builder, float moveX, float moveY, float x, float dy) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
   }

   /**
    * The final move leaves the next helper starting a fresh subpath at (moveX, moveY).
    */
   public static void addClosedTab(PathBuilder builder, float dx, float y, float moveX, float moveY) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * Integer.hashCode returns the value itself, so the result is (value + offset) * factor, and
    * int overflow wraps. Example: 5, 3, 31 gives 248.
    */
   public static int combineHash(int value, int offset, int factor) {
      return (Integer.hashCode(value) + offset) * factor;
   }

   /**
    * Example: 0, 0, 4, 2, 3 moves to (0, 0), runs to (4, 0) and leaves the current point at (6,
    * 3).
    */
   public static PathBuilder startPath(float x, float y, float dx, float lineDx, float lineDy) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(x, y);
      builder.horizontalLineToRelative(dx);
      builder.lineToRelative(lineDx, lineDy);
      return builder;
   }

   /**
    * Output order is prefix, value, suffix, even though value is the first parameter. The value
    * uses Double's string form, so 2 prints as 2.0.
    */
   public static String concatDouble(double value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix).toString();
   }

   public static String concatThree(String first, String second, String third) {
      return first + second + third;
   }

   /**
    * A null prefix makes the StringBuilder constructor throw NullPointerException; the map is
    * rendered by its toString.
    */
   public static String concatMap(String prefix, String suffix, Map map) {
      return new StringBuilder(prefix).append(map).append(suffix).toString();
   }

   /**
    * Returns the unfinished StringBuilder rather than a String, so the caller can keep appending.
    */
   public static StringBuilder concatList(String prefix, String middle, String beforeList, String suffix, List list) {
      return new StringBuilder(prefix).append(middle).append(beforeList).append(list).append(suffix);
   }

   /**
    * Only the node list leaves this method, so the builder itself cannot be extended afterwards.
    */
   public static List pathNodesFromMove(float x, float y, float dx) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(x, y);
      builder.horizontalLineToRelative(dx);
      return builder.getNodes();
   }

   /**
    * The returned nodes include every command already in the builder, not just the ones added
    * here.
    */
   public static List closePathNodes(PathBuilder builder, float dy, float x) {
      builder.verticalLineToRelative(dy);
      builder.horizontalLineTo(x);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The key is the last parameter but becomes the first element of the pair.
    */
   public static Pair intentOptionPair(String value, boolean flag, boolean otherFlag, String key) {
      return TuplesKt.to(key, new SeniorCareFormConfig.SimpleIntent.IntentOption(value, flag, otherFlag));
   }

   /**
    * Nothing here ends the transaction that this starts.
    */
   public static void beginDatabaseTransaction() {
      VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
   }

   public static void addTriangle(PathBuilder builder, float dx, float lineDx, float lineDy) {
      builder.horizontalLineToRelative(dx);
      builder.lineToRelative(lineDx, lineDy);
      builder.close();
   }

   public static void addLPath(PathBuilder builder, float dy, float dx, float x, float y) {
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.lineTo(x, y);
   }

   /**
    * The positive button runs the runnable through RunnableDialogClickListener with 0. The dialog is
    * created and shown at once, so the builder should be fully set up before this call.
    */
   public static void showConfirmDialog(Runnable runnable, AlertDialog.Builder builder, int textId) {
      builder.setPositiveButton(textId, new RunnableDialogClickListener(runnable, 0));
      builder.create().show();
   }

   /**
    * getClass on each flow throws NullPointerException at the first null, checked in argument
    * order. The flows are not otherwise used.
    */
   public static void requireFlows(Flow flow, Flow flow1, Flow flow2, Flow flow3, Flow flow4) {
      flow.getClass();
      flow1.getClass();
      flow2.getClass();
      flow3.getClass();
      flow4.getClass();
   }

   /**
    * The relative dy is measured from (x, y), so the path ends at (x, y + dy).
    */
   public static PathBuilder startPathMixed(float moveX, float moveY, float x, float y, float dy) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.lineTo(x, y);
      builder.verticalLineToRelative(dy);
      return builder;
   }

   public static void addElbowVertical(PathBuilder builder, float moveX, float moveY, float y) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.verticalLineTo(y);
   }

   public static void addClosedStep(PathBuilder builder, float moveX, float moveY, float dy, float dx) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
   }

   /**
    * Example: from (0, 0) with x 4, dy 2, dx 3 and y 0, the points are (4, 0), (4, 2), (7, 2) and
    * (7, 0), then the path closes to the start.
    */
   public static void addZigzagClosed(PathBuilder builder, float x, float dy, float dx, float y) {
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.close();
   }

   /**
    * Same shape as addZigzagClosed, except the first run is relative, so the result depends on the
    * current point.
    */
   public static void addZigzagRelative(PathBuilder builder, float dx, float dy, float dx1, float y) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx1);
      builder.verticalLineTo(y);
      builder.close();
   }

   public static void addClosedTabAbsolute(PathBuilder builder, float x, float y, float moveX, float moveY) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   public static PathBuilder startZigzag(float moveX, float moveY, float dx, float y, float x) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
      return builder;
   }

   public static void addVerticalTriangle(PathBuilder builder, float y, float lineX, float lineY) {
      builder.verticalLineTo(y);
      builder.lineTo(lineX, lineY);
      builder.close();
   }

   public static void addStepClosed(PathBuilder builder, float dy, float dx, float x, float y) {
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.lineTo(x, y);
      builder.close();
   }

   /**
    * The move after close makes (moveX, moveY) the start of the next subpath.
    */
   public static void addCloseThenMove(PathBuilder builder, float x, float y, float moveX, float moveY) {
      builder.lineTo(x, y);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   public static void addStaircase(PathBuilder builder, float y, float x, float y1, float dx) {
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y1);
      builder.horizontalLineToRelative(dx);
   }

   /**
    * The second horizontal run is measured from the absolute point (x, y).
    */
   public static void addZagOpen(PathBuilder builder, float dx, float x, float y, float dx1) {
      builder.horizontalLineToRelative(dx);
      builder.lineTo(x, y);
      builder.horizontalLineToRelative(dx1);
   }
}
