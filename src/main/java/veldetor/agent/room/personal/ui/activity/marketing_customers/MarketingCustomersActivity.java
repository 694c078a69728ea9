/*
 * Hosts the marketing customer-acquisition screen inside a white, translucent status bar. It binds
 * three toolbar views, sets the title and a toolbar action that opens
 * MarketingCustomersContrastActivity, then puts a new MarketingCustomersFragment into the
 * container. The loading-dialog hooks are empty, so this activity never shows progress itself.
 */
package veldetor.agent.room.personal.ui.activity.marketing_customers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.MarketingCustomersFragment;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.ui.MarketingCustomersContrastActivity;

public class MarketingCustomersActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.tv_toolbar_other)
  TextView tvToolbarOther;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().addFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    setContentView(R.layout.activity_marketing_customers);
    // Binding has to follow setContentView, since the bound views exist only after the layout is
    // inflated.
    unbinder = ButterKnife.bind(this);
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true );

    // init needs the bound views, so it runs after the bind call.
    init();
    // replace puts a fresh fragment into the container on every onCreate, including a recreation.
    // commitAllowingStateLoss lets the commit go through even after state has been saved.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, MarketingCustomersFragment.newInstance())
            .commitAllowingStateLoss();
  }

  private void init() {
    initToolbar();
    // This overwrites the title that initToolbar set just before, so this text is what the toolbar
    // shows.
    toolbarTitle.setText("营销获客");
    tvToolbarOther.setText("对比数据");
    tvToolbarOther.setVisibility(View.VISIBLE);
    // The toolbar's extra text acts as a button that opens the comparison screen.
    tvToolbarOther.setOnClickListener(view -> {
      startActivity(new Intent(this, MarketingCustomersContrastActivity.class));
    });


  }


  private void initToolbar() {
    toolbarTitle.setText("数据对比");
    initToolbarNav(toolbar);
  }



  @Override
  public void showLoadingDialog(String msg) {

  }

  @Override
  public void dismissLoadingDialog(String msg) {

  }
}
