/*
 * Handles taps on the quiz screen's upper buttons according to the kind set at construction,
 * calling into the screen or its QuestionActionHandler. Kind 4, and any kind outside 0 to 3,
 * reports on the current question. Kind 0 builds a calculator dialog and stores its display and
 * keypad views in Calculator's static fields before Calculator.updateDisplay draws them.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quiz screen's upper buttons; the kind picks the button: 0 calculator, 1 back,
 * 2 bookmark, 3 AI tutor, 4 report an error in the question.
 */
public final class ScreenButtonListener implements View.OnClickListener {
    // The calculator's keys, a row each; CalculatorButtonListener reads each key's text.
    public static final String[][] KEYS = {
            {"7", "8", "9", "÷"}, {"4", "5", "6", "×"}, {"1", "2", "3", "-"}, {"0", ".", "=", "+"}, {"Del"}};

    public final QuizScreen screen;
    public final byte kind;

    public ScreenButtonListener(QuizScreen screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        QuestionActionHandler controller = screen.controller;
        switch (kind) {
            case 0:
                showCalculator(controller.context());
                return;
            case 1:
                screen.showLogoutDialog();
                return;
            case 2:
                controller.bookmarkQuestion(controller.session().currentSection().getCurrent());
                return;
            case 3:
                controller.askTutor(controller.session());
                return;
            // Any kind other than 0 to 3 comes here and reports on the question now shown in the
            // current section.
            default:
                QuizQuestion question = controller.session().currentSection().getCurrent();
                // The question box is filled as "category, subcategory, questionId", for example
                // "Physics, Mechanics, 123".
                reportError(controller.context(), question.category + ", " + question.subcategory + ", " + question.questionId);
                return;
        }
    }

    /**
     * Kind 4: the error report form, filled in with the question it is about; Send posts the form's
     * values as feedback (ActionClickListener4 kind 2).
     */
    public static void reportError(Context context, String question) {
        InputDialog dialog = new InputDialog(context);
        dialog.setTitle("Report an error");
        dialog.addInputBox("Question", 1.0F, -2, question, true, "question");
        dialog.addInputBox("What is wrong?", 1.0F, 300, "", true, "error");
        dialog.setPositiveButton("Send", new ActionClickListener4(null, dialog, (byte) 2));
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Builds the layout fresh on each call and overwrites Calculator's static view fields, so the
     * keys act on the calculator opened most recently.
     */
    public static void showCalculator(Context context) {
        // Operator keys are the ones CalculatorButtonListener appends after a number.
        for (String operator : Calculator.operators) {
            Calculator.cache.put(operator, operator);
        }
        // From top to bottom: the expression line, a larger result line, then the keypad. Both
        // text lines are right-aligned, like a calculator display.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Calculator.expressionView = new TextView(context);
        Calculator.resultView = new TextView(context);
        Calculator.resultView.setTextSize(24.0F);
        Calculator.expressionView.setGravity(Gravity.END);
        Calculator.resultView.setGravity(Gravity.END);
        root.addView(Calculator.expressionView);
        root.addView(Calculator.resultView);
        LinearLayout keypad = new LinearLayout(context);
        keypad.setOrientation(LinearLayout.VERTICAL);
        // One listener instance is shared by every key button.
        CalculatorButtonListener listener = new CalculatorButtonListener();
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setOnClickListener(listener);
                // A width of 0 with weight 1 splits each row evenly: each key in a four-key row
                // gets a quarter of the width, and the lone Del key fills its row.
                line.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            }
            keypad.addView(line);
        }
        root.addView(keypad);
        Calculator.keypadView = keypad;
        Calculator.calculatorView = root;
        // Called after the views are stored, so the first draw goes to this dialog's text views.
        Calculator.updateDisplay();
        new AlertDialogBuilder(context).setTitle("Calculator").setView(root).setNegativeButton("Close", null).show();
    }
}
