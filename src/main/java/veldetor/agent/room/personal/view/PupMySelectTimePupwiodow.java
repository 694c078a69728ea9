/*
 * Popup whose tv_time1 label opens a TimePickerView supplied by the caller. The picker is built
 * and configured elsewhere. This class only keeps the reference and calls show on a tap; it
 * neither dismisses itself nor reads the picked time.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.view.TimePickerView;

import veldetor.agent.room.personal.R;

public class PupMySelectTimePupwiodow extends PopupWindow {

    TimePickerView pickerViewHouse;

    public PupMySelectTimePupwiodow(Context context, TimePickerView pickerView) {
        super(context);
        this.pickerViewHouse = pickerView;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_select_time, null, false);
        setContentView(contentView);

        contentView.findViewById(R.id.tv_time1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickerViewHouse is set only in the constructor, so a null picker passed in fails
                // here on the first tap.
                pickerViewHouse.show();
            }
        });


    }
}
