/*
 * Builds a two-button confirmation dialog in which only the positive button reaches the caller.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cc.vp.R;

/**
 * Asks before connecting: Connect passes the answer to the callback, Cancel only closes.
 */
public class ConnectDialog extends AlertDialog {

    public interface Callback {
        void onConnect();
    }

    public ConnectDialog(Context context, final Callback callback) {
        super(context);
        setMessage(context.getString(R.string.connect_question));
        setButton(BUTTON_POSITIVE, context.getString(R.string.connect), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback is called without a null check, so the constructor needs a non-null
                // one.
                callback.onConnect();
            }
        });
        // A null listener still adds the button; a click on it just dismisses the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
