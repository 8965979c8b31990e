// Stand-in for a renamed Firebase encoders internal (an object encoder's context) that the
// decompiled copies name: encoders add named fields to it.
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldName field, Object value) throws IOException;
}
