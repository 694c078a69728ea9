package veldetor.agent.room.personal.ui.activity.liebian;

/**
 * 短评模板: the review card templates, picked and handed back as RiliModelActivity does.
 */
public class DuanpingModelActivity extends RiliModelActivity {

    @Override
    protected String modelType() {
        return "duanping";
    }
}
