/*
 * Encoder chosen by kind. Kind 1 writes a Map.Entry's key and value into a ProtoWriter under the
 * fields tp1.f and tp1.g. Kind 0 and any other kind throw ec0, naming the value's class as having
 * no encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Tagged {
    public final byte kind;

    public MapEntryEncoder(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Tagged
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                throw new ec0("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ProtoWriter protoWriter = (ProtoWriter) obj2;
                protoWriter.add(tp1.f, entry.getKey());
                protoWriter.add(tp1.g, entry.getValue());
                return;
            default:
                throw new ec0("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
