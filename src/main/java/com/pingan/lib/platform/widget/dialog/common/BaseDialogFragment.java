/*
 * obtainMessage builds a Message bound to this fragment's handler, which the caller stores in the
 * arguments. confirmWithChoice sends a copy of the stored Message with the choice filled in, and
 * the handler then calls the listener.
 */
package com.pingan.lib.platform.widget.dialog.common;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.pingan.lib.platform.widget.dialog.OnCloseListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmChoiceStateListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmListener;

/**
 * Listeners travel in the arguments as Messages; sending one calls its listener with this dialog.
 * Message types: 2 confirm, 3 close, 5 confirm with the choice state in arg1.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Bound to the main looper, so listeners run on the UI thread whichever thread sends the
     * Message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Any other what value is dropped without calling anything.
            if (msg.what == 2) {
                ((OnConfirmListener<BaseDialogFragment>) msg.obj).onConfirm(BaseDialogFragment.this);
            } else if (msg.what == 3) {
                ((OnCloseListener<BaseDialogFragment>) msg.obj).onClose(BaseDialogFragment.this);
            } else if (msg.what == 5) {
                ((OnConfirmChoiceStateListener<BaseDialogFragment>) msg.obj).onConfirm(BaseDialogFragment.this, msg.arg1);
            }
        }
    };

    public Message obtainMessage(int what, Object listener) {
        return Message.obtain(handler, what, listener);
    }

    public void confirmWithChoice(int state) {
        Bundle args = getArguments();
        Parcelable listenerObj = args == null ? null : args.getParcelable("onConfirmChoiceStateListener");
        if (listenerObj instanceof Message) {
            // Sending a copy keeps the stored Message intact, because a sent Message is recycled
            // after it is handled and the arguments would be left holding a recycled one.
            Message message = Message.obtain((Message) listenerObj);
            message.arg1 = state;
            message.sendToTarget();
        } else {
            // With no Message stored under that key, the choice is lost and the dialog just
            // closes.
            dismiss();
        }
    }
}
