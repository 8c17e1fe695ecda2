/*
 * Receives the verification result id and dismissal notices.
 */
package com.lorvozo.templateapp.dialog;

public interface VerifyPinCallback {
    void onResultReady(int resultId);

    void onDismissed();
}
