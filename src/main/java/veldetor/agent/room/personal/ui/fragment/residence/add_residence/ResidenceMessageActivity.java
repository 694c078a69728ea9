/*
 * Shows five EditTexts, each capped at MAX_LENGTH characters and paired with a live counter, and
 * prefills them by position from the list the caller passed. On the button it collects all five
 * texts in field order and returns them, refusing only when all five are empty. The fixed order of
 * editTexts() and of the counter array ties each box to one position in both the incoming and the
 * returned list.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;

import java.util.ArrayList;

/**
 * The five texts of an office building (房源亮点, 周边配套, 办公优势, 商务服务介绍, 车位说明), each with its
 * counter. It gets the texts written so far as "fwjsMessage" and gives all five back under the same
 * key, in that order (the order PushResidenceHouseActivity3 reads them in), with RESULT_OK.
 */
public class ResidenceMessageActivity extends BaseActivity {

    public static final String FWJS_MESSAGE = "fwjsMessage";
    /**
     * Used both as the input limit and as the denominator each counter shows.
     */
    private static final int MAX_LENGTH = 500;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.highlights)
    EditText highlights;
    @BindView(R.id.highlights_num)
    TextView highlightsNum;
    @BindView(R.id.facilities)
    EditText facilities;
    @BindView(R.id.ed_residue_num)
    TextView residuNum;
    @BindView(R.id.advantage)
    EditText advantage;
    @BindView(R.id.ed_advantage_num)
    TextView advantageNum;
    @BindView(R.id.service)
    EditText service;
    @BindView(R.id.ed_service_num)
    TextView serviceNum;
    @BindView(R.id.parking_lot)
    EditText parkingLot;
    @BindView(R.id.ed_parking_lot_num)
    TextView parkingLotNum;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_residence_message);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("房源描述");
        ArrayList<String> texts = getIntent().getStringArrayListExtra(FWJS_MESSAGE);
        EditText[] editTexts = editTexts();
        // Parallel to editTexts: the counter at index i tracks the field at index i.
        TextView[] counters = {highlightsNum, residuNum, advantageNum, serviceNum, parkingLotNum};
        for (int i = 0; i < editTexts.length; i++) {
            // The filter goes on before setText, so a restored text longer than 500 characters is
            // cut to 500 as well.
            editTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
            // Fills only as many fields as the list holds. A two-entry list fills the first two
            // and leaves three empty; a null or empty list fills none.
            if (texts != null && i < texts.size()) {
                editTexts[i].setText(texts.get(i));
            }
            // Watched after the restore, so each counter starts from the restored length.
            watch(editTexts[i], counters[i]);
        }
        btnLogin.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            boolean empty = true;
            // Every field goes into the result, empty ones as empty strings, so positions stay
            // fixed.
            for (EditText editText : editTexts) {
                result.add(editText.getText().toString());
                // empty stays true only while every field checked so far has length zero; length
                // is untrimmed, so a field holding only spaces counts as filled.
                empty = empty && editText.getText().length() == 0;
            }
            if (empty) {
                ToastUtils.show("请输入描述");
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FWJS_MESSAGE, result));
            finish();
        });
    }

    private EditText[] editTexts() {
        // This order fixes which list position each field reads and writes.
        return new EditText[]{highlights, facilities, advantage, service, parkingLot};
    }

    /**
     * The counter shows the length so far, e.g. "37/500".
     */
    private static void watch(EditText editText, TextView counter) {
        counter.setText(editText.getText().length() + "/" + MAX_LENGTH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }
}
