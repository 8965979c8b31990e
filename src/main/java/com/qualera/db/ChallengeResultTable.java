/*
 * Row object for one participant's challenge result. The results are kept as JSON text and parsed
 * on demand into a map of maps.
 */
package com.qualera.db;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

public class ChallengeResultTable {
    public long id;
    public String hash;
    public int round;

    public String name;
    public String username;
    public String platform;
    public String country;
    public String state;
    public String school;
    public String results;
    public double totalScore;
    public int totalTime;


    /**
     * Cache for getResultMap; null means the JSON has not been parsed yet.
     */
    private Map<String, Map<String, Object>> resultMap = null;
    /**
     * Parses results once and caches the map, so later changes to results are not reflected. The
     * empty LinkedTreeMap only supplies a class for Gson. If results is null, Gson returns null,
     * the cache stays null, and the next call parses again.
     */
    public final Map<String, Map<String, Object>> getResultMap(){
        if(resultMap == null) {
            Gson gson = new Gson();
            resultMap = new LinkedTreeMap<>();
            resultMap = gson.fromJson(results, resultMap.getClass());
        }
        return resultMap;
    }

    /**
     * Lists the keys in the map's order without the "__ALL__" entry; for example, keys __ALL__, A,
     * B give [A, B].
     */
    public final ArrayList<String> getKeysWithoutAll(){
        ArrayList<String> keys =  new ArrayList<>();
        for(String key: getResultMap().keySet()){
            if(!key.equals("__ALL__")) keys.add(key);
        }
        return keys;
    }
}
