package com.zenvotro.mathsolver.functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.CacheCrypto;
import unnamed.Context3;
import unnamed.CursorUtil;
import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.LatexMathParser;
import unnamed.StringUtil;

/**
 * The type Math base func value.
 */
public abstract class MathBaseFuncValue extends ExpressionTerm {
    /**
     * Get instance of math function value
     *
     * @param fname  the fname
     * @param inputs the inputs
     * @return math instance
     */
    public static MathBaseFuncValue CreateInstance(String fname, List<Expression> inputs) {
        // check if class is available
        String cname = StringUtil.joinToBuilder(MathBaseFuncValue.class.getPackage().getName(), ".").append(CacheCrypto.toClassName(fname)).append("FuncValue").toString();
        // Any failure returns null. This covers an unknown class, no public constructor taking a
        // List, or an exception inside that constructor.
        try {
            Class<?> cls = Class.forName(cname);
            // This stops a class that resolves by name but is not a function value from being
            // returned.
            if (MathBaseFuncValue.class.isAssignableFrom(cls)) {
                return (MathBaseFuncValue) cls
                        .getConstructor(List.class)
                        .newInstance(inputs);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The Inputs.
     */
    public List<Expression> Inputs;

    @Override
    public ExpressionTerm BaseClone() {
        // clone the inputs and build a new function of the same class from them
        List<Expression> inputs = new ArrayList<Expression>();
        for (Expression inp : Inputs)
            inputs.add(inp.clone());
        try {
            return (MathBaseFuncValue) getClass()
                    .getConstructor(List.class)
                    .newInstance(inputs);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean BaseEquals(Object obj) {
        // An exact class match is required, so functions of different types with equal inputs
        // differ. Inputs are compared in order.
        if (obj == null || getClass() != obj.getClass()) return false;
        MathBaseFuncValue other = (MathBaseFuncValue) obj;
        if (Inputs.size() != other.Inputs.size())
            return false;
        for (int i = 0; i < Inputs.size(); ++i) {
            if (!Inputs.get(i).equals(other.Inputs.get(i)))
                return false;
        }
        return true;
    }

    /**
     * Inputs derivative list.
     *
     * @param var the var
     * @return the list
     */
    public List<Expression> InputsDerivative(String var) {
        // There is one derivative per input, in the same order.
        List<Expression> ret = new ArrayList<>();
        for (Expression input : Inputs)
            ret.add(input.derivative(var));
        return ret;
    }

    @Override
    public void BaseExpand(int mul, Context3 context) {
        for (Expression inputs : Inputs) {
            inputs.expand(mul, context);
        }
    }

    @Override
    public void BaseSimplify(int mul, Context3 context) {
        for (Expression inputs : Inputs) {
            inputs.simplify(mul, context);
        }
    }

    /**
     * Instantiates a new Math base func value.
     */
    public MathBaseFuncValue() {
        // Inputs starts empty, and subclass constructors add to it through this list.
        Inputs = new ArrayList<>();
    }

    @Override
    public int BaseSortOrder() {
        // All function terms share sort order 3.
        return 3;
    }

    @Override
    public String BaseValueLatex() {
        String lname = GetFuncName();
        if (Inputs.isEmpty()) {
            return lname;
        }
        return lname + "{(" + InputsToLatex() + ")}";
    }

    @Override
    public String BaseValueString() {
        String lname = GetFuncName();
        if (Inputs.isEmpty()) {
            return lname;
        }
        return lname + "(" + InputsToString() + ")";
    }

    @Override
    public boolean IsBaseConvertibleToDouble() {
        // A function with no inputs is not convertible. Every input must be numeric.
        if (Inputs.isEmpty()) return false;
        for (Expression input : Inputs) {
            if (!input.isNumeric()) {
                return false;
            }
        }
        return true;
    }

    /**
     * To latex string.
     *
     * @param mul the mul
     * @return the string
     */
    @Override
    public String ToLatex(int mul) {
        // The subscript is written before the superscript, and parentheses appear only when there
        // are inputs.
        String format = "\\" + GetFuncName();
        if (getSubscript() != null)
            format += "_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}";
        if (getSuperscript() != null)
            format += "^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}";
        if (Inputs.isEmpty()) {
            return format;
        } else {
            return format + "{(" + InputsToLatex() + ")}";
        }
    }

    /**
     * Joins the LaTeX forms of the inputs with commas.
     *
     * @return the joined latex
     */
    public String InputsToLatex() {
        String format = "";
        for (Expression input : Inputs) {
            if (format.length() > 0)
                format += "," + input.toLatex();
            else format = input.toLatex();
        }
        return format;
    }

    /**
     * Joins the string forms of the inputs with commas.
     *
     * @return the joined string
     */
    public String InputsToString() {
        String format = "";
        for (Expression input : Inputs) {
            if (format.length() > 0)
                format += "," + input.toString();
            else format = input.toString();
        }
        return format;
    }

    /**
     * Gets function name.
     *
     * @return the function name
     */
    public String GetFuncName() {
        // The last 9 characters ("FuncValue") are dropped, so "SinFuncValue" becomes "sin". A
        // simple name shorter than 9 characters throws.
        String pclass = getClass().getSimpleName();
        // lowercase the class name and remove FuncValue at the back
        return pclass.toLowerCase().substring(0, pclass.length() - 9);
    }

    /**
     * Special to string string.
     *
     * @param mul the mul
     * @return the string
     */
    public String SpecialToString(int mul) {
        String lname = GetFuncName();
        if (Superscript != null) {
            lname = lname + "^(" + Superscript.toString() + ")";
        }
        if (Subscript != null) {
            lname = lname + "_(" + Subscript.toString() + ")";
        }
        if (Inputs.size() > 0) {
            lname += "(" + InputsToString() + ")";
        }
        // A division term is prefixed with "/". Otherwise "*" is added only when mul > 0.
        if (!IsDivision) {
            if (mul > 0) {
                return StringUtil.prependOperator("*", lname);
            } else {
                return lname;
            }
        } else {
            return StringUtil.prependOperator("/", lname);
        }
    }

    @Override
    public boolean IsBaseValid() {
        // A function with no inputs is invalid.
        if (Inputs.size() == 0) return false;
        for (Expression input : Inputs) {
            if (!input.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Special to latex string.
     *
     * @param mul the mul
     * @return the string
     */
    public String SpecialToLatex(int mul) {
        String lname = "\\" + GetFuncName();
        if (Subscript != null) {
            lname = lname + "_{" + LatexMathParser.stripBrackets(Subscript.toLatex()) + "}";
        }
        if (Superscript != null) {
            lname = lname + "^{" + LatexMathParser.stripBrackets(Superscript.toLatex()) + "}";
        }
        if (Inputs.size() == 0) {
            return lname;
        } else {
            // Inputs go in braces without parentheses, unlike ToLatex.
            lname = lname + "{" + InputsToLatex() + "}";
        }
        return lname;
    }

    @Override
    public List<String> BaseVariableNames() {
        List<String> list = new ArrayList<String>();
        for (Expression expr : Inputs) {
            list.addAll(expr.variableNames());
        }
        // Duplicates are removed before sorting. Strings sort in natural order, so uppercase names
        // come before lowercase.
        list = CursorUtil.distinct(list);
        // sort in alphabetical order
        Collections.sort(list);
        return list;
    }

    /**
     * Substitute input variables expression term.
     *
     * @param args the args
     * @return the expression term
     */
    public ExpressionTerm SubstituteInputVariables(Map<String, Object> args) {
        // Inputs are changed in place, and this same instance is returned rather than a copy.
        for (Expression input : Inputs) {
            input.substitute(args);
        }
        return this;
    }

    /**
     * This returns the live list, so additions through it change this function.
     */
    public List<Expression> getInputs() {
        return Inputs;
    }

    public void setInputs(List<Expression> inputs) {
        // The given list is stored as it is, so later changes through either reference are shared.
        this.Inputs = inputs;
    }
}
