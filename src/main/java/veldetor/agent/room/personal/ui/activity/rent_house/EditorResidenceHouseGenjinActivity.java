/*
 * Reuses the whole rental follow-up form and changes only where its three requests go: options,
 * photo upload and submit use the residence endpoints. Fields, checks, photo slots and the submit
 * flow all come unchanged from EditorRentHouseGenjinActivity.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.os.Build;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.HouseGenjinSaixuanBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.net.Api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 写跟进 for the office building named by the "serial_number" extra: the rental form on the office
 * routes.
 */
public class EditorResidenceHouseGenjinActivity extends EditorRentHouseGenjinActivity {

    @Override
    protected Observable<HouseGenjinSaixuanBean> genjinOptions() {
        return Api.getInstance().initResidenceHouseGenjin();
    }

    @Override
    protected Observable<UploadimgBean> upLoadGenjinImg(MultipartBody.Part body) {
        // Sends the same header values as the parent's upload, only to the residence upload
        // endpoint.
        return Api.getInstance().upLoadResidenceHouseGenjinImg(body, user.getToken(), "1", "Android " + Build.VERSION.SDK,
                Constant.VERSION, (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_KEY");
    }

    @Override
    protected Observable<CommonBean> pushGenjin(String type, String category, String imageIds, String remarks, String nextTime) {
        // serial_number is the protected field the parent fills from the intent in onCreate.
        return Api.getInstance().pushResidenceGenjinItem(serial_number, type, category, imageIds, remarks, nextTime);
    }
}
