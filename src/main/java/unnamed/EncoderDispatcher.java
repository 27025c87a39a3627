/*
 * Forwards each encode request to one of two Firebase encoder routines, chosen once at
 * construction. One class can therefore stand in for either encoder callback.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class EncoderDispatcher implements ObjectEncoder {
    /* 0 selects the JSON encoder, anything else the protobuf encoder */
    public final int kind;

    public EncoderDispatcher(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // The value and context pass through untouched. obj2 must be an ObjectEncoderContext or
        // the cast throws ClassCastException. The default branch catches every non-zero kind.
        switch (this.kind) {
            default:
                ProtobufEncoder.Builder.a(obj, (ObjectEncoderContext) obj2);
                return;
            case 0:
                JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) obj2);
                return;
        }
    }
}
