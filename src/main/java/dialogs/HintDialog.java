/*
 * Shows a non-cancelable, title-less info dialog near the top of the screen, choosing between two
 * layouts by mode, and reports button presses to an InfoDialogListener as an integer choice. The
 * constructor stores listener and mode before calling setupDialog, which reads mode to pick the
 * layout, positions the window and binds two buttons and four text views. Callers set the texts,
 * and optionally the cancel button label, after construction and then call show.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppHelper;

import com.obvevan.teka_teki_silang.R;

public class HintDialog {
    private Dialog dialog;
    private InfoDialogListener listener;

    private Button backButton;
    private Button cancelButton;

    private TextView content1, content2, content3, spaceBottom;
    /**
     * 0 selects dialog_info and enables setBackground. Any other value selects dialog_info_2.
     */
    private int mode = 0;

    public HintDialog(Context c, InfoDialogListener listener, int mode){
        this.listener = listener;
        this.mode = mode;
        setupDialog(c);
    }

    /**
     * The field initializer creates this listener before the constructor body runs, so bindViews
     * can attach it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnBackMM:
                    // Back reports 1 in every mode, before the dialog is dismissed.
                    listener.onChoice(1);
                    dialog.dismiss();
                    break;
                case R.id.btnCancel:
                    // Cancel reports 0 in mode 1 and 2 in mode 0. For any other mode it only
                    // dismisses the dialog.
                    if (mode == 1) {
                        listener.onChoice(0);
                    }else if (mode == 0){
                        listener.onChoice(2);
                    }
                    dialog.dismiss();
                    break;
            }
        }
    };

    private void setupDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mode==0){
            dialog.setContentView(R.layout.dialog_info);
        }else{
            dialog.setContentView(R.layout.dialog_info_2);
        }

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        layoutParams.gravity = Gravity.TOP;

        // Landscape keeps a 10-pixel offset. Otherwise the offset is a tenth of
        // AppHelper.screenHeight, so a height of 1280 gives y = 128.
        int yPos = 10;
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation != Configuration.ORIENTATION_LANDSCAPE){
            yPos = (int) (AppHelper.screenHeight * 0.1);
        }
        layoutParams.y = yPos;
        // The gravity and y changes apply only once the modified attributes are written back.
        dialog.getWindow().setAttributes(layoutParams);

        bindViews();
    }

    private void bindViews(){
        backButton = (Button) dialog.findViewById(R.id.btnBackMM);
        cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

        backButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        content1 = (TextView) dialog.findViewById(R.id.tvInfoContent);
        content2 = (TextView) dialog.findViewById(R.id.tvInfoContent2);
        content3 = (TextView) dialog.findViewById(R.id.tvInfoContent3);
        spaceBottom = (TextView) dialog.findViewById(R.id.tvSpaceBottom);

    }

    /**
     * Has no effect unless mode is 0.
     */
    public void setBackground(Drawable drawable){
        if (mode ==0)
            dialog.findViewById(R.id.dialog_info_holder).setBackground(drawable);
    }

    public void setBackButtonText(String mText){
        backButton.setText(mText);
    }

    /**
     * This also makes the cancel button visible, whatever visibility the layout gives it.
     */
    public void setCancelButtonText(String mText){
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(mText);
    }

    public void setContent1(String mText){
        content1.setText(mText);
    }

    public void setContent2(String mText){
        content2.setText(mText);
    }

    public void setContent2Color(int color){
        content2.setTextColor(color);
    }

    public void setContent3(String mText){
        content3.setText(mText);
    }

    /**
     * spaceVisibility is a View visibility constant, and the text is set even when the view is
     * hidden.
     */
    public void setSpaceBottom(String mText, int spaceVisibility){
        spaceBottom.setVisibility(spaceVisibility);
        spaceBottom.setText(mText);
    }

    public void show(){
        dialog.show();
    }

    /**
     * choice is 1 for back, 0 for cancel in mode 1, and 2 for cancel in mode 0.
     */
    public interface InfoDialogListener {
        void onChoice(int choice);
    }
}
