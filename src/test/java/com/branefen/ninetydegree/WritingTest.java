/*
 * Covers the writing section against the stub server. The language picker opens a category grid
 * per language, a category opens its writing list, a writing opens a details fragment, and
 * favourites are added, listed and deleted. Favourite actions start logged out, so the tests go
 * through the login dialog and logIn. logIn signs in the registered user on the login screen and
 * returns the menu it opens. failuresAreToldAndChangeNothing changes the base URL system property
 * and invalidates the repository's Retrofit instances so later calls use the new address, then
 * sets it back for its next case.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.activity.FavouriteActivity;
import com.branefen.ninetydegree.activity.HandwritingActivity;
import com.branefen.ninetydegree.activity.HandwritingBanglaActivity;
import com.branefen.ninetydegree.activity.LoginActivity;
import com.branefen.ninetydegree.activity.MenuActivity;
import com.branefen.ninetydegree.activity.WritingSelectActivity;
import com.branefen.ninetydegree.activity.WritingSelectionActivity;
import com.branefen.ninetydegree.model.favourite.Favourite;
import com.branefen.ninetydegree.webapi.ApiInterface;
import com.branefen.ninetydegree.webapi.Repository;
import com.branefen.ninetydegree.webapi.ServiceFactory;
import com.branefen.ninetydegree.webapi.WebMethod;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Writings by language and category, their details, and the logged-in user's favourites. */
public class WritingTest extends AppTestBase {

    /**
     * This is the details text for English writing 1: title and body, one line each, as texts()
     * joins one line per text view.
     */
    private static final String LETTER = "A letter to a friend\nDear Karim, I hope you are well. I am writing to tell you"
            + " about our school picnic last week. We went to a park by the river and played games all day.\n";

