/*
 * Shared base for trigonometric functions. It decides from the first input's units whether angles
 * are in degrees, and renders LaTeX using a command name taken from the runtime class.
 */
package com.zenvotro.mathsolver.functions;

import java.util.ArrayList;
import java.util.List;

import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.LatexMathParser;

public abstract class TrigBaseFuncValue extends MathBaseFuncValue {
    public TrigBaseFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    /**
     * Scans the terms of each top-level term of the first input and stops at the first non-empty
     * unit. Only the degree sign gives true, while no inputs or no unit give false.
     */
    public boolean IsAngleDegree(){
        if (getInputs().size() > 0){
            ArrayList<ExpressionTerm> subTerms;
            String unit = "";
            // the first unit found in the input decides the angle unit
            for (var sub : getInputs().get(0).terms) {
                subTerms = sub.terms;
                for (var term : subTerms){
                    if (term.Unit != null && term.Unit.length() != 0){ unit = term.Unit; break; }
                }
                if (unit != null && unit.length() != 0){ break; }
            }

            if (unit.equals("°")){
                return true;
            }
        }
        return false;
    }

    @Override
    public String ToLatex(int OriginalPrecedence) {
        // The simple class name is lowercased and its 9-character suffix is dropped to give the
        // command, so TanFuncValue becomes tan.
        var funcDesc = getClass().getName().split("\\.");
        String funcName = funcDesc[funcDesc.length - 1].toLowerCase();
        String Latex = funcName.substring(0, funcName.length() - 9); //"FuncValue".length = 9
        if (getSubscript() != null) { Latex = Latex + "_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}"; }
        if (getSuperscript() != null) { Latex = Latex + "^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}"; }
        // Bounds come before the inputs, and the inputs are wrapped in braces and parentheses, as
        // in cos^{2}{(x)}.
        return getInputs().isEmpty() ? Latex : Latex + "{(" + InputsToLatex() + ")}";
    }

    public TrigBaseFuncValue(){}
}
