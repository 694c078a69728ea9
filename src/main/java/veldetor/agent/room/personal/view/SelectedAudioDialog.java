/*
 * Bottom-aligned dialog that loads an audio list, plays a looping preview of the chosen track and
 * passes that track to a listener on OK. The context is cast to Activity in the constructor and to
 * BaseActivity for the progress dialog, so it must be a BaseActivity. builder() creates the
 * dialog, adapter, player and click handlers, then calls getAudioList(1, 100). That request stores
 * the result in list and picks the entry whose is_defaults is 1 as selectedData. show() then
 * pushes list into the adapter and starts preparing selectedData. Rows appear only if that request
 * finished before show(). Dismissal releases the player, and show() recreates it when it is null.
 */
package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.adapter.AudioListAdapter;
import veldetor.agent.room.personal.ui.activity.flow.model.video.AudioBean;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectedAudioDialog {
    private Dialog dialog;
    private RecyclerView recyclerView;
    private TextView tvOk;
    private TextView tvCancle;
    Context context;
    Activity activity;

    /**
     * Null between a dismissal and the next show(), which rebuilds it through initMediaPlayer.
     */
    private MediaPlayer mediaPlayer;

    private AudioListAdapter adapter;
    /**
     * Null until getMusicList succeeds; the adapter only receives it in show(), not when the
     * response arrives.
     */
    private List<AudioBean.DataBean.ListBean> list;

    private SelectedAudioListener listener;

    /**
     * Set from the default entry on load or by a tap, and handed to the listener on OK; it stays
     * null if no entry is default and none is tapped.
     */
    private AudioBean.DataBean.ListBean selectedData;

    public SelectedAudioDialog(Context context, SelectedAudioListener listener) {
        this.context = context;
        // Throws ClassCastException when the context is not an Activity.
        activity = (Activity) context;
        this.listener = listener;
    }

    public SelectedAudioDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Every dismissal, from OK, cancel, back or an outside tap, frees the native player.
        dialog.setOnDismissListener(d -> {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.share_animation);  //添加动画
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_audio, null);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancle = view.findViewById(R.id.tv_cancle);
        recyclerView = view.findViewById(R.id.recycle_view);

        initRecyclerView();

        initMediaPlayer();

        initListener();

        window.setContentView(view);
        // Full width, with the height taken from the dp_422 resource in pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dp_422));


        //拿音乐列表
        getMusicList();
        return this;

    }

    /**
     * 初始化recyclerView和适配器
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; rows arrive through setNewData in show().
        adapter = new AudioListAdapter(R.layout.item_audio_list, new ArrayList<AudioBean.DataBean.ListBean>());
        recyclerView.setAdapter(adapter);

    }

    /**
     * 初始化媒体播放器
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Looping keeps the preview playing until the dialog is dismissed.
        mediaPlayer.setLooping(true);
        // Returning true marks the error as handled, so MediaPlayer does not follow it with an
        // OnCompletion callback; the progress dialog is closed either way.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            ((BaseActivity) context).closeProgressDialog();
            return true;
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ((BaseActivity) context).closeProgressDialog();
                // getDuration is in milliseconds, and integer division gives whole seconds, e.g.
                // 183500 becomes 183; it is stored on the track the listener will receive.
                int duration = mediaPlayer.getDuration() / 1000;
                selectedData.setDuration(duration);
                mediaPlayer.start();
            }
        });
    }

    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes list, which matches the rows only because show() gave the adapter
            // this same list.
            selectedData = list.get(position);
            // stop then reset returns the player to the idle state, where setDataSource is
            // allowed.
            mediaPlayer.stop();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(list.get(position).getUrl());
                ((BaseActivity) context).showProgressDialog();
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The highlight moves to the tapped id even if setDataSource threw.
            this.adapter.setSelectedItem(list.get(position).getId());
        });

        tvOk.setOnClickListener(view -> {
            mediaPlayer.stop();
            dialog.dismiss();
            // selectedData carries a duration only if its preparation completed.
            listener.onItem(selectedData);
        });
        tvCancle.setOnClickListener(view -> {
            mediaPlayer.stop();
            dialog.dismiss();
        });
    }

    /**
     * 获取音乐列表
     */
    private void getMusicList() {
        Api.getInstance()
                .getAudioList(1, 100)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audioBean -> {
                    list = audioBean.getData().getList();
                    for (AudioBean.DataBean.ListBean listBean : list) {
                        // The loop does not break, so if several entries have is_defaults 1 the
                        // last one becomes selected.
                        if (listBean.getIs_defaults() == 1) {
                            adapter.setSelectedItem(listBean.getId());
                            selectedData = listBean;
                        }
                    }
                }, (Throwable e) -> {
                });

    }


    public void show() {
        // If getMusicList has not finished yet, list is still null here.
        adapter.setNewData(list);
        if (mediaPlayer == null)
            initMediaPlayer();
        if (selectedData != null) {
            adapter.setSelectedItem(selectedData.getId());
            // reset brings the player back to idle from any state before the new source is set,
            // then the track previews from the start.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(selectedData.getUrl());
                ((BaseActivity) context).showProgressDialog();
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (!dialog.isShowing())
            dialog.show();
    }


    public interface SelectedAudioListener {
        void onItem(AudioBean.DataBean.ListBean data);
    }
}
