/*
 * Ceiling node. It rounds the first input up with Math.ceil, and its derivative is the constant 0.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionTerm;

public class CeilFuncValue extends MathBaseFuncValue {
    public CeilFuncValue(){
    }
    public CeilFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }
    @Override
    public double BaseToDouble() {

        // Rounds toward positive infinity, so -1.5 gives -1.0 and 1.2 gives 2.0.
        return Math.ceil(getInputs().get(0).numericValue());
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {

        return Math.ceil(Inputs.get(0).evaluate(substitutions));
    }
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // A step function is flat between its jumps.
        return new ConstantValue(0.0);
    }
}
