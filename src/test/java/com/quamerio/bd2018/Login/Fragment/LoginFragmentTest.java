/*
 * Robolectric tests for the login fragment, hosted alone in Host: logging in through
 * LoginActivity, logging out, the cache-clear and version toasts, and the rows that open other
 * screens. Login state lives in the "save.himi" preferences file, which the tests seed or read
 * through prefs(). start() records every activity it launches so that destroyAll() can take each
 * one down after the test. click() drains the main looper, so work a handler posts has run before
 * the next assertion.
 */
package com.quamerio.bd2018.Login.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quamerio.bd2018.Login.Activity.AttentionActivity;
import com.quamerio.bd2018.Login.Activity.HelpActivity;
import com.quamerio.bd2018.Login.Activity.LoginActivity;
import com.quamerio.bd2018.Login.Activity.MessageActivity;
import com.quamerio.bd2018.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /** Holds a Mine tab on its own (MainActivity's fragments are cached statically). */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            // commitNow adds the fragment synchronously, so its views exist as soon as setup()
            // returns and tests can find them by id straight away.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LoginFragment()).commitNow();
        }
    }

    /**
     * Controllers in launch order, kept so that destroyAll() can end every activity a test opened,
     * including ones started from a recorded intent.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume before the test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyAll() {
        for (ActivityController<?> controller : started) {
            // Runs the remaining lifecycle steps in their normal order, so each activity ends
            // destroyed rather than left resumed for the next test.
            controller.pause().stop().destroy();
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Under Robolectric's paused looper, anything the click handler posts to the main thread
        // stays queued until this idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        // The file name and mode must match what the app uses, or the tests would read a
        // different, empty store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("save.himi", Context.MODE_PRIVATE);
    }

    @Test
    public void loginTurnsTheOpenTabLoggedInAndANewTabKeepsIt() {
        Host mine = start(Host.class, null);
        click(mine, R.id.btn_login);
        // Robolectric only records the launch, so the test starts LoginActivity itself from the
        // same intent.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.account)).setText("fan");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        click(login, R.id.login);
        // A successful login closes the login screen and stores the flag read back on the next
        // line.
        assertTrue(login.isFinishing());
        assertTrue(prefs().getBoolean("isLogin", false));
        // Checks both the tab that stayed open during the login, which the test never pauses or
        // resumes, and a freshly created tab that reads the stored state in onCreate.
        for (Host tab : new Host[]{mine, start(Host.class, null)}) {
            assertEquals(View.GONE, tab.findViewById(R.id.btn_login).getVisibility());
            TextView name = tab.findViewById(R.id.youke);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertEquals(tab.getString(R.string.app_name), name.getText().toString());
        }
    }

    @Test
    public void logoutClearsTheLoginThenSaysNotLoggedIn() {
        // commit writes synchronously, so the flag is already stored when Host's fragment reads it
        // during setup.
        prefs().edit().putBoolean("isLogin", true).commit();
        Host mine = start(Host.class, null);
        click(mine, R.id.out);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.youke).getVisibility());
        assertFalse(prefs().getBoolean("isLogin", true));
        // A second logout while already logged out gives a different toast and changes nothing
        // else.
        click(mine, R.id.out);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearShowsThreeToFifteenMbAndReleaseSaysUpToDate() {
        Host mine = start(Host.class, null);
        // The reported size varies, so one hundred clicks sample it and check that every value
        // stays within the range.
        for (int i = 0; i < 100; i++) {
            click(mine, R.id.clear);
            String text = ShadowToast.getTextOfLatestToast();
            assertTrue(text, text.matches("清除缓存\\d+MB"));
            // Strips every non-digit; for example "清除缓存7MB" becomes "7", which is then checked
            // against 3 to 15 inclusive.
            int mb = Integer.parseInt(text.replaceAll("\\D", ""));
            assertTrue(text, mb >= 3 && mb <= 15);
        }
        click(mine, R.id.release);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreens() {
        Host mine = start(Host.class, null);
        // Parallel arrays: the row at index i must open the screen at the same index.
        int[] rows = {R.id.me_attention, R.id.me_message, R.id.me_help};
        Class<?>[] screens = {AttentionActivity.class, MessageActivity.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // launch caused by its own click.
            assertEquals(screens[i].getName(),
                    shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
