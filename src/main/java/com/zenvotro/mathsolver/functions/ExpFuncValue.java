/*
 * Exponential node. It evaluates Math.exp of the first input, with or without substitutions, and
 * builds the derivative symbolically as e^u times u'.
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

public class ExpFuncValue extends MathBaseFuncValue {
    public ExpFuncValue(){
    }
    public ExpFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }
    @Override
    public double BaseToDouble() {
        // Large inputs overflow to Infinity; Math.exp(710) already does.
        return Math.exp(getInputs().get(0).numericValue());
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Math.exp(Inputs.get(0).evaluate(substitutions));
    }
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // A clone of the input goes into the new exponential term, while the original input
        // supplies u'.
        Expression x=Inputs.get(0);
            //If x doesnt contain variable then return 0
        if(!x.variableNames().contains(var))return new ConstantValue(0.0);
        //Else will have to differentiate this and use chain rule.
        ExpressionProduct expr1=new ExpressionProduct();
        expr1.terms.add(new ExpFuncValue(new ArrayList<Expression>(List.of(x.clone()))));
        // Chain rule: e^u times u', so exp(3x) gives exp(3x)*3.
        Expression result=new Expression(expr1)
                .multiply(x.derivative(var),false);
        return new ExpressionValue(result);

    }
}
