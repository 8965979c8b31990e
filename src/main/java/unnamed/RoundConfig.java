/*
 * Builds the list of competition rounds from an encrypted asset and the local round table. The
 * constructor reads and decrypts the asset and parses it as a JSON map whose values are strings,
 * some of them holding nested JSON. It then fills the subject names, makes sure a database row
 * exists for each round number from 1 to no_competition, and pairs each row with its token and
 * start time in rounds. Construction reads the asset and the database on whichever thread creates
 * the object.
 */
package unnamed;

import com.google.gson.Gson;
import com.gallatec.qualera.AppController;
import com.qualera.db.AppDB;
import com.qualera.db.RoundDao;
import com.qualera.db.RoundDao_Impl;
import com.qualera.db.RoundTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RoundConfig {
    public String about = "";
    public List comSubjects = new ArrayList();
    public int duration = 0;
    public int no_competition = 0;
    public int no_subjects = 0;
    public final ArrayList rounds = new ArrayList();
    public List subjects = new ArrayList();
    public final String[] SubjectNames;

    public RoundConfig() {
        String decrypted = null;
        String json = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), AppSettings.ducFile);
        try {
            decrypted = CacheCrypto.decrypt(json, "ASSET_KEY_PLACEHOLDER", "ASSET_KEY_PLACEHOLDER");
        } catch (Exception e) {
        }
        // json is null here if decryption threw.
        json = decrypted;

        Map map = AppSettings.gson.fromJson(json, new LinkedHashMap().getClass());

        json = (String) map.get("about");
        this.about = json;
        // Counts and the duration are stored as strings in the map and parsed with
        // Integer.valueOf, which throws NumberFormatException on non-numeric text.
        this.no_subjects = Integer.valueOf((String) map.get("no_subjects"));
        this.no_competition = Integer.valueOf((String) map.get("no_competition"));
        this.subjects = (List) AppSettings.gson.fromJson((String) map.get("subjects"), this.subjects.getClass());
        this.comSubjects = (List) AppSettings.gson.fromJson((String) map.get("com_subjects"), this.comSubjects.getClass());
        List competitions = (List) AppSettings.gson.fromJson((String) map.get("competition"), new ArrayList().getClass());
        // The timeline needs at least no_competition entries, and competition needs as many
        // tokens, because the final loop indexes both up to no_competition - 1.
        Integer[] intTable = (Integer[]) AppSettings.gson.fromJson((String) map.get("timeline"), new Integer[this.no_competition].getClass());
        this.duration = Integer.valueOf((String) map.get("duration"));
        this.SubjectNames = new String[this.no_subjects];
        int i = 0;
        // Slots beyond comSubjects are filled with empty strings, e.g. no_subjects 4 and two names
        // give [a, b, "", ""].
        while (i < this.no_subjects) {
            if (i < this.comSubjects.size()) {
                this.SubjectNames[i] = (String) this.comSubjects.get(i);
            } else {
                this.SubjectNames[i] = "";
            }
            i++;
        }
        int no_competition = this.no_competition;
        String[] SubjectNames = this.SubjectNames;
        List<RoundTable> roundTables = new ArrayList();
        AppDB db = AppDB.getInstance();
        RoundDao countryDao = db.roundDao();
        List<RoundTable> tables = ((RoundDao_Impl) db.roundDao()).getAll();
        Map<Integer, RoundTable> roundTableHashMap = new HashMap();
        // Rows are keyed by round number; if two rows share a round, the later one in getAll's
        // list wins.
        for (RoundTable t : tables) {
            roundTableHashMap.put(t.round, t);
        }

        // Reuse stored rounds and create the missing ones
        Gson gson = new Gson();
        // Round numbers are 1-based here; rows created now store the subject names as a JSON
        // array, an entry time in seconds and the id returned by insertRound.
        for (i = 1; i <= no_competition; i = i + 1) {
            if (roundTableHashMap.containsKey(i)) {
                roundTables.add(roundTableHashMap.get(i));
            } else {
                RoundTable roundTable = new RoundTable();
                roundTable.round = i;
                roundTable.subjects = gson.toJson(SubjectNames);
                roundTable.entryDate = System.currentTimeMillis() / 1000;
                roundTable.id = ((RoundDao_Impl) countryDao).insertRound(roundTable);
                roundTables.add(roundTable);
            }
        }

        // roundTables is in round order, so index i matches round i + 1, which is also the count
        // set below.
        for (i = 0; i < this.no_competition; i++) {
            long start = intTable[i].intValue();
            json = (String) competitions.get(i);
            RoundTable t = roundTables.get(i);
            RoundSession roundSession = new RoundSession();
            roundSession.count = i + 1;
            roundSession.startSeconds = start;
            roundSession.durationSeconds = this.duration;
            roundSession.token = json;
            roundSession.round = t;
            this.rounds.add(roundSession);
        }
    }
}
