/*
 * Parses a JSON object into reading and viewing progress fields; keys missing from the JSON keep
 * their defaults. Any parse or type error is swallowed by the constructor, so keys loaded before
 * the failure stay set.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public final class ReadingProgress {
	public int pageNumber = 0;
	public double videoTime = 0.0;
	public int pageViewCount = 0;
	public int watchTime = 0;
	public String note = "";
	public boolean fileSaved = false;

	public ReadingProgress(String json) {
		try {
			Gson gson = new Gson();
			// Parsing into a raw HashMap makes Gson return JSON numbers as Double, hence
			// ListUtils.toInt for the integer fields and the direct double cast below.
			Map map = (Map) gson.fromJson(json, new HashMap().getClass());
			load(map);
		} catch (Exception e) {}
	}

	public final void load(Map map) {
		if (map == null) {
			return;
		}
		if (map.containsKey("page_number")) {
			this.pageNumber = ListUtils.toInt(map.get("page_number"));
		}
		if (map.containsKey("video_time")) {
			// A value here that is not a number throws ClassCastException, which stops load; the
			// constructor catches it.
			this.videoTime = (double) map.get("video_time");
		}
		if (map.containsKey("page_view_count")) {
			this.pageViewCount = ListUtils.toInt(map.get("page_view_count"));
		}
		if (map.containsKey("watch_time")) {
			this.watchTime = ListUtils.toInt(map.get("watch_time"));
		}
		if (map.containsKey("note")) {
			this.note = map.get("note").toString();
		}
		if (map.containsKey("file_saved")) {
			// A value that is not a boolean fails the same way.
			this.fileSaved = (boolean) map.get("file_saved");
		}
	}
}
