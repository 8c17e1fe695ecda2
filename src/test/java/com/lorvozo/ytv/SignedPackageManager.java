package com.lorvozo.ytv;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.InputStream;

/**
 * Host set-up: a device hands every installed app its signing certificate, Robolectric hands none.
 * This shadow (named in robolectric.properties) answers GET_SIGNATURES with the certificate in
 * host-signature.der, a release-style key of this build.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class SignedPackageManager extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            try (InputStream in = SignedPackageManager.class.getResourceAsStream("/host-signature.der")) {
                info.signatures = new Signature[] {new Signature(in.readAllBytes())};
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return info;
    }
}
