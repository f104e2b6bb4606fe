/*
 * Info screen that shows the message title and body strings, with a back button that finishes it.
 */
package com.quamerio.bd2018.Login.Activity;

import com.quamerio.bd2018.R;

public class MessageActivity extends InfoActivity {

    public MessageActivity() {
        super(R.string.message_title, R.string.message_body);
    }
}
