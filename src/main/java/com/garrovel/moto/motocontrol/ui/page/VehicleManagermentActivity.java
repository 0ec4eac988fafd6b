/*
 * Shows the user's bound vehicles as swipeable cards and offers four actions: switch the active
 * vehicle, unbind one, add another, or open authorization. initView wires the pager, indicator and
 * buttons, then initdata asks MotoInfoPresenter for the bindings. The result fills bindBeans,
 * marks the card whose VIN equals the "vin" string in SPUtils, and scrolls to that card.
 * bindRelationshipBean holds the card the actions work on and is replaced whenever the indicator
 * reports a new page. The change button's visibility also works as state: it is hidden when the
 * selected card is the stored vehicle, and the authorize handler reads it.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.BindRelationshipBean;
import com.garrovel.moto.motocontrol.presenter.MotoInfoPresenter;
import com.garrovel.moto.motocontrol.ui.view.MyViewPagerIndicator2;
import com.garrovel.moto.motocontrol.ui.view.viewcards.CardPagerAdapter;
import com.garrovel.moto.motocontrol.ui.view.viewcards.ShadowTransformer;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.ble.EventMsg;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VehicleManagermentActivity extends BaseActivity<MotoInfoPresenter> {

    private AppCompatButton btAddMoto;
    private AppCompatButton btUnbindMoto;
    private AppCompatButton btChangeMoto;
    private MyViewPagerIndicator2 indicatorView;
    private ViewPager mViewPager;
    private ShadowTransformer mCardShadowTransformer;
    private CardPagerAdapter mCardAdapter;
    private BindRelationshipBean bindRelationshipBean;
    /**
     * Filled only by initdata's success callback. The page listener indexes it by page position.
     */
    List<BindRelationshipBean> bindBeans;


    @Override
    protected MotoInfoPresenter createPresent() {
        return new MotoInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_managerment;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("切换车辆", ITitleBarLayout.Position.MIDDLE);
        indicatorView = findViewById(R.id.indicator_view);
        mViewPager = findViewById(R.id.viewPager);

        mCardAdapter = new CardPagerAdapter();
        // The transformer is given both the pager and the adapter, so both exist before the
        // transformer is attached below.
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);

        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(true, mCardShadowTransformer);
        // Keeps up to three cards on each side built, so nearby cards stay in place while they are
        // swiped and scaled.
        mViewPager.setOffscreenPageLimit(3);
        mCardShadowTransformer.enableScaling(true);
        // Binds the indicator to the pager from page 0. Its page count is set later by setNum,
        // once the data arrives.
        indicatorView.setViewPager(mViewPager,0);

        // Position p indexes bindBeans, so the cards and the list share one order; for example,
        // swiping to p = 2 selects the third binding. The change button is hidden when that card's
        // VIN equals the stored one, since that card is already the stored vehicle.
        indicatorView.setPageSelectedListener(p->{
            bindRelationshipBean = bindBeans.get(p);
             if (bindRelationshipBean.getVin().equals(SPUtils.getInstance().getString("vin"))){
                btChangeMoto.setVisibility(View.INVISIBLE);
            }else {
                 btChangeMoto.setVisibility(View.VISIBLE);
             }

        });

        btAddMoto = findViewById(R.id.btAddMoto);
        btUnbindMoto = findViewById(R.id.btUnbindMoto);
        // Passes the selected card's VIN and control_type 3 to ControlPasswordActivity, which
        // MotoCore starts by name, then closes this screen.
        btUnbindMoto.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("control_type",3);
            bundle.putString("vin",bindRelationshipBean.getVin());
            MotoCore.startActivity("ControlPasswordActivity", bundle);
            finish();
        });
        btChangeMoto = findViewById(R.id.btChangeMoto);
        btChangeMoto.setOnClickListener(v->{
            // On success, other screens are told via the "change_car" event to reload before this
            // one closes; an error is shown as a toast.
            mPresenter.switchingBind(bindRelationshipBean.getVin(), new IUIKitCallback() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtils.show("切换成功");
                    EventBus.getDefault().post(new EventMsg("change_car"));
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.show(errMsg);
                }
            });
        });
        // Opens the binding screen by name with an empty bundle; this screen stays open.
        btAddMoto.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            MotoCore.startActivity("ManualBindingActivity", bundle);
        });

        mCardAdapter.setAuthorizeLinister(new CardPagerAdapter.AuthorizeLinister() {
            @Override
            public void onAuthorizeClick(BindRelationshipBean bindBean) {
                // A visible change button means the selected card is not the stored vehicle. In
                // that case authorization is refused with a toast until the user switches to that
                // card.
                if(btChangeMoto.getVisibility()==View.VISIBLE){
                    ToastUtils.show("请切换到当前车辆,再进行授权");
                    return;
                }
                // The tapped card's model number, model id and VIN go as extras under the keys
                // "mode", "modelId" and "vin".
                Intent intent = new Intent(getApplication(), AuthorizeActivity.class);
                intent.putExtra("mode", bindBean.getModelNumber());
                intent.putExtra("modelId", bindBean.getModelId());
                intent.putExtra("vin", bindBean.getVin());
                startActivity(intent);

            }

        });
        initdata();
    }

    public void changeCar(){
    }
     private void initdata() {
        // Marks only the card whose VIN matches the stored one as selected and opens the pager on
        // it; if none matches, page stays 0 and bindRelationshipBean is the first card.
        mPresenter.getBindRelationship(new IUIKitCallback<List<BindRelationshipBean>>() {
            @Override
            public void onSuccess(List<BindRelationshipBean> data) {
                bindBeans = data;
                int page = 0;
                for (int i = 0; i < bindBeans.size(); i++) {
                    BindRelationshipBean bindBean = bindBeans.get(i);
                    if (bindBean.getVin().equals(SPUtils.getInstance().getString("vin"))) {
                        page = i;
                        bindBean.setSelect(true);
                        bindRelationshipBean = bindBean;
                    } else {
                        bindBean.setSelect(false);
                    }
                }
                // Skipped for an empty list, which leaves bindRelationshipBean null.
                if (bindRelationshipBean == null && !bindBeans.isEmpty()) {
                    bindRelationshipBean = bindBeans.get(0);
                }

                indicatorView.setNum(bindBeans.size());
                mCardAdapter.addData(bindBeans);
                // Example: with three bindings and the stored VIN on the second one, page is 1 and
                // the pager scrolls there with animation.
                mViewPager.setCurrentItem(page, true);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show(errMsg);
            }
        });
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }
}
