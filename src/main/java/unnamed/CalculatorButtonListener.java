/*
 * Handles every calculator key press by reading the pressed button's text and editing shared
 * static state in Calculator. currentInput holds the expression being typed, lastKey the previous
 * key, hasOperator whether the input is a finished result, and expressionText the equation line.
 * Digits, the decimal point, keys found in Calculator.cache, a square-root rewrite, deletion,
 * clearing and evaluation each take their own branch, and every processed key ends with
 * Calculator.updateDisplay.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CalculatorButtonListener
        implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Button button;
        button = (Button) view;
        String str = Calculator.TRAILING_NUMBER_PATTERN;
        HashMap buttonTitleMap = Calculator.cache;
        String buttonTitle = button.getText().toString();
        // While a result is showing, pressing "=" again does nothing; any other key is processed.
        if ((!Calculator.hasOperator || !buttonTitle.equals("="))) {
            // A key that is not in Calculator.cache, typed right after a result, discards that
            // result and restarts from "0", whereas cached keys extend the result.
            if (Calculator.hasOperator
                    && !buttonTitleMap.containsKey(buttonTitle)
                    && !"".equals(buttonTitle)) {
                Calculator.currentInput = "0";
            }
            // Skips the key when both it and lastKey are operators, so two operators never sit
            // side by side. It also skips the key when lastKey is "." and "." is pressed again.
            if ((!DialogUtils.contains(Calculator.operators, buttonTitle)
                    || !DialogUtils.contains(Calculator.operators, Calculator.lastKey))
                    && (!Calculator.lastKey.equals(".")
                    || !Calculator.lastKey.equals(buttonTitle))) {
                // Cleared before any branch runs, so every branch below treats the input as being
                // edited rather than as a finished result.
                Calculator.hasOperator = false;
                char keyCode = buttonTitle.charAt(0);
                if (keyCode >= '0' && keyCode <= '9') {
                    // A lone "0" is replaced rather than extended, so pressing 0 then 7 yields
                    // "7", not "07".
                    if (Calculator.currentInput.equals("0")) {
                        Calculator.currentInput = "";
                    }
                    Calculator.currentInput = Calculator.currentInput + buttonTitle;
                    Calculator.lastKey = buttonTitle;
                } else {
                    if (".".equals(buttonTitle)) {

                        // The expression is formatted first, so the number pattern runs on
                        // formattedExpression. With no match the last number counts as "0", which
                        // has no point, so the "." is appended.
                        Calculator.formatExpression();
                        Pattern pattern = Pattern.compile(str);
                        Matcher matcher = pattern.matcher(Calculator.formattedExpression);
                        String lastNumber = "0";
                        if (matcher.find()) {
                            lastNumber = matcher.group(0);
                        }
                        // only one decimal point per number
                        if (lastNumber.contains(".")) {

                        } else

                            Calculator.currentInput = Calculator.currentInput + buttonTitle;
                    } else {
                        if (buttonTitleMap.containsKey(buttonTitle)) {
                            Calculator.currentInput = Calculator.currentInput + buttonTitle;
                            Calculator.lastKey = buttonTitle;
                        } else {
                            if ("".equals(buttonTitle)) {
                                // Every match in currentInput is replaced by the square root of
                                // its first group, passed through ListUtils.round with
                                // Calculator.MAX_DIGITS and then ListUtils.format.
                                // appendReplacement with an empty replacement copies the text
                                // between matches, and appendTail keeps what follows the last one.
                                // A group that Double.valueOf cannot parse throws
                                // NumberFormatException.
                                Pattern pattern = Pattern.compile(str);
                                Matcher matcher = pattern.matcher(Calculator.currentInput);
                                StringBuffer sb = new StringBuffer(Calculator.currentInput.length());

                                while (matcher.find()) {
                                    matcher.appendReplacement(sb, "");
                                    sb.append(ListUtils.format(
                                            ListUtils.round(
                                                    Calculator.MAX_DIGITS,

                                                    Math.sqrt(

                                                            Double.valueOf(matcher.group(1)).doubleValue()))
                                                    .doubleValue()));
                                }

                                matcher.appendTail(sb);

                                Calculator.currentInput = sb.toString();
                            } else {
                                if (buttonTitle.equals("Del")) {
                                    // Deleting from "0" changes nothing. Otherwise a single
                                    // character, or an operator followed by one character (such as
                                    // "+5" when "+" is an operator), falls back to "0". Longer
                                    // input loses its last character, e.g. "12+3" becomes "12+".
                                    if (!Calculator.currentInput.equals("0")) {
                                        if (Calculator.hasOperator) {
                                            Calculator.currentInput = "0";
                                        }
                                        if (Calculator.currentInput.length() == 1) {

                                            Calculator.currentInput = "0";
                                        } else if (Calculator.currentInput.length() == 2
                                                && DialogUtils.contains(Calculator.operators, String.valueOf(Calculator.currentInput.charAt(0)))) {
                                            Calculator.currentInput = "0";
                                        } else {

                                            str = Calculator.currentInput;
                                            Calculator.currentInput = str.substring(0, str.length() - 1);
                                        }
                                        // lastKey becomes the new final character ("+" in the
                                        // example above), so the operator check sees what now ends
                                        // the input.
                                        str = Calculator.currentInput;
                                        Calculator.lastKey = str.substring(str.length() - 1);
                                        Calculator.updateDisplay();
                                    }

                                } else {
                                    if (buttonTitle.equals("")) {
                                        Calculator.currentInput = "0";
                                        Calculator.expressionText = "";
                                        Calculator.lastKey = "0";
                                        Calculator.updateDisplay();
                                    } else if (buttonTitle.equals("=")) {
                                        // Evaluates by rewriting the formatted expression with
                                        // four pattern passes in a fixed order: all division
                                        // matches first, then multiplication, then addition, then
                                        // subtraction.
                                        Calculator.formatExpression();
                                        String result = Calculator.formattedExpression;
                                        StringTransform firstPass = new PatternTransform(Calculator.DIVIDE_PATTERN, (byte) 1);
                                        StringTransform secondPass = new PatternTransform(Calculator.MULTIPLY_PATTERN, (byte) 2);
                                        StringTransform thirdPass = new PatternTransform(Calculator.ADD_PATTERN, (byte) 3);
                                        StringTransform fourthPass = new PatternTransform(Calculator.SUBTRACT_PATTERN, (byte) 4);
                                        // apply each pass until the expression no longer changes
                                        for (; !result.equals(firstPass.transform(result)); result = firstPass.transform(result)) {}
                                        for (; !result.equals(secondPass.transform(result)); result = secondPass.transform(result)) {}
                                        for (; !result.equals(thirdPass.transform(result)); result = thirdPass.transform(result)) {}
                                        for (; !result.equals(fourthPass.transform(result)); result = fourthPass.transform(result)) {}
                                        // A single leading "+" left by the passes is stripped
                                        // before the result is stored.
                                        if (result.startsWith("+")) {
                                            result = result.substring(1, result.length());
                                        }
                                        // The full equation goes to expressionText while the
                                        // result becomes the new input; hasOperator marks it
                                        // finished, so the next non-cached key replaces it.
                                        Calculator.expressionText = Calculator.currentInput + "=" + result;
                                        Calculator.currentInput = result;
                                        Calculator.hasOperator = true;
                                        Calculator.lastKey = "0";
                                    }


                                }
                            }
                        }
                    }
                }
                Calculator.updateDisplay();
                return;

            } else {
                return;
            }
        }

    }
}
