/*
 * Receives an ImportedMaterial analysis result and shows it on a ResultHistoryActivity. A failed
 * result goes to an alert titled "Analysis", while a successful one shows its message as content.
 * All three type branches run the same steps, so the byte chosen at construction does not change
 * what the user sees.
 */
package unnamed;

import com.gallatec.qualera.ResultHistoryActivity;

import java.util.function.Consumer;

public final class ResultAnalysisConsumer implements Consumer {
    public final byte type;
    public final ResultHistoryActivity activity;

    public ResultAnalysisConsumer(ResultHistoryActivity resulthistoryactivity, byte b) {
        type = b;
        activity = resulthistoryactivity;
    }

    @Override
    public void accept(Object obj) {
        byte b = type;
        ResultHistoryActivity resulthistoryactivity = activity;
        // Anything other than an ImportedMaterial makes this cast throw ClassCastException before
        // any branch runs.
        ImportedMaterial result = (ImportedMaterial)obj;
        switch (b) {
            case 0: {
                int i = ResultHistoryActivity.DEFAULT_FLAG;
                // The success flag alone decides between alert and content; both paths show the
                // same message field.
                if (!result.success) {
                    UiUtils.showAlert(resulthistoryactivity, result.message, "Analysis");
                } else {
                    UiUtils.showContent(resulthistoryactivity, result.message);
                }
            }
            break;
            case 1: {
                int i = ResultHistoryActivity.DEFAULT_FLAG;
                if (!result.success) {
                    UiUtils.showAlert(resulthistoryactivity, result.message, "Analysis");
                } else {
                    UiUtils.showContent(resulthistoryactivity, result.message);
                }
            }
            break;
            default: {
                int i = ResultHistoryActivity.DEFAULT_FLAG;
                if (!result.success) {
                    UiUtils.showAlert(resulthistoryactivity, result.message, "Analysis");
                } else {
                    UiUtils.showContent(resulthistoryactivity, result.message);
                }
            }
            break;
        }
    }
}
