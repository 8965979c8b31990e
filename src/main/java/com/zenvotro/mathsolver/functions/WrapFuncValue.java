/*
 * Abstract base for function wrappers that have no numeric value. Both numeric conversions give
 * NaN, the derivative is a clone of the first input, and the full string and LaTeX output is
 * delegated to SpecialToString and SpecialToLatex.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.ExpressionValue;
import unnamed.ExpressionTerm;

public abstract class WrapFuncValue extends MathBaseFuncValue {

    public WrapFuncValue(){}

    public WrapFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() { return Double.NaN; }

    @Override
    public double BaseToDouble(Map<String, Double> Variables) { return Double.NaN; }

    /**
     * The result wraps a clone of the first input unchanged, whatever varName is, and Derivative
     * below also bypasses subscript or superscript handling.
     */
    @Override
    public ExpressionTerm BaseDerivative(String varName) { return new ExpressionValue(getInputs().get(0).clone()); }

    @Override
    public ExpressionTerm Derivative(String varName) { return BaseDerivative(varName); }

    /**
     * The string form appends the inputs with no brackets, while the LaTeX form wraps them in
     * braces.
     */
    @Override
    public String BaseValueString() { return getInputs().size() == 0 ? GetFuncName() : GetFuncName() + InputsToString(); }

    @Override
    public String BaseValueLatex() {
        return getInputs().size() == 0 ? GetFuncName() : GetFuncName() + "{" + InputsToLatex() + "}";
    }

    @Override
    public String ToLatex(int OriginalPrecedence) { return SpecialToLatex(OriginalPrecedence); }

    @Override
    public String toString(int OriginalPrecedence) { return SpecialToString(OriginalPrecedence); }
}
