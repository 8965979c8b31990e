/*
 * Represents the tangent of its first input and converts from degrees when that input carries a
 * degree unit. The derivative follows the chain rule: a product of 1 and a divided, squared cosine
 * of a cloned input, multiplied by the input's derivative. Both numeric paths apply the same
 * degree conversion before Math.tan.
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

public class TanFuncValue extends TrigBaseFuncValue {
    public TanFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        var value = getInputs().get(0).numericValue();
        // Degrees are turned into radians first, so 45 becomes pi/4 and the result is close to 1.
        if (IsAngleDegree()){ value = value * Math.PI / 180; }
        return Math.tan(value);
    }

    @Override
    public ExpressionTerm BaseDerivative(String varName) {
        Expression innerFunc = getInputs().get(0);
        if (innerFunc.variableNames().contains(varName)) {
            // d/dx tan(u) = 1 / cos^2(u) * du/dx
            var tanFunc = new ExpressionProduct(new ConstantValue(1.0));

            var cosFunc = new CosFuncValue(new ArrayList<>(List.of(innerFunc.clone())));
            // The superscript 2 squares the cosine, and division moves it into the denominator.
            cosFunc.setSuperscript(new Expression(2.0));
            cosFunc.setDivision(true);
            tanFunc.terms.add(cosFunc);

            return new ExpressionValue(new Expression(tanFunc).multiply(innerFunc.derivative(varName), false));
        }
        return new ConstantValue(0.0);
    }

    public TanFuncValue(){}

    @Override
    public double BaseToDouble(Map<String, Double> Variables) {
        var value = getInputs().get(0).evaluate(Variables);
        if (IsAngleDegree()){ value = value * Math.PI / 180; }
        return Math.tan(value);
    }
}
