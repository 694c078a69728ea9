/*
 * Small fixed-width popup with two actions, tv_bj and tv_sc, that reports taps through an
 * OperationClickListener set after construction. The two TextViews passed to the constructor are
 * not touched here. Each tap hands them back together with the popup and an action code.
 * itemPosition is a caller-set value stored alongside.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

public class PupEditHouseTitleOperation extends PopupWindow {
    /**
     * Defaults to 0. Within this class only setItemPosition changes it and only getItemPosition
     * reads it.
     */
    private int itemPosition = 0;
    private final TextView tvBj;
    private final TextView tvSc;
    private OperationClickListener listener;

    public interface OperationClickListener {
        void onClick(PupEditHouseTitleOperation popup, int position, TextView textView01, TextView textView02);
    }

    public void setOperationClickListener(OperationClickListener listener) {
        this.listener = listener;
    }

    public PupEditHouseTitleOperation(Context context, TextView textView01, TextView textView02) {
        super(context);
        // getDimension returns pixels as a float, and the cast drops any fraction.
        setWidth((int) context.getResources().getDimension(R.dimen.dp_102));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_edit_house_title_operation, null, false);
        setContentView(contentView);
        tvBj = contentView.findViewById(R.id.tv_bj);
        tvSc = contentView.findViewById(R.id.tv_sc);
        tvBj.setOnClickListener(v -> {
            // Taps made before setOperationClickListener is called, or after it is set to null, do
            // nothing.
            if (listener != null) {
                // Code 0 is for tv_bj and 1 for tv_sc. Passing the popup itself lets the listener
                // dismiss it.
                listener.onClick(PupEditHouseTitleOperation.this, 0, textView01, textView02);
            }
        });
        tvSc.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(PupEditHouseTitleOperation.this, 1, textView01, textView02);
            }
        });
    }

    public void setItemPosition(int position) {
        itemPosition = position;
    }

    public int getItemPosition() {
        return itemPosition;
    }

}
