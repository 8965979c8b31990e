package com.qualera.ai.function;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.ChatMessage;
import unnamed.FunctionCall;
import unnamed.ImportOutcome;
import unnamed.TestTarget;
import unnamed.TextUtils2;

// base class of all AI function calling

public abstract class BaseAIFunction 
{
    // each AIFunction should use this to store its input parameter
    // it is an AIFunction responsibility to transform the values before usage
    public Map<String, Object> ParameterData = new HashMap<String, Object>();
    protected String Id = "";
    public TestTarget UIAction = null;
    
    /**
     * Maps a tool name to a class in this package: spaces are removed and "AIFunction" is
     * appended, so "Past Question" loads PastQuestionAIFunction. Returns null if the class is
     * missing, is not a subclass or lacks a no-arg constructor, or if construction throws.
     */
    public static BaseAIFunction InstantiateFromString(String name)
    {
        BaseAIFunction result = null;
        
        try
        {
            String _package = BaseAIFunction.class.getPackage().getName() + ".";
            name = name.replace(" ", "");
            Class<?> clazz = Class.forName(_package+name+"AIFunction");

            if (BaseAIFunction.class.isAssignableFrom(clazz))
            {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                Object instance = constructor.newInstance();

                if (instance instanceof BaseAIFunction)
                {
                    result = (BaseAIFunction) instance;
                }
            }
        } catch(Exception ex)
        {}
        
        return result;
    }
    
    // the start function to prepare and return the data from AI function
    public ChatMessage GetResponse()
    {
        // An inactive app never reaches Execute, and this reply is plain text rather than JSON.
        if (!AppSettings.activated)
        {
            ChatMessage errorMessage = new ChatMessage();
            errorMessage.text = "You need to activate this app to use AI tools.";
            errorMessage.functionId = Id;
            return errorMessage;
        }
        
        // Any exception from Execute, such as a required parameter missing from ParameterData,
        // becomes the generic error below. This is why subclasses can call get(...).toString() on
        // required keys.
        try
        {
            Gson gson = new Gson();
            ImportOutcome result = Execute();
            ChatMessage response = new ChatMessage();
            HashMap<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("success", result.success);
            infoMap.put("message", result.message);
            if (result.data != null) infoMap.put("data", result.data);
            // The reply is a JSON object with "success" and "message", and with "data" only when
            // it is non-null.
            response.text = gson.toJson(infoMap);
            response.functionId = Id;
            return response;
        
        } catch (Exception e) 
        {
            ChatMessage errorMessage = new ChatMessage();
            errorMessage.text = "An error occuured during the execution of this tool. Confirm if the parameters are all valid.";
            errorMessage.functionId = Id;
            return errorMessage;
        }
    }
    
    // each subclass needs to implement its own function
    public abstract ImportOutcome Execute();
    
    // each subclass needs to implement its own busy message
    public abstract String GetBusyMessage();
    
    // subclasses use this to check whether a parameter was given
    public boolean ParameterExists(String name)
    {
        return ParameterData.containsKey(name);
    }
    
    public void SetParameters(FunctionCall functionCall)
    {
        // Id is set before the blank check, so even a call with no arguments replies with its own
        // id.
        Id = functionCall.id;
        Map<String, Object> data = new HashMap<String, Object>();
        String jsonData = functionCall.arguments;
        
        // Blank arguments leave ParameterData as it was, which starts as an empty map.
        if (TextUtils2.isBlank(jsonData)) return;
        
        Gson gson = new Gson();
        ParameterData = new HashMap<String, Object>();
        // Parsed as a raw map, so numbers arrive as Double and JSON arrays arrive as lists.
        ParameterData = gson.fromJson(jsonData, ParameterData.getClass());
    }
}
