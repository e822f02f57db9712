// Stand-in for the base fragment of the maker's shared base module, which is not in this repository.
package com.simon.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity act;

    protected abstract int setContentViewRes();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        return inflater.inflate(setContentViewRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    public void MyToast(int resId) {
        ToastUtils.showShort(resId);
    }

    public void MyToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /** Applies a skin attribute to a view; only "background" is known here. */
    public void dynamicAddView(View view, String attrName, int resId) {
        if ("background".equals(attrName)) {
            view.setBackgroundResource(resId);
        }
    }
}
