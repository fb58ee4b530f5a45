/*
 * Reads a push message's data map into a small property map that is queried by key. When the map
 * has a "data" entry, that entry is parsed as JSON: its nested "data" object, or the whole JSON if
 * there is none, supplies silent, type and chatToken, while badge comes from the top level.
 * Without a "data" entry, the given map is kept as it is. Lookups check the value's type, so a
 * value of the wrong type reads as missing.
 */
package com.dratebex.pushnotification;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

public class SYSafeNotificationParser {
    /**
     * Stays null until parse gets past the JSON step; it is the caller's own map when there is no
     * "data" entry.
     */
    protected Map mProps = null;

    public SYSafeNotificationParser() {

    }

    /**
     * @return true if successfully parsed, false otherwise.
     */
    public boolean parse(Map map) {
        boolean parsedSuccessfully = false;

        try {

            if(map.get("data") != null) {
                String strFromMap = map.get("data").toString();
                JSONObject json = new JSONObject(strFromMap);
                JSONObject data = json.optJSONObject("data");
                if(data == null) {
                    data = json;
                }

                mProps = new HashMap();

                // badge is read from the outer JSON only: {"badge":2,"data":{...}} gives 2, and a
                // badge inside the nested data is ignored.
                if(json.has("badge")) {
                    mProps.put("badge",json.getInt("badge"));
                }

                // When the JSON omits them, silent defaults to "false" and type to "notification";
                // the raw-map branch gets no defaults.
                if(data.has("silent")) {
                    mProps.put("silent",data.getString("silent"));
                } else {
                    mProps.put("silent","false");
                }
                if(data.has("type")) {
                    mProps.put("type",data.getString("type"));
                } else {
                    mProps.put("type","notification");
                }
                if(data.has("chatToken")) {
                    mProps.put("chatToken",data.getString("chatToken"));
                }
            } else {
                mProps = map;
            }

            // A null map, malformed JSON or a badge that is not a number skips this line, so parse
            // returns false; entries stored before the failure are kept.
            parsedSuccessfully = true;
        } catch (NullPointerException | NoSuchElementException | JSONException e) {
            // Degrade gracefully, instead of throwing the exception.
        }
        return parsedSuccessfully;
    }

    public String strValueFor(String Key) {
        String str = null;

        if( mProps != null ) {
            // Non-string values, such as the integer badge taken from JSON, return null here.
            if(mProps.get(Key) instanceof String) {
                str = (String)mProps.get(Key);
            }
        }
        return str;
    }

    public int intValueFor(String Key) {
        // -1 means the key is missing or its value is not an Integer.
        int badge = -1;
        if( mProps != null ) {
            if(mProps.get(Key) instanceof Integer) {
                badge = (Integer)mProps.get(Key);
            }
        }
        return badge;
    }
}
