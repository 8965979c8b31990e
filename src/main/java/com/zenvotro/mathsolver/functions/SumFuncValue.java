package com.zenvotro.mathsolver.functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CursorUtil;
import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.LatexMathParser;

public class SumFuncValue extends MathBaseFuncValue {
    public SumFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() { return Double.NaN; }

    @Override
    public double BaseToDouble(Map<String, Double> Variables) { return Double.NaN; }

    @Override
    public List<String> BaseAssignableVariableNames() { return getInputs().size() == 0 ? new ArrayList<>() : getInputs().get(0).assignableVariables(); }

    @Override
    public List<String> AssignableVariableNames() {
        var Names = BaseAssignableVariableNames();
        if (this.HasSuperscript()) { Names.addAll(getSuperscript().assignableVariables()); }
        if (this.HasSubscript()) {
            var SubValues = getSubscript().toAssignmentMap();
            // Only the first assignment entry is used, and its key is removed because the sum
            // binds the index. For example, body i*x with bounds i=1 and n yields the sorted list
            // n, x.
            if (SubValues.size() > 0) { Names.addAll(SubValues.values().iterator().next().assignableVariables()); Names.remove(SubValues.keySet().iterator().next()); }
        }
        ArrayList<String> SortedNames = CursorUtil.copyList(Names);
        Collections.sort(SortedNames);
        return SortedNames;
    }

    @Override
    public ExpressionTerm BaseDerivative(String varName) { return new SumFuncValue(InputsDerivative(varName)); }

    @Override
    public boolean IsBaseConvertibleToDouble() {
        return false;
    }

    @Override
    public boolean IsConvertibleToDouble() {
        // Only a sum with exactly one input can be numeric; zero or several inputs return false.
        if (getInputs().size() == 1){
            var Input = getInputs().get(0);
            var VarNames = Input.variableNames();

            // A body with more than one variable cannot be reduced by a single index.
            if (VarNames.size() > 1){ return false; }

            if (VarNames.size() == 1){
                // The index is set to 1 on a copy only to test that the body then becomes a
                // number, so the input itself is not substituted.
                Input = Input.clone();
                HashMap<String, Integer> Vars = new HashMap<>();
                Vars.put(VarNames.get(0), 1);
                Input.substitute(Vars);
                // Both bounds must be present and the upper bound must be numeric.
                if (!(Input.isNumeric() && this.HasSuperscript() && this.HasSubscript() && getSuperscript().isNumeric())){ return false; }

                var SubValues = getSubscript().toAssignmentMap();
                // A bare numeric subscript, such as 1 instead of i=1, is taken as the lower bound
                // for the body's only variable.
                if (SubValues.isEmpty() && getSubscript().isNumeric() ){ SubValues.put(VarNames.get(0), getSubscript().clone()); }

                // The subscript's variable must match the body's variable and its value must be
                // numeric, so body k with subscript i=1 is rejected.
                if (SubValues.isEmpty() || !SubValues.keySet().iterator().next().equals(VarNames.get(0)) || !SubValues.values().iterator().next().isNumeric()){ return false; }


            }
            else if (!Input.isNumeric()){ return false; }

            return true;
        }
        return false;
    }

    @Override
    public double ToDouble(Map<String, Double> Variables) {
        var Input = getInputs().get(0);
        double Sum = 0;
        // A constant body with both bounds is added once per index, as any other body.
        if (Input.isNumeric() && !(this.HasSubscript() && this.HasSuperscript())) { Sum = Input.numericValue(); }
        else {
            var VarNames = Input.variableNames();
            var SubValues = getSubscript().toAssignmentMap();
            // A bare numeric subscript binds the body's first variable, or the empty name when the
            // body has none, so a constant body still loops over the bounds.
            if (SubValues.isEmpty() && getSubscript().isNumeric()){ SubValues.put(VarNames.isEmpty() ? "" : VarNames.get(0), getSubscript().clone()); }

            if (!SubValues.isEmpty()){
                var ThisVar = SubValues.keySet().iterator().next();
                // the upper bound is capped to keep the summation finite
                var Min = (int)SubValues.values().iterator().next().evaluate(Variables); var Max = Math.min(1000000, (int)getSuperscript().evaluate(Variables));
                // The index is written into a copy of the caller's map, leaving the caller's
                // variables unchanged.
                var NewEvaluator = new HashMap<>(Variables);
                // Bounds are truncated to int. For example, bounds 1 and 3 with body i give 1+2+3
                // = 6, and a lower bound above the upper bound leaves the sum at 0.
                for (var i = Min; i <= Max; i++){
                    NewEvaluator.put(ThisVar, (double)i);
                    Sum += Input.evaluate(NewEvaluator);
                }
            }
            else { Sum = Double.NaN; }
        }
        // A sum used as a divisor returns its reciprocal, so 6 becomes 1/6.
        if (this.IsDivision()){ Sum = 1 / Sum; }
        return Sum;
    }

    @Override
    public double ToDouble() { return this.ToDouble(new HashMap<>()); }

    public boolean IsSubscriptValid() {
        if (!this.HasSubscript()){ return false; }
        var SubValues = getSubscript().toAssignmentMap();
        if (SubValues.size() == 0 && getSubscript().isNumeric()) { return true;}
        // A subscript passes only if it is a bare number or its first assigned value is valid.
        return SubValues.size() != 0 && SubValues.values().iterator().next().isValid();
    }

    @Override
    public boolean IsValid() { return IsBaseValid() && IsSubscriptValid() && (!this.HasSuperscript() || getSuperscript().isValid()); }

    /**
     * The result is a sum built from the differentiated inputs alone, so it carries no bounds.
     */
    @Override
    public ExpressionTerm Derivative(String varName) { return BaseDerivative(varName); }

    @Override
    public String BaseValueString() {
        return getInputs().isEmpty() ? GetFuncName() : GetFuncName() + "{" + InputsToString() + "}";
    }

    @Override
    public String BaseValueLatex() {
        return getInputs().isEmpty() ? GetFuncName() : GetFuncName() + "{" + InputsToLatex() + "}";
    }

    @Override
    public String ToLatex(int OriginalPrecedence) {
        var Latex = "\\" + GetFuncName();
        if (getSubscript() != null) { Latex = Latex + "_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}"; }
        if (getSuperscript() != null) { Latex = Latex + "^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}"; }
        return getInputs().isEmpty() ? Latex : Latex + "{" + InputsToLatex() + "}";
    }

    @Override
    public String toString(int OriginalPrecedence) {
        var Expression = GetFuncName();
        if (this.getSuperscript() != null) { Expression = Expression + "^(" + getSuperscript().toString() + ")"; }
        if (this.getSubscript() != null) { Expression = Expression + "_(" + getSubscript().toString() + ")"; }
        if (!getInputs().isEmpty()) { Expression = Expression + "(" + InputsToString() + ")"; }
        // A divided sum is prefixed with /, and a multiplied one with * when OriginalPrecedence is
        // positive.
        return !this.IsDivision() ? OriginalPrecedence > 0 ? "*" + Expression : Expression : "/" + Expression;
    }

    public SumFuncValue() {}
}
