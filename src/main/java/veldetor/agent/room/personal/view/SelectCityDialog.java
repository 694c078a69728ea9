/*
 * Wraps a top-anchored Dialog built from the pup_select_city layout, whose tv_city text the caller
 * can set. builder() must run first: it creates the dialog and finds the title view, and both
 * show() and setTitle() depend on those fields.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import veldetor.agent.room.personal.R;

public class SelectCityDialog {

    Context mContext;
    private Dialog dialog;
    private TextView tv_cancel_title;


    Order.CancleOrder cancleOrder;

    /**
     * The constructor only stores its arguments. The context is used later, when builder()
     * inflates the layout and creates the dialog.
     */
    public SelectCityDialog(@NonNull Context context, Order.CancleOrder cancleOrder) {
        mContext = context;
        this.cancleOrder=cancleOrder;
    }
    public SelectCityDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.pup_select_city, null);
        // The dialog is rebuilt on each builder() call, replacing any earlier one.
        dialog=new Dialog(mContext,R.style.QrDialog);
        dialog.setContentView(view);
        tv_cancel_title = view.findViewById(R.id.tv_city);
        dialog.getWindow().setGravity(Gravity.TOP);
        View llSelectTime=view.findViewById(R.id.ll_select_time);
        // The ll_select_time view gets new FrameLayout params so that it spans the full width and
        // takes its content's height, replacing whatever the layout file set.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llSelectTime.setLayoutParams(params);

        return this;
    }
    /**
     * 显示
     */
    public void show() {
        // Skips the call while the dialog is already visible.
        if (!dialog.isShowing()){
            dialog.show();
        }
    }
    /**
     * 设置标题
     *
     */

    public void setTitle(String title, String message) {
        // Needs builder() to have run first, because tv_cancel_title is assigned there. Only title
        // is written to the view.
        tv_cancel_title.setText(title);
    }


    public interface Order{
        interface CancleOrder{
            void rigth(String str);

        }
    }
}
