/*
 * Represents the hyperbolic tangent of its first input, with derivative (1 - tanh^2(u)) * du/dx.
 * The derivative starts from an expression holding 1, adds a negatively signed product containing
 * tanh squared of a cloned input, and multiplies the result by the inner derivative.
 */
package com.zenvotro.mathsolver.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionProduct;
import unnamed.ExpressionTerm;
import unnamed.ExpressionValue;

public class TanhFuncValue extends MathBaseFuncValue {
    public TanhFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        return Math.tanh(getInputs().get(0).numericValue());
    }

    @Override
    public ExpressionTerm BaseDerivative(String varName) {
        Expression innerFunction = getInputs().get(0);
        if (innerFunction.variableNames().contains(varName)) {
            // d/dx tanh(u) = (1 - tanh^2(u)) * du/dx
            var rhs = new ExpressionProduct();
            // The minus sign on this product makes the added term subtract tanh squared from 1.
            rhs.sign = "-";

            var tanhFunc = new TanhFuncValue(new ArrayList<>(List.of(innerFunction.clone())));
            tanhFunc.setSuperscript(new Expression(2.0));
            rhs.terms.add(tanhFunc);

            // Starting from the constant 1 and adding the negative product forms 1 - tanh^2(u),
            // which gives 1 at u = 0.
            var oneMinusTanhSquared = new Expression(1.0);
            oneMinusTanhSquared.terms.add(rhs);
            return new ExpressionValue(oneMinusTanhSquared.multiply(innerFunction.derivative(varName), false));
        }
        return new ConstantValue(0.0);
    }

    public TanhFuncValue(){}

    @Override
    public double BaseToDouble(Map<String, Double> Variables) {
        return Math.tanh(getInputs().get(0).evaluate(Variables));
    }
}
