package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

/**
 * One photo group of the publish form: its title (e.g. "主图图片") and its images. An image with an
 * empty id is the group's "add" slot.
 */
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

    @Override
    public String toString() {
        return "UploadImgGoupBean{title='" + title + "', mImgSmall=" + (mImgSmall == null ? 0 : mImgSmall.size()) + "}";
    }
}
