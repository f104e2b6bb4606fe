/*
 * Robolectric tests that start a board, read the same asset it reads, and check the row count and
 * row 1's tv_name. Each test then taps row 1, checks the started intent's target class and extras,
 * and starts the details activity with that intent to check its texts and title. One test covers a
 * board with its own bean and details screen; the other covers a board that shares them.
 */
package com.quamerio.bd2018.Color.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.quamerio.bd2018.Color.Activitydetails.GermandetailsActivity;
import com.quamerio.bd2018.Color.Activitydetails.LaligadetailsActivity;
import com.quamerio.bd2018.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

    /**
     * These are view ids on the details screen and also JSON keys. The tv_*_1 and tv_*_2 entries
     * appear only on the details screen, so they reach it solely as copied bean fields.
     */
    private static final String[] TEXTS = {"tv_name", "tv_name_name", "tv_time", "tv_number",
            "tv_name_1", "tv_context_1", "tv_name_2", "tv_context_2"};

    /** Taps row 1 of the board after checking it lists the asset's topics; returns the started intent. */
    private Intent tapRow(Activity board, JSONArray topics) throws Exception {
        ListView list = board.findViewById(R.id.board_list);
        // populateItems lays out the rows without a real layout pass, so getChildAt can return
        // them.
        shadowOf(list).populateItems();
        assertEquals(topics.length(), list.getCount());
        // Row 1 is used, so the asset needs at least two topics; with fewer, getJSONObject(1)
        // throws JSONException.
        assertEquals(topics.getJSONObject(1).getString("tv_name"),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The id passed along is the adapter's id for position 1, which BoardActivity sets to 1.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // getNextStartedActivity removes the intent it returns; it returns null if the tap started
        // nothing.
        return shadowOf(board).getNextStartedActivity();
    }

    private static JSONArray asset(Activity a, String name) throws Exception {
        try (InputStream in = a.getAssets().open("topics/" + name)) {
            // The "\A" delimiter reads the whole stream as one token; an empty asset makes next()
            // throw NoSuchElementException.
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static void assertShows(Activity details, JSONObject topic) throws Exception {
        for (String field : TEXTS) {
            int id = details.getResources().getIdentifier(field, "id", details.getPackageName());
            // The field name is the assertion message, so a failure names the view that differs.
            assertEquals(field, topic.getString(field), ((TextView) details.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void germanRowOpensDetailsWithAllItsFields() throws Exception {
        ActivityController<GermanActivity> board = Robolectric.buildActivity(GermanActivity.class).setup();
        JSONArray topics = asset(board.get(), "german.json");
        Intent intent = tapRow(board.get(), topics);
        assertEquals(GermandetailsActivity.class.getName(), intent.getComponent().getClassName());
        JSONObject topic = topics.getJSONObject(1);
        // The image URLs are not among the TEXTS, so they are checked on the intent extras
        // instead.
        assertEquals(topic.getString("new_img"), intent.getStringExtra("new_img"));
        assertEquals(topic.getString("details_img"), intent.getStringExtra("details_img"));

        ActivityController<GermandetailsActivity> details =
                Robolectric.buildActivity(GermandetailsActivity.class, intent).setup();
        assertShows(details.get(), topic);
        // The details title comes from the "title" extra, which holds the board name and not a
        // bean field.
        assertEquals("德甲", ((TextView) details.get().findViewById(R.id.title)).getText().toString());
        details.destroy();
        board.destroy();
    }

    @Test
    public void sharedTypeBoardOpensItsDetailsWhoseBackButtonFinishes() throws Exception {
        ActivityController<SerieActivity> board = Robolectric.buildActivity(SerieActivity.class).setup();
        JSONArray topics = asset(board.get(), "serie.json");
        Intent intent = tapRow(board.get(), topics);
        // Serie shares LaligadetailsActivity with other boards, so reaching that class alone
        // proves only the routing.
        assertEquals(LaligadetailsActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<LaligadetailsActivity> details =
                Robolectric.buildActivity(LaligadetailsActivity.class, intent).setup();
        assertShows(details.get(), topics.getJSONObject(1));
        assertEquals("意甲", ((TextView) details.get().findViewById(R.id.title)).getText().toString());
        details.get().findViewById(R.id.back_btn).performClick();
        // The main looper is drained before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.get().isFinishing());
        details.destroy();
        board.destroy();
    }
}
