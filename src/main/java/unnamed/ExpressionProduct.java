/*
 * A signed product of ExpressionTerm factors, with sign "+", "-", "±" or empty. It differentiates
 * by the product rule, splits factors into numeric and symbolic parts, compares products as
 * multisets, combines signs, evaluates to a double and formats itself. Factors are shared by
 * reference between products, except where cloneTerms, clone or differentiate clone them. format
 * and toString reorder the term list in place through normalizeDivisions, so printing a product
 * can change its factor order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExpressionProduct {
    /**
     * Each factor is printed by format with its index in this list, so the order of the list
     * affects the output.
     */
    public final ArrayList terms;
    /**
     * An empty sign is treated as "+" by isPositive, equals and combineSigns.
     */
    public String sign;

    public ExpressionProduct() {
        this.terms = new ArrayList();
        this.sign = "+";
    }

    public ExpressionProduct(ExpressionTerm term) {
        this();
        this.terms.add(term);
    }

    public ExpressionProduct(ArrayList terms) {
        this();
        this.terms.addAll(terms);
    }

    public static ExpressionTerm differentiate(String varName, ArrayList terms) {
        // A single factor needs no product rule; its own derivative is returned directly.
        if (terms.size() == 1) {
            ExpressionTerm term = (ExpressionTerm) terms.get(0);
            return term.Derivative(varName);
        }

        // Product rule: for f·g·h this builds f'·g·h + g'·f·h + h'·f·g, one product per factor,
        // with the derivative first and clones of the other factors after it. Each new product has
        // sign "+".
        Expression expr = new Expression();
        Iterator it1 = terms.iterator();
        while (it1.hasNext()) {
            ExpressionTerm target = (ExpressionTerm) it1.next();
            ExpressionProduct product = new ExpressionProduct();
            ExpressionTerm derivative = target.Derivative(varName);
            product.terms.add(derivative);
            Iterator it2 = terms.iterator();
            while (it2.hasNext()) {
                ExpressionTerm other = (ExpressionTerm) it2.next();
                // Uses identity, not equals, so an equal but distinct factor is still included; if
                // the same object appears twice in the list, both occurrences are skipped.
                if (other != target) {
                    ExpressionTerm cloned = other.clone();
                    // Each cloned cofactor has its IsDivision flag cleared before it joins the
                    // product.
                    cloned.IsDivision = false;
                    product.terms.add(cloned);
                }
            }
            expr.terms.add(product);
        }

        // The whole sum of products is returned wrapped as a single ExpressionValue term.
        ExpressionValue result = new ExpressionValue(expr);
        return result;
    }

    public static ArrayList cloneTerms(ArrayList terms) {
        ArrayList newTerms = new ArrayList();
        Iterator it1 = terms.iterator();
        while (it1.hasNext()) {
            ExpressionTerm term = (ExpressionTerm) it1.next();
            ExpressionTerm cloned = term.clone();
            newTerms.add(cloned);
        }
        return newTerms;
    }

    public static Expression multiplyAll(ArrayList terms, ArrayList expressions) {
        // Loose factors, when there are any, become one more Expression inserted at the front, so
        // they are multiplied first; this changes the caller's expressions list.
        if (!terms.isEmpty()) {
            ExpressionProduct product = new ExpressionProduct();
            product.terms.addAll(terms);
            expressions.add(0, new Expression(product));
        }

        // After the insert, expressions must be non-empty, or get(0) throws.
        Expression result = (Expression) expressions.get(0);
        int size = expressions.size();
        for (int i = 1; i < size; i++) {
            // Each partial result is simplified with a new Context3 after every multiplication, so
            // A, B, C gives simplify(simplify(A·B)·C).
            result = result.multiply((Expression) expressions.get(i), false);
            Context3 newContext = new Context3();
            result.simplify(0, newContext);
        }
        return result;
    }

    public void normalizeDivisions() {
        // Acts only when the first factor is a division.
        if (!terms.isEmpty() && ((ExpressionTerm) terms.get(0)).IsDivision()) {
            // move non-division terms to the front
            int size = terms.size();
            // Each non-division factor found is swapped with whatever is at index 0, so index 0
            // ends up holding the last one; [/a, b, c] becomes [b, /a, c] and then [c, /a, b].
            for (int i = 1; i < size; i++) {
                if (!((ExpressionTerm) terms.get(i)).IsDivision()) {
                    ExpressionTerm term = (ExpressionTerm) terms.get(i);
                    terms.set(i, (ExpressionTerm) terms.get(0));
                    terms.set(0, term);
                }
            }
            // If every factor is a division, a constant 1 is put in front so that the list no
            // longer starts with a division; [/a] becomes [1, /a].
            if (((ExpressionTerm) terms.get(0)).IsDivision()) {
                ConstantValue one = new ConstantValue(1.0);
                terms.add(0, one);
            }
        }
    }

    public ExpressionProduct getConvertibleTerms() {
        ArrayList converted = new ArrayList();
        // Iterates over a copy of the list; the selected terms are shared with this product, not
        // cloned.
        Iterator it = new ArrayList(terms).iterator();
        while (it.hasNext()) {
            ExpressionTerm term = (ExpressionTerm) it.next();
            if (term.IsConvertibleToDouble()) {
                converted.add(term);
            }
        }
        // With no numeric factor the result is the constant 1, the neutral factor of a product.
        // Either way the returned product has sign "+", not this product's sign.
        if (converted.isEmpty()) {
            ConstantValue one = new ConstantValue(1.0);
            return new ExpressionProduct(one);
        }
        return new ExpressionProduct(converted);
    }

    /**
     * True when every term has a numeric value.
     */
    public boolean isConvertibleToDouble() {
        // An empty product yields true.
        Iterator it = terms.iterator();
        while (it.hasNext()) {
            if (!((ExpressionTerm) it.next()).IsConvertibleToDouble()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Complement of getConvertibleTerms, except that an empty result stays empty instead of
     * becoming 1; the result's sign is "+".
     */
    public ExpressionProduct getSymbolicTerms() {
        ArrayList symbolic = new ArrayList();
        Iterator it = new ArrayList(terms).iterator();
        while (it.hasNext()) {
            ExpressionTerm term = (ExpressionTerm) it.next();
            if (!term.IsConvertibleToDouble()) {
                symbolic.add(term);
            }
        }
        return new ExpressionProduct(symbolic);
    }

    /**
     * Checks order-insensitive membership both ways and counts duplicates, so [a, a, b]
     * does not equal [a, b, b].
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && ExpressionProduct.class == obj.getClass()) {
            ExpressionProduct other = (ExpressionProduct) obj;
            ArrayList otherTerms = other.terms;
            if (terms.size() == otherTerms.size()) {
                // An empty sign and "+" count as the same sign.
                String signThis = sign.length() == 0 ? "+" : sign;
                String signOther = other.sign.length() == 0 ? "+" : other.sign;
                if (signThis.equals(signOther)) {
                    for (int i = 0; i < terms.size(); i++) {
                        if (!otherTerms.contains(terms.get(i))) {
                            return false;
                        }
                        if (!terms.contains(otherTerms.get(i))) {
                            return false;
                        }
                        // Membership alone would accept [a, a, b] against [a, b, b]; the count of
                        // a (2 against 1) rejects it.
                        if (countOf(terms, terms.get(i)) != countOf(otherTerms, terms.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static int countOf(ArrayList list, Object item) {
        int count = 0;
        for (int j = 0; j < list.size(); j++) {
            // Counts with equals and handles null, matching the test that contains uses.
            if (item == null ? list.get(j) == null : item.equals(list.get(j))) {
                count++;
            }
        }
        return count;
    }

    public boolean isSingleVariable() {
        // True only for exactly one factor that is an Operator; format then leaves off a "+" sign
        // even when flags is positive.
        boolean result = terms.size() == 1;
        if (result) {
            result = terms.get(0) instanceof Operator;
        }
        return result;
    }

    public boolean hasSameSymbols(ExpressionProduct other) {
        ExpressionProduct symbols1 = getSymbolicTerms();
        ExpressionProduct symbols2 = other.getSymbolicTerms();
        ArrayList terms2 = symbols2.terms;
        ArrayList terms1 = symbols1.terms;

        // Compares only the non-numeric factors, so 2·x and 5·x match, and two purely numeric
        // products match. Both symbolic parts carry "+", so the products' own signs are ignored.
        if (terms1.isEmpty() && terms2.isEmpty()) {
            return true;
        }
        if (terms1.size() != terms2.size()) {
            return false;
        }
        return symbols1.equals(symbols2);
    }

    public boolean isSimpleTerm() {
        // True only for a single ConstantValue or Constant factor that has no subscript or
        // superscript.
        if (terms.size() != 1) {
            return false;
        }
        ExpressionTerm term = (ExpressionTerm) terms.get(0);
        if (terms.size() != 1) {
            return false;
        }
        ExpressionTerm first = (ExpressionTerm) terms.get(0);
        boolean isConstant = (first instanceof ConstantValue) || (first instanceof Constant);
        if (!isConstant) {
            return false;
        }
        boolean hasSubscriptOrSuper = term.HasSubscriptOrSuperscript();
        return !hasSubscriptOrSuper;
    }

    public boolean isPositive() {
        return sign.length() == 0 || sign.equals("+");
    }

    /**
     * "±" wins over any sign. Equal signs give "+", anything else gives "-". An empty sign is
     * treated as "+" here.
     */
    public String combineSigns(String otherSign) {
        if (sign.equals("±") || otherSign.equals("±")) {
            return "±";
        }
        // Equal signs cancel ("-" with "-" gives "+"). An empty sign on this side passes the
        // isPositive test, so "" with "+" gives "+", while "-" with "" gives "-".
        if (otherSign.equals(sign) || (isPositive() && (otherSign.length() == 0 || otherSign.equals("+")))) {
            return "+";
        }
        return "-";
    }

    public double getValue() {
        double result = 1.0;
        Iterator it = terms.iterator();
        while (it.hasNext()) {
            ExpressionTerm term = (ExpressionTerm) it.next();
            result *= term.ToDouble();
        }
        if (!isPositive()) {
            result = -result;
        }
        return result;
    }

    @Override
    public ExpressionProduct clone() {
        // The copy gets a new list of cloned terms, so reordering or editing either product leaves
        // the other unchanged.
        ExpressionProduct copy = new ExpressionProduct();
        copy.sign = sign;
        Iterator it = terms.iterator();
        while (it.hasNext()) {
            ExpressionTerm term = (ExpressionTerm) it.next();
            ExpressionTerm cloned = term.clone();
            copy.terms.add(cloned);
        }
        return copy;
    }

    public String format(int flags) {
        // Reorders the factors in place before printing, so format and toString both change this
        // product's factor order.
        normalizeDivisions();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < terms.size()) {
            ExpressionTerm term = (ExpressionTerm) terms.get(i);
            // Each term is given its index in the list when it prints itself.
            sb.append(term.toString(i));
            i++;
        }
        String content = sb.toString();
        // A positive sign is printed only when flags is above 0 and the product is not a lone
        // Operator, while "-" and "±" are always put in front. With flags 0, as toString passes,
        // "+" is dropped.
        if (isPositive()) {
            if (flags > 0 && !isSingleVariable()) {
                content = StringConcat.join(new StringBuilder(), sign, content);
            }
        } else {
            content = StringConcat.join(new StringBuilder(), sign, content);
        }
        return content;
    }

    @Override
    public String toString() {
        return format(0);
    }
}
