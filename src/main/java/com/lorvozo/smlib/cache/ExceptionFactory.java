/*
 * Maps a numeric error code string to an exception type: 3347, 3322 and 35 give ServiceException,
 * SetupException and AnalyticsException. Any other number, an empty or null code, or text that
 * does not parse as a number gives a plain Exception with the same message.
 */
package com.lorvozo.smlib.cache;

import android.text.TextUtils;

public class ExceptionFactory {
    public static Exception createException(String errorCode, String errorMessage) {
        if(!TextUtils.isEmpty(errorCode)) {
            try {
                switch(Integer.parseInt(errorCode)) {
                    case 3347:
                        return new ServiceException(errorMessage);
                    case 3322:
                        return new SetupException(errorMessage);
                    case 35:
                        return new AnalyticsException(errorMessage);
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Exception(errorMessage);
    }
}
