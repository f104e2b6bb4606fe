package com.quamerio.bd2018.Login.Activity;

import com.quamerio.bd2018.R;

public class AttentionActivity extends InfoActivity {

    public AttentionActivity() {
        super(R.string.attention_title, R.string.attention_body);
    }
}
