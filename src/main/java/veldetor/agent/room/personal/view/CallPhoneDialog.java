/*
 * Places a call through a number issued by the server: the agent's number and a target number are
 * bound by a request, and the returned phone_no_x is opened in the dialer. builder() must run
 * first to create the views, then setPhone supplies the agent number and either shows a fixed
 * target number or an 11-character input field. A successful bind releases any earlier binding and
 * dismissing the dialog unbinds the current one, so subs_id and phone_x track the live binding
 * shared by bind, unbind and the dismiss listener.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.model.PhoneprotectionBean;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CallPhoneDialog {

    private Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private TextView txt_title;// 标题
    private RelativeLayout layout_local_phone;// 展示本机号码布局
    private TextView txt_phone;// 手机号
    private TextView txt_edit_phone;// 更换输入号码
    private LinearLayout layout_edit_phone;// 输入号码布局
    private EditText edit_phone;// 号码输入框
    private Button btn_call;// 拨号
    private ImageView img_close;// 关闭
    private Display display;
    private String phone_a;// 经纪人手机号
    private String subs_id;// 绑定号码时返回
    /**
     * Number returned by the last successful bind; it is dialed and later unbound together with
     * subs_id.
     */
    private String phone_x;
    /**
     * Set true on a successful bind and false on any unbind response.
     */
    private boolean isBind = false;// 是否绑定成功

    public CallPhoneDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CallPhoneDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_call_phone, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        layout_local_phone = (RelativeLayout) view.findViewById(R.id.layout_local_phone);
        txt_phone = (TextView) view.findViewById(R.id.txt_phone);
        txt_edit_phone = (TextView) view.findViewById(R.id.txt_edit_phone);
        layout_edit_phone = (LinearLayout) view.findViewById(R.id.layout_edit_phone);
        edit_phone = (EditText) view.findViewById(R.id.edit_phone);
        btn_call = (Button) view.findViewById(R.id.btn_call);
        img_close = (ImageView) view.findViewById(R.id.img_close);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        // 切换至填写手机号布局
        txt_edit_phone.setOnClickListener(v->{
            layout_local_phone.setVisibility(View.GONE);
            layout_edit_phone.setVisibility(View.VISIBLE);
            // Switching to manual entry enables calling only if the field already holds exactly 11
            // characters.
            btn_call.setEnabled(edit_phone.getText().length() == 11);
        });
        // 拨号
        btn_call.setOnClickListener(v->{
            String phone_b;
            // Whichever layout is visible decides where the target number is read from.
            if(layout_local_phone.getVisibility() == View.VISIBLE){
                phone_b = txt_phone.getText().toString().trim();
            }else {
                phone_b = edit_phone.getText().toString().trim();
            }
            // Each tap sends a new bind request; the binding it replaces is released in the
            // success handler.
            bind(phone_a,phone_b);
        });
        // 输入时提示优化
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables calling; e.g. 10 or 12 characters disable it.
                if(edit_phone.getText().length() == 11){
                    btn_call.setEnabled(true);
                }else {
                    btn_call.setEnabled(false);
                }
            }
        });
        // 取消
        img_close.setOnClickListener(v -> {
                    dialog.dismiss();
                });
        // 监听取消绑定
        dialog.setOnDismissListener(dialog -> {
            // Any dismissal, including the close icon, releases the current binding if one is
            // stored.
            if(!TextUtils.isEmpty(subs_id) && !TextUtils.isEmpty(phone_x)){
                unbind(subs_id,phone_x);
            }
        });
        return this;
    }
    // 绑定手机号
    private void bind(String phone_no_a, String phone_no_b) {
        Log.i("callPhoneDialog","phone_no_a = "+phone_no_a+", phone_no_b = "+phone_no_b);
        // The request runs on the io scheduler and its result is handled on the main thread.
        Api.getInstance().bindPhoneprotection(phone_no_a,phone_no_b)
                .compose(RxScheduler.observableTransformer())// 切换线程
                .subscribeOn(Schedulers.io())// 发送请求
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())// 接收请求
                .subscribe(new Consumer<PhoneprotectionBean>() {
                    @Override
                    public void accept(PhoneprotectionBean bean) throws Exception {
                        // Non-zero codes are dropped silently, with no toast and no change of
                        // state.
                        if (bean.getCode() == 0) {
                                // The older binding is released before its fields are overwritten,
                                // otherwise it could no longer be unbound.
                                if(!TextUtils.isEmpty(subs_id) && !TextUtils.isEmpty(phone_x)){
                                    unbind(subs_id,phone_x);
                                }
                                isBind = true;
                                subs_id = bean.getData().getSubs_id();
                                phone_x = bean.getData().getPhone_no_x();
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // The dialer opens with the server-returned number rather than the
                                // target number, and ACTION_DIAL only pre-fills it without placing
                                // the call.
                                Uri data = Uri.parse("tel:" + bean.getData().getPhone_no_x());
                                intent.setData(data);
                                context.startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(ExceptionHelper.handleException(throwable));
                    }
                });
    }
    // 解绑
    private void unbind(String subsId,String phone_x) {
            // subsId and phone_x are captured at call time, letting the response handler tell
            // whether a newer binding has replaced them.
            Api.getInstance().unbindPhoneprotection(subsId,phone_x)
                    .compose(RxScheduler.observableTransformer())// 切换线程
                    .subscribeOn(Schedulers.io())// 发送请求
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())// 接收请求
                    .subscribe(new Consumer<CommonBean>() {
                        @Override
                        public void accept(CommonBean bean) throws Exception {
                            // isBind is reset on any response, and subs_id and phone_x are cleared
                            // if they still hold the pair that was unbound.
                            isBind = false;
                            if(subsId.equals(subs_id)){
                                subs_id = null;
                                CallPhoneDialog.this.phone_x = null;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.show(ExceptionHelper.handleException(throwable));
                        }
                    });
    }

    public boolean isShowing() {
        if(dialog != null){
            return dialog.isShowing();
        }
        return false;
    }
    /**
     * Needs builder() first, since it touches the views created there. An empty phone_x switches
     * to manual entry with the button enabled only for 11 characters; otherwise the given number
     * is shown and calling is enabled at once.
     */
    public CallPhoneDialog setPhone(String phone_no_a,String phone_x) {
        phone_a = phone_no_a;
        if(TextUtils.isEmpty(phone_x)){
            layout_local_phone.setVisibility(View.GONE);
            layout_edit_phone.setVisibility(View.VISIBLE);
            if(edit_phone.getText().length() == 11){
                btn_call.setEnabled(true);
            }else {
                btn_call.setEnabled(false);
            }
        }else {
            layout_local_phone.setVisibility(View.VISIBLE);
            layout_edit_phone.setVisibility(View.GONE);
            txt_phone.setText(phone_x);
            btn_call.setEnabled(true);
        }
        return this;
    }

    /**
     * Requires builder() to have created the dialog.
     */
    public void show() {
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

}
