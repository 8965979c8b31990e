/*
 * Runs one of two database jobs chosen by kind, both through DAOs from AppDB.getInstance(). Kind 0
 * parses payload as a JSON array of objects, maps each object to a ChallengeResultTable and writes
 * them all in a single insertAll call. Any other kind treats payload as a thread key and calls
 * deleteByThread with it on the tutor chat DAO.
 */
package unnamed;

import com.google.gson.Gson;
import com.qualera.db.AppDB;
import com.qualera.db.ChallengeResultDao_Impl;
import com.qualera.db.ChallengeResultTable;
import com.qualera.db.TutorChatDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSyncTask implements Runnable {
    public final byte kind;
    public final String payload;

    public DataSyncTask(String payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Gson reads numbers in an untyped list as Double, which is why round, total_score
                // and total_time go through toString and Double.valueOf; a round sent as 3 arrives
                // as 3.0 and becomes int 3.
                List<Map<String, Object>> list = new Gson().fromJson(payload, (new ArrayList()).getClass());
                ArrayList arrayList = new ArrayList();
                for (Map<String, Object> item : list) {
                    ChallengeResultTable table = new ChallengeResultTable();
                    // A missing key makes get return null, and toString then throws, so one
                    // incomplete object stops the whole batch before insertAll runs.
                    table.round = Double.valueOf(item.get("round").toString()).intValue();
                    table.name = item.get("name").toString();
                    table.username = item.get("username").toString();
                    // The hash joins round and username with a dash, so round 3 for user abc gives
                    // 3-abc.
                    table.hash = table.round + "-" + table.username;
                    table.platform = item.get("platform").toString();
                    table.country = item.get("country").toString();
                    table.state = item.get("state").toString();
                    table.school = item.get("school").toString();
                    table.results = item.get("results").toString();
                    table.totalScore = Double.valueOf(item.get("total_score").toString());
                    // intValue truncates, so a total_time of 12.9 is stored as 12.
                    table.totalTime = Double.valueOf(item.get("total_time").toString()).intValue();
                    arrayList.add(table);
                }
                ((ChallengeResultDao_Impl) AppDB.getInstance().challengeResultDao()).insertAll(arrayList);
                return;
            default:
                ((TutorChatDao_Impl) AppDB.getInstance().tutorChatDao()).deleteByThread(payload);
                return;
        }
    }
}
