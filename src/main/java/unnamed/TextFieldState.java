/*
 * Pairs a text string with a parent Expression. hasText is false for null or empty text, and
 * toString appends the text to the parent's string.
 */
package unnamed;

import java.util.ArrayList;

public final class TextFieldState {
    public final Expression parent;
    public String text = "";

    public TextFieldState(Expression expression, String text) {
        new ArrayList<>();
        this.parent = expression;
        this.text = text;
    }

    public final boolean hasText() {
        if (this.text == null || this.text.length() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
       return this.parent.toString() + text;
    }

}
