/*
 * Shows a non-cancelable, title-less dialog from the rate_dialog layout near the top of the screen
 * and tells a RateDialogListener which of its two buttons was pressed. The constructor stores the
 * listener, then setupDialog inflates the layout, positions the window and wires the buttons. show
 * displays the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obvevan.teka_teki_silang.R;

public class ExitDialog {
    private Dialog dialog;
    private RateDialogListener listener;

    private Button rateButton;
    private Button rateLaterButton;

    public ExitDialog(Context c, RateDialogListener listener){
        this.listener = listener;
        setupDialog(c);
    }

    /**
     * The field initializer builds this listener before the constructor body runs, so it is ready
     * when bindViews attaches it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnRate:
                    // Both buttons dismiss the dialog first and only then report to the listener:
                    // 0 for the rate button, 1 for the later button.
                    dialog.dismiss();
                    listener.onChoice(0);
                    break;
                case R.id.btnRateLater:
                    dialog.dismiss();
                    listener.onChoice(1);
                    break;
            }
        }
    };

    private void setupDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches cannot close the dialog, so one of the two buttons must
        // be pressed.
        dialog.setCancelable(false);

        layoutParams.gravity = Gravity.TOP;

        // Portrait uses a fixed 120-pixel offset from the top, and landscape drops it to 4.
        int yPos = 120;
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            yPos = 4;
        }
        layoutParams.y = yPos;
        dialog.getWindow().setAttributes(layoutParams);

        bindViews();
    }

    private void bindViews(){
        rateButton = (Button) dialog.findViewById(R.id.btnRate);
        rateLaterButton = (Button) dialog.findViewById(R.id.btnRateLater);

        rateButton.setOnClickListener(clickListener);
        rateLaterButton.setOnClickListener(clickListener);
    }

    public void show(){
        dialog.show();
    }

    /**
     * choice is 0 for btnRate and 1 for btnRateLater.
     */
    public interface RateDialogListener {
        void onChoice(int choice);
    }
}
