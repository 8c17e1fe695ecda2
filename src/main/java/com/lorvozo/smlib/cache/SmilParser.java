/*
 * Parses a SMIL document given as bytes into a flat map of names to values, then hands that map to
 * the listener on the calling thread. meta and param tags add one entry each: the first
 * attribute's value is the key and the second's is the value. video, audio and ref tags add every
 * attribute by name. All tags share one map, so a later entry with the same name overwrites an
 * earlier one. An exception ends the walk, but the listener still receives what was collected.
 */
package com.lorvozo.smlib.cache;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 *
 *         Parsing SMIL string and put them to HashMap.
 */
public class SmilParser {

    public static void parse(final byte[] string, final SmilParseListener listener) {
        AppLog.debug("SMSmilParser", "parse");
        final HashMap hashMap = new HashMap();

        // With no listener nothing is parsed or reported.
        if (listener == null) {
            // weird case with no listener
            AppLog.logError("SMSmilParser", "parse: listener is null");
        } else if (string == null) {
            // failure case -- return an empty hashmap for consonance
            AppLog.logWarning("SMSmilParser", "parse: string is null");
            // Null input still reaches the listener, as an empty map.
            listener.onParsed(hashMap);
        } else {
            // The bytes are decoded with the platform default charset.
            final String smil_string = new String(string);

            AppLog.debug("SMSmilParser", "parse string: " + smil_string);

            InputStream inputStream = null;

            try {
                final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                final XmlPullParser xpp = factory.newPullParser();

                xpp.setInput(new StringReader(smil_string));

                int eventType = -1;
                eventType = xpp.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            // its a meta, handle it
                            String mName = "";
                            String mvalue = "";
                            String value = "";

                            // Tag names are compared without regard to case.
                            if (xpp.getName().equalsIgnoreCase("META")) {
                                // handle meta
                                mName = xpp.getAttributeValue(0);
                                mvalue = xpp.getAttributeValue(1);
                                // Only meta values are URL-encoded as UTF-8; for example "a b&c"
                                // is stored as "a+b%26c".
                                final String enc = URLEncoder.encode(mvalue, "UTF-8");

                                hashMap.put(mName, enc);
                                AppLog.debug("SMSmilParser", "CONCURRENT HASH Meta: name: "
                                        + mName + "  value: " + mvalue);
                            } else if (xpp.getName().equalsIgnoreCase("Video") ||
                                    xpp.getName().equalsIgnoreCase("Audio")) {
                                // Each attribute name, such as src, becomes a key with its raw
                                // value.
                                final int count = xpp.getAttributeCount();

                                for (int i = 0; i < count; i++) {
                                    mName = xpp.getAttributeName(i);
                                    value = xpp.getAttributeValue(i);
                                    hashMap.put(mName, value);
                                    AppLog.debug("SMSmilParser", "CONCURRENT HASH Video: name: "
                                            + mName + "  value: " + value);
                                }
                            } else if (xpp.getName().equalsIgnoreCase("ref")) {
                                final int count = xpp.getAttributeCount();

                                for (int i = 0; i < count; i++) {
                                    mName = xpp.getAttributeName(i);

                                    // The put after this check runs for every attribute, so src is
                                    // stored as well.
                                    if (0 != mName.compareToIgnoreCase("src")) {
                                        value = xpp.getAttributeValue(i);
                                        hashMap.put(mName, value);
                                    }

                                    value = xpp.getAttributeValue(i);
                                    AppLog.debug("SMSmilParser", "CONCURRENT HASH ref: name: " +
                                            mName + "  value: " + value);
                                    hashMap.put(mName, value);
                                }
                            } else if (xpp.getName().equalsIgnoreCase("param")) {
                                // Like meta, a param is taken by position, but its value is stored
                                // without encoding.
                                mName = xpp.getAttributeValue(0);
                                mvalue = xpp.getAttributeValue(1);
                                hashMap.put(mName, mvalue);
                            }

                            break;

                        case XmlPullParser.END_TAG:

                            break;

                        case XmlPullParser.TEXT:

                            break;

                        default:
                            break;
                    }

                    // next() moves to the following event, and the loop ends at END_DOCUMENT.
                    eventType = xpp.next();
                }
            } catch (Exception e) {
                // Any exception here, whether from a malformed document or a missing attribute, is
                // logged and the walk stops. The partial map is still delivered below.
                AppLog.logError("SMSmilParser", "Exception during SMIL parsing: " + e);
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                        inputStream = null;
                    }
                } catch (Exception e) {
                    AppLog.logError("SMSmilParser", "Exception during Smil parsing finally: " + e);
                }
            }

            AppLog.debug("SMSmilParser", "smilParsingComplete");
            listener.onParsed(hashMap);
        }
    }

}
