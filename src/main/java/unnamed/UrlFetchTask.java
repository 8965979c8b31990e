/*
 * Fetches url with a plain HTTP GET inside get(), reading the whole body into memory in 8 KB
 * chunks and decoding it as UTF-8. Any exception, such as a malformed URL, a refused connection or
 * a timeout, yields null. The connection is disconnected in finally on every path.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * GETs a URL's body as UTF-8 text in the background; null when the fetch fails or the server
 * answers with an error status.
 */
public final class UrlFetchTask implements Supplier<String> {
    public final String url;
    public final byte kind;

    public UrlFetchTask(String url, byte kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public String get() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 30000 ms each for connecting and for each read, so a stalled server ends in an
            // exception and null.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // Asking for the response code sends the request; a status of 400 or more returns null
            // before any body is read.
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
