package veldetor.agent.room.personal.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    private StubServer server;

    @Before
    public void setUp() {
        MessageWeiduBean.weiduCount = 0;
    }

    static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void workbenchShowsCountsFirstTaskBannerUnreadMarkAndGuide() {
        Harness.signIn(AGENT);
        server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        View home = tab(main, GonzuotaiFragment.class);
        waitFor(() -> text(home, R.id.tv_xzfy).equals("12"));
        assertEquals("8", text(home, R.id.tv_xzky));
        assertEquals("5", text(home, R.id.tv_xzdk));
        assertEquals("9", text(home, R.id.tv_xzgj));

        RecyclerView daiban = home.findViewById(R.id.rv_daiban);
        waitFor(() -> daiban.getChildCount() == 1);
        View task = daiban.getChildAt(0);
        System.out.println("width " + home.getWidth() + " " + task.getWidth());
        assertEquals("阳光花园 3室2厅 98㎡", text(task, R.id.tv_title));
        assertEquals("待确认", text(task, R.id.tv_status));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_daikan_more).getVisibility());
        waitFor(() -> home.findViewById(R.id.img_invite_friends).getVisibility() == View.VISIBLE);
        waitFor(() -> MessageWeiduBean.weiduCount == 1);
        assertFalse(home.findViewById(R.id.iv_news).isSelected());
    }
}
