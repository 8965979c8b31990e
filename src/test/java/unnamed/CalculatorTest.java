package unnamed;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gallatec.qualera.SelectExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-test calculator. The quiz screen wires its calculator button (ScreenButtonListener 0) only
 * once a session is built from an exam config, which does not load, so the calculator is opened
 * the way that listener opens it, on the practice screen's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    static Button key(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Dialog open() {
        AppSettings.loadConfig();
        SelectExamActivity host = Robolectric.buildActivity(SelectExamActivity.class).setup().get();
        Calculator.currentInput = "0";
        Calculator.expressionText = "";
        Calculator.lastKey = "0";
        Calculator.hasOperator = false;
        ScreenButtonListener.showCalculator(host);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    static void press(Dialog dialog, String keys) {
        View root = dialog.getWindow().getDecorView();
        for (String k : keys.split(" ")) {
            Button button = key(root, k);
            assertNotNull("no key " + k, button);
            button.performClick();
        }
    }

    @Test
    public void keysEnteredComputeTheResult() {
        Dialog dialog = open();
        press(dialog, "1 2 + 3 × 4 =");
        assertEquals("24", Calculator.resultView.getText().toString());
        assertEquals("12+3×4=24", Calculator.expressionView.getText().toString());

        // A new number after "=" starts afresh; division and subtraction, with a decimal result.
        press(dialog, "7 ÷ 2 - 1 =");
        assertEquals("2.5", Calculator.resultView.getText().toString());

        // Del removes the last key.
        press(dialog, "9 8 Del");
        assertEquals("9", Calculator.resultView.getText().toString());
    }

    @Test
    public void keysThatWouldMakeAMalformedExpressionAreIgnored() {
        Dialog dialog = open();
        // A second operator in a row and a second point in one number are refused.
        press(dialog, "5 + × 1 . 5 . 2 =");
        assertEquals("5+1.52=6.52", Calculator.expressionView.getText().toString());
        assertEquals("6.52", Calculator.resultView.getText().toString());
    }
}
