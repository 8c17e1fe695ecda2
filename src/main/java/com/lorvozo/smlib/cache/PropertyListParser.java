/*
 * Turns a response into a flat map from keys to strings, either from property-list XML or from a
 * JSON object. Errors during parsing are logged, and the entries collected so far are returned.
 * Callers therefore always get a map, which may be empty or partial.
 */
package com.lorvozo.smlib.cache;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PropertyListParser {

    /**
     * Pairs each "key" element's text with the text of the next "string" element, matching tag
     * names in any case. Other value types such as integers or booleans are not stored, and
     * nesting is flattened. For example, <key>a</key><string>x</string> gives {a=x}, and a later
     * duplicate key overwrites the earlier one.
     */
    public static HashMap parseXmlPropertyList(String response) {
        HashMap hashMap = new HashMap();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(response));

            String currentKey = null;
            // currentTag is set on start tags and never cleared on end tags. Whitespace between
            // elements therefore still carries the last tag name, and the blank-text checks below
            // keep it from replacing the key or storing blank values.
            String currentTag = null;
            int eventType = 0;

            // Moves past START_DOCUMENT to the first real event before the loop.
            parser.next();
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    currentTag = parser.getName();
                }
                else if (eventType == XmlPullParser.TEXT) {
                    if ("key".equalsIgnoreCase(currentTag)) {
                        // we have the key, so now read the associated string
                        String key = parser.getText();
                        if (key != null && key.trim().length() > 0) {
                            currentKey = key;
                        }
                    }
                    else if ("string".equalsIgnoreCase(currentTag)) {
                        // we have the value
                        String value = parser.getText();
                        if ((currentKey != null) && (currentKey.trim().length() > 0) &&
                                (value != null) && (value.trim().length() > 0)) {
                            hashMap.put(currentKey, value);
                        }
                    }
                }

                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            AppLog.logError("PropertyListParsingHelper", "XmlPullParserException: " + e.getMessage());
            e.printStackTrace();
        }
        catch (IOException e) {
            AppLog.logError("PropertyListParsingHelper", "IOException: " + e.getMessage());
            e.printStackTrace();
        }

        return hashMap;
    }

    /**
     * Copies each top-level key with getString. Any exception ends the loop, and the entries
     * copied before it are returned.
     */
    public static HashMap parseJsonPropertyList(String response) {
        HashMap hashMap = new HashMap();

        try {
            JSONObject json = new JSONObject(response);
            Iterator<String> keyIterator = json.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                hashMap.put(key, json.getString(key));
            }
        }
        catch (Exception e) {
            AppLog.logError("PropertyListParsingHelper", e.getMessage());
        }

        return hashMap;
    }
}
