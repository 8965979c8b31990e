/*
 * Arc tangent node. It evaluates Math.atan of the first input and builds the derivative
 * symbolically as 1/(1+u^2) times u'.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.ExpressionValue;
import unnamed.ExpressionProduct;

public class AtanFuncValue extends MathBaseFuncValue {
    public AtanFuncValue(){
    }
    public AtanFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {

        // This form always uses the one-argument atan, even when two inputs are present.
        return Math.atan(getInputs().get(0).numericValue());
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        // With exactly two inputs the first is y and the second is x, so atan2(1, -1) gives 3π/4
        // instead of atan(-1) = -π/4.
        if(Inputs.size()==2){
            //is atan2
            return Math.atan2(Inputs.get(0).evaluate(substitutions),Inputs.get(1).evaluate(substitutions));
        }
        return Math.atan(Inputs.get(0).evaluate(substitutions));
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // The derivative is built from the first input only.
        if(!Inputs.get(0).variableNames().contains(var))return new ConstantValue(0.0);
        //1/(1+x^2) * x'
        ExpressionProduct expression = new ExpressionProduct();
        expression.terms.add(new ConstantValue(1.0));
        Expression expr=new Expression("1+("+Inputs.get(0).toString()+")^(2)");
        // The denominator is a plain expression value, not a function node, and setDivision makes
        // it divide the constant 1.
        ExpressionTerm eterm=new ExpressionValue(expr);
        eterm.setDivision(true);
        expression.terms.add(eterm);
        expr=new Expression(expression)
                .multiply(Inputs.get(0).derivative(var),false);
        return new ExpressionValue(expr);
    }
}
