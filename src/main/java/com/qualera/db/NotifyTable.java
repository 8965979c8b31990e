/*
 * Holds one notification row. It can build a row from a parsed map, parse the row's action JSON
 * into items, and queue a single row for saving with its entry time filled in.
 */
package com.qualera.db;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.AsyncRunner;
import unnamed.DialogUtils;
import unnamed.NotifyActionItem;
import unnamed.SaveTask;
import unnamed.ValidatingConsumer;

public class NotifyTable
{
    public long id;

    public String hash;

    public String title;
    public String category;
    public String body;
    public String action = "";
    public boolean read = false;

    public long deadlineDate = 0;

    public long entryDate;

    /**
     * hash, title, body and category must be present and non-null, or toString throws; title and
     * body go through AppSettings.replacePlaceholders first. Dates must arrive as Double or the
     * cast throws, and they are truncated, so 12.9 becomes 12.
     */
    public static NotifyTable fromMap(Map map)
    {
        NotifyTable row = new NotifyTable();
        row.hash = map.get("hash").toString();
        row.title = AppSettings.replacePlaceholders(map.get("title").toString());
        row.body = AppSettings.replacePlaceholders(map.get("body").toString());
        row.category = map.get("category").toString();

        if (map.containsKey("action"))
        {
            row.action = map.get("action").toString();
        }
        else
        {
            row.action = "";
        }

        if (map.containsKey("deadline_date"))
        {
            row.deadlineDate = ((Double) map.get("deadline_date")).longValue();
        }
        else
        {
            row.deadlineDate = 0;
        }

        row.read = false;

        if (map.containsKey("entry_date"))
        {
            row.entryDate = ((Double) map.get("entry_date")).longValue();
        }
        else
        {
            // A missing entry_date falls back to the current time in whole seconds; for example,
            // 1500 ms becomes 1.
            row.entryDate = System.currentTimeMillis() / 1000L;
        }

        return row;
    }

    public ArrayList<NotifyActionItem> parseActions()
    {
        ArrayList<NotifyActionItem> actions = new ArrayList<>();

        // Any parse failure is swallowed. Invalid JSON yields an empty list, and an error partway
        // through keeps the items already added.
        if (!DialogUtils.isEmpty(action))
        {
            try
            {
                Gson gson = new Gson();
                ArrayList<Map> list = gson.fromJson(action, new ArrayList<Map>().getClass());

                int i = 0;
                for (Map map : list)
                {
                    // Each item gets its zero-based position in the JSON array and a reference to
                    // this row.
                    actions.add(new NotifyActionItem(i, this, map));
                    i++;
                }
            }
            catch (Exception ignored) {}
        }

        return actions;
    }

    public static void saveAsync(NotifyTable row)
    {
        ArrayList<NotifyTable> rows = new ArrayList<>();
        rows.add(row);

        for (NotifyTable r : rows)
        {
            // Only entry dates below 1 are replaced, so a date already set by fromMap or by the
            // caller is kept.
            if (r.entryDate < 1)
            {
                r.entryDate = System.currentTimeMillis() / 1000L;
            }
        }

        AsyncRunner.run(new SaveTask(rows, (byte) 0), new ValidatingConsumer((byte) 1));
    }
}
