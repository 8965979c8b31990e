package unnamed;

import com.gallatec.qualera.AppController;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One exam topic or lecture course, named in a folder's mconf.tdl. Its files are in
 * <folder>/<name>: objective.xml and theory.xml (exam configurations, either may be missing) and,
 * for a lecture course, course.json (its classes and materials).
 */
public final class CourseSession {
    public final String name;
    public final String folder;
    public String code;
    public ExamConfig objective;
    public ExamConfig theory;
    // The lecture course's classes; settings is the same object.
    public AnalysisData analysis;
    public AnalysisData settings;

    public CourseSession(String name, String folder) {
        this.name = name;
        this.code = name;
        this.folder = DialogUtils.joinPath(folder, name);
        String objectiveXml = readFile("objective.xml");
        if (objectiveXml != null) {
            this.objective = new ExamConfig(objectiveXml, this.folder, this, true);
        }
        String theoryXml = readFile("theory.xml");
        if (theoryXml != null) {
            this.theory = new ExamConfig(theoryXml, this.folder, this, false);
        }
        String courseJson = readFile("course.json");
        if (courseJson != null) {
            this.analysis = new AnalysisData(new Gson().fromJson(courseJson, LinkedHashMap.class));
            this.settings = this.analysis;
        }
    }

    private String readFile(String fileName) {
        String path = DialogUtils.joinPath(this.folder, fileName);
        return AssetReader.assetExists(path) ? AssetReader.readAsset(AppController.getInstance(), path) : null;
    }

    public final boolean hasTheory() {
        return this.theory != null;
    }

    // The subjects of both papers, each once.
    public final ArrayList getTags() {
        ArrayList tags = new ArrayList();
        for (ExamConfig config : new ExamConfig[]{this.objective, this.theory}) {
            if (config == null) continue;
            for (String subject : config.subjectNames) {
                if (!tags.contains(subject)) {
                    tags.add(subject);
                }
            }
        }
        return tags;
    }

    public final List getSubjectNames() {
        return this.analysis.getAllSubjects();
    }

    public final HashMap toSummaryMap() {
        HashMap map = new HashMap();
        map.put("name", this.name);
        if (this.objective != null) {
            map.put("objective", this.objective.toSummaryMap());
        }
        if (this.theory != null) {
            map.put("theory", this.theory.toSummaryMap());
        }
        return map;
    }
}
