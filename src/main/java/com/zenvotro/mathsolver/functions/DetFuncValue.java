/*
 * Determinant node. Its numeric value is always NaN, and its derivative wraps the input
 * derivatives in a new determinant node. For LaTeX, when there are at least three inputs and the
 * first two are positive integers, the whole input list goes to LatexMathParser.buildMatrix as a
 * vmatrix and any subscript or superscript is appended. Otherwise the plain string form is
 * returned.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.LatexMathParser;
import unnamed.ViewStringUtils;

public class DetFuncValue extends MathBaseFuncValue {
    public DetFuncValue(){
    }
    public DetFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // Neither numeric form evaluates anything; both return NaN whatever the inputs are.
        return Double.NaN;
    }

    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Double.NaN;
    }
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // Each input is replaced by its derivative from InputsDerivative, and the result is a new
        // determinant node over them.
        return new DetFuncValue(InputsDerivative(var));
    }

    @Override
    public String ToLatex(int depthLevel) {
        // Fewer than three inputs, or a first or second input that is not a positive integer,
        // falls through to toString(depthLevel).
        if (getInputs().size() >= 3 && getInputs().get(0).isPositiveInteger() && getInputs().get(1).isPositiveInteger()) {

            // The environment name is the string "vmatrix".
            String matrix = LatexMathParser.buildMatrix("v" + "matrix", getInputs());
            if (getSubscript()!=null) {
                // The subscript goes on before the superscript, so a result reads like
                // \begin{vmatrix}...\end{vmatrix}_{a}^{b} when both are set.
                StringBuilder builder = ViewStringUtils.newBuilderWithString(matrix,"_{");
                builder.append(LatexMathParser.stripBrackets(getSubscript().toLatex()));
                builder.append("}");
                matrix = builder.toString();
            }
            if (getSuperscript()!=null) {
                StringBuilder builder = ViewStringUtils.newBuilderWithString(matrix,"^{");
                builder.append(LatexMathParser.stripBrackets(getSuperscript().toLatex()));
                builder.append("}");
                matrix = builder.toString();
            }
            return matrix;
        }
        return toString(depthLevel);
    }
}
