/*
 * Shows a non-cancelable, title-less dialog from the dialog_unfinished_game layout with a single
 * OK button, and calls the listener's onOk when that button is pressed. The window spans the
 * screen width and sits a fifth of the screen height below the top.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.util.AppHelper;

import com.obvevan.teka_teki_silang.R;

public class GiveUpDialog {
    private Dialog dialog;
    private UnfinishedGameListener listener;

    private Button okButton;

    public GiveUpDialog(Context c, UnfinishedGameListener listener){
        setupDialog(c);

        // The listener is read only inside onClick, so assigning it after setupDialog still leaves
        // it set before any click can arrive.
        this.listener = listener;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnOK){
                // The dialog is dismissed before onOk is called.
                dialog.dismiss();
                listener.onOk();
            }
        }
    };

    private void setupDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_unfinished_game);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        layoutParams.gravity = Gravity.TOP;

        // With a screen height of 2000 pixels, the dialog's top edge sits 400 pixels down.
        layoutParams.y = (int) (AppHelper.screenHeight * 0.2);
        dialog.getWindow().setAttributes(layoutParams);

        bindViews();
    }

    private void bindViews(){
        okButton = (Button) dialog.findViewById(R.id.btnOK);
        okButton.setOnClickListener(clickListener);
    }

    /**
     * Unlike in the mode-based dialogs, the background is always applied here, because there is
     * only one layout.
     */
    public void setBackground(Drawable drawable){
        dialog.findViewById(R.id.dialog_info_holder).setBackground(drawable);
    }

    public void show(){
        dialog.show();
    }

    public interface UnfinishedGameListener {
        void onOk();
    }
}
