/*
 * Stores one login flag under the key isLogin in the private preferences file save.himi. setState
 * writes the flag and getState reads it, returning false until a value has been saved.
 */
package com.quamerio.bd2018.Login.Bean;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreference {

 Context context;
    public SharePreference(Context context) {
        this.context=context;
    }

    public void setState(boolean flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences("save.himi", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLogin", flag);
        // commit writes synchronously, so a getState call right after this sees the new value.
        editor.commit();
    }

    public boolean getState() {
        SharedPreferences preferences = context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);
        return preferences.getBoolean("isLogin", false);
    }

}
