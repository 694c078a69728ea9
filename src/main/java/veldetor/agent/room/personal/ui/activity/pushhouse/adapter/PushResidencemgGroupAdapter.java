package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

/**
 * The photo groups of the office-building publish form; rows work as in PushHouseImgGroupAdapter.
 * A tap on an image's delete button first hands the image to OnDel (while it is still in its
 * group), then reports the button through OnClickDelete.
 */
public class PushResidencemgGroupAdapter extends PushHouseImgGroupAdapter {

    public PushResidencemgGroupAdapter(int layoutResId, @Nullable List<UploadImgGoupBean> data, RentalImageInterface rentalImageInterface) {
        super(layoutResId, data, new PushHouseImgGroupAdapter.RentalImageInterface() {
            @Override
            public void OnClickPush(int group, int child) {
                rentalImageInterface.OnClickPush(group, child);
            }

            @Override
            public void OnClickDelete(View view, int group, int child) {
                if (view.getId() == R.id.iv_del) {
                    rentalImageInterface.OnDel(data.get(group).getmImgSmall().get(child));
                }
                rentalImageInterface.OnClickDelete(view, group, child);
            }
        });
    }

    public interface RentalImageInterface extends PushHouseImgGroupAdapter.RentalImageInterface {
        /**
         * The image whose delete button was tapped, before OnClickDelete.
         */
        void OnDel(UploadimgBean.DataBean itemDate);
    }
}
