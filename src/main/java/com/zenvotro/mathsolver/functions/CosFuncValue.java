/*
 * Cosine node built on the trig base class. Evaluation converts degrees to radians when the angle
 * mode is degrees, then applies Math.cos. The derivative is built symbolically as -sin(u) times
 * u'.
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

public class CosFuncValue extends TrigBaseFuncValue {
    public CosFuncValue(){
    }
    public CosFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        double x=Inputs.get(0).numericValue();
        // Degrees become radians as x*π/180, so 60 becomes π/3 and the result is 0.5.
        if(IsAngleDegree()){
            x*=Math.PI;
            x/=180;
        }
        return Math.cos(x);
    }


    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        double x=Inputs.get(0).evaluate(substitutions);
        // Same conversion as the form without substitutions, applied after the input has been
        // evaluated with the map.
        if(IsAngleDegree()){
            x*=Math.PI;
            x/=180;
        }
        return Math.cos(x);
    }
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        Expression x=Inputs.get(0);
        //If x doesnt contain variable then return 0
        if(!x.variableNames().contains(var))return new ConstantValue(0.0);
        //Else will have to differentiate this and use chain rule.

        ExpressionProduct expr1=new ExpressionProduct();
        // A "-" sign on a product that holds a single sine term gives -sin(u).
        expr1.sign = "-";
        expr1.terms.add(new SinFuncValue(new ArrayList<Expression>(List.of(x.clone()))));
        // Chain rule: -sin(u) is multiplied by u', so cos(2x) gives -sin(2x)*2.
        Expression result=new Expression(expr1)
                .multiply(x.derivative(var),false);
        return new ExpressionValue(result);
    }
}
