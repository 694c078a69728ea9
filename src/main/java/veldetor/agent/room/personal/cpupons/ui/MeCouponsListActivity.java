/*
 * Shows the user's coupons split into an unused page and a used page, with a count label above
 * each. onCreate registers the activity on GlobalObserverHelper.used_load and asks CouponsService
 * for the two counts. The first answer builds the ViewPager and tab layout; each later answer,
 * triggered through update, only rewrites the two labels. Tapping a label and selecting a tab both
 * go through setValue, which moves the pager and highlights the matching label.
 */
package veldetor.agent.room.personal.cpupons.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.service.CouponsService;
import veldetor.agent.room.personal.cpupons.ui.fragment.PlatformUnusedListFragment;
import veldetor.agent.room.personal.cpupons.ui.fragment.UnusedListFragment;
import veldetor.agent.room.personal.cpupons.ui.fragment.UsedListFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MeCouponsListActivity extends BaseActivity implements Observer {
  @BindView(R.id.tv_toolbar_other)
  TextView textView;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tablayout)
  XTabLayout tablayout;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.unused_text_layout)
  LinearLayout unusedTextLayout;
  @BindView(R.id.unused_text)
  TextView unusedText;
  @BindView(R.id.unused_text_view)
  View unusedTextView;
  @BindView(R.id.used_text_layout)
  LinearLayout usedTextLayout;
  @BindView(R.id.used_text)
  TextView usedText;
  @BindView(R.id.used_text_view)
  View usedTextView;
  private CouponsService couponsService;

  /**
   * Filled once by initViewPager, with index 0 for unused and index 1 for used, the same order
   * that click and setValue assume.
   */
  private List<String> mTitlesList=new ArrayList<>();
  private List<BaseFragment> mFragmentList=new ArrayList<>();
  private String newUnusedCount;
  private String newUseCount;
  /**
   * False until update has fired. Once it is true, count results no longer rebuild the pager,
   * which would otherwise append a second pair to mTitlesList and mFragmentList.
   */
  private boolean isLoad=false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    setContentView(R.layout.activity_me_coupons_list);
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
    ButterKnife.bind(this);
    // Registered before the first request so later notifications on used_load reach update;
    // onDestroy removes the registration.
    ObservableUtil.addObserver(GlobalObserverHelper.used_load,this);
    initToolbar();
    getListFragmentTitile();
  }

  private void getListFragmentTitile() {
    // A new CouponsService and callback are created on every call, including each refresh from
    // update.
    couponsService=new CouponsService();
    couponsService.getMeCouponsCount();
    couponsService.setCouponsCountCall(new CouponsService.CouponsCountCall() {
      @Override
      public void onSuccess(String count, String used_count) {
        if(!isLoad){
          // The fields must be set before initViewPager, which reads newUnusedCount and
          // newUseCount rather than its parameters to build the tab titles.
          newUnusedCount=count;
          newUseCount=used_count;
          initViewPager(count,used_count);
        }else{
          newUnusedCount=count;
          newUseCount=used_count;
        }
        // For example, count "3" and used_count "5" give the labels 未处理（3） and 已处理（5）.
        unusedText.setText("未处理（"+newUnusedCount+"）");
        usedText.setText("已处理（"+newUseCount+"）");
      }
    });
  }

  @Override
  public void showLoadingDialog(String msg) {

  }

  /**
   *隐藏加载
   */
  @Override
  public void dismissLoadingDialog(String msg) {

  }

  @OnClick({R.id.unused_text_layout,R.id.used_text_layout})
  public void click( View view){
    switch (view.getId()){
      case R.id.unused_text_layout:
        // Position 0 is the unused page and 1 the used page, matching the order the fragments were
        // added.
        setValue(0);
        break;
      case R.id.used_text_layout:
        setValue(1);
        break;
    }

  }

  private void setValue(int position) {
    viewPager.setCurrentItem(position);
    // Any position other than 0 highlights the used label. The chosen label gets the origin color
    // and its marker view shown; the other goes back to black_body with its marker INVISIBLE, so
    // the layout keeps its space.
    if(position==0){
      unusedText.setTextColor(ContextCompat.getColor(this,R.color.origin));
      unusedTextView.setVisibility(View.VISIBLE);
      usedText.setTextColor(ContextCompat.getColor(this,R.color.black_body));
      usedTextView.setVisibility(View.INVISIBLE);
    }else {
      usedText.setTextColor(ContextCompat.getColor(this,R.color.origin));
      usedTextView.setVisibility(View.VISIBLE);
      unusedText.setTextColor(ContextCompat.getColor(this,R.color.black_body));
      unusedTextView.setVisibility(View.INVISIBLE);
    }
  }


  private void initViewPager(String count, String used_count) {
    mTitlesList.add("未处理（"+newUnusedCount+"）");
    mTitlesList.add("已处理（"+newUseCount+"）");
    // The unused page depends on the role: a user whose getJuese() equals UserBean.CHAOJI gets
    // PlatformUnusedListFragment, and anyone else gets UnusedListFragment.
    mFragmentList.add(user.getJuese() == UserBean.CHAOJI ? PlatformUnusedListFragment.newInstance() : UnusedListFragment.newInstance());
    mFragmentList.add(UsedListFragment.newInstance());
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentAdapter adapter=new FragmentAdapter( supportFragmentManager, mFragmentList, mTitlesList);
    viewPager.setAdapter(adapter);
    // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs recreates
    // neither.
    viewPager.setOffscreenPageLimit(2);
    tablayout.setupWithViewPager(viewPager );
    tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
      }
    });
    // Routing tab selection to setValue keeps the header labels in step with swipes and tab taps.
    tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(XTabLayout.Tab tab) {
        int position = tab.getPosition();
        setValue(position);

      }
      @Override
      public void onTabUnselected(XTabLayout.Tab tab) {

      }
      @Override
      public void onTabReselected(XTabLayout.Tab tab) {
      }
    });
    initToolbar();

  }
  private void initToolbar() {
    initToolbarNav(toolbar);
    toolbarTitle.setText("我的优惠券");
  }

  @Override
  public void update(Observable o, Object arg) {
    // Any notification from used_load, whatever its argument, triggers a fresh count request.
    isLoad=true;
    getListFragmentTitile();
  }

  @Override
  protected void onDestroy() {
    // Removed before super.onDestroy so used_load stops calling update on a finished activity.
    GlobalObserverHelper.used_load.deleteObserver(this);
    super.onDestroy();
  }
}
