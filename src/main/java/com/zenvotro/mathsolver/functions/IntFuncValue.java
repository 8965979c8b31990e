/*
 * Represents a definite integral of its single input, with the lower bound in the subscript and
 * the upper bound in the superscript. Numeric conversion is reported only when the integrand has
 * at most one variable and both bounds are numeric. Evaluation then applies Simpson's rule over 40
 * intervals, leaving out points where the integrand is NaN or infinite.
 */
package com.zenvotro.mathsolver.functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Expression;

/**
 * The type Int func value.
 */
public class IntFuncValue extends WrapFuncValue {

    /**
     * Instantiates a new Int func value.
     *
     * @param inputs the inputs
     */
    public IntFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);

    }
    private static Double ExpressionRule(Map<String, Double> localvars, String varname, Expression expr, Double startx)
    {
        // Overwrites the entry for the integration variable at each sample, so one map is reused
        // for all 41 points.
        localvars.put(varname, startx);
        return expr.evaluate(localvars);
    }
    @Override
    public boolean IsConvertibleToDouble() {
        if (Inputs.size() != 1)
            return false;
        Expression expr = Inputs.get(0);
        List<String> vars = expr.variableNames();
        if (vars.size() > 1)
            return false;
        else if (vars.size() == 1) {
            expr = expr.clone();
            Map<String, Object> args = new HashMap<>();
            // Substituting 1 only probes whether the integrand reduces to a number once its
            // variable is fixed.
            args.put(vars.get(0), 1);
            expr.substitute(args);
            if (!expr.isNumeric())
                return false;
        }
        else if (!expr.isNumeric())
            return false;
        return HasSuperscript() &&
                HasSubscript() &&
                Superscript.isNumeric() &&
                Subscript.isNumeric();
    }

    /**
     * Integrates the input between the subscript and superscript bounds using Simpson's rule.
     *
     * @param values the values
     * @return the double
     */
    @Override
    public double ToDouble(Map<String, Double> values) {
        Expression expr = Inputs.get(0).clone();
        Map<String, Object> localvars = new HashMap<>(values);
        if (!localvars.isEmpty())  {
            expr.substitute(localvars);
        }
        double startx = Subscript.evaluate(values);
        double endx = Superscript.evaluate(values);
        List<String> vars = expr.variableNames();
        Map<String, Double> evalvars = new HashMap<>();

        double sum = 0;
        boolean bInvalid = true;

        double width = 40;
        // More than one caller binding gives NaN before any sampling.
        if (values.size() > 1) {
            return Double.NaN;
        }
        String var = "";
        if (vars.size() == 1) {
            var = vars.get(0);
        }
        double h = (endx - startx) / width;
        Double curval;
        // There are 41 sample points with weights 1,4,2,4,...,2,4,1; integrating 1 from 0 to 2
        // gives h = 0.05 and sum = 2 + 20*4 + 19*2 = 120, so h*sum/3 = 2.
        for (int i = 0; i <= width; ++i) {
            double k = startx + i * h;
            curval = ExpressionRule(evalvars, var, expr, k);
            if (!curval.isNaN() && !curval.isInfinite()) {
                if (i == 0 || i == width) {
                    sum += curval;
                }
                else {
                    sum += curval * ((i % 2) == 1 ? 4 : 2);
                }
                bInvalid = false;
            }
        }

        // Reached only when every sample was NaN or infinite.
        if (bInvalid)
            return Double.NaN;

        double r = h * sum / 3;
        if (IsDivision)
            r = 1 / r;
        return r;
    }

    /**
     * Instantiates a new Int func value.
     */
    public IntFuncValue() {

    }

    @Override
    public double ToDouble() {
        return ToDouble(new HashMap<String, Double>());
    }
}
