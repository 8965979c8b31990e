package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * What the exam screens keep across recreation: the chosen exam (ExamChoice) and the attempt
 * built from its subjects (ExamAttempt).
 */
public final class SelectionViewModel extends ViewModel {
    public final Slot selection = new Slot();
    public final Slot selectedExam = new Slot();

    public static final class Slot {
        public Object value;
    }
}
