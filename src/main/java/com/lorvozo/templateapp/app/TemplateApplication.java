package com.lorvozo.templateapp.app;

import com.adobe.mediacore.Version;
import com.lorvozo.smadobeprimetime.PlayerActivity;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.templateapp.dialog.VerifyPinDialog;
import com.lorvozo.templateapp.fragments.ParentalControlCreateFragment;
import com.lorvozo.templateapp.fragments.ParentalControlRatingFragment;

/**
 * Application subclass that supplies the player activity and the parental-control dialog and
 * fragments. Each factory below builds a new instance on every call, so the caller owns what it
 * gets.
 */
public abstract class TemplateApplication extends SmApplication {

    @Override
    public String getProductName() {
        return Version.getVersion();
    }

    @Override
    public Class getMainActivityClass() {
        return PlayerActivity.class;
    }

    public VerifyPinDialog newVerifyPinDialog() {
        return new VerifyPinDialog();
    }

    public ParentalControlRatingFragment newPinStore() {
        return new ParentalControlRatingFragment();
    }

    public ParentalControlCreateFragment newParentalSettings() {
        return new ParentalControlCreateFragment();
    }

    /**
     * The TV distributor (BDU) sent with the ad requests. Nothing in this app knows it, so it is
     * null, which the player sends as "none", unless a subclass overrides it.
     */
    public String getBdu() {
        return null;
    }

    /**
     * Extra "key=value&..." pairs appended to the ad custom parameters; null adds none unless a
     * subclass overrides it.
     */
    public String getAdCustomParams() {
        return null;
    }

    /**
     * Returns an empty title unless a subclass overrides it.
     */
    public String getDefaultTitle() {
        return "";
    }

    @Override
    public void initializeSdk() {
        super.initializeSdk();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
