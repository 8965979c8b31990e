package com.zenvotro.mathsolver.functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.ExpressionTerm;
import unnamed.Context3;

@SuppressWarnings("ALL")
public class DifFuncValue extends MathBaseFuncValue {
    /**
     * Keys are "y" for the expression, "dy" for its derivative, "order" for times and "var" for
     * the differentiation variable. Only
     * IsConvertibleToDouble reads or writes it.
     */
    private Map<String, Object> cachedData = new HashMap<>();
    public DifFuncValue(){
    }
    public DifFuncValue(List<Expression> inputs){
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        return Double.NaN;//ToDouble is overridden, so this is not used for evaluation
    }

    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Double.NaN;//ToDouble is overridden, so this is not used for evaluation
    }
    /**
     * The derivative of this operator is another derivative node over the input derivatives.
     */
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        //Same rules for all
        return new DifFuncValue(InputsDerivative(var));
    }

    @Override
    public ExpressionTerm Derivative(String var) {
        // Derivative hands back BaseDerivative directly.
        return BaseDerivative(var);
    }

    @Override
    public double ToDouble() {//Differentiate here
        // Evaluates with an empty map, so only constants and values fixed by the subscript take
        // part.
        return this.ToDouble(new HashMap<>());
    }
    @Override
    public double ToDouble(Map<String, Double> substitutions) {//Differentiate here
        Expression expression = getInputs().get(0);
        // A numeric input gives 0 whatever the order or subscript, e.g. d/dx of 5.
        if(expression.isNumeric()){
            return 0;
        }
        List<String> vars=expression.variableNames();
        //Check for assignments.

        Map<String, Expression> assignments = new HashMap<>();
        // Examples: subscript t gives t; subscript x=2 gives x with assignments {x: 2}; no
        // subscript with input x*y keeps "x"; input t^2 alone gives t. With several assignments
        // the key is the first one the HashMap iterator yields.
        String var = "x";
        if (HasSubscript()) {
            assignments = getSubscript().toAssignmentMap();
            if (getSubscript().isSingleVariable()) {
                var = getSubscript().toString();
            }
            else if (!assignments.isEmpty()) {
                var = assignments.keySet().iterator().next();
            }
        }
        else if (vars.size() == 1) {
            var = vars.get(0);
        }
        // The cast truncates, so a superscript of 2.7 gives order 2. An order below 2 leaves the
        // loop unused, giving one pass.
        int times=HasSuperscript()?(int)getSuperscript().numericValue():1;

        Expression dexpression ;
        // The result is simplified after every pass, not only once at the end.
        dexpression=((Expression)expression.derivative(var)).simplify(0,new Context3());
        for(int i=1;i<times;i++){
            dexpression=((Expression)dexpression.derivative(var)).simplify(0,new Context3());
        }
        // A subscript that is neither a single variable nor an assignment, such as 3, replaces the
        // variable as a whole. For example, x^2 with subscript 3 gives 2x and then 6. With
        // assignments, all of them are substituted. A single-variable subscript substitutes
        // nothing.
        if (HasSubscript()) {
            Map<String, Object> sub = new HashMap<>();
            if (assignments.isEmpty() && !getSubscript().isSingleVariable()) {
                sub.put(var, getSubscript().clone());
            }
            else if (!assignments.isEmpty()) {
                sub.putAll(assignments);
            }
            dexpression.substitute(sub);
        }
        double ans=dexpression.evaluate(substitutions);
        // As a divisor the value is inverted, so a derivative of 4 becomes 0.25.
        if(IsDivision)ans=1/ans;

        return ans;
    }
    @Override
    public boolean IsConvertibleToDouble() {
        // With no inputs the answer is false.
        if(!Inputs.isEmpty()) {
            Expression expression = getInputs().get(0);

            List<String> vars = expression.variableNames();
            if (expression.isNumeric()) return true;
            //Only integer orders can be evaluated
            if (!HasSuperscript() || getSuperscript().isPositiveInteger()) {

                //Check for assignments.
                Map<String, Expression> assignments = new HashMap<>();
                String var = "x";
                if (HasSubscript()) {
                    assignments = getSubscript().toAssignmentMap();
                    if (getSubscript().isSingleVariable()) {
                        var = getSubscript().toString();
                    }
                    else if (!assignments.isEmpty()) {
                        var = assignments.keySet().iterator().next();
                    }
                }
                else if (vars.size() == 1) {
                    var = vars.get(0);
                }

                int times = HasSuperscript() ? (int) getSuperscript().numericValue() : 1;
                Expression dexpression;

                // A cache hit needs the expression text, the order and the variable to match. The clone
                // keeps the substitution below from altering the cached copy.
                if (!this.cachedData.isEmpty() && this.cachedData.get("y").toString().equals(expression.toString()) && this.cachedData.get("order").equals(times) && var.equals(this.cachedData.get("var"))) {
                    dexpression = ((Expression) this.cachedData.get("dy")).clone();
                }
                else {
                    dexpression = ((Expression) expression.derivative(var)).simplify(0, new Context3());
                    for (int i = 1; i < times; i++) {
                        dexpression = ((Expression) dexpression.derivative(var)).simplify(0, new Context3());
                    }
                    this.cachedData.put("y", expression.clone());
                    this.cachedData.put("dy", dexpression.clone());
                    this.cachedData.put("order", times);
                    this.cachedData.put("var", var);
                }

                if (HasSubscript()) {
                    Map<String, Object> sub = new HashMap<>();
                    if (assignments.isEmpty() && !getSubscript().isSingleVariable()) {
                        sub.put(var, getSubscript().clone());
                    }
                    else if (!assignments.isEmpty()) {
                        sub.putAll(assignments);
                    }
                    // Substitution acts on the clone, and the cached dy stays unsubstituted for
                    // the next hit.
                    dexpression.substitute(sub);
                }
                // True only when the substituted derivative has no variables left.
                return dexpression.isNumeric();
            }
        }
        return false;
    }
    @Override
    public ExpressionTerm SubstituteVariables(Map<String, Object> substitutions) {

        if(!Inputs.isEmpty()) {
            Expression expression = getInputs().get(0);
            List<String> vars = expression.variableNames();
        //Check for assignments.
            Map<String, Expression> assignments = new HashMap<>();
            String var = "x";

            if (HasSubscript()) {
                assignments = getSubscript().toAssignmentMap();
                if (getSubscript().isSingleVariable()) {
                    var = getSubscript().toString();
                }
                else if (!assignments.isEmpty()) {
                    var = assignments.keySet().iterator().next();
                }
            }
            else if (vars.size() == 1) {
                var = vars.get(0);
            }

            // The caller's map is copied, so removing the variable below leaves it untouched.
            Map<String, Object> sub = new HashMap<>(substitutions);
            // Substituting the variable into the expression before differentiating would make the
            // derivative 0. Instead {x: 3} becomes the subscript x=3, and only the other entries
            // go into the expression, subscript and superscript.
            if (substitutions.containsKey(var)) {
                //Add as assignment in subscript
                String assignment ="";
                assignment+=var;
                assignment+="=";
                assignment+=substitutions.get(var).toString();

                // Replaces any earlier subscript.
                Subscript = new Expression(assignment);
                sub.remove(var);
            }
            expression.substitute(sub);
            if (HasSubscript()) getSubscript().substitute(sub);
            if (HasSuperscript()) getSuperscript().substitute(sub);
        }
        // The node is changed in place and returned.
        return this;
    }
    @Override
    public String toString(int depthLevel) {
        return SpecialToString(depthLevel);
    }
    @Override
    public String ToLatex(int depthLevel){
        return SpecialToLatex( depthLevel);
    }
    @Override
    public String BaseValueString(){
        // With no inputs only the function name is returned; otherwise the name is followed by the
        // input string.
        StringBuilder builder=new StringBuilder(GetFuncName());
        if(Inputs.isEmpty())return builder.toString();
        builder.append(InputsToString());
        return builder.toString();
    }
    @Override
    public String BaseValueLatex(){

        String funcName=GetFuncName();
        // The LaTeX form puts the inputs in braces after the name, or gives the bare name when
        // there are none.
        if(Inputs.isEmpty())return funcName;
        StringBuilder builder=new StringBuilder();
        builder.append(funcName);
        builder.append("{");
        builder.append(InputsToLatex());
        builder.append("}");
        return builder.toString();
    }

}
