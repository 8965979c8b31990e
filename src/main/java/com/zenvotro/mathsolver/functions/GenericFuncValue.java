/*
 * Represents a named function with no evaluation rule of its own, keeping its name and inputs so
 * it can be cloned, differentiated and printed. It never evaluates: numeric conversion and
 * validity both report false, and both evaluations give NaN. Differentiation keeps the name and
 * replaces each input by its derivative, and the LaTeX forms put a backslash before the name.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.LatexMathParser;

/**
 * The type Generic func value.
 */
public class GenericFuncValue extends MathBaseFuncValue {
    /**
     * Instantiates a new Generic func value.
     *
     * @param name the name
     * @param inputs the inputs
     */
    public GenericFuncValue(String name, List<Expression> inputs) {
        this.Name = name;
        getInputs().addAll(inputs);
    }

    /**
     * Printed as given after a backslash in LaTeX and bare in plain text; it is empty by default,
     * so the no-argument constructor gives a nameless function.
     */
    public String Name = "";

    @Override
    public ExpressionTerm BaseClone() {
        // The generic form has no one-list constructor, so the reflective clone cannot build it.
        GenericFuncValue copy = (GenericFuncValue) new GenericFuncValue(Name, new java.util.ArrayList<Expression>());
        for (Expression input : Inputs)
            copy.Inputs.add(input.clone());
        return copy;
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        return new GenericFuncValue(Name, InputsDerivative(var));
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        return Double.NaN;
    }

    @Override
    public boolean IsBaseConvertibleToDouble() {
        return false;
    }

    @Override
    public boolean IsBaseValid() {
        return false;
    }

    @Override
    public double BaseToDouble() {
        return Double.NaN;
    }

    /**
     * Instantiates a new Generic func value.
     */
    public GenericFuncValue() {

    }

    @Override
    public String ToLatex(int mul) {
        // The subscript and then the superscript follow the name; with name f, input x and no
        // scripts this gives \f{(x)}, and with no inputs only the name and scripts are printed.
        String result = "\\" + Name;
        if (getSubscript() != null)
            result += "_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}";
        if (getSuperscript() != null)
            result += "^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}";
        if (getInputs().isEmpty()) {
            return result;
        }
        else {
            return result + "{(" + InputsToLatex() + ")}";
        }
    }

    @Override
    public String BaseValueLatex() {
        return new StringBuilder().append("\\").append(Name).append("{(").append(InputsToLatex()).append(")}").toString();
    }

    @Override
    public String BaseValueString() {
        // For name f and inputs x and y this gives f(x,y), using the base class's comma join.
        return new StringBuilder().append(Name).append("(").append(InputsToString()).append(")").toString();
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
