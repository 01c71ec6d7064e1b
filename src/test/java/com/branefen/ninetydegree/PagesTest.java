/*
 * Each test reaches its screen through open(), which clicks the menu tile or popup-menu item with
 * the given label and launches the intent that click started. Pictures are compared by the colour
 * of their centre pixel against the colour the stub derives from each file name. Web pages are
 * compared by the URL their WebView last loaded.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.activity.AboutUsActivity;
import com.branefen.ninetydegree.activity.ContactUsActivity;
import com.branefen.ninetydegree.activity.MenuActivity;
import com.branefen.ninetydegree.activity.NewsActivity;
import com.branefen.ninetydegree.activity.PrivacyPolicyActivity;
import com.branefen.ninetydegree.activity.ReaderActivity;
import com.branefen.ninetydegree.activity.RiddleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Riddles, the Reader and the four pages, each opened from the menu against the stub server. */
public class PagesTest extends AppTestBase {

    @Test
    public void riddleGridShowsEachPictureAndATapShowsItLarge() {
        RiddleActivity riddles = open("Riddle", RiddleActivity.class);
        RecyclerView grid = riddles.findViewById(R.id.recyclerView);
        // The stub serves four riddles, and the tiles appear only after the list arrives.
        assertTrue(idleUntil(() -> grid.getChildCount() == 4));
        for (int i = 0; i < 4; i++) {
            // Each tile's picture sits under the id tv_home_menu_title, cast here to ImageView.
            ImageView picture = grid.getChildAt(i).findViewById(R.id.tv_home_menu_title);
            // A final copy of i for use in the lambda.
            int at = i;
            // Pictures load asynchronously, so each one is awaited until its centre colour matches
            // its file.
            assertTrue("riddle " + (i + 1), idleUntil(() -> colourOf(picture.getDrawable()) == colourOf("riddle" + (at + 1) + ".png")));
        }
        // Tapping the third tile opens a dialog whose first content child is the large picture.
        grid.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView large = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(idleUntil(() -> colourOf(large.getDrawable()) == colourOf("riddle3.png")));
    }

    @Test
    public void readerHandsTheShippedBookToThePdfView() throws Exception {
        ReaderActivity reader = open("Reader", ReaderActivity.class);
        // Reads the whole shipped book asset, then checks its %PDF- header.
        byte[] book = reader.getAssets().open(ReaderActivity.BOOK).readAllBytes();
        assertTrue(new String(book, StandardCharsets.US_ASCII).startsWith("%PDF-"));
        // PDFView copies an asset to this file and opens that (its native renderer then fails here)
        File handed = new File(reader.getCacheDir(), ReaderActivity.BOOK + "-pdfview.pdf");
        // The copy may still be in progress, so the test waits until its length equals the asset's
        // before comparing bytes.
        assertTrue(idleUntil(() -> handed.length() == book.length));
        assertArrayEquals(book, Files.readAllBytes(handed.toPath()));
        reader.findViewById(R.id.back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void eachPageLoadsFromTheServerUnderItsTitle() {
        // Each row gives the menu label, the expected screen and the path on the stub that the
        // screen's WebView must load.
        Object[][] pages = {
                {"Privacy & Policy", PrivacyPolicyActivity.class, "privacy-policy"},
                {"About Us", AboutUsActivity.class, "about-us"},
                {"News", NewsActivity.class, "news"},
                {"Contact Us", ContactUsActivity.class, "contact-us"}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity screen = open((String) page[0], (Class<Activity>) page[1]);
            WebView webView = screen.findViewById(R.id.webview);
            // The page URL is the stub's base URL plus the path, so the base-URL setting reaches
            // WebView pages too.
            assertEquals(server.baseUrl() + page[2], shadowOf(webView).getLastLoadedUrl());
            // The label must be the first two texts on the screen.
            assertTrue(texts(screen.getWindow().getDecorView()).startsWith(page[0] + "\n" + page[0] + "\n"));
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** Opens the screen behind the menu tile, or else the popup menu item, with that label. */
    private static <T extends Activity> T open(String label, Class<T> screen) {
        // A fresh menu for each call, so the started-intent queue holds only this click.
        MenuActivity menu = launch(MenuActivity.class);
        RecyclerView tiles = menu.findViewById(R.id.recyclerView);
        boolean clicked = false;
        for (int i = 0; i < tiles.getAdapter().getItemCount() && !clicked; i++) {
            // RecyclerView binds only laid-out positions, so each position is scrolled to before
            // its holder is read.
            tiles.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            // A tile matches only if its whole text is the label. The assignment also ends the
            // loop after the click.
            if (clicked = texts(tile).equals(label + "\n")) tile.performClick();
        }
        if (!clicked) {
            // Labels not found on any tile are looked up in the popup menu, and its click listener
            // is called directly with the matching item.
            menu.findViewById(R.id.menu).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (popup.getMenu().getItem(i).getTitle().equals(label)) {
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                }
            }
        }
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(label, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Launched with the started intent, so the screen gets whatever extras the menu put in.
        return launch(screen, next);
    }

    /** The stub server draws each picture in one colour taken from its file name. */
    private static int colourOf(String file) {
        // Masking to 24 bits drops the sign, giving 0 to 0xFFFFFF, which matches the alpha-free
        // pixel value below.
        return file.hashCode() & 0xFFFFFF;
    }

    private static int colourOf(Drawable drawable) {
        // -1 lies outside the 24-bit range, so a non-bitmap drawable never matches and the waits
        // go on.
        if (!(drawable instanceof BitmapDrawable)) return -1;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The centre pixel with alpha masked off; since each picture is one colour, any pixel
        // stands for the whole.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }
}
