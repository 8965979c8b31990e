/*
 * With a non-blank "content" parameter, looks that topic up in the loaded product config and
 * returns its summary map, or a failed outcome when no topic matches. With the parameter missing
 * or blank, returns the summary of every topic as a list under "contents". Either result goes back
 * through GetResponse, which serializes it into the reply JSON.
 */
package com.qualera.ai.function;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CourseSession;
import unnamed.ImportOutcome;
import unnamed.ProductConfig;
import unnamed.TextUtils2;

// get all the info regarding a topic or content
public class ContentInfoAIFunction  extends BaseAIFunction
{
    @Override
    public String GetBusyMessage()
    {
        return "Fetching Content Info";
    }
    
    @Override
    public ImportOutcome Execute()
    {
        // A missing parameter becomes an empty string, which sends control to the list-all branch
        // below.
        String name = ParameterExists("content") ? ParameterData.get("content").toString() : "";
        ProductConfig productConfig = ProductConfig.load();
        
        if (!TextUtils2.isBlank(name))
        {
            CourseSession topic = productConfig.findTopicByName(name);
            
            if (topic == null) return new ImportOutcome("Invalid content name provided", false);
            
            HashMap<String, Object> responseData = topic.toSummaryMap();
            ImportOutcome outcome = new ImportOutcome(true, "Successful", responseData);
            return outcome;
        }
        else
        {
            HashMap<String, Object> responseData = new HashMap<String, Object>();
            ArrayList<HashMap<String, Object>> topics = new ArrayList<HashMap<String, Object>>();
            for(Object topic : productConfig.topics)
            {
                // The topics are iterated as Object, so each element is cast; a non-CourseSession
                // element throws, and GetResponse turns that into its generic error reply.
                topics.add(((CourseSession) topic).toSummaryMap());
            }
            responseData.put("contents", topics);
            ImportOutcome outcome = new ImportOutcome(true, "Successful", responseData);
            return outcome;
        }
    }
}
