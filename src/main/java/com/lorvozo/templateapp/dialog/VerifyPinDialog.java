/*
 * Dialog that shows a VerifyPinView and, when the view reports completion, passes back the result
 * id stored in its arguments under RESULT_ID. The callback is the host activity if that activity
 * implements VerifyPinCallback, or otherwise whatever setCallback supplied. Dismissals are also
 * reported to the callback.
 */
package com.lorvozo.templateapp.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.view.PinCompleteListener;
import com.lorvozo.templateapp.view.VerifyPinView;

public class VerifyPinDialog extends DialogFragment implements PinCompleteListener {

    protected VerifyPinCallback callback;

    protected VerifyPinView verifyPinView;
    /**
     * A caller-chosen tag echoed back by onComplete, so one callback can tell which verification
     * finished; it is -1 when the arguments lack RESULT_ID.
     */
    private int resultId;

    @Override
    public void onComplete() {
        callback.onResultReady(resultId);
    }

    public void setCallback(VerifyPinCallback callback){
        this.callback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that is not a VerifyPinCallback is allowed. In that case setCallback must be
        // called before the view completes or the dialog is dismissed.
        if(activity instanceof VerifyPinCallback){
            callback = (VerifyPinCallback)activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the dialog has to be created with an arguments bundle.
        resultId = getArguments().getInt("RESULT_ID", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(LayoutIds.parental_control_verify_pin_dialog, container);
        verifyPinView = (VerifyPinView) view.findViewById(ViewIds.verify_pin_view);
        verifyPinView.setCallback(this);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        callback.onDismissed();
        super.onDismiss(dialog);
    }
}
