/*
 * Shows the profile screen and keeps its logged-in look in step with the flag stored through
 * SharePreference and with FirstEvent messages. onCreateView inflates and binds the views,
 * registers for events and applies the stored flag. onDestroyView reverses the registration and
 * the binding, in that order. Clicks on the menu rows arrive in onViewClicked, which opens other
 * screens or shows toasts. For logout, it posts a FirstEvent, restores the logged-out look and
 * clears the stored flag.
 */
package com.quamerio.bd2018.Login.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quamerio.bd2018.Login.Activity.AttentionActivity;
import com.quamerio.bd2018.Login.Activity.HelpActivity;
import com.quamerio.bd2018.Login.Activity.LoginActivity;
import com.quamerio.bd2018.Login.Activity.MessageActivity;
import com.quamerio.bd2018.Login.Bean.FirstEvent;
import com.quamerio.bd2018.Login.Bean.SharePreference;
import com.quamerio.bd2018.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.ci_login)
    CircleImageView mCiLogin;
    @BindView(R.id.me_attention)
    TextView mMeAttention;
    @BindView(R.id.me_message)
    TextView mMeMessage;
    @BindView(R.id.me_help)
    TextView mMeHelp;
    @BindView(R.id.clear)
    TextView mClear;
    @BindView(R.id.release)
    TextView mRelease;
    @BindView(R.id.out)
    TextView mOut;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.youke)
    TextView textViewlogin;
    /**
     * Holds the last flag received in onEvent; it is only written and logged here.
     */
    boolean isLoggedIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be undone by the unregister in onDestroyView() before this view is created again, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        // Restores the logged-in look after the view is recreated, because the saved flag outlives
        // the fragment. When the flag is false, the layout's own defaults stay in place.
        SharePreference sharePreference = new SharePreference(getActivity());
        boolean loggedIn = sharePreference.getState();
        if (loggedIn == true) {
            mBtnLogin.setVisibility(View.GONE);
            textViewlogin.setVisibility(View.VISIBLE);
            textViewlogin.setText(getResources().getString(R.string.app_name));
            mCiLogin.setImageResource(R.mipmap.user_1);

        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister before unbind: unbind nulls the bound view fields, so an event delivered
        // after that would make onEvent touch null views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs for every FirstEvent posted while registered, including the one this fragment posts on
     * logout. The views switch to the logged-in look whatever the flag holds; only isLoggedIn
     * records the value.
     */
    @Subscribe
    public void onEvent(FirstEvent event) {
        isLoggedIn = event.isLogin();
        Log.e("aaaa", "eventbus" + isLoggedIn);
        mBtnLogin.setVisibility(View.GONE);
        textViewlogin.setVisibility(View.VISIBLE);
        textViewlogin.setText(getResources().getString(R.string.app_name));
        mCiLogin.setImageResource(R.mipmap.icon_512);
    }

    @OnClick({R.id.me_attention, R.id.me_message, R.id.me_help, R.id.clear, R.id.release, R.id.out, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_attention:
                startActivity(new Intent(getContext(), AttentionActivity.class));
                break;
            case R.id.me_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.me_help:
                startActivity(new Intent(getContext(), HelpActivity.class));

                break;
            case R.id.clear:
                // nextInt(15) gives 0 to 14, and % 13 folds 13 and 14 to 0 and 1, so the shown
                // size is 3 to 15. For example, a draw of 14 gives 3 + 1 = 4.
                int cacheSize = 3 + (new Random()).nextInt(15) % 13;
                Toast.makeText(getContext(), "清除缓存" + cacheSize + "MB", Toast.LENGTH_SHORT).show();
                break;
            case R.id.release:
                Toast.makeText(getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.out:
                SharePreference sharePreference = new SharePreference(getActivity());
                boolean loggedIn = sharePreference.getState();
                if (loggedIn == true) {

                    // Under EventBus's default posting mode, this call runs this fragment's own
                    // onEvent synchronously, and that hides the login button. The lines after the
                    // post must stay after it, so they undo that change and leave the logged-out
                    // look.
                    EventBus.getDefault().post(new FirstEvent(false));
                    mBtnLogin.setVisibility(View.VISIBLE);
                    textViewlogin.setVisibility(View.GONE);
                    mCiLogin.setImageResource(R.mipmap.user_1);
                    Toast.makeText(getContext(), "退出成功", Toast.LENGTH_SHORT).show();
                    sharePreference.setState(false);
                } else {
                    Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }
}
