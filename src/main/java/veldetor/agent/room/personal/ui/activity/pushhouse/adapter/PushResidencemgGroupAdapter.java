package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import androidx.annotation.Nullable;

import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;

import java.util.List;

/**
 * The photo groups of the office-building publish form; rows work as in PushHouseImgGroupAdapter.
 */
public class PushResidencemgGroupAdapter extends PushHouseImgGroupAdapter {

    public PushResidencemgGroupAdapter(int layoutResId, @Nullable List<UploadImgGoupBean> data, RentalImageInterface rentalImageInterface) {
        super(layoutResId, data, rentalImageInterface);
    }

    public interface RentalImageInterface extends PushHouseImgGroupAdapter.RentalImageInterface {
    }
}
