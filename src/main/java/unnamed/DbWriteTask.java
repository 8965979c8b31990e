/*
 * Runnable that applies its stored list to the app database, choosing the DAO call by the op code
 * fixed at construction: 0 inserts bookmarks, 1 rounds, 3 tutor chat messages, 2 merges scores,
 * and any other value updates users, so callers must match the list's element type to the code.
 */
package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.RoundDao_Impl;
import com.qualera.db.ScoreDao_Impl;
import com.qualera.db.ScoreTable;
import com.qualera.db.TutorChatDao_Impl;
import com.qualera.db.UserDao_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes lists of items to the database.
 */

public final class DbWriteTask implements Runnable {

	public final byte op;
	public final ArrayList items;

	public DbWriteTask(ArrayList items, byte op) {
		this.op = op;
		this.items = items;
	}

	@Override
	public void run() {
		ArrayList items = this.items;
		switch(op) {
			case 0: {
				((BookmarkDao_Impl) AppDB.getInstance().bookmarkDao()).insertAll(items);
				break;
			}
			case 1: {
				((RoundDao_Impl) AppDB.getInstance().roundDao()).insertRounds(items);
				break;
			}
			case 3: {
				((TutorChatDao_Impl) AppDB.getInstance().tutorChatDao()).insertMessages(items);
				break;
			}
			case 2: {
				AppDB db = AppDB.getInstance();
				// Each incoming score is compared with the stored row for its tag and subject
				// (created if absent); only a better score overwrites score, percent and time and
				// stamps the update date, so worse results leave the row untouched.
				for(var score : (List<ScoreTable>)items) {
					ScoreTable oldScore = ScoreTable.getOrCreate(score.tag, score.subject);
					if(score.isBetterThan(oldScore)) {
						oldScore.score = score.score;
						oldScore.percent = score.percent;
						oldScore.time = score.time;
						oldScore.updateDate = DateUtil.now();
						((ScoreDao_Impl) db.scoreDao()).updateScore(oldScore);
					}
				}
				break;
			}
			default: {
				((UserDao_Impl) AppDB.getInstance().userDao()).updateUsers(items);
			}
		}
	}
}
