package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Performs a request over HttpURLConnection; kind records which role built it.
 */
public final class HttpStack {
    public final byte kind;

    public HttpStack(byte kind) {
        this.kind = kind;
    }

    /**
     * GETs the request's url with the extra headers and the policy's timeout. The body stream is
     * left open for the caller; a status of -1 is an IOException.
     */
    public static Response executeRequest(NetworkRequest request, Map additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        int timeoutMs = request.retryPolicy.left;
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Object key : additionalHeaders.keySet()) {
            connection.setRequestProperty((String) key, (String) additionalHeaders.get(key));
        }
        int statusCode = connection.getResponseCode();
        if (statusCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        List<HttpHeader> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    headers.add(new HttpHeader(entry.getKey(), value));
                }
            }
        }
        InputStream content = null;
        // HEAD-like answers (1xx, 204, 304) carry no body.
        if (!(100 <= statusCode && statusCode < 200) && statusCode != 204 && statusCode != 304) {
            try {
                content = connection.getInputStream();
            } catch (IOException e) {
                content = connection.getErrorStream();
            }
        }
        return new Response(statusCode, headers, connection.getContentLength(), content);
    }

    /**
     * A status line, its headers and the body stream (null when there is none).
     */
    public static final class Response {
        public final int statusCode;
        public final List<HttpHeader> headers;
        public final int contentLength;
        public final InputStream content;

        public Response(int statusCode, List<HttpHeader> headers, int contentLength, InputStream content) {
            this.statusCode = statusCode;
            this.headers = headers;
            this.contentLength = contentLength;
            this.content = content;
        }
    }
}
