/*
 * Formats an account number typed into the login activity's user name field, for as long as this
 * watcher is attached. beforeTextChanged and onTextChanged record the text before and after each
 * edit. afterTextChanged compares their lengths to tell a deletion from an insertion and writes
 * any reformatted text back into the activity's field. The cursor then moves to the end.
 */
package com.lorvozo.templateapp.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvozo.smlib.cache.AppLog;

class AccountNumberWatcher implements TextWatcher
{
    final LoginActivity activity;
    private String beforeText;
    private String onText;

    AccountNumberWatcher(LoginActivity activity) {
        this.activity = activity;
        beforeText = null;
        onText = null;
    }

    /**
     * Both snapshots are filled by the two earlier TextWatcher callbacks of the same edit, so this
     * only works inside afterTextChanged. Equal lengths, such as replacing one character with
     * another, count as neither a deletion nor an insertion.
     */
    private boolean isDeletion() {
        AppLog.debug("SMLoginActivity","mBeforeTextChanged : " + beforeText + ", mOnTextChanged : " + onText);
        AppLog.debug("SMLoginActivity","mBeforeTextChanged(s) : " + beforeText.length() + ", mOnTextChanged(s) : " + onText.length());
        return beforeText.length() > onText.length();
    }

    private boolean isInsertion() {
        return beforeText.length() < onText.length();
    }

    @Override
    public void afterTextChanged(Editable edit)
    {
        String str = edit.toString();

        AppLog.logVerbose("SMLoginActivity",str);
        int length = str.length();

        // on deleting "XXX-XXXXX-" -> "XXX-XXXXX" then remove trailer '-'
        if(isDeletion() && str.endsWith("-")) {
            String str2 = str.substring(0, str.length()-1);
            activity.userNameField.setText(str2);
        } else if(isInsertion()) {
            String str2 = str;
            // At most 13 characters are kept before the non-digits are stripped. That allows 11
            // digits plus two dashes, for example "200-1234-5678".
            if(length >= 13)
                str2 = str2.substring(0,13);
            str2 = str2.replaceAll("[^0-9]*","");

            // Dashes are inserted at fixed positions in the digit string, and only when the typed
            // text is longer than that position. For example, "200-12345" plus "6" gives
            // "200-123456", which becomes the digits "200123456", then "200-123456", then
            // "200-1234-56".
            if(length > 3 && str2.length() >= 3) {        // 200-
                StringBuffer sb = new StringBuffer(str2);
                sb.insert(3, "-");
                str2 = sb.toString();
                if(length > 8 && str2.length() >= 8) {    // 200-ABCDE-
                    sb = new StringBuffer(str2);
                    sb.insert(8, "-");
                    str2 = sb.toString();
                }
            }
            // setText runs this watcher again, so the text is written only when it differs; an
            // already formatted value does not start another round.
            if(str.compareTo(str2)!=0) {
                activity.userNameField.setText(str2);
            }
        }
        activity.userNameField.setSelection(activity.userNameField.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        AppLog.debug("SMLoginActivity","before text changed : " + s + ", start : " + start + ", count : " + count + ", after : " + after);
        beforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        AppLog.debug("SMLoginActivity","onTextChanged : " + s + ", start : " + start + ", count : " + count + ", before : " + before);
        onText = s.toString();
    }
}
