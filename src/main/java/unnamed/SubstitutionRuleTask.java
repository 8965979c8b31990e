/*
 * Runs the whole fetch on the calling thread: the body is read into memory, decoded as UTF-8 and
 * passed to a new DataSyncTask, so run blocks until storing finishes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Kind 0: downloads a challenge scoreboard file (a JSON list of results) and stores its rows
 * through DataSyncTask kind 0.
 */
public final class SubstitutionRuleTask implements Runnable {
    public final String url;
    public final byte kind;

    public SubstitutionRuleTask(String url, byte kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            InputStream in = new URL(url).openStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            } finally {
                // Closes the stream even when a read fails.
                in.close();
            }
            // Decoding only after the last chunk keeps multi-byte characters that are split across
            // chunks intact.
            new DataSyncTask(new String(buffer.toByteArray(), StandardCharsets.UTF_8), (byte) 0).run();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
