/*
 * Gives one Function1 implementation that stands for many one-argument functions: the int fixed at
 * construction picks which static helper receives the argument. Kinds 0 to 4 go to chart helpers
 * on CartesianChart and CartesianChartKt, 5 to 8 to CaseInsensitiveMap, 9 to 28 to
 * CertificateAdapters, and every other value to CharsKt with an HttpMethod. Beyond kind the object
 * holds no state, and invoke returns whatever the chosen helper returns.
 */
package unnamed;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart;
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import io.ktor.http.HttpMethod;
import io.ktor.http.cio.internals.CharsKt;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.CaseInsensitiveString;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import okhttp3.tls.internal.der.AlgorithmIdentifier;
import okhttp3.tls.internal.der.AttributeTypeAndValue;
import okhttp3.tls.internal.der.BasicConstraints;
import okhttp3.tls.internal.der.Certificate;
import okhttp3.tls.internal.der.CertificateAdapters;
import okhttp3.tls.internal.der.Extension;
import okhttp3.tls.internal.der.PrivateKeyInfo;
import okhttp3.tls.internal.der.SubjectPublicKeyInfo;
import okhttp3.tls.internal.der.TbsCertificate;
import okhttp3.tls.internal.der.Validity;

// One function object for several targets; kind selects the target
public final class MultiTargetInvoker implements Function1 {
    /**
     * Final after construction, so one instance always calls the same helper; the caller must pick
     * the number that matches the argument it will pass.
     */
    public final int kind;

    public MultiTargetInvoker(int kind) {
        this.kind = kind;
    }

    /**
     * For most kinds the argument is cast before the helper runs, so a value of the wrong type
     * fails with a ClassCastException here rather than inside the helper.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return CartesianChart.f((CartesianChartModel) p1);
            case 1:
                return CartesianChart.d((ExtraStore) p1);
            case 2:
                return CartesianChart.b((CartesianChartModel) p1);
            case 3:
                return CartesianChartKt.a((ExtraStore) p1);
            case 4:
                return CartesianChartKt.b((CartesianChartModel) p1);
            case 5:
                // Cases 5 and 6 take a map entry, 7 a CaseInsensitiveString and 8 a plain String.
                return CaseInsensitiveMap.a((Map.Entry) p1);
            case 6:
                return CaseInsensitiveMap.b((Map.Entry) p1);
            case 7:
                return CaseInsensitiveMap.c((CaseInsensitiveString) p1);
            case 8:
                return CaseInsensitiveMap.d((String) p1);
            case 9:
                return CertificateAdapters.o((Validity) p1);
            case 10:
                return CertificateAdapters.a((List) p1);
            case 11:
                return CertificateAdapters.s((List) p1);
            case 12:
                // Cases 12 and 17 hand the argument on without a cast, so no type check happens
                // here for them.
                return CertificateAdapters.m(p1);
            case 13:
                return CertificateAdapters.l((AlgorithmIdentifier) p1);
            case 14:
                return CertificateAdapters.b((List) p1);
            case 15:
                return CertificateAdapters.k((BasicConstraints) p1);
            case 16:
                return CertificateAdapters.p((List) p1);
            case 17:
                return CertificateAdapters.r(p1);
            case 18:
                return CertificateAdapters.g((Extension) p1);
            case 19:
                return CertificateAdapters.t((List) p1);
            case 20:
                return CertificateAdapters.h((AttributeTypeAndValue) p1);
            case 21:
                return CertificateAdapters.f((List) p1);
            case 22:
                return CertificateAdapters.i((SubjectPublicKeyInfo) p1);
            case 23:
                return CertificateAdapters.e((List) p1);
            case 24:
                return CertificateAdapters.q((TbsCertificate) p1);
            case 25:
                return CertificateAdapters.n((List) p1);
            case 26:
                return CertificateAdapters.d((Certificate) p1);
            case 27:
                return CertificateAdapters.j((List) p1);
            case 28:
                return CertificateAdapters.c((PrivateKeyInfo) p1);
            // Covers 29 and any number outside 0 to 28, including negatives; the argument must
            // then be an HttpMethod.
            default:
                return CharsKt.b((HttpMethod) p1);
        }
    }
}
