package unnamed;

import com.zenvotro.nicev.DrawInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * One note pad's state: its recognised LaTeX text, the result shown beside it, the parsed
 * equation (store, recalculated with the page's shared variables) and the equation as last
 * recognised (savedStore).
 */
public final class InputBinding {
    public String text;
    public String resultText;
    public VariableStore savedStore;
    public VariableStore store;
    public DrawStyle style;
    public DrawInputView view;
    public InputCallback callback;

    /**
     * Takes newly recognised text into both stores and tells the callback.
     */
    public void setText(String latex) {
        text = latex;
        savedStore.parse(latex);
        store.parse(latex);
        if (callback != null) {
            callback.onValueChanged(this);
        }
    }

    /**
     * Uses the shared variables: "a = b + 1" with b known assigns a, and a plain expression whose
     * variables are all known gets its value.
     */
    public void resolve(HashMap vars) {
        VariableStore s = store;
        if (s.terms.size() == 2) {
            Expression left = (Expression) s.terms.get(0);
            Expression right = (Expression) s.terms.get(1);
            if (left.isSingleVariable() && vars.keySet().containsAll(right.variableNames())) {
                s.assignments.put(left.toString(), right.evaluate((Map) vars));
            }
        } else if (s.terms.size() == 1) {
            Expression expression = (Expression) s.terms.get(0);
            if (vars.keySet().containsAll(expression.variableNames())) {
                s.value = expression.evaluate((Map) vars);
            }
        }
    }

    /**
     * Sets the result text from the current value (empty when there is none) and redraws the pad;
     * the changed pad is redrawn at once.
     */
    public void refresh(boolean changed) {
        double value = store.value;
        resultText = Double.isNaN(value) || text.length() == 0 ? "" : "=" + LatexMathParser.formatNumber(5, value);
        view.redrawBitmap(changed);
    }

    /**
     * Empties the text, result and both stores, then tells the callback.
     */
    public void clear() {
        text = "";
        resultText = "";
        VariableStore[] stores = {store, savedStore};
        for (VariableStore s : stores) {
            s.terms.clear();
            s.value = Double.NaN;
            s.assignments.clear();
        }
        if (callback != null) {
            callback.onValueChanged(this);
        }
    }
}
