/*
 * Static helpers for encoder field descriptors and size sums. describeField finishes one builder
 * with a numbered property and starts the next by name, while addProperty only finishes.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.firebase.encoders.FieldDescriptor;

public abstract class ProtoFieldHelper {
    public static int computeSize2(int i, int i2, int i3) {
        // Adds the two given sizes to the value zzjl.zzA returns for i.
        return zzjl.zzA(i) + i2 + i3;
    }

    public static int computeSize3(int i, int i2, int i3, int i4) {
        return zzjl.zzA(i) + i2 + i3 + i4;
    }

    public static FieldDescriptor.Builder describeField(int i, FieldDescriptor.Builder builder, String str) {
        zzfa protoBuilder = new zzfa();
        protoBuilder.zza(i);
        builder.withProperty(protoBuilder.zzb()).build();
        return FieldDescriptor.builder(str);
    }

    public static StringBuilder buildString(String str, String str2, String str3, boolean z, String str4) {
        // The boolean is appended as true or false, between the third and fifth strings.
        return new StringBuilder(str).append(str2).append(str3).append(z).append(str4);
    }

    public static void addProperty(int i, FieldDescriptor.Builder builder) {
        zzfa protoBuilder = new zzfa();
        protoBuilder.zza(i);
        builder.withProperty(protoBuilder.zzb()).build();
    }
}
