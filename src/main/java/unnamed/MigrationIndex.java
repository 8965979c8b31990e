/*
 * Keeps a LinkedHashMap in insertion order, filled in one of two ways. addEntry stores ChunkIndex
 * objects keyed by their first time value, and merge concatenates their sizes, offsets, durations
 * and times arrays into one ChunkIndex. addMigration stores, under each start version, a TreeMap
 * from end version to SchemaMigration. merge casts every value to ChunkIndex, so it requires a map
 * filled only by addEntry.
 */
package unnamed;

import android.util.Log;

import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class MigrationIndex {
	public final LinkedHashMap   entries;
    
    public MigrationIndex(byte b) {
    	switch (b) {
		case 1: entries= new LinkedHashMap();
			break;
    	default: entries = new LinkedHashMap();
    	}
	}

	public void addEntry(ChunkIndex entry)
    {
        // Entries with no times are skipped, and the first entry for a given start time wins;
        // later ones with the same first time are ignored.
        if (entry.times.length > 0 && !entries.containsKey(entry.times[0]))
        {
            entries.put(entry.times[0], entry);
        }
    }
    
    public ChunkIndex merge()
    {
        ArrayList archiveHashes = new ArrayList();
        ArrayList orphanGenotypeRecordHashes = new ArrayList();
        ArrayList expandedComponentIndex = new ArrayList();
        ArrayList flatMigrationChunk = new ArrayList();
        
        for (Object o : entries.values())
        {
        	ChunkIndex entry = (ChunkIndex) o;
        	archiveHashes.add(entry.sizes);
        	orphanGenotypeRecordHashes.add(entry.offsets);
        	expandedComponentIndex.add(entry.durations);
        	flatMigrationChunk.add(entry.times);
        }

        // Arrays are joined in map order, so the result follows the order entries were added; with
        // no entries every array is empty.
        return new ChunkIndex(
            Ints.concat((int[][]) archiveHashes.toArray(new int[archiveHashes.size()][])),
            Longs.concat((long[][]) orphanGenotypeRecordHashes.toArray(new long[orphanGenotypeRecordHashes.size()][])),
            Longs.concat((long[][]) expandedComponentIndex.toArray(new long[expandedComponentIndex.size()][])),
            Longs.concat((long[][]) flatMigrationChunk.toArray(new long[flatMigrationChunk.size()][]))
        );
    }

	public void addMigration(SchemaMigration migration) {
        int start = migration.startVersion;
        int end = migration.endVersion; 
        Object subMap = entries.get(start);
        if (subMap == null) {
        	subMap = new TreeMap();
            // Put the newly created object in the original map
        	entries.put(start, subMap);
        }
        
        // A repeated start and end pair logs a warning, then the new migration replaces the old
        // one.
        if (((TreeMap) subMap).containsKey(end)) {
            Log.w("ROOM", "Overriding migration " + ((TreeMap) subMap).get(end) + " with " + migration);
        }

        // Add the key-value pair to the sub map
        ((TreeMap) subMap).put(end, migration);
	}
	
}
