/*
 * Static helpers used across the library for unit conversion, calendar-day arithmetic, URL pieces,
 * dialogs, stream reading and device inspection. sendErrorReport ties several of them together. It
 * gathers the persisted ID from getDeviceId, hardware text from getCpuInfo, the root probe from
 * isDeviceRooted, the screen size and a formatted timestamp. It then encodes them with
 * toQueryString and sends them off the calling thread. getDeviceId keeps its value in
 * PreferenceStore, so the first call creates it and later calls read it back. isDeviceRooted may
 * start external processes through canExecute and blocks while they run.
 */
package com.lorvozo.smlib.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.display.Dimensions;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smlib.model.task.ConfigFetchTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

public class Utility
{
    // Subject of the Android debug signing certificate.
    static private final X500Principal debugCertPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    /**
     * Converts using the display density and truncates, e.g. 48 dp at density 1.5 gives 72 px and
     * 10 dp at 1.33 gives 13.
     */
    static public int dpToPx(Context context, int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Steps the first date's midnight forward one day at a time until it is no longer before the
     * second's, counting the steps. Times of day are ignored, and a first date after the second
     * gives 0. E.g. Monday 23:00 to Wednesday 01:00 gives 2. The loop runs once per day in the
     * span.
     */
    static public int daysBetween(Date dayOne, Date dayTwo)
    {
        Calendar d1 = startOfDay(dayOne);
        Calendar d2 = startOfDay(dayTwo);

        int count = 0;

        while (d1.before(d2))
        {
            d1.add(Calendar.DATE, 1);
            ++count;
        }
        return count;
    }

    @SuppressLint("DefaultLocale")
    static public String getDeviceId()
    {
        // Generated only when nothing is stored, then persisted, so later calls return the stored
        // value.
        String deviceId = PreferenceStore.getString("SMDEVICE_ID");
        if (deviceId == null)
        {
            long seed = System.currentTimeMillis();
            Random rand = new Random(seed);
            // The current milliseconds are followed directly by a random non-negative int, both in
            // decimal with no separator.
            deviceId = String.format("%d%d", System.currentTimeMillis(), rand.nextInt(Integer.MAX_VALUE));

            PreferenceStore.putString("SMDEVICE_ID", deviceId);
        }

        return deviceId;
    }

    /**
     * Keeps the protocol and authority (host and any port) followed by one slash, dropping the
     * path and query. A malformed URL is logged and gives an empty string.
     */
    static public String getOrigin(String streamUrl)
    {
        String baseUrl = "";
        try
        {
            URL url = new URL(streamUrl);
            baseUrl = url.getProtocol() + "://" + url.getAuthority() + "/";
        }
        catch (MalformedURLException e)
        {
            AppLog.logError("Utility", "Malformed url: " + streamUrl);
        }

        return baseUrl;
    }

    /**
     * Does nothing without a configured report URL. Otherwise it builds the metadata map, appends
     * it as a query string to that URL and runs ConfigFetchTask on the thread pool, so the call
     * returns before the request runs. The returned value is null in every case.
     */
    static public String sendErrorReport(String errorName, String errorCode, String description, String reason)
    {
        String result = null;
        String feedbackUrl = SmApplication.getInstance().getSharedConfig().getErrorReportUrl();

        if (!TextUtils.isEmpty(feedbackUrl))
        {
            HashMap<String, String> metaData = new HashMap<String, String>();
            String errorDescription = description;
            // A non-empty reason is appended, e.g. description Timeout with reason 504 gives
            // "Timeout : 504".
            if (!TextUtils.isEmpty(reason))
            {
                errorDescription = description + " : " + reason;
            }

            metaData.put("errorName", errorName);
            metaData.put("errorCode", errorCode);
            metaData.put("description", errorDescription);
            metaData.put("model", String.format("%s_%s", Build.MANUFACTURER, Build.MODEL));
            metaData.put("appVersion", SmApplication.getInstance().getVersionName());
            metaData.put("osVersion", Build.VERSION.RELEASE);
            metaData.put("psdkVersion", SmApplication.getInstance().getProductName());
            metaData.put("app", SmApplication.getInstance().getResources().getString(StringIds.feedback_url_brand));
            metaData.put("cpu", getCpuInfo());
            Dimensions screenSize = getScreenSize(SmApplication.getInstance().getApplicationContext());
            // No separator follows the rooted flag, so a non-rooted 1080 by 1920 screen gives
            // "rooted:false1080X1920".
            metaData.put("other", "rooted:" + isDeviceRooted() + screenSize.getWidth() + "X" + screenSize.getHeight());

            Date currentObsoleteTime = new Date();
            metaData.put("date", currentObsoleteTime.toString());
            // date uses Date.toString, while insertDate goes through formatTimestamp.
            metaData.put("insertDate", formatTimestamp(new Date()));

            String deviceId = getDeviceId();
            metaData.put("device", deviceId);

            String user = UserManager.getInstance().getAlternateIdOrDefault();

            metaData.put("user", user);

            String encodedData = Utility.toQueryString(metaData);

            String requestString = String.format("%s?%s", feedbackUrl, encodedData);
            new ConfigFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestString);
        }

        return result;
    }

