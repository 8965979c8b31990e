package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a log upload reply: how long to wait before the next request.
 */
public final class LogResponseParser {
    public final long waitMillis;

    public LogResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponseParser parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    // The value comes as a string or as a number.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponseParser(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponseParser(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
