/*
 * Builds an expandable group: a header with icon, title and number, and below it a row of
 * SameMonthDataLayout cells built from the list's data. setDate fills the header, adds one cell
 * per data entry, pads the row with blank spacers up to three slots, and wires the clicks. Tapping
 * a cell switches MainActivity's fragment according to the entry's click value. Tapping the header
 * hides or shows the row.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.SameMonthList;

public class SameMonthLayout extends LinearLayout {
    private Context context;
    private LinearLayout itemLayout;
    private LinearLayout addLayout;
    private ImageView icon;
    private TextView title;
    private TextView number;
    public SameMonthLayout(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.same_month_layout, this);
        itemLayout=(LinearLayout)findViewById(R.id.item_layout);
        addLayout=(LinearLayout)findViewById(R.id.add_layout);
        title=(TextView)findViewById(R.id.title);
        number=(TextView)findViewById(R.id.number);
        icon=(ImageView)findViewById(R.id.icon);
    }
    public void setDate(SameMonthList sameMonthList){
        icon.setImageResource(sameMonthList.getIcon());
        title.setText(sameMonthList.getTitle());
        number.setText(String.valueOf(sameMonthList.getNumber()));
        for (int i = 0; i < sameMonthList.getData().size(); i++) {
            SameMonthDataLayout sameMonthDataLayout=new SameMonthDataLayout(context);
            sameMonthDataLayout.setDate(sameMonthList.getData().get(i));
            // Entries with click 1 or 2 are the tappable ones and get the highlighted background
            // and color 1; any other value gets the grey background and color 2, and tapping it
            // does nothing.
            if (sameMonthList.getData().get(i).getClick()==1||sameMonthList.getData().get(i).getClick()==2){
                sameMonthDataLayout.setBackground(R.drawable.item_home_same_month);
                sameMonthDataLayout.setTextColor(1);
            }else{
                sameMonthDataLayout.setBackground(R.drawable.item_home_grey_same_month);
                sameMonthDataLayout.setTextColor(2);
            }
            addLayout.addView(sameMonthDataLayout);
            // Copy of the loop index, because the anonymous listener can only capture an
            // effectively final local.
            int finali=i;
            sameMonthDataLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be a MainActivity or the cast throws; click 1 opens
                    // fragment 1 and click 2 opens fragment 3.
                    if (sameMonthList.getData().get(finali).getClick()==1){
                        ((MainActivity)context).replaceFragment(1);
                    }
                    if (sameMonthList.getData().get(finali).getClick()==2){
                        ((MainActivity)context).replaceFragment(3);
                    }
                }
            });
        }
        // Pads with blank weight-1 views so the cells keep one-third width; e.g. one entry adds
        // two spacers, and three or more entries add none.
        for (int i = sameMonthList.getData().size(); i < 3; i++) {
            Log.e("view",i+"");
            TextView view=new TextView(context);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParams);
            addLayout.addView(view);
        }
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE also frees the row's space, so the group collapses to its header.
                addLayout.setVisibility(addLayout.getVisibility()==VISIBLE ? GONE : VISIBLE);
            }
        });
    }
}
