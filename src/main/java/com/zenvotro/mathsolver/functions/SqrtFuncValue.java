/*
 * Represents the square root of its first input. It evaluates that input with Math.sqrt, builds a
 * symbolic derivative by the chain rule, and renders LaTeX. The derivative is a product of 1, a
 * divided 2 and a divided copy of this root, which is then multiplied by the radicand's
 * derivative. ToLatex appends any subscript and superscript after the text from BaseValueLatex.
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

public class SqrtFuncValue extends MathBaseFuncValue {
    public SqrtFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // A negative radicand makes Math.sqrt return NaN rather than throw.
        return Math.sqrt(getInputs().get(0).numericValue());
    }


    @Override
    public ExpressionTerm BaseDerivative(String varName) {
        Expression radicand = getInputs().get(0);
        // A radicand without the variable gives a constant zero, so no product tree is built.
        if (radicand.variableNames().contains(varName)) {
            // d/dx sqrt(u) = 1 / (2 * sqrt(u)) * du/dx
            ExpressionProduct numerator = new ExpressionProduct(new ConstantValue(1.0));
            ExpressionTerm denominator = new ConstantValue(2.0);
            denominator.setDivision(true);
            numerator.terms.add(denominator);
            // A new SqrtFuncValue over a clone of the radicand supplies the divided sqrt(u)
            // factor, so it shares no input list with this one.
            ExpressionTerm radical = new SqrtFuncValue(new ArrayList<>(List.of(radicand.clone())));
            radical.setDivision(true);
            numerator.terms.add(radical);
            return new ExpressionValue(new Expression(numerator).multiply(radicand.derivative(varName), false));
        }
        return new ConstantValue(0.0);
    }

    @Override
    public String ToLatex(int OriginalPrecedence) {
        String Latex = BaseValueLatex();
        if (getSubscript() != null) { Latex = Latex + "_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}"; }
        if (getSuperscript() != null) { Latex = Latex + "^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}"; }
        return Latex;
    }

    public SqrtFuncValue(){}

    @Override
    public double BaseToDouble(Map<String, Double> Variables) {
        return Math.sqrt(getInputs().get(0).evaluate(Variables));
    }

    @Override
    public String BaseValueLatex() {
        // With a subscript or superscript the root is wrapped in parentheses, so squaring renders
        // as (\sqrt{x})^{2}; with no inputs only \sqrt is produced.
        String Latex = getInputs().isEmpty() ? "\\sqrt" : this.HasSubscriptOrSuperscript() ? "(\\sqrt{" + getInputs().get(0).toLatex() + "})" : "\\sqrt{" + getInputs().get(0).toLatex() + "}";
        return Latex;
    }
}
