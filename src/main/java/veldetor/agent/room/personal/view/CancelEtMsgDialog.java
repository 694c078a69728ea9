/*
 * Collects a free-text cancellation reason and passes the trimmed text to a CancleOrder callback
 * given at construction. builder() inflates the layout, fixes the card width from a dimension
 * resource and wires the buttons and a character counter; it must run before show or setTitle,
 * which use the objects it creates. The confirm button rejects blank input with a toast and
 * otherwise calls the callback, then dismisses.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;

/**
 * 取消dialog
 */

public class CancelEtMsgDialog {
    Context mContext;
    private Dialog dialog;
    private TextView tv_cancel_title;

    /**
     * Callback receiving the reason; it is called only from the confirm button.
     */
    Order.CancleOrder cancleOrder;


    public CancelEtMsgDialog(@NonNull Context context, Order.CancleOrder reasonCancel) {
        mContext = context;
        cancleOrder = reasonCancel;
    }

    public CancelEtMsgDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_et_cancle_msg, null);
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.QrDialog);
        dialog.setContentView(view);
        EditText edt_msg = (EditText) view.findViewById(R.id.ed_residue);
        TextView residue_num = (TextView) view.findViewById(R.id.ed_residue_num);
        TextView btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        TextView btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        tv_cancel_title = (TextView) view.findViewById(R.id.tv_cancel_title);
        LinearLayout layout_content = view.findViewById(R.id.lLayout_bg);
        // Width comes from the dp_295 dimension resource, which getDimension returns in pixels.
        layout_content.setLayoutParams(new FrameLayout.LayoutParams((int) (mContext.getResources().getDimension(R.dimen.dp_295)),  FrameLayout.LayoutParams.WRAP_CONTENT));

        btn_neg.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btn_pos.setOnClickListener(v -> {
            // Whitespace-only input counts as empty, and the callback gets the trimmed text.
            if (TextUtils.isEmpty(edt_msg.getText().toString().trim())) {
                ToastUtils.show("取消原因不能为空");
            } else {
                cancleOrder.rigth(edt_msg.getText().toString().trim());
                dialog.dismiss();
            }
        });

        edt_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the length over a fixed 50, e.g. 12 characters show as 12/50; it
                // updates only after the first edit.
                residue_num.setText(s.length() + "/50");
            }
        });

        return this;
    }



    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setTitle(String title, String second_title) {
        // Sets the heading; builder() must have run, since tv_cancel_title is bound there.
        tv_cancel_title.setText(title);
    }

    public interface Order {
        /**
         * Nested callback type whose rigth receives the trimmed reason.
         */
        interface CancleOrder {
            void rigth(String msg);
        }
    }
}
