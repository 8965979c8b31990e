/*
 * Base for one factor of a symbolic expression: a subclass supplies the bare base through the
 * Base* hooks, and this class adds an optional exponent (Superscript), subscript, unit suffix and
 * division flag on top. Evaluation, simplification, expansion, printing, variable listing,
 * equality and differentiation each call the base hook first, then apply exponent, subscript and
 * division. Superscript and Subscript are held by reference and several methods change them in
 * place; only clone copies them. A null Superscript counts as exponent one throughout.
 */
package unnamed;

import com.zenvotro.mathsolver.functions.LogFuncValue;
import com.zenvotro.mathsolver.functions.MathBaseFuncValue;
import com.zenvotro.mathsolver.functions.WrapFuncValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ExpressionTerm {

    /**
     * Exponent of the base; null means none and reads as one in GetOrCreateSuperscript and
     * SuperscriptEquals.
     */
    public Expression Superscript = null;
    /**
     * Subscript of the base; null means none, and having one makes IsPolynomial false unless the
     * whole term is numeric.
     */
    public Expression Subscript = null;
    public boolean IsDivision = false; //if term is of the form 1/{{expression}} or 1/cos(x^2) etc.
    /**
     * Appended directly after the base text in toString and ToLatex, before any exponent or
     * subscript.
     */
    public String Unit = "";
    public boolean IsUnitDegree() {
        return Unit.equals("\u00b0");
    }
    /**
     * Changes the term itself, so calling toString or ToLatex can drop an exponent of one as a
     * side effect.
     */
    public void RemoveUnitSuperscript() {
        if (HasSuperscript() && Superscript.isOne())
            Superscript = null;
    }
    public abstract String BaseValueString();
    public abstract String BaseValueLatex();
    public abstract ExpressionTerm BaseClone();
    public abstract boolean BaseEquals(Object o);
    /**
     * Subclasses whose base is a plain number override this; IsConvertibleToDouble further needs
     * numeric superscript and subscript.
     */
    public boolean IsBaseConvertibleToDouble() {
        return false;
    }
    public abstract ExpressionTerm BaseDerivative(String variable);
    public abstract double BaseToDouble();
    public abstract double BaseToDouble(Map<String, Double> substitutions);
    public void BaseSimplify(int precision, Context3 context) {}
    public void BaseExpand(int precision, Context3 context) {}
    /**
     * A new mutable list is needed because VariableNames appends superscript and subscript names
     * to the returned list.
     */
    public List BaseVariableNames() {
        return new ArrayList();
    }
    public List<String> BaseAssignableVariableNames() {
        return BaseVariableNames();
    }
    public int BaseSortOrder() {
        return 5;
    }
    /**
     * Operator terms are never valid bases; every other subclass is valid unless it overrides
     * this.
     */
    public boolean IsBaseValid() {
        return !(this instanceof Operator);
    }
    public boolean IsBaseVariable() {
        return this instanceof Variable;
    }
    /**
     * A Variable whose name is in the map is replaced through replaceWith, so the returned term
     * may differ from this; an ExpressionValue instead substitutes inside its expression in place.
     * The subscript and superscript of the returned term are then substituted in place, and math
     * functions also substitute their inputs.
     */
    public ExpressionTerm SubstituteVariables(Map<String, Object> value) {
        ExpressionTerm ret = this;
        if (IsBaseVariable()) {
            Variable variable = (Variable)this;
            if (value.containsKey(variable.name)) {
                ret = variable.replaceWith(value.get(variable.name));
            }
        } else if (this instanceof ExpressionValue) {
            ExpressionValue exp = (ExpressionValue)this;
            exp.expression.substitute(value);
        }

        //Substitute _subscript and ^superscript
        if (ret.HasSubscript()) {
            ret.Subscript.substitute(value);
        }
        if (ret.HasSuperscript()) {
            ret.Superscript.substitute(value);
        }

        if (ret instanceof MathBaseFuncValue) {
            MathBaseFuncValue mathfunc = (MathBaseFuncValue)ret;
            mathfunc.SubstituteInputVariables(value);
        }

        return ret;
    }
    /**
     * When there is no exponent the returned one-expression is fresh and unattached, so changing
     * it does not alter the term.
     */
    public Expression GetOrCreateSuperscript() {
        if (HasSuperscript())
            return Superscript;
        else
            return new Expression(1.0);
    }
    public boolean HasSuperscript() {
        return Superscript != null;
    }
    public boolean HasSubscript() {
        return Subscript != null;
    }
    public boolean HasSubscriptOrSuperscript() {
        return Subscript != null || Superscript != null;
    }
    /*
     * -1 mean non-polynomial term
     */
    public int Degree() {
        if (!IsPolynomial())
            return -1;
        if (IsConvertibleToDouble())
            return 0;
        Expression s = GetOrCreateSuperscript();
        // The cast truncates, but IsPolynomial has already required a positive integer exponent by
        // this point.
        return (int) s.numericValue();
    }
    public boolean IsDivision() {
        return IsDivision;
    }
    /**
     * Simplifies the base through the subclass hook, then the exponent and subscript in place, and
     * returns this same term.
     */
    public ExpressionTerm Simplify(int precision, Context3 context) {
        BaseSimplify(precision, context);
        if (HasSuperscript())
            Superscript.simplify(precision, context);
        if (HasSubscript())
            Subscript.simplify(precision, context);
        return this;
    }
    /**
     * Exponent and subscript are expanded with precision + 1, one level deeper than the base.
     */
    public ExpressionTerm Expand(int precision, Context3 context) {
        BaseExpand(precision, context);
        if (HasSuperscript())
            Superscript.expand(precision + 1, context);
        if (HasSubscript())
            Subscript.expand(precision + 1, context);
        //Drop a superscript that has become one, except on wrapped functions
        if (!(this instanceof WrapFuncValue))
            RemoveUnitSuperscript();
        return this;
    }
    /**
     * Example: base 2 with exponent 3 and IsDivision set gives 2^3 = 8, then 1/8 = 0.125; a zero
     * base with IsDivision gives infinity as double division.
     */
    public double ToDouble() {
        double val = BaseToDouble();
        if (Superscript != null)
            val = Math.pow(val, Superscript.numericValue());
        if (IsDivision)
            val = 1 / val;
        return val;
    }
    public double ToDouble(Map<String, Double> substitutions) {
        double val = BaseToDouble(substitutions);
        if (Superscript != null)
            val = Math.pow(val, Superscript.evaluate(substitutions));
        if (IsDivision)
            val = 1 / val;
        return val;
    }
    /**
     * Constants pass first; otherwise the exponent, one if absent, must be a positive integer, and
     * math functions and subscripted terms fail. Example: x^2 passes, sin(x) and x_(1) do not.
     */
    public boolean IsPolynomial() {
        if (IsConvertibleToDouble())
            return true;
        if (!GetOrCreateSuperscript().isPositiveInteger())
            return false;
        if (this instanceof MathBaseFuncValue)
            return false;
        if (HasSubscript())
            return false;
        else
            return true;
    }
    public boolean IsConvertibleToDouble() {
        return IsBaseConvertibleToDouble() && (!HasSuperscript() || Superscript.isNumeric()) && (!HasSubscript() || Subscript.isNumeric());
    }
    public boolean IsValid() {
        return IsBaseValid() && (!HasSubscript() || Subscript.isValid()) && (!HasSuperscript() || Superscript.isValid());
    }
    /**
     * Only degree one counts, so x^2 has a variable base but returns false here.
     */
    public boolean IsVariable() {
        return IsBaseVariable() && Degree() == 1;
    }
    @Override
    public String toString() {
        return toString(0);
    }
    /**
     * A precision above zero puts '*' in front to join the term after an earlier one; a division
     * term always gets '/' instead. Example: base x, exponent 2, precision 1 prints *x^(2).
     */
    public String toString(int precision) {
        String term = BaseValueString() + Unit;
        RemoveUnitSuperscript(); //remove kg^(1/1), as we'll show just kg
        if (Superscript != null)
            term += "^(" + Superscript.toString() + ")";
        if (Subscript != null)
            term += "_(" + Subscript.toString() + ")";
        if (!IsDivision)
            return precision > 0 ? ('*' + term) : term;
        else
            return '/' + term;
    }
    public String ToLatex() {
        return ToLatex(0);
    }
    /**
     * Unlike toString, precision and IsDivision are ignored here, so the result has no joining
     * sign.
     */
    public String ToLatex(int precision) {
        String term = BaseValueLatex() + Unit;
        RemoveUnitSuperscript(); //remove kg^(1/1), as we'll show just kg
        if (Superscript != null)
            term += "^{" + Superscript.toLatex() + "}";
        if (Subscript != null)
            term += "_{" + Subscript.toLatex() + "}";
        return term;
    }
    /**
     * Merges base, exponent and subscript names, removes duplicates with CursorUtil.distinct, then
     * sorts them in natural string order.
     */
    public List<String> VariableNames() {
        List<String> names = BaseVariableNames();
        if (Superscript != null)
            names.addAll(Superscript.variableNames());
        if (Subscript != null)
            names.addAll(Subscript.variableNames());
        names = CursorUtil.distinct(names);
        Collections.sort(names);
        return names;
    }
    /**
     * Same merge, deduplication and sort as VariableNames, using the assignable-name hooks.
     */
    public List<String> AssignableVariableNames() {
        List<String> names = BaseAssignableVariableNames();
        if (Superscript != null)
            names.addAll(Superscript.assignableVariables());
        if (Subscript != null)
            names.addAll(Subscript.assignableVariables());
        names = CursorUtil.distinct(names);
        Collections.sort(names);
        return names;
    }
    /**
     * A missing subscript matches a null or one subscript; otherwise Expression.equals decides.
     */
    public boolean SubscriptEquals(Expression subscript) {
        if (Subscript == null)
            return subscript == null || subscript.isOne();
        else
            return Subscript.equals(subscript);
    }
    public boolean SuperscriptEquals(Expression superscript) {
        if (Superscript == null)
            return superscript == null || superscript.isOne(); //Allow x == x^1
        else {
            return Superscript.equals(superscript);
        }
    }
    /**
     * Merges the other term's exponent as when multiplying like bases, by appending exponent terms
     * so exponents add or subtract. With equal division flags they add: x^2 times x^3 gives
     * x^(2+3). With this as division and other regular, the result is other minus this and the
     * flag is cleared: 1/x^2 times x^5 gives x^(5-2). With this regular and other a division, this
     * minus other. Both exponents are cloned first, so the other term is left unchanged.
     */
    public void CombineSuperscript(ExpressionTerm other) {
        if (IsDivision == other.IsDivision) {
            Expression result = GetOrCreateSuperscript();
            result = result.clone();
            result.terms.addAll(other.GetOrCreateSuperscript().clone().terms);
            Superscript = result;
        } else if (IsDivision) { //other term is regular and attached superscript is division
            Expression result = other.GetOrCreateSuperscript();
            result = result.clone();
            Expression superCopy = GetOrCreateSuperscript();
            superCopy = superCopy.clone();
            superCopy.negate();
            result.terms.addAll(superCopy.terms);
            Superscript = result;
            IsDivision = false;
        } else {
            Expression result = GetOrCreateSuperscript();
            result = result.clone();
            Expression other_superscript = other.GetOrCreateSuperscript();
            other_superscript = other_superscript.clone();
            other_superscript.negate();
            result.terms.addAll(other_superscript.terms);
            Superscript = result;
        }
    }
    @Override
    public boolean equals(Object o) {
        // The cast below needs BaseEquals to return false for any object that is not an
        // ExpressionTerm.
        if (!BaseEquals(o))
            return false;
        ExpressionTerm term = (ExpressionTerm)o;
        if (IsDivision != term.IsDivision)
            return false;
        if (!SuperscriptEquals(term.getSuperscript()))
            return false;
        if (!SubscriptEquals(term.getSubscript()))
            return false;
        return true;
    }
    /**
     * Three cases: no exponent defers to the base; an exponent containing the variable uses the
     * logarithmic rule, split on whether the base contains it too; otherwise the power rule
     * applies.
     */
    public ExpressionTerm Derivative(String variable) {
        if (!HasSuperscript())
            return BaseDerivative(variable);
        if (Superscript.variableNames().contains(variable)) {
            if (BaseVariableNames().contains(variable)) {
                // d(b^e) = b^e * (e * log(b)' + log(b) * e')
                ExpressionProduct baseProduct = new ExpressionProduct();
                // The copy keeps its exponent, giving b^e as the leading factor; only the copy's
                // division flag is cleared.
                ExpressionTerm baseCopy = clone();
                baseCopy.IsDivision = false;
                baseProduct.terms.add(baseCopy);
                Expression base = new Expression(baseProduct);
                // The log argument is built from BaseClone, which, unlike clone, is not followed
                // by copying exponent, subscript, unit or division flag.
                Object logArgument = new Expression(new ExpressionProduct(BaseClone()));
                ArrayList argumentList = new ArrayList(1);
                List arguments = ViewStringUtils.addAndUnmodifiableList(logArgument, argumentList, logArgument, argumentList);
                ExpressionTerm log = new LogFuncValue(new ArrayList(arguments));
                Expression exponent = new Expression();
                exponent.terms.addAll(Superscript.clone().terms);
                // first is e times the derivative of log(b) and second is log(b) times e'; their
                // terms are appended into one sum before multiplying by b^e.
                Expression first = exponent.multiply(new Expression(new ExpressionProduct(log.Derivative(variable))), true);
                Expression logExpression = new Expression();
                logExpression.terms.add(new ExpressionProduct(log.clone()));
                Expression second = logExpression.multiply(Superscript.derivative(variable), true);
                Expression sum = first.clone();
                sum.terms.addAll(second.clone().terms);
                return new ExpressionValue(base.multiply(sum, false));
            }
            // base is constant in the variable: d(b^e) = b^e * log(b) * e'
            ExpressionProduct baseProduct = new ExpressionProduct();
            ExpressionTerm baseCopy = clone();
            baseCopy.IsDivision = false;
            baseProduct.terms.add(baseCopy);
            Expression base = new Expression(baseProduct);
            Object logArgument = new Expression(new ExpressionProduct(BaseClone()));
            ArrayList argumentList = new ArrayList(1);
            List arguments = ViewStringUtils.addAndUnmodifiableList(logArgument, argumentList, logArgument, argumentList);
            ExpressionTerm log = new LogFuncValue(new ArrayList(arguments));
            Expression logExpression = new Expression();
            logExpression.terms.add(new ExpressionProduct(log.clone()));
            // Multiplies b^e by log(b) and by the exponent's derivative.
            return new ExpressionValue(base.multiply(logExpression.multiply(Superscript.derivative(variable), false), false));
        }
        // exponent is constant in the variable: multiply by the exponent and lower it by one
        ExpressionTerm derivative = BaseDerivative(variable);
        Expression exponentCopy = Superscript.clone();
        // Builds a one-product list holding the constant 1, which is negated and appended to the
        // exponent below.
        ArrayList ones = new ArrayList();
        ExpressionProduct one = new ExpressionProduct();
        double abs = Math.abs(1.0);
        ConstantValue number = new ConstantValue(abs);
        one.terms.add(number);
        ones.add(one);
        Expression lowered = exponentCopy.clone();
        ArrayList loweredTerms = lowered.terms;
        ArrayList negated = new ArrayList();
        int size = ones.size();
        int i = 0;
        while (i < size) {
            Object o = ones.get(i);
            i++;
            negated.add(((ExpressionProduct) o).clone());
        }
        int negatedSize = negated.size();
        int j = 0;
        while (j < negatedSize) {
            Object o = negated.get(j);
            j++;
            ExpressionProduct product = (ExpressionProduct) o;
            // Positive products become negative and explicit negatives become positive; continue
            // skips the second check so a product just set to '-' is not flipped back.
            if (product.isPositive()) {
                product.sign = "-";
                continue;
            }
            if (product.sign.equals("-")) {
                product.sign = "+";
            }
        }
        // Appending the negated 1 to the cloned exponent's terms makes it e - 1, leaving
        // Superscript itself unchanged.
        loweredTerms.addAll(negated);
        // The base takes exponent e - 1 and is multiplied by e and the base derivative. With e = 3
        // that is 3 * base^(3 - 1) * (base derivative).
        ExpressionTerm powered = BaseClone();
        // The lowered exponent goes on a bare clone of the base, so the original term is not
        // changed.
        powered.Superscript = lowered;
        ExpressionProduct derivativeProduct = new ExpressionProduct(powered);
        derivativeProduct.terms.add(derivative);
        // The exponent e multiplies the product of base^(e-1) and the base derivative, and the
        // result is wrapped as an ExpressionValue term.
        Expression result = Superscript.clone().multiply(new Expression(derivativeProduct), false);
        return new ExpressionValue(result);
    }
    @Override
    public ExpressionTerm clone() {
        // The subclass copies the base; unit, division flag and cloned subscript and exponent are
        // added here, so the copy can be changed without touching this term.
        ExpressionTerm copy = BaseClone();
        copy.Unit = Unit;
        copy.setDivision(IsDivision);
        if (HasSubscript())
            copy.setSubscript(Subscript.clone());
        if (HasSuperscript())
            copy.setSuperscript(Superscript.clone());
        return copy;
    }

    public Expression getSuperscript() {
        return Superscript;
    }
    public Expression getSubscript() {
        return Subscript;
    }
    public void setSuperscript(Expression value) {
        Superscript = value;
    }
    public void setSubscript(Expression value) {
        Subscript = value;
    }
    public void setDivision(boolean value) {
        IsDivision = value;
    }
}
