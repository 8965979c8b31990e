package unnamed;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Consumer of a finished background task; kind picks what it does with the value.
 */
public final class TaskDispatcher2 {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher2(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void accept(Object value) {
        switch (kind) {
            // Kind 4 applies recognized LaTeX to the pad, re-renders all pads in the web view,
            // then runs any pending deferred call.
            case 4: {
                DrawPageManager page = (DrawPageManager) target;
                InputBinding inputData = (InputBinding) payload;
                String latex = (String) value;
                ResultPresenter chrome = page.chrome;

                // Replaces common recognition misreads. HashMap iteration order is unspecified, so
                // no replacement may depend on another.
                if (!(latex == null || latex.isEmpty())) {
                    Map latexMap = new HashMap();
                    latexMap.put("l0g", "log");
                    latexMap.put("iog", "log");
                    latexMap.put("c0s", "cos");
                    latexMap.put("c05", "cos");
                    latexMap.put("s1n", "sin");
                    latexMap.put("fl00r", "floor");
                    latexMap.put("\\ldots", "");
                    for (Object typo : latexMap.keySet()) {
                        latex = latex.replace((CharSequence) typo, (CharSequence) latexMap.get(typo));
                    }
                }

                String compact = latex == null ? "" : latex.replace(" ", "");
                Pattern TRIG_FUNCTION = LatexMathParser.TRIG_FUNCTION;
                // The degree rewrite runs only when a trig function appears in the space-free
                // text, and it rewrites latex, not compact.
                if (latex != null && TRIG_FUNCTION.matcher(compact).find()) {
                    Pattern ZERO_POWER = LatexMathParser.ZERO_POWER;
                    latex = ZERO_POWER.matcher(latex).replaceAll("°");
                }

                // Same text only refreshes and empty text clears; otherwise the pad and its
                // callback get the new value.
                if (inputData.text.equals(latex)) {
                    inputData.refresh(true);
                } else if (latex != null && latex.length() != 0) {
                    inputData.setText(latex);
                } else {
                    inputData.clear();
                }

                ArrayList inputExpressions = new ArrayList();
                ArrayList inputs = page.inputs;
                int count = inputs.size();
                int index = 0;
                while (index < count) {
                    InputBinding input = (InputBinding) inputs.get(index);
                    index++;
                    // Empty pads are left out, so list positions need not match page.inputs.
                    if (input.text.length() > 0) {
                        String expression;
                        if (TextUtils2.isBlank(input.text)) {
                            expression = "";
                        } else {
                            expression = input.text;
                            String colorHex = page.darkMode ? "#00796B" : "#FFC107";
                            if (!TextUtils2.isBlank(input.resultText)) {
                                expression = expression.concat(ViewStringUtils.concatFiveStrings(" \\; \\textcolor{", colorHex, "}{\\mathbf{", input.resultText, "}}"));
                            }
                        }
                        inputExpressions.add(expression);
                    }
                }

                // A JSON array of strings, URL-encoded so quotes and spaces cannot break the
                // single-quoted JavaScript literal.
                String encodedInputs = page.gson.toJson(inputExpressions);
                try {
                    encodedInputs = URLEncoder.encode(encodedInputs, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    // UTF-8 is always supported
                }

                DrawGroupView group = page.drawGroup;
                DrawInputView focusedView = group.focusedView;
                // -1 is passed when no pad has focus.
                int focusIndex = -1;
                if (focusedView != null) {
                    List views = group.drawViews;
                    focusIndex = views.indexOf(focusedView);
                }
                page.webView.evaluateJavascript("LoadAll('" + encodedInputs + "', " + focusIndex + ");", null);
                // Cleared after the script is queued; evaluateJavascript returns before it runs.
                page.updating = false;

                DeferredCall2 deferredCall = page.deferredCall;
                // A pending deferred call takes over, and the note graph is not refreshed.
                if (deferredCall != null) {
                    deferredCall.run();
                    return;
                }
                // The note graph is redrawn only while its floating panel is attached.
                if (chrome.payload != null && ((android.view.View) chrome.payload).getParent() != null) {
                    chrome.showNoteGraph();
                }
                return;
            }
            default:
                return;
        }
    }
}
