/*
 * Runs one of two background jobs fixed at construction. With a ChooserModel owner, it writes the
 * passed records as XML into an app-private file and then flags the owner. With no owner, it reads
 * mconf.tdl under AppSettings.repPath, decrypts it and parses it as JSON. It builds one
 * CourseSession per name in its "data" list, narrows a subject of the first session to a filter
 * and returns a QuizPaper for it. onPostExecute turns that paper into the entries of an
 * ExaminerContentActivity's question spinner.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.view.View;


import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.ExaminerContentActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

// Mode 0 writes the chooser history records to a file; mode 1 loads the quiz configuration.
public final class ConfigLoadTask extends AsyncTask<Object, Object, Object> {
    /**
     * Holds the ChooserModel in mode 0 and a TaggedWrapper around the activity in mode 1; each
     * branch casts it to the type it expects.
     */
    public Object callback;
    /**
     * doInBackground treats every value other than 0 as the config load, while onPostExecute acts
     * only for 1.
     */
    public final byte mode;

    /**
     * Selects mode 1. callback stays null and must be set before onPostExecute runs.
     */
    public ConfigLoadTask() {
        super();
        this.mode = 1;
    }

    /**
     * Selects mode 0; the record list and the file name arrive later as execute arguments 0 and 1.
     */
    public ConfigLoadTask(ChooserModel owner) {
        super();
        this.mode = (byte) 0;
        this.callback = owner;
    }

    @Override
    public final Object doInBackground(Object[] arguments) {
        // arguments is the array given to execute: in mode 0 a record list then a file name,
        // otherwise the subject name then its filter.
        switch (this.mode) {
            case 0: {
                ChooserModel
                        thisOwner = (ChooserModel) callback;
                // historyFileName appears only in the serialization error logs; the file actually
                // opened is arguments[1].
                String name = thisOwner.historyFileName;
                List<ChooserModel.HistoricalRecord> records
                        = (List<ChooserModel.HistoricalRecord>) arguments[0];
                String name2 = (String) arguments[1];
                FileOutputStream fos;
                try {
                    // MODE_PRIVATE replaces any earlier contents. If the file cannot be opened the
                    // task returns before the finally block below, so writeFinished stays unset.
                    fos = thisOwner.context.openFileOutput(name2, Context.MODE_PRIVATE);
                } catch (final FileNotFoundException fnfe) {
                    Log.e("y2",
                            "Error writing historical record file: " + name2, fnfe);
                    return null;
                }
                final XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(fos, null);
                    serializer.startDocument("UTF-8", true);
                    serializer.startTag(null, "historical-records");
                    // The count is read once because each pass removes the list's head. Three
                    // records give three passes, each taking index 0, and on success the caller's
                    // list ends empty.
                    final int recordCount = records.size();
                    for (int i = 0; i < recordCount; i++) {
                        ChooserModel.HistoricalRecord record = records.remove(0);
                        serializer.startTag(null, "historical-record");
                        // Each record becomes one element whose activity attribute is the
                        // flattened component name, with time and weight written through
                        // String.valueOf.
                        serializer.attribute(null, "activity",
                                record.activity.flattenToString());
                        serializer.attribute(null, "time",
                                String.valueOf(record.time));
                        serializer.attribute(null, "weight",
                                String.valueOf(record.weight));
                        serializer.endTag(null, "historical-record");

                    }
                    serializer.endTag(null, "historical-records");
                    serializer.endDocument();
                } catch (final IllegalArgumentException iae) {
                    Log.e("y2", "Error writing historical record file: " + name, iae);
                } catch (final IllegalStateException ise) {
                    Log.e("y2", "Error writing historical record file: " + name, ise);
                } catch (final IOException ioe) {
                    Log.e("y2", "Error writing historical record file: " + name, ioe);
                } finally {
                    // Runs after success or any caught serialization error, so the owner sees the
                    // write as finished in both cases; errors on close are dropped.
                    thisOwner.writeFinished = true;
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (final IOException ioe) {
                        }
                    }
                }
                return null;
            }
            default: {
                // The array itself must be a String[], otherwise this cast throws
                // ClassCastException; args[0] names the subject and args[1] becomes its filter.
                String[] args = (String[]) arguments;
                String[] fName =
                        new String[]{AppSettings.repPath, "mconf.tdl"};

                // The same repPath that locates the config file is given to every CourseSession
                // built below.
                String cf = DialogUtils.joinPath(fName);
                String rawConfig
                        = AssetReader2.readFile(AppController.getInstance().getApplicationContext(), cf);

                List<CourseSession> displayItems = null;
                try {
                    // The decrypted text is parsed by Gson into a string map whose "data" entry is
                    // itself JSON text listing subject names.
                    String fileData = CacheCrypto.decrypt(rawConfig, "DECRYPTION_KEY_PLACEHOLDER",
                            "DECRYPTION_KEY_PLACEHOLDER");
                    Gson gson = new Gson();
                    Class<?> stringStringMap = new LinkedHashMap<String, String>().getClass();
                    Map<String, String> jsonMap = (Map<String, String>) gson.fromJson(fileData, stringStringMap);
                    String data = jsonMap.get("data");
                    String shortName, productName;
                    if (jsonMap.containsKey("ProductName")) {
                        productName = jsonMap.get("ProductName");
                    }
                    if (jsonMap.containsKey("ProductShortName")) {
                        shortName = jsonMap.get("ProductShortName");
                    }
                    if (jsonMap.containsKey("ProductVersion")) {
                        String productVersion = jsonMap.get("ProductVersion");
                    }
                    if (jsonMap.containsKey("AuthorID")) {
                        String productAuthor = jsonMap.get("AuthorID");
                    }
                    if (jsonMap.containsKey("Password")) {
                        String pwd = jsonMap.get("Password");
                    }
                    if (jsonMap.containsKey("LicensedServer")) {
                        String psserver = jsonMap.get("LicensedServer");
                        psserver = psserver.replace(" ", "");
                    }
                    if (jsonMap.containsKey("Syllabus")) {
                        String formatId = jsonMap.get("Syllabus");
                    }
                    // The "data" text is parsed a second time, as a list, giving one CourseSession
                    // per name.
                    Class<?> subjectNames = new ArrayList<String>().getClass();
                    List<String> nameList = (List<String>) gson.fromJson(data, subjectNames);
                    displayItems = new ArrayList<>();
                    // A failure while building sessions is swallowed, keeping whatever sessions
                    // were added before it.
                    try {
                        for (String name : nameList) {
                            displayItems.add(new CourseSession(name, fName[0]));
                        }
                    } catch (Exception ex) {
                    }
                } catch (Exception e) {
                    // Any failure to decrypt or parse is only logged. displayItems stays null if
                    // it happens before the list is created, and the null check below then ends
                    // the task.
                    Log.e("ConfigLoadTask", "Error loading quiz configuration: " + cf, e);
                }

                // A null result tells onPostExecute to hide the progress bar without loading
                // anything.
                if (displayItems == null || displayItems.isEmpty()) {
                    return null;
                }
                // Only the first session is used. findSubject must find args[0], since its result
                // is dereferenced directly.
                CourseSession core
                        = displayItems.get(0);
                ExamSection assignedQuiz =
                        core.objective.findSubject(args[0]);
                // The subject is changed in place to read the given year's file.
                assignedQuiz.filter = args[1];

                return new QuizPaper(assignedQuiz, false,
                        false, false);
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Only mode 1 has UI work; every other mode falls through to AsyncTask's default, which
        // does nothing.
        switch (this.mode) {
            // Fills the question spinner of the ExaminerContentActivity held in callback's wrapper.
            case 1: {
                // On a null result only the progress bar is hidden, and the activity's earlier
                // reportLoader is kept.
                QuizPaper loadedReport = (QuizPaper) result;
                TaggedWrapper wrapper
                        = (TaggedWrapper) this.callback;
                ExaminerContentActivity activity = (ExaminerContentActivity) wrapper.target;
                if (loadedReport == null) {
                    activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    break;
                }
                activity.reportLoader = loadedReport;
                ArrayList<String> questionOptions = new ArrayList<>();
                for (QuizQuestion question
                        : (List<QuizQuestion>) loadedReport.questions) {
                    String qString = question.questionId;
                    // Each question id is split on backslash or slash, its first two segments are
                    // dropped, and the rest is joined with backslashes. For example "a/b\c/d"
                    // becomes "c\d". An id with fewer than two segments makes subList throw.
                    ArrayList<String> allSplit = ListUtils.toList(qString.split("\\\\|/"));
                    questionOptions.add(ListUtils.join(
                            "\\",
                            allSplit.subList(2, allSplit.size())));
                }
                // The spinner gets one entry per question, in the paper's question order.
                activity.questionSpinner.setAdapter(
                        UiUtils.createAdapter(activity, questionOptions, true));
                activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }
            break;
            default:
                super.onPostExecute(result);
        }
    }
}
