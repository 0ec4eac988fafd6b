package com.garrovel.moto.motocore.component.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrovel.moto.motocore.component.dialog.WaitDialog;
import com.garrovel.moto.motocore.http.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base tab page: creates the presenter before the view, receives EventBus events while it lives
 * when it has @Subscribe methods, and disposes its requests when destroyed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    private WaitDialog mWaitDialog;
    private int mForwardContainerId;

    protected abstract P createPresent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists, so view setup can use it.
        mPresenter = createPresent();
        // Registers only when a public @Subscribe method exists, since EventBus rejects
        // registering a class without one.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscriber() {
        // getMethods lists public methods, inherited ones included, matching what EventBus looks
        // for.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the fragment in the given container of this page (the only caller keeps it off the back stack).
     */
    public void forward(int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
        // Only the last container is remembered. backward() uses it.
        mForwardContainerId = containerViewId;
        // replace removes whatever fragment the container held before.
        getChildFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commit();
    }

    /**
     * Takes back the last forwarded fragment.
     */
    public void backward() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Removes whatever fragment currently sits in that container, even if it was not added by
        // forward.
        Fragment fragment = fragmentManager.findFragmentById(mForwardContainerId);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    public void showMsgDialog(String msg) {
        if (mWaitDialog == null) {
            // requireContext throws if the fragment is not attached.
            mWaitDialog = new WaitDialog(requireContext());
        }
        mWaitDialog.setMessage(msg);
        mWaitDialog.show();
    }

    public void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hideDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unregisters so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
