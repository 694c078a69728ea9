/*
 * Builds one equal-width cell of a row by inflating item_home_same_month into itself and keeping
 * its container, text and icon views. A parent such as SameMonthLayout creates the cell, fills it
 * with setDate, then sets its look with setBackground and setTextColor; each setter writes to a
 * view that init looked up.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.SameMonthData;

public class SameMonthDataLayout extends LinearLayout {
    private Context context;
    private LinearLayout itemHomeSameMonthLayout;
    private TextView number;
    private ImageView icon;

    public SameMonthDataLayout(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        // Zero width with weight 1 makes sibling cells in a horizontal parent split the width
        // evenly, e.g. three cells get a third each.
        setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        inflate(context, R.layout.item_home_same_month, this);
        itemHomeSameMonthLayout=(LinearLayout)findViewById(R.id.item_home_same_month_layout);
        number=(TextView)findViewById(R.id.number);
        icon=(ImageView)findViewById(R.id.icon);
    }
    public void setBackground(int value){
        itemHomeSameMonthLayout.setBackgroundResource(value);
    }
    /**
     * Only 1 and 2 map to colors; any other value leaves the text color as it was.
     */
    public void setTextColor(int value){
        switch (value){
            case 1:
                number.setTextColor(ContextCompat.getColor(context, R.color.origin));
                break;
            case 2:
                number.setTextColor(ContextCompat.getColor(context, R.color.hint));
                break;
        }
    }
    public void setDate(SameMonthData sameMonthData){
        // Title and number are joined with no separator, e.g. title "A" and number 5 show "A5".
        number.setText(sameMonthData.getTitle()+sameMonthData.getNumber());
        icon.setImageResource(sameMonthData.getIcon());
    }
}
