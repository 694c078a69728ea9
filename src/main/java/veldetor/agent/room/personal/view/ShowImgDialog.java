/*
 * Shows an image from a URL or path in a full-screen dialog that closes when the image is tapped;
 * call builder() before show(), since show() uses the dialog that builder() creates.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import veldetor.agent.room.personal.R;

public class ShowImgDialog {
    private static final String TAG = "ShareUserDialog";
    private Context context;
    private Dialog dialog;
    private Window window;

    String imgStr;

    public ShowImgDialog(Context context, String imgStr) {
        this.context = context;
        this.imgStr = imgStr;
    }

    public interface Order {

    }

    public ShowImgDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_img, null);
        window.setContentView(view);
        // Fills the window in both directions, so the image view covers the screen and any tap on
        // it closes the dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivShowImg= (ImageView) view.findViewById(R.id.iv_show_img);
        Glide.with(context).load(imgStr).into(ivShowImg);
        ivShowImg.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return this;
    }


    /**
     * Does nothing if the dialog is already visible, so calling it twice shows it once.
     */
    public ShowImgDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

}
