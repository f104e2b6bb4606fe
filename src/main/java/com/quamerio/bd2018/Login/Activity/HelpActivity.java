package com.quamerio.bd2018.Login.Activity;

import com.quamerio.bd2018.R;

public class HelpActivity extends InfoActivity {

    public HelpActivity() {
        super(R.string.help_title, R.string.help_body);
    }
}
