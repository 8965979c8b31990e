/*
 * Represents a matrix built from its inputs, which can be differentiated input by input but never
 * evaluates to a number. LaTeX output uses a bmatrix layout only when there are at least three
 * inputs and the first two are positive integers; otherwise the plain string form is returned.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.LatexMathParser;

/**
 * The type Matrix func value.
 */
public class MatrixFuncValue extends MathBaseFuncValue {
    /**
     * Instantiates a new Matrix func value.
     */
    public MatrixFuncValue() {

    }
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        return new MatrixFuncValue(InputsDerivative(var));
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        return Double.NaN;
    }

    @Override
    public double BaseToDouble() {
        return Double.NaN;
    }

    @Override
    public String ToLatex(int mul) {
        if (getInputs().size() < 3 || !getInputs().get(0).isPositiveInteger() || !getInputs().get(1).isPositiveInteger()) {
            return toString(mul);
        } else {
            // All inputs, including the first two, go to the builder, and the subscript and
            // superscript are appended after the matrix.
            String ret = LatexMathParser.buildMatrix("bmatrix", getInputs());
            if (getSubscript() != null)
                ret += "_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}";
            if (getSuperscript() != null)
                ret += "^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}";
            return ret;
        }
    }

    /**
     * Instantiates a new Matrix func value.
     *
     * @param inputs the inputs
     */
    public MatrixFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }
}
