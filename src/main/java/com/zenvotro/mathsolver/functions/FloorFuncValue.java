/*
 * Represents the floor of its first input as an expression term, evaluating by rounding down and
 * reporting a zero derivative.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionTerm;

public class FloorFuncValue extends MathBaseFuncValue{
    /**
     * Instantiates a new Floor func value.
     */
    public FloorFuncValue() {

    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // A step function is flat between its jumps.
        return new ConstantValue(0.0);
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        // Rounds toward negative infinity, so -2.5 gives -3, not -2; only the first input is read.
        return Math.floor(Inputs.get(0).evaluate(values));
    }

    public FloorFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // Same rule, using the input's numeric value with no variable bindings.
        return Math.floor(getInputs().get(0).numericValue());
    }
}
