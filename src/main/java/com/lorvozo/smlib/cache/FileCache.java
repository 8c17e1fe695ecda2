/*
 * Stores and reads plain text files in a "file" folder inside the app's cache directory, which
 * getStorageDir resolves through the application context and creates on demand. readFile and
 * writeFile both go through that folder. isFresh uses the app-version flag and the file's
 * modification time to decide whether a cached copy can still be used. Failures are printed and
 * swallowed: reads give an empty string and writes do nothing, so callers cannot tell a missing
 * file from an empty one.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import com.lorvozo.smlib.app.SmApplication;

/**
 * FileCache is responsible to manage storing/caching files on device's storage.
 */
public class FileCache {

    public static File getStorageDir() {
        Context appContext = SmApplication.getInstance().getAppContext();
        if (appContext == null) {
            AppLog.logError("SMFileCache", "getImageFileNameFromURL: context is null");
            return null;
        }

        File cacheDir = appContext.getCacheDir();
        File storageDir = new File(cacheDir, "file");
        if (!storageDir.exists()) {
            // The result of mkdir is not checked; callers test isDirectory on the returned path
            // instead.
            storageDir.mkdir();
        }
        return storageDir;
    }

    public static String readFile(String filename) {
        FileInputStream fis = null;
        BufferedReader br = null;
        File storageDir = getStorageDir();

        if (storageDir == null || !storageDir.isDirectory()) return "";

        File file = new File(storageDir, filename);
        if (file != null && file.isFile()) {
            try {
                fis = new FileInputStream(file);
                // Uses the platform default charset, as the writer in writeFile does.
                InputStreamReader isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = br.readLine()) != null) {
                    // readLine drops line terminators, so content written as the two lines a and b
                    // is read back as ab.
                    sb.append(line);
                }

                AppLog.debug("SMFileCache", "read: " + sb.toString());
                return sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return "";
    }

    public static void writeFile(String filename, String content) {
        FileOutputStream os = null;
        OutputStreamWriter osw = null;

        File storageDir = getStorageDir();
        if (storageDir == null || !storageDir.isDirectory()) return;

        File file = new File(storageDir, filename);
        if (file != null) {
            try {
                // Opening without append truncates any existing file, so each write replaces the
                // whole content.
                os = new FileOutputStream(file);
                osw = new OutputStreamWriter(os);
                osw.write(content);
                osw.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A file is fresh when the app version is unchanged, the file exists and it was last written
     * at most expirationTimeSeconds ago. With a 60 s limit, a file written 90 s ago is stale.
     */
    public static boolean isFresh(String filename, long expirationTimeSeconds) {
        boolean isAppNewVersion = SmApplication.getInstance().isVersionChanged();
        AppLog.debug("SMFileCache", "isAppNewVersion: " + isAppNewVersion);

        // A changed app version marks every cached file stale, whatever its age.
        if (isAppNewVersion) {
            return false;
        }

        File storageDir = getStorageDir();
        if (storageDir == null || !storageDir.isDirectory()) return false;

        File file = new File(storageDir, filename);

        if (file == null || !file.exists()) return false;

        long lastModified = file.lastModified();
        long currTime = System.currentTimeMillis();
        // Integer division truncates, so a file 60.9 s old counts as 60 s and is still fresh under
        // a 60 s limit. A modification time in the future gives a negative age, which also counts
        // as fresh.
        long diffTimeSeconds = (currTime - lastModified) / 1000;
        return diffTimeSeconds <= expirationTimeSeconds;
    }
}
