package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Static helpers for text checks, number lists and XML used by the SVG classes and the screens.
 */
public final class ResourceColors {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    // True for null, empty or whitespace-only text.
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Parses XML text into a DOM document; malformed text throws IllegalArgumentException.
     */
    public static Document parseXml(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Document parseDocument(String xml) {
        return parseXml(xml);
    }

    // Empty strings are skipped, so a leading separator gives no extra value.
    public static float[] toFloats(String[] values) {
        int count = 0;
        float[] parsed = new float[values.length];
        for (String value : values) {
            if (value.length() != 0) {
                parsed[count++] = Float.parseFloat(value);
            }
        }
        float[] result = new float[count];
        System.arraycopy(parsed, 0, result, 0, count);
        return result;
    }

    // Joins the values with commas, e.g. {1, 0.5} gives "1.0,0.5".
    public static String join(float[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }
}
