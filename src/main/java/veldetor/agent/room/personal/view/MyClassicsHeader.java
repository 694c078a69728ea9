package veldetor.agent.room.personal.view;

import android.content.Context;
import android.util.TypedValue;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import veldetor.agent.room.personal.R;

/**
 * Pull-to-refresh header of the app's lists: the classic state line in small gray text.
 */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
        mTitleText.setTextColor(context.getResources().getColor(R.color.gray));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }
}
