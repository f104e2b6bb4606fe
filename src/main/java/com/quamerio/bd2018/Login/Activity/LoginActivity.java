/*
 * Checks the two typed fields and, only when both are non-empty after trimming, records the
 * logged-in state, posts a FirstEvent(true) on the default EventBus, shows a success toast and
 * closes. An empty field shows the login_empty toast and keeps the screen open without writing any
 * state.
 */
package com.quamerio.bd2018.Login.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quamerio.bd2018.Login.Bean.FirstEvent;
import com.quamerio.bd2018.Login.Bean.SharePreference;
import com.quamerio.bd2018.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Local login: any non-empty account and password are accepted, no server is asked.
 */
public class LoginActivity extends AppCompatActivity {

    EditText mAccount;
    EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mAccount = findViewById(R.id.account);
        mPassword = findViewById(R.id.password);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void login() {
        // Trimming makes a field of only spaces count as empty; for example "  " becomes "" and is
        // refused.
        String account = mAccount.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The state is written only after both checks pass, and before the event is posted, so
        // nothing is stored for a refused attempt.
        new SharePreference(this).setState(true);
        // The open Mine tab switches to its logged-in look on this event.
        EventBus.getDefault().post(new FirstEvent(true));
        Toast.makeText(this, R.string.login_success, Toast.LENGTH_SHORT).show();
        // Finishing returns the user to whichever screen started the login.
        finish();
    }
}