    @Test
    public void eachLanguageListsItsCategoriesAndATapOpensTheCategorysWritings() {
        WritingSelectionActivity selection = launch(WritingSelectionActivity.class);
        // Each row holds the button to press, the screen it must start, and the toolbar title. It
        // also holds the category labels, the category extra, and the id sent when the second
        // category is tapped: 2 for English, 4 for Bangla.
        Object[][] languages = {
                {R.id.english, HandwritingActivity.class, "English Writing", "Letters\nEssays\n", "english", 2},
                {R.id.bangla, HandwritingBanglaActivity.class, "Bangla Writing", "চিঠি\nরচনা\n", "bangla", 4}};
        for (Object[] language : languages) {
            selection.findViewById((int) language[0]).performClick();
            Intent next = shadowOf(selection).getNextStartedActivity();
            assertEquals(((Class<?>) language[1]).getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity categories = launch((Class<Activity>) language[1], next);
            RecyclerView grid = categories.findViewById(R.id.recyclerView);
            assertTrue(idleUntil(() -> grid.getChildCount() == 2));
            // A dialog was recorded during loading, and it must be closed once the grid has its
            // two items.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The toolbar text and grid text are joined, so the title is followed by one newline
            // and then each category label on its own line.
            assertEquals(language[2] + "\n" + language[3], texts(categories.findViewById(R.id.toolbar)) + texts(grid));

            grid.getChildAt(1).performClick();
            Intent writings = shadowOf(categories).getNextStartedActivity();
            assertEquals(".activity.WritingSelectActivity", writings.getComponent().getShortClassName());
            assertEquals(language[4], writings.getStringExtra("category"));
            assertEquals(language[5], writings.getIntExtra("pos", -1));
        }
    }

    @Test
    public void writingListShowsTheWritingsOfItsCategoryAndBackCloses() {
        WritingSelectActivity writings = openWritings("bangla", 4);
        // Reads the activity's field directly, so that field must stay reachable from this
        // package.
        assertEquals("Subject", writings.tvHomeToolbarText.getText().toString());
        assertEquals("আমার বিদ্যালয়\nবর্ষাকাল\n", texts(writings.findViewById(R.id.recycleview)));
        // The toolbar's menu icon acts as back and finishes the list.
        writings.findViewById(R.id.ivHomeMenuBarId1).performClick();
        assertTrue(writings.isFinishing());
    }

    @Test
    public void detailsShowTheWritingAndFavouriteNeedsALoggedInUser() {
        WritingSelectActivity writings = openWritings("english", 1);
        ((RecyclerView) writings.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        // details finds the fragment by the tag "writingDetailsFragment", so renaming that tag
        // breaks these tests.
        View details = details(writings);
        assertEquals(LETTER + "Add to favourites\n", texts(details));

        // While logged out, the favourite button asks for login instead of saving.
        details.findViewById(R.id.favourite).performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please login to use this feature.", shadowOf(login).getMessage());
        // The main looper is idled so that the started login screen is recorded before logIn reads
        // it.
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(writings.getMainLooper()).idle();
        logIn(shadowOf(writings).getNextStartedActivity());

        // The same details view is still attached after login, so a second tap now adds the
        // favourite.
        details.findViewById(R.id.favourite).performClick();
        assertTrue(idleUntil(() -> "Added to your favourites".equals(ShadowToast.getTextOfLatestToast())));
        // A freshly launched favourites screen must list the added writing with its Delete button.
        assertEquals("A letter to a friend\nDelete\n", texts(favouriteList(launch(FavouriteActivity.class))));
    }

    @Test
    public void favouritesFromTheMenuShowAWritingAndDeleteLeavesTheList() {
        MenuActivity menu = launch(MenuActivity.class);
        // While logged out, Your Favourites starts nothing and shows the "Login required" dialog
        // instead.
        assertNull(chooseFavourites(menu));
        assertEquals("Login required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        menu = logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Favourites are added through the repository, and blockingFirst waits for each response,
        // so both exist before the list is launched.
        Repository.getRepositoryInstance().executeFavRequest(new Favourite("1", "writing", 1)).blockingFirst();
        Repository.getRepositoryInstance().executeFavRequest(new Favourite("1", "writing", 3)).blockingFirst();
        FavouriteActivity favourites = launch(FavouriteActivity.class, chooseFavourites(menu));
        RecyclerView list = favouriteList(favourites);
        assertEquals("A letter to a friend\nDelete\nMy school\nDelete\n", texts(list));

        list.getChildAt(0).performClick();
        assertEquals(LETTER + "Add to favourites\n", texts(details(favourites)));
        // Back removes the details fragment, and idling lets that finish before the row's delete
        // is clicked.
        favourites.onBackPressed();
        shadowOf(favourites.getMainLooper()).idle();

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(idleUntil(() -> list.getChildCount() == 1));
        assertEquals("My school\nDelete\n", texts(list));
        // A new screen shows the same single row, so the delete reached the server and was not
        // only removed locally.
        assertEquals("My school\nDelete\n", texts(favouriteList(launch(FavouriteActivity.class))));
    }

    @Test
    public void failuresAreToldAndChangeNothing() throws IOException {
        // the stub answers 404 to every path under "gone/"
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.baseUrl() + "gone/");
        // Invalidating the Retrofit instances makes the next request use the changed base URL
        // property.
        Repository.getRepositoryInstance().invalidateAllRetrofitInstances();
        HandwritingActivity categories = launch(HandwritingActivity.class);
        // The 404 must raise the network-error toast, close the loading dialog and leave the grid
        // empty.
        assertTrue(idleUntil(() -> "Network error happened!".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.recyclerView)).getChildCount());

        // a favourite deleted elsewhere stays in the list when its delete fails
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.baseUrl());
        Repository.getRepositoryInstance().invalidateAllRetrofitInstances();
        logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Repository.getRepositoryInstance().executeFavRequest(new Favourite("1", "writing", 2)).blockingFirst();
        RecyclerView list = favouriteList(launch(FavouriteActivity.class));
        // This calls the API directly with the stub's URL, outside the repository, so the row on
        // screen still shows a favourite the server has already removed.
        ServiceFactory.createService(ApiInterface.class, server.baseUrl()).deleteFavourites(1).blockingFirst();
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("An application for leave\nDelete\n", texts(list));

        // a writing list refused with 403 is asked again only twice, then its wait ends
        List<String> paths = refuseWith403();
        Intent writings = new Intent(RuntimeEnvironment.getApplication(), WritingSelectActivity.class)
                .putExtra("category", "english").putExtra("pos", 1);
        launch(WritingSelectActivity.class, writings);
        settle();
        // The path list must hold MAX_403_RETRIES + 1 identical writings paths: the first request
        // plus each retry. That is three if the limit is 2.
        assertEquals(Collections.nCopies(ServiceFactory.MAX_403_RETRIES + 1, "/" + WebMethod.WRITINGS), paths);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a network that is listed but gone before it is asked about counts as no connection
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).clearAllNetworks();
        // Adding a network with null info gives one the manager lists but can describe nothing
        // about.
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(7), null);
        launch(WritingSelectActivity.class, writings);
        // The toast is read right after launch, with no idling, so the connectivity check must run
        // while the screen is being created.
        assertEquals("No Connectivity", ShadowToast.getTextOfLatestToast());
    }

    private static WritingSelectActivity openWritings(String category, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingSelectActivity.class)
                .putExtra("category", category).putExtra("pos", id);
        WritingSelectActivity writings = launch(WritingSelectActivity.class, intent);
        RecyclerView list = writings.findViewById(R.id.recycleview);
        // Waits for exactly the two writings of the category, and fails if another count arrives.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        return writings;
    }

    private static View details(AppCompatActivity activity) {
        shadowOf(activity.getMainLooper()).idle();
        // Idles first so any pending fragment transaction has run before the fragment is looked up
        // by tag.
        return activity.getSupportFragmentManager().findFragmentByTag("writingDetailsFragment").getView();
    }

    private static RecyclerView favouriteList(FavouriteActivity favourites) {
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        // The wait's result is not asserted, so an empty list is returned as it is, and callers
        // catch that with their text checks.
        idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** Picks "Your Favourites" in the menu's popup; returns the screen it opened, if any. */
    private static Intent chooseFavourites(MenuActivity menu) {
        menu.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Index 1 is asserted to be Your Favourites before its listener is called directly, which
        // skips tapping the popup itself.
        assertEquals("Your Favourites", popup.getMenu().getItem(1).getTitle());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        // Returns null when the pick started nothing, as it does for a logged-out user.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Logs the registered user in on the login screen that the intent opens; returns the menu it opens. */
    private static MenuActivity logIn(Intent loginScreen) {
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        // The inner call is the overload that takes the screen and credentials; this wrapper adds
        // the checks and the menu launch.
        LoginActivity login = logIn(launch(LoginActivity.class, loginScreen), "01700000001", "secret1");
        // The login screen finishes only on success, so waiting on that also waits for the
        // server's reply.
        assertTrue(idleUntil(login::isFinishing));
        assertTrue(SharedPrefsHandler.getLoggedIn());
        return launch(MenuActivity.class, shadowOf(login).getNextStartedActivity());
    }
}
