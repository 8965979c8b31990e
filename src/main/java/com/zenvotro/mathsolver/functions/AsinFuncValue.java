/*
 * Arc sine node. It evaluates Math.asin of the first input, with or without substitutions, and
 * builds the derivative symbolically as 1/sqrt(1-u^2) times u'.
 */
package com.zenvotro.mathsolver.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.ExpressionValue;
import unnamed.ExpressionProduct;

public class AsinFuncValue extends MathBaseFuncValue {
    public AsinFuncValue(){
    }
    public AsinFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // Math.asin gives NaN for any value outside [-1, 1].
        return Math.asin(getInputs().get(0).numericValue());
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Math.asin(Inputs.get(0).evaluate(substitutions));
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        //If first input doesnt contain variable then return 0
        if(!Inputs.get(0).variableNames().contains(var))return new ConstantValue(0.0);
        //Else will have to differentiate this and use chain rule.
        //1/sqrt(1-x^2) * x'
        ExpressionProduct expression = new ExpressionProduct();
        //Positive
        expression.terms.add(new ConstantValue(1.0));
        // The input's string form is parenthesised so that a compound u such as x+1 is squared as
        // a whole: 1-(x+1)^(2).
        Expression expr=new Expression("1-("+Inputs.get(0).toString()+")^(2)");
        ExpressionTerm eterm=new SqrtFuncValue(new ArrayList<Expression>(List.of(expr)));
        // Flags the square root as a divisor of the constant 1 in the product.
        eterm.IsDivision = true;
        expression.terms.add(eterm);
        // Chain rule: the outer derivative is multiplied by the input's derivative.
        expr=new Expression(expression)
                .multiply(Inputs.get(0).derivative(var),false);
        return new ExpressionValue(expr);
    }
}
