package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes a question's HTML showable: relative image sources point into the paper's image folder,
 * and with forceLTR the text is laid out left to right.
 */
public final class TextResolver {
    public static final Pattern IMAGE_SOURCE = Pattern.compile("(<img[^>]*?\\bsrc\\s*=\\s*[\"'])(?![a-zA-Z]+:|/)([^\"']+)", Pattern.CASE_INSENSITIVE);

    public final String imageFolder;
    public final boolean forceLTR;

    public TextResolver(String imageFolder, boolean forceLTR) {
        this.imageFolder = imageFolder;
        this.forceLTR = forceLTR;
    }

    public final String resolve(String text) {
        Matcher matcher = IMAGE_SOURCE.matcher(text);
        String resolved = matcher.replaceAll("$1" + Matcher.quoteReplacement(this.imageFolder + "/") + "$2");
        return this.forceLTR ? "<div dir=\"ltr\">" + resolved + "</div>" : resolved;
    }
}
