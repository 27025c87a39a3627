/*
 * Gathers many small callback implementations into one class, with a selector fixed at
 * construction choosing which behaviour each interface method runs. The window inset callbacks
 * turn insets into start or end widths, top or bottom heights, or view padding. handle fills an
 * item's name, and sometimes its description, from AppServices lookups keyed by the item's ids.
 * constructPrimitive builds Tink AEAD primitives from keys, and apply forwards a list to a
 * WorkManager mapper. The instance holds no state beyond the selector, so its methods may be
 * called in any order.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHeightCalculator;
import androidx.compose.foundation.layout.WindowInsetsWidthCalculator;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.model.WorkSpec;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.XAesGcm;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.gui.wunddoku.WundEdit;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenBeschreibung;
import de.peltevia.vivendimobil.gui.wunddoku.WundeAktionEdit;

import java.security.GeneralSecurityException;
import java.util.List;

public final class MixedCallbackAdapter
    implements Supplier,
        WindowInsetsWidthCalculator,
        WindowInsetsHeightCalculator,
        OnApplyWindowInsetsListener,
        Function,
        EventHandler,
        PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction,
        TinkBugException.ThrowingSupplier {
  /**
   * Every interface method switches on this value independently and sends unlisted values to its
   * own default branch. So selector 5, which onApplyWindowInsets handles, still makes
   * calculate(WindowInsets, Density) return the bottom height.
   */
  public final int selector;

  public MixedCallbackAdapter(int selector) {
    this.selector = selector;
  }

  /**
   * Always throws. The message is str followed by any, after, after2 and cleaningReason in that
   * order with no separators, so ("x", "a=", 1, 2, 3) produces "a=x123".
   */
  public static void throwIllegalState(Object any, String str, Object after, Object after2, Object cleaningReason) {
    StringBuilder sb = new StringBuilder(str);
    sb.append(any);
    sb.append(after);
    sb.append(after2);
    sb.append(cleaningReason);
    String message = sb.toString();
    throw new IllegalStateException(message);
  }

  @Override
  public Object apply(Object input) {
    // Ignores the selector and hands the list to WorkSpec.WORK_INFO_MAPPER, returning its result;
    // a non-List input throws ClassCastException.
    return WorkSpec.WORK_INFO_MAPPER.apply((List) input);
  }

  @Override
  public void handle(ParcelableDbObject item) {
    // Every branch writes into the item itself rather than returning a value; the cases differ in
    // which lookup fills name and, in case 16, description.
    switch (this.selector) {
      case 10:
        {
          // reading the static field initializes WundEdit
          int ignored = WundEdit.classInitMarker;
          GlobalInitStore store = AppServices.globalInits;
          Integer externalId = item.externalId;
          GlobalInit foundBaseObjectData = (GlobalInit) store.dao.findById(externalId);
          // name is replaced only when a record is found and its text is non-empty; otherwise the
          // item keeps its current name.
          if (foundBaseObjectData != null && !TextUtils.isEmpty(foundBaseObjectData.toString())) {
            item.name = foundBaseObjectData.toString();
          }
          return;
        }
      case 11:
        {
          int ignored = WundEdit.classInitMarker;
          // Same lookup as case 13, after first touching WundEdit; unlike case 10 and the default,
          // whatever describeById returns is assigned with no empty check.
          item.name = AppServices.globalInitEinflussfaktorHelper.dao.describeById(item.externalId);
          return;
        }
      case 12:
        {
          int ignored = WundEdit.classInitMarker;
          // Matches case 14 apart from the WundEdit access.
          item.name = AppServices.globalInitEinschraenkungHelper.dao.describeById(item.externalId);
          return;
        }
      case 13:
        item.name = AppServices.globalInitEinflussfaktorHelper.dao.describeById(item.externalId);
        return;
      case 14:
        item.name = AppServices.globalInitEinschraenkungHelper.dao.describeById(item.externalId);
        return;
      case 15:
        {
          // reading the static field initializes WunddatenBeschreibung
          int ignored = WunddatenBeschreibung.DEFAULT_INDEX;
          // Looks up by both linkedId and externalId, unlike cases 10 to 14, which use externalId
          // alone.
          item.name = AppServices.globalInitWunddatenelementQueries.findInitName(item.linkedId, item.externalId);
          return;
        }
      case 16:
        // The only branch that sets description: name comes from the category lookup keyed on
        // linkedId, and description from the same two-key query as case 15.
        item.name = AppServices.categoryFilter.dao.describeById(item.linkedId);
        item.description = AppServices.globalInitWunddatenelementQueries.findInitName(item.linkedId, item.externalId);
        return;
      // Any selector not listed here, 0 included, runs the same found-and-non-empty lookup as case
      // 10, preceded by a WundeAktionEdit access.
      default:
        {
          // reading the static field initializes WundeAktionEdit
          int ignored = WundeAktionEdit.DEFAULT_VALUE;
          GlobalInitStore store = AppServices.globalInits;
          Integer externalId = item.externalId;
          GlobalInit foundBaseObjectData = (GlobalInit) store.dao.findById(externalId);
          if (foundBaseObjectData != null && !TextUtils.isEmpty(foundBaseObjectData.toString())) {
            item.name = foundBaseObjectData.toString();
          }
          return;
        }
    }
  }

  @Override
  public int calculate(WindowInsets det, LayoutDirection $receiver, Density interval) {
    // Selector 1 gives the start width, and any other value the end width.
    switch (this.selector) {
      case 1:
        // Maps start to the physical side: the left inset in Ltr and the right in Rtl, while the
        // default branch gives the opposite side. For an Rtl layout with left 10 and right 20,
        // selector 1 returns 20 and any other selector returns 10.
        return $receiver == LayoutDirection.Ltr ? det.getLeft(interval, $receiver) : det.getRight(interval, $receiver);
      default:
        return $receiver == LayoutDirection.Ltr ? det.getRight(interval, $receiver) : det.getLeft(interval, $receiver);
    }
  }

  @Override
  public int calculate(WindowInsets it, Density formatter) {
    // Selector 3 gives the top height, and any other value the bottom height.
    switch (this.selector) {
      case 3:
        return it.getTop(formatter);
      default:
        // Any selector other than 3, for example 1, returns the bottom height.
        return it.getBottom(formatter);
    }
  }

  @Override
  public Object constructPrimitive(Key stringVal) throws GeneralSecurityException {
    // Selector 18 builds an XAesGcm primitive and every other value builds an XChaCha20Poly1305
    // one; a key of the other type fails the cast with ClassCastException.
    switch (this.selector) {
      case 18:
        return XAesGcm.create((XAesGcmKey) stringVal);
      default:
        return com.google.crypto.tink.subtle.XChaCha20Poly1305.create((XChaCha20Poly1305Key) stringVal);
    }
  }

  @Override
  public Object get() {
    switch (this.selector) {
      // Selector 0 returns null.
      case 0:
        return null;
      case 23:
        // library: tink (XChaCha20Poly1305KeyManager)
        throw new UnsupportedOperationException("unreachable: library case");
      default:
        // library: tink (XChaCha20Poly1305KeyManager)
        throw new UnsupportedOperationException("unreachable: library case");
    }
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
    switch (this.selector) {
      case 5:
        {
          // Pads left, right and bottom from the mapped insets but keeps top at 0; setPadding
          // takes left, top, right, bottom, so first, third and fourth fill those sides.
          IntQuadruple rect = WindowInsetsMapper.toSafeInsets(windowInsets);
          view.setPadding(rect.first, 0, rect.third, rect.fourth);
          return windowInsets;
        }
      case 6:
        {
          IntQuadruple siInset = WindowInsetsMapper.toSafeInsets(windowInsets);
          // Uses all four sides of the mapped insets.
          view.setPadding(siInset.first, siInset.second, siInset.third, siInset.fourth);
          return windowInsets;
        }
      default:
        // Any other selector clears all padding; every branch returns the insets it was given
        // without consuming them.
        view.setPadding(0, 0, 0, 0);
        return windowInsets;
    }
  }

  @Override
  public Key parseKey(Serialization keyProto, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
    ProtoKeySerialization protoSerialId = (ProtoKeySerialization) keyProto;
    switch (this.selector) {
      case 22:
        // Selector 22 parses XAES-GCM keys, and any other value parses XChaCha20-Poly1305 keys.
        // library: tink (XAesGcmProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
      default:
        // library: tink (XChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }
  }

  @Override
  public Parameters parseParameters(Serialization inputText) throws GeneralSecurityException {
    ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) inputText;
    switch (this.selector) {
      case 20:
        // Selector 20 handles XAES-GCM parameters, and the default handles XChaCha20-Poly1305
        // parameters.
        // library: tink (XAesGcmProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
      default:
        // library: tink (XChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }
  }

  @Override
  public Serialization serializeKey(Key aesGcmParams, SecretKeyAccess multicastVal) throws GeneralSecurityException {
    switch (this.selector) {
      case 21:
        // Selector 21 serializes XAES-GCM keys. Any other value casts the key to
        // XChaCha20Poly1305Key and throws ClassCastException on a mismatch.
        // library: tink (XAesGcmProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
      default:
        // library: tink (XChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }
  }

  @Override
  public Serialization serializeParameters(Parameters digest) throws GeneralSecurityException {
    switch (this.selector) {
      case 19:
        // Selector 19 serializes XAES-GCM parameters. Other values expect
        // XChaCha20Poly1305Parameters.
        // library: tink (XAesGcmProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
      default:
        // library: tink (XChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }
  }
}
