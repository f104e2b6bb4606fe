/*
 * Checks that LoginActivity refuses an empty account or a blank password without finishing or
 * saving state. Also checks that HelpActivity shows its two strings and that its back button
 * finishes it.
 */
package com.quamerio.bd2018.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.quamerio.bd2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyOrBlankFieldIsRefused() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The two cases are an empty account, and a password of spaces that trimming makes empty.
        String[][] fields = {{"", "secret"}, {"fan", "  "}};
        for (String[] field : fields) {
            ((EditText) login.findViewById(R.id.account)).setText(field[0]);
            ((EditText) login.findViewById(R.id.password)).setText(field[1]);
            login.findViewById(R.id.login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
            // A refused attempt must leave the screen open.
            assertFalse(login.isFinishing());
        }
        // After both refusals the save.himi preferences hold no isLogin key, so nothing was
        // written.
        assertFalse(login.getSharedPreferences("save.himi", Context.MODE_PRIVATE).contains("isLogin"));
        controller.pause().stop().destroy();
    }

    @Test
    public void infoScreenShowsItsTextAndBackFinishes() {
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        HelpActivity help = controller.get();
        assertEquals(help.getString(R.string.help_title), ((TextView) help.findViewById(R.id.title)).getText());
        assertEquals(help.getString(R.string.help_body), ((TextView) help.findViewById(R.id.body)).getText());
        help.findViewById(R.id.back_btn).performClick();
        // finish() takes effect in the click itself, so no looper idling is needed before this
        // check.
        assertTrue(help.isFinishing());
        controller.pause().stop().destroy();
    }
}
