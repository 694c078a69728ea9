/*
 * Holds a response's code, msg and url plus a nested data object carrying a module_list of user
 * module info. No accessors are declared.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;

import java.util.List;

public class PerfectInformationBean {

    private int code;
    private String msg;
    private DataBean data;
    private String url;

    class DataBean {
        private List<GetUserInfoBean.DataBean.ModuleInfo> module_list;
    }
}
