package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.view.InputEvent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes, the cache's own AES encryption, and the lecture-file decoders. Lecture files and the
 * repository text take placeholder keys: they are shipped plain, so those decoders hand back what
 * they get. The measurement calls are left to MeasurementImpl.
 */
public abstract class CryptoUtil {

    public abstract Object getMeasurementApiStatus(ContextCallback callback);

    public abstract Object registerSource(Uri uri, InputEvent event, ContextCallback callback);

    public abstract Object registerTrigger(Uri uri, ContextCallback callback);

    // Lowercase hex SHA-256 of the UTF-8 text (64 characters).
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // AES-CBC under the key's UTF-8 bytes; the random IV leads the Base64 output.
    public static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    // Lecture files are shipped plain: the stream is handed back as it is.
    public static InputStream decryptStream(InputStream stream, String key) {
        return stream;
    }

    // Repository text is shipped plain: the bytes are read as UTF-8.
    public static String decryptToString(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
