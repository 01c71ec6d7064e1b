/*
 * Robolectric tests that follow the app's screens by hand: each test launches an activity, waits
 * with idleUntil for data to load, taps a tile, and then launches the next activity from the
 * intent the previous one started. The last two tests then check the ListView contents and the
 * ACTION_VIEW intent that opens a chapter video or a note file under the server's base URL. The
 * first test checks only the intents that the class-selection screen sends.
 */
package com.branefen.ninetydegree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;


import com.branefen.ninetydegree.AppTestBase;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.data.login.LoginData;
import com.google.gson.Gson;

import org.junit.Test;

import java.time.Duration;

/** Tutorial and Handnote: class selection, then a class's chapters, then a video or the notes. */
public class TutorialTest extends AppTestBase {

    @Test
    public void classSelectionOpensTheHandnoteOfEachClass() {
        MenuActivity menu = launch(MenuActivity.class);
        // Tiles are tapped only after the menu's class list has arrived, so the tile indexes refer
        // to loaded data.
        assertTrue(idleUntil(() -> menu.classListResponse != null));
        // The third menu tile's intent is launched here as HandnoteClassSelectActivity; the third
        // test taps the same tile after storing login data and launches its intent as
        // HNParentActivity.
        tapTile(menu.findViewById(R.id.recyclerView), 2);
        Intent select = shadowOf(menu).getNextStartedActivity();
        Activity classes = launch(HandnoteClassSelectActivity.class, select);

        String[] titles = {"Class One", "Class Two", "Class Three", "Class Four", "Class Five", "Class Six",
                "Class Seven", "Class Eight", "SSC", "HSC"};
        // ids runs parallel to titles, and the tiles are not in id order: tile 0, "Class One",
        // must send 9, and tile 8, "SSC", must send 7.
        int[] ids = {9, 10, 1, 2, 3, 4, 5, 6, 7, 8};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(titles[i], tapTile(classes.findViewById(R.id.recyclerView), i));
            Intent next = shadowOf(classes).getNextStartedActivity();
            assertEquals(".activity.HNParentActivity", next.getComponent().getShortClassName());
            // The -1 default makes a missing extra fail, and titles[i] as the message names the
            // tile that failed.
            assertEquals(titles[i], ids[i], next.getIntExtra("class_selected", -1));
            // Each tile must pass the menu's grnJson extra on unchanged.
            assertEquals(select.getStringExtra("grnJson"), next.getStringExtra("grnJson"));
        }
    }

    @Test
    public void tutorialListsTheClassChaptersAndOpensTheVideo() {
        MenuActivity menu = launch(MenuActivity.class);
        assertTrue(idleUntil(() -> menu.classListResponse != null));
        tapTile(menu.findViewById(R.id.recyclerView), 0);
        // Advances the main looper's clock by five seconds so that work the tap posted with a
        // delay runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity classes = launch(ClassSelectActivity.class, shadowOf(menu).getNextStartedActivity());
        assertEquals("Class Three", tapTile(classes.findViewById(R.id.recyclerView), 2));
        Activity tutorial = launch(Main2Activity.class, shadowOf(classes).getNextStartedActivity());

        assertEquals("Tutorial: Three", ((TextView) tutorial.findViewById(R.id.tv_title)).getText().toString());
        ListView list = tutorial.findViewById(R.id.list);
        // The chapters arrive asynchronously, so the test waits for the count rather than reading
        // the list at once.
        assertTrue(idleUntil(() -> list.getCount() == 2));
        assertEquals("Fractions, Plants", items(list));
        // Clicks position 1, "Plants", whose chapter must map to files/chapter5.mp4; only the
        // intent's URL is checked, and nothing is fetched.
        list.performItemClick(null, 1, 1);
        Intent video = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(server.baseUrl() + "files/chapter5.mp4", video.getDataString());

        // the chapters' own screen closes at the first Back
        SubjectAcitvity subjects = launch(SubjectAcitvity.class);
        subjects.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(subjects.isFinishing());
    }

    @Test
    public void handnoteListsAChapterNotesAndOpensTheFile() {
        SharedPrefsHandler.setLoggedIn(true);
        // class_id 9 is the id that the first test pairs with "Class One", which the "Handnote:
        // One" title below relies on.
        SharedPrefsHandler.setLoginData(new Gson().fromJson("{\"user_id\":1,\"class_id\":9}", LoginData.class));
        MenuActivity menu = launch(MenuActivity.class);
        assertTrue(idleUntil(() -> menu.classListResponse != null));
        tapTile(menu.findViewById(R.id.recyclerView), 2);
        Activity handnote = launch(HNParentActivity.class, shadowOf(menu).getNextStartedActivity());

        assertEquals("Handnote: One", ((TextView) handnote.findViewById(R.id.tv_title)).getText().toString());
        ListView list = handnote.findViewById(R.id.list);
        assertTrue(idleUntil(() -> list.getCount() == 3));
        assertEquals("Numbers, Alphabet, Colours", items(list));
        // Clicking a chapter replaces the same ListView's items with that chapter's notes, hence
        // the second wait for a count of 2.
        list.performItemClick(null, 0, 0);
        assertTrue(idleUntil(() -> list.getCount() == 2));
        assertEquals("Counting to ten, Adding small numbers", items(list));
        list.performItemClick(null, 1, 1);
        Intent file = shadowOf(handnote).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(server.baseUrl() + "files/note2.pdf", file.getDataString());
    }

    /**
     * Joins each item's string form with ", ", so an empty list gives an empty string.
     */
    private static String items(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) out.append(i > 0 ? ", " : "").append(list.getItemAtPosition(i));
        return out.toString();
    }
}
