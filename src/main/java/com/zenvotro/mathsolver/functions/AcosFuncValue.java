/*
 * Arc cosine node. It evaluates Math.acos of the first input, with or without substitutions, and
 * builds the derivative symbolically as -1/sqrt(1-u^2) times u'.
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

public class AcosFuncValue extends MathBaseFuncValue {
    public AcosFuncValue(){
    }
    public AcosFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // Math.acos gives NaN for any value outside [-1, 1].
        return Math.acos(getInputs().get(0).numericValue());
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Math.acos(Inputs.get(0).evaluate(substitutions));
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        //If first input doesnt contain variable then return 0
        if(!Inputs.get(0).variableNames().contains(var))return new ConstantValue(0.0);
        //Else will have to differentiate this and use chain rule.
        //-1/sqrt(1-x^2) * x'
        ExpressionProduct expression = new ExpressionProduct();
        expression.sign = "-";
        //Negative
        expression.terms.add(new ConstantValue(1.0));
        // The input's string form is wrapped in parentheses so that u = x+1 yields 1-(x+1)^(2)
        // rather than 1-x+1^(2).
        Expression expr=new Expression("1-("+Inputs.get(0).toString()+")^(2)");
        ExpressionTerm eterm=new SqrtFuncValue(new ArrayList<Expression>(List.of(expr)));
        // Flags the square root as a divisor, which turns the product into the negative constant 1
        // over sqrt(...).
        eterm.IsDivision = true;
        expression.terms.add(eterm);
        // Chain rule: the outer derivative is multiplied by the derivative of the input.
        expr=new Expression(expression)
                .multiply(Inputs.get(0).derivative(var),false);
        return new ExpressionValue(expr);
    }
}
