/*
 * Absolute value node. Numeric evaluation, with or without substitutions, applies Math.abs to the
 * first input, and LaTeX output wraps that input in \left| and \right| with an optional subscript
 * and superscript. The derivative is built symbolically as u times 1/|u| times u'.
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
import unnamed.LatexMathParser;

public class AbsFuncValue extends MathBaseFuncValue {
    public AbsFuncValue(){
    }
    public AbsFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }
    @Override
    public double BaseToDouble() {
        // Only the first input is read; any further inputs are ignored.
        return Math.abs(this.getInputs().get(0).numericValue());
    }
    @Override
    public String BaseValueLatex() {
        // With no inputs this returns the bare bars instead of reading index 0.
        if(getInputs().isEmpty())return "||";
        StringBuilder builder=new StringBuilder("\\left|");
        builder.append(getInputs().get(0).toLatex());
        builder.append("\\right|");
        return builder.toString();
    }
    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Math.abs(Inputs.get(0).evaluate(substitutions));
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        Expression expr = Inputs.get(0);
        if (!expr.variableNames().contains(var)) return new ConstantValue(0.0);
        // d|u| = u / |u| * u', the sign of u times its derivative
        ExpressionProduct ret = new ExpressionProduct(new ExpressionValue(expr.clone()));
        ExpressionTerm abs = new AbsFuncValue(new ArrayList<>(List.of(expr.clone())));
        // Marks the |u| term as a divisor within the product.
        abs.setDivision(true);
        ret.terms.add(abs);
        return new ExpressionValue(new Expression(ret).multiply(expr.derivative(var), false));
    }


    @Override
    public String ToLatex(int depthLevel) {
        // Starts from BaseValueLatex and ignores depthLevel. A superscript of 2 on |x| gives
        // \left|x\right|^{2}.
        StringBuilder builder=new StringBuilder(BaseValueLatex());
        if (getSubscript()!=null) {
            builder.append("_{");
            builder.append(LatexMathParser.stripBrackets(getSubscript().toLatex()));
            builder.append("}");
        }
        if (getSuperscript()!=null) {
            builder.append("^{");
            builder.append(LatexMathParser.stripBrackets(getSuperscript().toLatex()));
            builder.append("}");
        }
        return builder.toString();
    }
}
