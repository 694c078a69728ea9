/*
 * Wraps an UploadimgBean.DataBean as an entry for a sectioned list adapter from the BRVAH library:
 * the two-argument constructor makes a header row carrying a header string, and the one-argument
 * constructor makes an image row.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

public class ImageSection extends SectionEntity<UploadimgBean.DataBean> {
    String title;
    List<UploadimgBean.DataBean> mImgSmall;
    public ImageSection(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public ImageSection(UploadimgBean.DataBean uploadImageBean) {
        super(uploadImageBean);
    }
}
