package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The quiz screen's lower buttons; the kind picks the button: 0 voice, 1 previous, 2 next,
 * 3 submit, 4 quick view.
 */
public final class QuizButtonListener implements View.OnClickListener {
    public final QuizScreen screen;
    public final byte kind;

    public QuizButtonListener(QuizScreen screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        QuizScreen screen = this.screen;
        ExamAttempt session = screen.controller.session();
        switch (kind) {
            case 0:
                // started tells whether the question is being read out; a second tap stops it.
                if (screen.started) {
                    ServerResponse.getSpeaker().stopSpeaking();
                    screen.started = false;
                    UiUtils.setActiveState(screen.voiceButton, false);
                    return;
                }
                screen.started = true;
                UiUtils.setActiveState(screen.voiceButton, true);
                String text = HtmlUtils.stripHtml(session.currentSection().getCurrent().toPlainText());
                ServerResponse.getSpeaker().speak(text, new CompletionUpdater(screen, (byte) 1));
                return;
            case 1:
            case 2: {
                int step = kind == 1 ? -1 : 1;
                QuizPaper section = session.currentSection();
                int index = section.currentIndex + step;
                if (index >= 0 && index < section.questions.size()) {
                    section.setCurrentIndex(index);
                    screen.refreshQuestionGrid();
                    return;
                }
                // Past either end of a section, the neighbouring section opens at its nearest end.
                int tab = session.sectionKeys.indexOf(session.currentKey) + step;
                if (tab < 0 || tab >= session.sectionKeys.size()) {
                    return;
                }
                session.currentKey = session.sectionKeys.get(tab);
                QuizPaper next = session.currentSection();
                next.setCurrentIndex(step < 0 ? next.questions.size() - 1 : 0);
                screen.subjectTab.setCurrentTabIndex(tab);
                screen.refreshQuestionGrid();
                return;
            }
            case 3:
                screen.onSubmitClicked();
                return;
            default: {
                QuestionGrid quickView = screen.quickView;
                // The grid is reused each time, so it leaves the last dialog first.
                ViewGroup parent = (ViewGroup) quickView.root.getParent();
                if (parent != null) {
                    parent.removeView(quickView.root);
                }
                BaseDialog dialog = new AlertDialogBuilder(screen.controller.context())
                        .setView(quickView.root)
                        .setNegativeButton("Close", null)
                        .show();
                // A marker tap moves to its question, then closes the grid.
                quickView.itemListener = v -> dialog.dismiss();
                return;
            }
        }
    }
}
