/*
 * Stores downloaded images as PNG files in an "image" folder under the app's cache directory, one
 * file per URL, named by the text after the URL's last slash. getFileNameFromUrl derives that
 * name, getImageDirectory supplies the folder, and getImageFilePath and getImageFile join the two.
 * saveImageFile decodes raw bytes, optionally shrinks them and writes the file, and loadBitmap
 * reads it back. Saving and loading both hold one static lock, so they never interleave. Two URLs
 * that end in the same file name share one cache file.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvozo.smlib.app.SmApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiskImageCache {

    /**
     * Monitor held by saveImageFile and loadBitmap; the path helpers run outside it.
     */
    private static Object lock = new Object();

    /**
     * Returns the "image" folder inside the context's cache directory, creating it when absent, or
     * null when the application has no context.
     */
    public static File getImageDirectory() {
        File result = null;
        Context context = SmApplication.getInstance().getAppContext();
        if (context == null) {
            AppLog.logError("SMDiskCache", "getImageFileNameFromURL: context is null");
        }
        else{
            // get base cache directory
            File cacheDir = context.getCacheDir();
            File imageCacheDir = new File(cacheDir, "image");

            if (!imageCacheDir.exists()){
                imageCacheDir.mkdir();
            }
            result = imageCacheDir;
        }
        return result;
    }

    /**
     * Returns the folder path, a "/" and the file name; for example a URL ending in "/a/logo.png"
     * gives "<cache>/image/logo.png". It returns an empty string, never null, when the URL yields
     * no name or there is no context, so callers test isEmpty().
     */
    public static String getImageFilePath(String url) {
        String result = null;
        String fileName = getFileNameFromUrl(url);

        // An empty name returns before any context lookup, so no error is logged for it here.
        if (fileName.isEmpty()) {
            result = new String();
        }
        else {

            // get context
            Context context = SmApplication.getInstance().getAppContext();
            if (context == null) {
                AppLog.logError("SMDiskCache", "getImageFileNameFromURL: context is null");
                result = new String();
            }
            else {
                // get cache directory
                File imageCacheDir = getImageDirectory();
                result = imageCacheDir.getPath() + "/" + fileName;
            }
        }

        return result;
    }


    // Decodes the image data and saves it to the cache as a PNG file
    public static boolean saveImageFile(String url, byte[] imageData, int resizeX, int resizeY) {
        // Returns true when the file already exists or was just written. Returns false for null
        // data, a URL with no usable path, undecodable bytes or any write failure. The
        // exists-check and the write both run under the lock, so two concurrent saves of one URL
        // write the file once.
        synchronized (lock) {
            boolean result = false;
            if (imageData == null) {
                result = false;
            } else {

                String imagePath = getImageFilePath(url);

                // no file path could be built for the url
                if (imagePath.isEmpty()) {
                    result = false;
                }
                else {

                    File imageFile = new File(imagePath);
                    // Check if already in cache
                    if (imageFile.exists()) {
                        // An existing file counts as success without looking at the new bytes, so
                        // this method never replaces a cached image.
                        result = true;
                    }
                    else{
                        FileOutputStream out = null;
                        // The bytes may be in any format BitmapFactory reads; whatever the input,
                        // the file is written as PNG.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                        if (bitmap == null) {
                            AppLog.logError("SMDiskCache", "saveImageFile: Unable to decode byte array, result is null");
                            result = false;
                        }
                        else{

                            // downscale image if necessary
                            if (resizeX != 0 && resizeY != 0) {
                                // Scales only when both targets are nonzero and the bitmap exceeds
                                // either one, and then to exactly resizeX by resizeY, ignoring
                                // aspect ratio. For example, 800x600 with targets 400x400 becomes
                                // 400x400, and 300x200 with the same targets stays unchanged.
                                if (resizeX < bitmap.getWidth() || resizeY < bitmap.getHeight()) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, resizeX, resizeY, true);
                                }
                            }

                            // save to disk
                            try {
                                out = new FileOutputStream(imagePath);
                                // PNG is lossless, so the quality value 100 is ignored by the
                                // encoder.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                                result = true;
                            }
                            catch (FileNotFoundException exception) {
                                AppLog.logError("SMDiskCache", "FileNotFoundException during save image file: " + imageFile.getName());
                                result = false;
                            }
                            catch (IOException e) {
                                AppLog.logError("SMDiskCache", "IOException during save image file: " + imageFile.getName());
                                result = false;
                            }
                            catch (Exception e) {
                                AppLog.logError("SMDiskCache", "Exception during save image file: " + imageFile.getName() + " : " + e.getMessage());
                                result = false;
                            }
                            finally {
                                // A failure while closing sets the result to false even after a
                                // completed compress, though the file may remain on disk.
                                try{
                                    if (out != null) {
                                        out.close();
                                    }
                                }
                                catch (IOException e) {
                                    AppLog.logError("SMDiskCache", "IOException during save image file: " + imageFile.getName());
                                    result = false;
                                }
                            }
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Returns null when the URL gives no file name; otherwise a File in the image folder that may
     * or may not exist yet.
     */
    public static File getImageFile(String url) {
        File imageFile = null;
        String fileName = getFileNameFromUrl(url);
        if (!fileName.isEmpty()) {
            File path = getImageDirectory();
            imageFile = new File(path, fileName);
        }
        return imageFile;
    }

    /**
     * Returns the text after the last '/', or after the last '\\' when there is no '/'. For
     * example "a/b/c.png" gives "c.png" and "dir\\x.png" gives "x.png". An empty URL is returned
     * as is. A URL with neither separator, or one ending in a separator, gives "", which the other
     * methods treat as uncacheable. A null URL throws at isEmpty().
     */
    public static String getFileNameFromUrl(String url) {
        String result = null;
        if (url.isEmpty()) {
            AppLog.logError("SMDiskCache", "url is empty");
            result = url;
        }
        else {
            result = new String();
            int indexOfSlash = url.lastIndexOf('/');
            if (indexOfSlash == -1) {
                // Backslash is tried only when no '/' exists, so "a\\b/c" splits at the '/' and
                // gives "c".
                indexOfSlash = url.lastIndexOf('\\');
            }
            if (indexOfSlash == -1) {
                AppLog.logError("SMDiskCache", "unable to parse filename from url" + url);
                result = new String();
            }
            else {
                try{
                    result = url.substring(indexOfSlash+1);
                }
                catch (IndexOutOfBoundsException e) {
                    AppLog.logError("SMDiskCache", "IndexOutOfBoundsException: " + e.getMessage());
                    result = new String();
                }
            }
        }
        return result;
    }

    /**
     * Returns the decoded bitmap, or null when the URL has no file name, the file is missing, or
     * decoding fails. AppInitializer.prepareBitmapDecode runs before every decode.
     */
    public static Bitmap loadBitmap(String url) {
        synchronized (lock) {
            Bitmap bitmap = null;
            File file = getImageFile(url);
            if (file != null && file.exists()) {
                AppInitializer.prepareBitmapDecode();
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                if (bitmap == null) {
                    AppLog.logError("SMDiskCache", "failed to decode file: " + file.getAbsolutePath());

                    // attempt to rename the undecodable file to *.bak
                    if (file.renameTo(new File(file.getAbsolutePath() + ".bak"))) {
                        AppLog.debug("SMDiskCache", "rename file: " + file.getAbsolutePath());
                    }
                    else {
                        AppLog.debug("SMDiskCache", "failed to rename file: " + file.getAbsolutePath());
                    }
                }
            }
            return bitmap;
        }
    }
}
