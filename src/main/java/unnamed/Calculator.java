/*
 * Holds a calculator's state in static fields shared by all callers. updateDisplay pushes that
 * state to the two text views. formatExpression turns the displayed input into an evaluable
 * string.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public final class Calculator {

	/**
	 * These views are static, so they must be assigned before updateDisplay runs, or it fails on
	 * null.
	 */
	public static View keypadView, calculatorView;
	public static final byte MAX_DIGITS = 8;
	public static boolean hasDecimal;
	public static String currentInput = "0";
	public static String formattedExpression = "0";
	public static String lastKey = "0";
	public static String expressionText = "";
	public static boolean hasOperator;
	public static final String[] operators = {"+", "-", "-", "×", "÷"};
	public static final HashMap cache = new HashMap();
	public static TextView resultView, expressionView;
	/**
	 * These patterns use the ASCII '/' and '*' that formatExpression substitutes in. Each captures
	 * its two operands as groups 1 and 2. The add and subtract forms also allow a sign before the
	 * left operand.
	 */
	public static final String DIVIDE_PATTERN = "([\\d\\.]+)/([\\d\\.]+)";
	public static final String MULTIPLY_PATTERN = "([\\d\\.]+)\\*([\\d\\.]+)";
	public static final String ADD_PATTERN = "([\\+\\-]{0,1}\\d+\\.{0,1}\\d*)\\+([\\d\\.]+)";
	public static final String SUBTRACT_PATTERN = "([\\+\\-]{0,1}\\d+\\.{0,1}\\d*)\\-([\\d\\.]+)";
	public static final String TRAILING_NUMBER_PATTERN = "([\\d\\.]+$)";

	public static void updateDisplay() {
		resultView.setText(currentInput);
		expressionView.setText(expressionText);
	}

	// Drops a trailing operator and maps the display symbols to evaluable ones.
	public static void formatExpression() {
		String expr = currentInput;
		// Example: input "12×" with lastKey "×" becomes "12". Input "7÷2×3" with a digit as
		// lastKey becomes "7/2*3".
		if (DialogUtils.contains(operators, lastKey)) {
			expr = expr.substring(0, expr.length() - 1);
		}
		formattedExpression = expr.replace("÷", "/").replace("×", "*");
	}

}
