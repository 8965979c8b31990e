/*
 * Holds a key with the id "COMM" that carries a language, a description and a text, with
 * value-based equality, hashing and a readable toString.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends BaseKey {
    public final String description;
    public final String language;
    public final String text;

    /**
     * Arguments come in the order language, description, text, which differs from the field
     * declaration order.
     */
    public CommentFrame(String str, String str2, String str3) {
        super("COMM");
        this.language = str;
        this.description = str2;
        this.text = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) obj;
        // Language and description are compared directly, while text is compared null-tolerantly.
        return this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        // Chains language and then description through StringUtil.hashCombine, starting from 527,
        // then adds the text hash, or 0 when text is null.
        int hashCombine = StringUtil.hashCombine(StringUtil.hashCombine(527, 31, this.language), 31, this.description);
        String str = this.text;
        return hashCombine + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
