/*
 * Loads every result of one challenge round from challenge_result_table and returns them as
 * ChallengeResultTable objects, ranked by total_score from highest and, on ties, by total_time
 * from shortest. The round id is bound as a long, column positions are looked up once, and each
 * stepped row is copied into a new object. A round with no rows gives an empty list, not null.
 */
package unnamed;

import com.qualera.db.ChallengeResultTable;

import java.util.ArrayList;

public final class ChallengeResultLoader implements DbFunction {
    public final int roundId;

    @Override
    public final Object invoke(Object database) {
        QueryStatement statement = ((Database)database).prepare("SELECT * FROM challenge_result_table WHERE round=? ORDER BY total_score DESC, total_time ASC");

        ArrayList<ChallengeResultTable> tables;

        try {
            statement.bindLong(1, this.roundId);
            // Column positions are resolved by name once, before the loop, so each row is read by
            // plain index instead of by name.
            int idIndex = CursorUtil.columnIndex(statement, "id");
            int hashIndex = CursorUtil.columnIndex(statement, "hash");
            int roundIndex = CursorUtil.columnIndex(statement, "round");
            int nameIndex = CursorUtil.columnIndex(statement, "name");
            int usernameIndex = CursorUtil.columnIndex(statement, "username");
            int platformIndex = CursorUtil.columnIndex(statement, "platform");
            int countryIndex = CursorUtil.columnIndex(statement, "country");
            int stateIndex = CursorUtil.columnIndex(statement, "state");
            int schoolIndex = CursorUtil.columnIndex(statement, "school");
            int resultsIndex = CursorUtil.columnIndex(statement, "results");
            int totalScoreIndex = CursorUtil.columnIndex(statement, "total_score");
            int totalTimeIndex = CursorUtil.columnIndex(statement, "total_time");

            tables = new ArrayList<>();

            while (statement.step()) {
                ChallengeResultTable table = new ChallengeResultTable();
                table.id = statement.getLong(idIndex);
                // Each text column is checked with isNull first, so a database NULL stays a Java
                // null instead of being read as text; id, round, total_score and total_time are
                // read without that check.
                if (statement.isNull(hashIndex)) {
                    table.hash = null;
                } else {
                    table.hash = statement.getText(hashIndex);
                }

                // round and total_time are read as long and narrowed to int here, so a stored
                // value beyond the int range would wrap.
                table.round = (int)statement.getLong(roundIndex);
                if (statement.isNull(nameIndex)) {
                    table.name = null;
                } else {
                    table.name = statement.getText(nameIndex);
                }

                if (statement.isNull(usernameIndex)) {
                    table.username = null;
                } else {
                    table.username = statement.getText(usernameIndex);
                }

                if (statement.isNull(platformIndex)) {
                    table.platform = null;
                } else {
                    table.platform = statement.getText(platformIndex);
                }

                if (statement.isNull(countryIndex)) {
                    table.country = null;
                } else {
                    table.country = statement.getText(countryIndex);
                }

                if (statement.isNull(stateIndex)) {
                    table.state = null;
                } else {
                    table.state = statement.getText(stateIndex);
                }

                if (statement.isNull(schoolIndex)) {
                    table.school = null;
                } else {
                    table.school = statement.getText(schoolIndex);
                }

                if (statement.isNull(resultsIndex)) {
                    table.results = null;
                } else {
                    table.results = statement.getText(resultsIndex);
                }

                table.totalScore = statement.getDouble(totalScoreIndex);
                table.totalTime = (int)statement.getLong(totalTimeIndex);
                tables.add(table);
            }
        } finally {
            // Closing in finally releases the statement even when binding or reading a row throws;
            // the exception then propagates and no list is returned.
            statement.close();
        }

        return tables;
    }

    public ChallengeResultLoader(int roundId) {
        this.roundId = roundId;
    }
}
