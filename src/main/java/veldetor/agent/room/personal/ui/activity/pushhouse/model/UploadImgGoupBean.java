package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

public class UploadImgGoupBean {

    private String title;
    private List<UploadimgBean.DataBean> mImgSmall;

    public UploadImgGoupBean() {
    }

    public UploadImgGoupBean(String title, List<UploadimgBean.DataBean> mImgSmall) {
        this.title = title;
        this.mImgSmall = mImgSmall;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UploadimgBean.DataBean> getmImgSmall() {
        return mImgSmall;
    }

    public void setmImgSmall(List<UploadimgBean.DataBean> mImgSmall) {
        this.mImgSmall = mImgSmall;
    }
}