    /**
     * Returns null for a null or empty map. Each pair is UTF-8 URL-encoded as key=value, with a
     * null value sent as empty. Pairs are joined by & in HashMap iteration order, and the trailing
     * & is dropped. E.g. a to "x y" and b to null gives "a=x+y&b=", or those two pairs in reverse
     * order.
     */
    static public String toQueryString(HashMap<String, String> map)
    {
        String result = null;
        if (map != null && map.size() > 0)
        {
            StringBuffer sb = new StringBuffer();
            Set<String> keys = map.keySet();
            for (String key : keys)
            {
                String value = map.get(key);
                try
                {
                    if (value == null)
                    {
                        value = "";
                    }
                    sb.append(URLEncoder.encode(key, "UTF-8"));
                    sb.append("=").append(URLEncoder.encode(value, "UTF-8"));
                    sb.append("&");
                }
                catch (Exception ex)
                {
                    AppLog.debug("Utility", "toLogErrorMap key:" + key + " value:" + value);
                    ex.printStackTrace();
                }
            }
            result = sb.toString();
            if (result.endsWith("&"))
            {
                result = result.substring(0, result.length() - 1);
            }
        }

        return result;
    }

    /**
     * Uses the default time zone and truncates to 00:00:00.000 of that day.
     */
    static public Calendar startOfDay(Date inputDate)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputDate);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    static public void showAlertDialog(String alertTitle, String alertMessage, Activity activity)
    {
        Activity target = activity;
        // Falls back to the application's current activity; with neither, no dialog is shown.
        if (activity == null)
        {
            target = SmApplication.getInstance().getCurrentActivity();
        }

        if (target != null)
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(target);
            builder1.setTitle(alertTitle);
            builder1.setMessage(alertMessage);
            // The OK button only cancels the dialog, and because it is cancelable, back or an
            // outside touch cancels it too.
            builder1.setPositiveButton(StringIds.OK, new CancelClickListener());
            builder1.setCancelable(true);

            builder1.show();
        }
    }

    /**
     * Zero for either bound leaves that side open, and the bounds are inclusive. inRange(5, 0, 10)
     * and inRange(10, 5, 10) are true, inRange(11, 0, 10) is false, and inRange(x, 0, 0) is always
     * true.
     */
    static public boolean inRange(long offset, long startTime, long endTime)
    {
        return (startTime == 0 || offset >= startTime) &&
               (endTime == 0 || offset <= endTime);
    }

    public static boolean isNetworkAvailable(final Context context)
    {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte. Any read error is
     * logged and yields null. The given stream is closed in every case, because closing the
     * buffering wrapper closes it.
     */
    public static byte[] readBytes(InputStream inputStream)
    {
        // this dynamically extends to take the bytes you read
        BufferedInputStream in = new BufferedInputStream(inputStream);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        byte[] byteArray = null;

        try
        {
            // we need to know how may bytes were read to write them to the byteBuffer
            int len;
            while ((len = in.read(buffer)) != -1)
            {
                byteBuffer.write(buffer, 0, len);
            }

            // and then we can return your byte array.
            byteArray = byteBuffer.toByteArray();
        }
        catch (Exception e)
        {
            AppLog.logError("Utility", "readBytesFromInputStream Exception");
        }
        finally
        {
            try
            {
                if (byteBuffer != null)
                {
                    byteBuffer.close();
                }
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception ex)
            {
                AppLog.logError("Utility", "readBytesFromInputStream Exception in finally");
            }
        }

        return byteArray;
    }

    public static Dimensions getScreenSize(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // Display.getSize reports the usable display area, which can exclude system decorations.
        display.getSize(size);

        return new Dimensions(size.x, size.y);
    }

    static public String getEncodedDeviceModel()
    {
        // The same manufacturer_model text used in error reports, URL-encoded with the platform
        // default charset.
        return URLEncoder.encode(String.format("%s_%s", Build.MANUFACTURER, Build.MODEL));
    }

    /**
     * Returns the text after the last slash, e.g. a/b/clip.mp4 gives clip.mp4. Null or empty gives
     * an empty string, and text with no slash is returned whole.
     */
    static public String getFileName(String url)
    {
        String fileName = (url == null || url.isEmpty()) ? "" : url;
        if (fileName != null && !fileName.isEmpty())
        {
            int slashIndex = fileName.lastIndexOf('/');
            if (slashIndex >= 0)
            {
                fileName = fileName.substring(slashIndex + 1);
            }
        }
        return fileName;
    }

    static public String formatTimestamp(Date timestamp)
    {
        // A new formatter is made on each call with the default locale's date-time style, so the
        // text varies by locale.
        DateFormat format = DateFormat.getDateTimeInstance();
        format.setTimeZone(TimeZone.getTimeZone("EDT"));
        return format.format(timestamp);
    }

    public static int getActionBarHeight(Context context)
    {
        // Starts from 48 dp and uses the theme's actionBarSize instead when that attribute
        // resolves.
        int result = dpToPx(context, 48);

        TypedValue typedValue = new TypedValue();

        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
        {
            result = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }

        return result;
    }

    static public String getCpuInfo()
    {
        // Joins hardware, both ABIs and board with underscores.
        return new StringBuilder(String.valueOf(Build.HARDWARE)).append("_").append(Build.CPU_ABI).append("_").append(Build.CPU_ABI2).append("_").append(Build.BOARD).toString();
    }

    /**
     * True when the process launches and exits with status zero. Its output is not read.
     */
    static private boolean canExecute(String command)
    {
        boolean executedSuccessfully;
        Process process = null;
        try
        {
            process = Runtime.getRuntime().exec(command);
            // waitFor blocks until the command exits, so the caller waits for each probe in turn.
            executedSuccessfully = process.waitFor() == 0;
        }
        catch (Exception e)
        {
            executedSuccessfully = false;
        }
        finally
        {
            // The streams are closed and the process destroyed whether or not the command ran
            // cleanly.
            if (process != null)
            {
                try
                {
                    process.getInputStream().close();
                    process.getErrorStream().close();
                    process.getOutputStream().close();
                }
                catch (Exception e)
                {
                }
                process.destroy();
            }
        }

        return executedSuccessfully;
    }

    static public boolean isDeviceRooted()
    {
        // get from build info
        String buildTags = android.os.Build.TAGS;
        // Returns at the first positive sign. It checks test-keys in the build tags, then a
        // Superuser.apk file in the system app directory, then which su from two fixed paths and
        // from the PATH. Each later check runs only if the earlier ones were negative.
        if (buildTags != null && buildTags.contains("test-keys"))
        {
            return true;
        }
        // check if /system/app/Superuser.apk is present
        try
        {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists())
            {
                return true;
            }
        }
        catch (Exception e1)
        {
        }

        // try executing commands

        return canExecute("/system/xbin/which su") ||
               canExecute("/system/bin/which su") || canExecute("which su");
    }

    // Will return true if app has been signed in debug mode
    static public boolean isDebugSigned(Context context)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = packageInfo.signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // Each signing certificate is parsed as X.509 and its subject is compared with
            // debugCertPrincipal; the first match returns true. A missing package or an unparsable
            // certificate falls through to false.
            for (int i = 0; i < signatures.length; i++)
            {
                ByteArrayInputStream stream = new ByteArrayInputStream(
                        signatures[i].toByteArray());
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
                X500Principal certPrincipal = cert.getSubjectX500Principal();

                boolean debugCertificate = certPrincipal.equals(debugCertPrincipal);
                if (debugCertificate)
                {
                    return debugCertificate;
                }
            }
        }
        catch (PackageManager.NameNotFoundException | CertificateException e)
        {
        }

        return false;
    }

    static public int getStatusBarHeight()
    {
        // Defaults to 24 dp and uses the platform's status_bar_height dimension when that resource
        // exists.
        int status_bar_height = dpToPx(SmApplication.getInstance(), 24);// default status bar height
        int resourceId = SmApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            status_bar_height = SmApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
        }

        return status_bar_height;
    }

    public static void logMemoryUsage()
    {
        Runtime rt = Runtime.getRuntime();
        // Dividing by 1,000,000 gives decimal megabytes truncated to whole numbers, e.g. 268435456
        // bytes logs 268.
        long maxMem = rt.maxMemory() / 1000000L;
        long freeMem = rt.freeMemory() / 1000000L;
        long totalMem = rt.totalMemory() / 1000000L;
        ActivityManager activityService = (ActivityManager) SmApplication.getInstance().getSystemService(SmApplication.getInstance().ACTIVITY_SERVICE);
        // The memory classes are the per-app heap limits in megabytes for the standard and
        // large-heap cases.
        int memoryClass = activityService.getMemoryClass();
        int largeMemoryClass = activityService.getLargeMemoryClass();

        AppLog.logVerbose("Utility", "MemoryDebug memoryClass:" + Integer.toString(memoryClass) + " largeMemoryClass:" + largeMemoryClass +
                                     " maxMem:" + maxMem +
                                     " totalMem:" + totalMem +
                                     " freeMem:" + freeMem + " device:" + getEncodedDeviceModel());
    }
}
