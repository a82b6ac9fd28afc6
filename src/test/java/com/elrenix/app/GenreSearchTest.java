/*
 * Drives the Genres screen and SearchActivity against the stub server. It covers the genre rows
 * with their banners, the chips that start a search, paging a category, a url extra used over the
 * get_cat setting, an empty category, an id holding a space and an ampersand, and the type extra.
 * search() builds each SearchActivity from an intent whose id, and optional extra, the test picks.
 */
package com.elrenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elrenix.app.activity.MainActivity;
import com.elrenix.app.activity.SearchActivity;
import com.elrenix.app.views.BannerExpress;
import com.tvcrush.uk.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GenreSearchTest extends AppTest {

    /** SearchActivity after the start has copied the settings. */
    private static SearchActivity search(String id, String extra, String value) {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("id", id);
        // A null extra leaves the intent with only the id.
        return Robolectric.buildActivity(SearchActivity.class, extra == null ? intent : intent.putExtra(extra, value)).setup().get();
    }

    @Test
    public void genresShowRowsBannersAndChipsThatOpenTheirCategory() {
        MainActivity activity = main(R.id.btnGenres);
        waitFor(() -> texts(activity).containsAll(List.of("Farm Life", "Lab Notes", "The Gallery")));
        ViewGroup rows = activity.findViewById(R.id.layout_home);
        assertTrue(texts(rows).containsAll(List.of("ACTION", "COMEDY", "DRAMA", "SCI-FI")));
        // Six children are the four genre rows plus the two BannerExpress views checked next, at
        // indexes 1 and 5.
        assertEquals(6, rows.getChildCount());
        assertTrue(rows.getChildAt(1) instanceof BannerExpress && rows.getChildAt(5) instanceof BannerExpress);
        ViewGroup chips = activity.findViewById(R.id.rcGenres);
        assertEquals(20, chips.getChildCount());
        assertEquals("Sci-fi", texts(chips.getChildAt(15)).get(0));

        chips.getChildAt(15).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // The chip reads Sci-fi, but the started intent carries it lowercased, and the results
        // header shows it in capitals.
        assertEquals("sci-fi", started.getStringExtra("id"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        waitFor(() -> texts(search).contains("Pages (1/2)"));
        assertTrue(texts(search).containsAll(List.of("SCI-FI", "The Gallery")));
    }

    @Test
    public void searchPagesThroughTheUrlGivenAndBackFinishes() {
        // get_cat names a path the stub server answers with 404, so rows can appear only if the
        // url extra is the path used.
        prefs().edit().putString("get_cat", "missing.php?id=").commit();
        SearchActivity search = search("action", "url", "category.php?id=");
        // Pages (1/2) with 12 titles on screen: the stub server gives ceil(total / 12) pages, so
        // action holds 13 to 24 items.
        waitFor(() -> texts(search).contains("Pages (1/2)"));
        assertEquals("ACTION", texts(search.findViewById(R.id.tvSearch)).get(0));
        assertEquals(12, count(search.findViewById(R.id.rcMovie), R.id.tvTitle));
        assertEquals(View.GONE, search.findViewById(R.id.avLoad).getVisibility());

        ((ViewGroup) search.findViewById(R.id.rcPager)).getChildAt(1).performClick();
        // The toast is already there right after the click, before the second page has arrived.
        assertEquals("Load movies...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(search).contains("Pages (2/2)"));
        assertTrue(texts(search).contains("Lantern Street"));
        assertEquals(12, count(search.findViewById(R.id.rcMovie), R.id.tvTitle));

        // Advances the main looper's clock so delayed posts run; after that, tvLoadAds must be
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5555));
        assertEquals(View.GONE, search.findViewById(R.id.tvLoadAds).getVisibility());
        search.findViewById(R.id.btnBack).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void anEmptyCategoryToastsAndTypeListsTheShows() {
        SearchActivity empty = search("western", null, null);
        // western matches no item, so the stub server answers count 0. The screen then toasts the
        // id after "No movies !" and hides the spinner.
        waitFor(() -> ("No movies !western").equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, empty.findViewById(R.id.avLoad).getVisibility());

        // The stub server splits the raw query at & before decoding. Pages (1/1) can therefore
        // appear only if the app percent-encodes this id.
        SearchActivity spaced = search("kids & family", null, null);
        waitFor(() -> texts(spaced).contains("Pages (1/1)"));
        assertTrue(texts(spaced).containsAll(List.of("KIDS & FAMILY", "Winter Garden")));

        SearchActivity shows = search("series", "type", "tv");
        waitFor(() -> texts(shows).contains("Pages (1/3)"));
        assertTrue(texts(shows).containsAll(List.of("SERIES", "City Watch", "Castle Keepers")));
    }
}
