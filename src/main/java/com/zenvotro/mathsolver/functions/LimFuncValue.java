/*
 * Represents a limit whose input is the expression and whose subscript holds an assignment of the
 * limit variable to its target. Numeric conversion is reported only for a single input that is
 * numeric, or that has one variable matching the subscript's assigned name with a numeric target
 * and no superscript. Evaluation averages the input at points just below and just above the
 * target. Printing uses the base class's special forms, placing the scripts after the name and the
 * inputs in braces.
 */
package com.zenvotro.mathsolver.functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.ExpressionTerm;

/**
 * The type Lim func value.
 */
public class LimFuncValue extends MathBaseFuncValue {

    /**
     * Instantiates a new Lim func value.
     *
     * @param inputs the inputs
     */
    public LimFuncValue(List<Expression> inputs) {
        Inputs.addAll(inputs);
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // Differentiates each input and wraps the results in a new limit built only from those
        // inputs.
        return new LimFuncValue(InputsDerivative(var));
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        return Double.NaN;
    }

    @Override
    public double BaseToDouble() {
        return Double.NaN;
    }

    /**
     * Instantiates a new Lim func value.
     */
    public LimFuncValue() {

    }

    @Override
    public boolean IsConvertibleToDouble() {
        if (Inputs.size() == 1)
        {
            Expression expr = Inputs.get(0);
            List<String> vars = expr.variableNames();
            if (vars.size() > 1)
                return false;
            else if (vars.size() == 1) {
                expr = expr.clone();
                Map<String, Object> args = new HashMap<>();
                args.put(vars.get(0), 1);
                expr.substitute(args);
                if (expr.isNumeric()) {
                    // we can solve this if the subscript has only one parameter
                    if (!HasSuperscript() && HasSubscript()) {
                        HashMap<String, Expression> params = Subscript.toAssignmentMap();
                        if (!params.isEmpty()) {
                            // Only the first entry the assignment map yields is checked, and it
                            // must name the input's single variable.
                            if (params.keySet().iterator().next().equals(vars.get(0))) {
                                // the parameter value must be numeric
                                return params.values().iterator().next().isNumeric();
                            }
                        }
                    }
                }
            }
            else {
                if (expr.isNumeric())
                    return true;
            }
        }
        return false;
    }

    @Override
    public double ToDouble(Map<String, Double> values) {
        Expression expr = Inputs.get(0);
        if (expr.isNumeric())
            return IsDivision ? 1.0 / expr.numericValue() : expr.numericValue();
        HashMap<String, Expression> params = HasSubscript() ? Subscript.toAssignmentMap() : new HashMap<>();
        if (!params.isEmpty())
        {
            String var = params.keySet().iterator().next();
            Expression expr2 = params.values().iterator().next();
            double ev = expr2.evaluate(values);
            // use double limit method to approximate this
            Map<String, Double> localvars = new HashMap<>(values);
            // Samples at the target minus and plus 1e-8; for sin(x)/x with x assigned 0 both sides
            // give about 1, so the average is 1.
            localvars.put(var, ev - 0.00000001);
            double h = expr.evaluate(localvars);
            localvars.put(var, ev + 0.00000001);
            double d = expr.evaluate(localvars);
            // If the lower sample is NaN or infinite, the upper one is used as is, even if it is
            // also bad; if only the upper one is bad, the lower one is kept.
            if (Double.isNaN(h) || Double.isInfinite(h)) {
                h = d;
            }
            else if (!Double.isNaN(d) && !Double.isInfinite(d)) {
                h = (h + d) / 2;
            }
            if (IsDivision)
                h = 1.0 / h;
            return h;
        }
        // Without a subscript assignment there is no target, so the value is NaN.
        return Double.NaN;
    }

    @Override
    public String ToLatex(int mul) {
        return SpecialToLatex(mul);
    }

    @Override
    public String toString(int mul) {
        return SpecialToString(mul);
    }

    @Override
    public String BaseValueLatex() {
        // Gives lim followed by the inputs in braces, without the backslash that SpecialToLatex
        // adds.
        String lim = GetFuncName();
        if (Inputs.isEmpty())
        {
            return lim;
        }
        else
        {
            return lim +  "{" + InputsToLatex() + "}";
        }
    }

    @Override
    public String BaseValueString() {
        String lim = GetFuncName();
        if (Inputs.isEmpty())
        {
            return lim;
        }
        else
        {
            return lim +  "{" + InputsToString() + "}";
        }
    }
}
