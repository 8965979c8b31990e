/*
 * Hyperbolic cosine node. It evaluates Math.cosh of the first input, with or without
 * substitutions, and builds the derivative symbolically as sinh(u) times u'.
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

public class CoshFuncValue extends MathBaseFuncValue {
    public CoshFuncValue(){
    }
    public CoshFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // cosh is even and at least 1 for any real input, so cosh(-2) equals cosh(2).
        return Math.cosh(getInputs().get(0).numericValue());
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Math.cosh(Inputs.get(0).evaluate(substitutions));
    }
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        Expression x=Inputs.get(0);
        //If x doesnt contain variable then return 0
        if(!x.variableNames().contains(var))return new ConstantValue(0.0);
        //Else will have to differentiate this and use chain rule.
        ExpressionProduct expr1=new ExpressionProduct();
        // No sign is set on the product, so the sinh term stays positive, unlike the cosine
        // derivative.
        expr1.terms.add(new SinhFuncValue(new ArrayList<Expression>(List.of(x.clone()))));
        // Chain rule: sinh of a clone of the input is multiplied by the input's derivative.
        Expression result=new Expression(expr1)
                .multiply(x.derivative(var),false);
        return new ExpressionValue(result);
    }
}
