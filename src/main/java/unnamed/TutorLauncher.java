package unnamed;

import com.qualera.db.UserTable;

import java.text.MessageFormat;

/**
 * Opens the AI tutor for a general conversation about the exam, as the start screen's tutor
 * button and "AITutor" links do.
 */
public final class TutorLauncher {

    public static void open(NavigableActivity activity) {
        String message = MessageFormat.format("Your name is {0}. \n"
                        + "You are a personal tutor to a learner whose name is {1}. "
                        + "The learner is preparing for the {2} exam. \n"
                        + "Your task is strictly to assist the learner with the subjects and topics of the exam in a fun way. "
                        + "If the request of the learner is not relevant, tell them to focus on topics related to the exam."
                        + "\nYou should try to address the learner by their name when necessary. ",
                AppSettings.defaultName,
                UserTable.getInstance().name,
                AppSettings.examName);
        KeyedValues.openTutorChat(activity, "AI Tutor", "General", AssetReader.prepare(message));
    }
}
