/*
 * Handles the ResultTable found by a lookup for a challenge round fragment. Mode 0 opens the
 * correction view and any other mode shows the result. In either mode, a null result raises a
 * Result not found alert on the fragment's host activity.
 */
package unnamed;

import com.qualera.db.ResultTable;

public final class ResultObserver implements Callback {

    public final byte mode;
    public final ChallengeRoundFragment owner;

    public ResultObserver(ChallengeRoundFragment owner, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // Only mode 0 has its own branch, so modes 1 and 5 both end in showResult.
        switch (mode) {
            case 0:
                ResultTable resultTable = (ResultTable) result;

                if (resultTable == null) {
                    UiUtils.showAlert(owner.getHostActivity(), "Result not found", "Result");
                } else {
                    ResultPresenter.viewCorrection(resultTable, owner.getHostActivity());
                }
                break;
            default:
                resultTable = (ResultTable) result;

                if (resultTable == null) {
                    UiUtils.showAlert(owner.getHostActivity(), "Result not found", "Result");
                } else {
                    ResultPresenter.showResult(resultTable, owner.getHostActivity());
                }
                break;
        }
    }
}
