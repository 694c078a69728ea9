package veldetor.agent.room.personal.ui.activity.liebian;

import veldetor.agent.room.personal.ui.activity.liebian.model.TextModelBean;
import veldetor.agent.room.personal.utils.net.Api;

import io.reactivex.Observable;

/**
 * 选择文案 of the nine-grid: the texts written for the house in "house_flag" and
 * "jingxuanfangyuan"; the ticked one goes back as "selectTitle".
 */
public class JiugonggeSelectWenanActivity extends RiliSelectWenanActivity {

    @Override
    protected Observable<TextModelBean> texts() {
        return Api.getInstance().getShareText("jiugongge", getIntent().getStringExtra("house_flag"),
                getIntent().getStringExtra("jingxuanfangyuan"));
    }

    @Override
    protected String resultKey() {
        return "selectTitle";
    }
}
