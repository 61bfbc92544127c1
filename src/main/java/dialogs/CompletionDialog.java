/*
 * Builds a non-cancelable, title-less dialog near the top of the screen, with its layout picked by
 * mode, and passes button presses to a CompletionListener along with the showAll and value given
 * at construction. The constructor stores the fields first because setupDialog reads mode.
 * setupDialog then inflates the layout, positions the window and binds the buttons and text views.
 * Callers fill in the text through the setters after construction and then call show.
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

public class CompletionDialog {
    private Dialog dialog;
    private final CompletionListener listener;

    private Button backButton;
    private Button cancelButton;

    private TextView content1, content2, content3, spaceBottom;
    /**
     * 0 selects the dialog_win layout and enables setBackground. Any other value selects
     * dialog_win_all and lets the cancel button report a choice.
     */
    private int mode = 0;
    /**
     * showAll and value are handed back unchanged in every onChoice call, and nothing else in this
     * class reads them.
     */
    private boolean showAll;
    private int value;

    public CompletionDialog(Context c, CompletionListener listener, int mode,
                            boolean showAll, int value){
        this.listener = listener;
        this.mode = mode;
        this.showAll = showAll;
        this.value = value;
        setupDialog(c);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setupDialog calls bindViews.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnBackMM:
                    // The back button reports choice 1 in every mode, and the listener runs before
                    // the dialog is dismissed.
                    listener.onChoice(1, showAll, value);
                    dialog.dismiss();
                    break;
                case R.id.btnCancel:
                    // Only mode 1 reports choice 0. In other modes cancel closes the dialog
                    // without notifying the listener.
                    if (mode == 1) {
                        listener.onChoice(0, showAll, value);
                    }
                    dialog.dismiss();
                    break;
            }
        }
    };

    private void setupDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mode ==0){
            dialog.setContentView(R.layout.dialog_win);
        }else{
            dialog.setContentView(R.layout.dialog_win_all);
        }

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches cannot cancel the dialog, so the two button handlers
        // are the only places it is dismissed.
        dialog.setCancelable(false);

        layoutParams.gravity = Gravity.TOP;

        // Landscape keeps a 10-pixel top offset. Otherwise the offset is a tenth of
        // AppHelper.screenHeight, so a height of 1920 gives y = 192.
        int yPos = 10;
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation != Configuration.ORIENTATION_LANDSCAPE){
            yPos = (int) (AppHelper.screenHeight * 0.1);
        }
        layoutParams.y = yPos;
        // The gravity and y changes take effect only once the modified attributes are written back
        // here.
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
     * The drawable is applied only in mode 0. In other modes this call does nothing.
     */
    public void setBackground(Drawable drawable){
        if (mode == 0)
            dialog.findViewById(R.id.dialog_info_holder).setBackground(drawable);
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
     * spaceVisibility takes a View visibility constant such as View.GONE, and the text is set even
     * when the view is hidden.
     */
    public void setSpaceBottom(String mText, int spaceVisibility){
        spaceBottom.setVisibility(spaceVisibility);
        spaceBottom.setText(mText);
    }

    public void show(){
        dialog.show();
    }

    /**
     * choice is 1 for the back button, or 0 for cancel when mode is 1.
     */
    public interface CompletionListener {
        void onChoice(int choice, boolean showAll, int value);
    }
}
