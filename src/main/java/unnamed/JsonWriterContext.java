/*
 * The constructor registers every encoder from both maps with a GsonBuilder and opens one
 * JsonWriter over the given writer. add can then be called any number of times, each call writing
 * one value to that same JsonWriter. finish flushes but never closes, so the caller keeps
 * ownership of the writer.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Writes values as JSON to a writer. Types with a registered encoder use it; everything else is
 * written field by field. Null values are left out when ignoreNulls is set.
 */
public final class JsonWriterContext {
    public final Writer writer;
    public final Object fallbackEncoder;
    public final Gson gson;
    public final JsonWriter jsonWriter;

    public JsonWriterContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
        this.fallbackEncoder = fallbackEncoder;
        GsonBuilder builder = new GsonBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) objectEncoders.entrySet()) {
            // Each key must be a Type and each value an encoder kind that Gson accepts; otherwise
            // this call throws.
            builder.registerTypeAdapter((Type) entry.getKey(), entry.getValue());
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) valueEncoders.entrySet()) {
            builder.registerTypeAdapter((Type) entry.getKey(), entry.getValue());
        }
        // Gson drops null fields by default, so nulls are only written when ignoreNulls is false.
        if (!ignoreNulls) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
        try {
            // newJsonWriter declares IOException, which is rethrown here as an unchecked
            // EncodeException.
            this.jsonWriter = gson.newJsonWriter(writer);
        } catch (IOException exception) {
            throw new EncodeException("Couldn't open the JSON writer", exception);
        }
    }

    public final JsonWriterContext add(Object value) {
        try {
            // Encoding by the runtime class writes a subclass's own fields too; a null value falls
            // back to Object.class and is written as JSON null.
            gson.toJson(value, value == null ? Object.class : value.getClass(), jsonWriter);
        } catch (RuntimeException exception) {
            // Gson's runtime failures are wrapped with the value's text so the caller can see
            // which value failed.
            throw new EncodeException("Couldn't encode " + value, exception);
        }
        return this;
    }

    public final void finish() throws IOException {
        // The writer is flushed but left open.
        jsonWriter.flush();
    }
}
