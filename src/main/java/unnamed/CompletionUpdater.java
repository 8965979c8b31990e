/*
 * Runs a QuizScreen task chosen by kind. Kind 0 is one countdown tick of the current exam attempt,
 * and any other kind clears the screen's started flag and deactivates the voice button.
 */
package unnamed;

public final class CompletionUpdater implements Runnable {
    public final byte kind;
    public final QuizScreen owner;

    public CompletionUpdater(QuizScreen quizScreen, byte kind) {
        this.kind = kind;
        this.owner = quizScreen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                QuestionActionHandler questionActionHandler = owner.controller;
                ExamAttempt l = questionActionHandler.getAttempt();
                if (l != null) {
                    // With nothing remaining, polling stops and the attempt is submitted without
                    // touching the counters.
                    if (l.remainingCount() <= 0) {
                        owner.scheduler.setPolling(false);
                        owner.onSubmitClicked();
                    } else {
                        if (l.remainingCount() > 0) {
                            l.doneCount++;
                            l.currentSection().getCurrent().skipCount++;
                        }
                        ExamAttempt current = questionActionHandler.getAttempt();
                        if (!current.isStudy()) {
                            // The 1.0f factor forces float division: for 30 remaining of 120 total
                            // the level is 0.25, while integer division would give 0.
                            owner.timerView.setCompletionLevel((1.0f * current.remainingCount()) / current.totalCount);
                            owner.timerView.setText(AssetReader2.formatDuration(current.remainingCount()));
                        }
                        // Checked again after the counters and timer change; when it holds,
                        // polling stops and the attempt is submitted on this same run.
                        if (l.remainingCount() <= 0) {
                            owner.scheduler.setPolling(false);
                            owner.onSubmitClicked();
                        }
                    }
                }

                break;
            default:
                owner.started = false;
                UiUtils.setActiveState(owner.voiceButton, false);
                break;
        }
    }
}
