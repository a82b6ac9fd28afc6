/*
 * Pages the Movies and TV Shows screens through their pagers against the stub server, both with
 * plain answers and with answers encrypted twice. It also checks two failure cases: an answer that
 * cannot be decrypted is still shown, and an empty list leaves the loading layout up. encodeOn()
 * must run before main() so the app finds the key preferences when it loads.
 */
package com.elrenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import backend.StubServer;

import com.elrenix.app.activity.MainActivity;
import com.tvcrush.uk.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MoviesTest extends AppTest {

    /** Shows the first page of the screen behind the button, then the second from its pager. */
    private static void pages(int button, String first, String second) {
        MainActivity activity = main(button);
        View grid = activity.findViewById(R.id.rcMovies);
        // Pages (1/3) with 12 titles means 25 to 36 items, since the stub server gives ceil(total
        // / 12) pages.
        waitFor(() -> texts(activity).contains("Pages (1/3)"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_load).getVisibility());
        assertEquals(12, count(grid, R.id.tvTitle));
        // Three children in the first row means rows of three, so 12 titles fill 4 rows.
        assertEquals(3, ((ViewGroup) ((ViewGroup) grid).getChildAt(0)).getChildCount());
        assertTrue(texts(grid).contains(first));
        ViewGroup pager = activity.findViewById(R.id.rcPager);
        assertEquals(List.of("1", "2", "3"), texts(pager));

        pager.getChildAt(1).performClick();
        assertEquals("Load movies...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(activity).contains("Pages (2/3)"));
        assertTrue(texts(grid).contains(second));
        assertEquals(12, count(grid, R.id.tvTitle));
    }

    @Test
    public void moviesPageThroughThePager() {
        pages(R.id.btnMovies, "The Long Road", "Lantern Street");
    }

    @Test
    public void tvShowsPageThroughThePager() {
        pages(R.id.btnTvshows, "City Watch", "Lab Notes");
    }

    /** encode on, with key_6 and key_8 holding the two keys encoded with key_5 and key_7. */
    private static void encodeOn() {
        // Each key is 16 characters, the 16 bytes AES-128 needs. key_6 and key_8 hold the
        // encrypted keys, and key_5 and key_7 the keys that decrypt them.
        prefs().edit().putString("encode", "1")
                .putString("key_5", "k5k5k5k5k5k5k5k5").putString("key_6", StubServer.encrypt("k5k5k5k5k5k5k5k5", "firstkeyfirstkey"))
                .putString("key_7", "k7k7k7k7k7k7k7k7").putString("key_8", StubServer.encrypt("k7k7k7k7k7k7k7k7", "secondkeysecond!"))
                .commit();
    }

    @Test
    public void encodedAnswersAreDecodedTwice() {
        encodeOn();
        server.encode("firstkeyfirstkey", "secondkeysecond!");
        pages(R.id.btnMovies, "The Long Road", "Lantern Street");
    }

    @Test
    public void aStageThatThrowsLeavesTheAnswerAndCountZeroLeavesTheLoadingShown() {
        // the server does not encode, so both stages throw and the plain answer is shown
        encodeOn();
        MainActivity activity = main(R.id.btnTvshows);
        waitFor(() -> texts(activity).contains("City Watch"));

        // western has no items, so the stub server answers count 0 and pages (0 + 11) / 12 = 0. No
        // title is bound and the loading layout stays visible.
        prefs().edit().putString("get_movies", "category.php?id=western&count=12&page=").commit();
        activity.findViewById(R.id.btnMovies).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_load).getVisibility());
        assertEquals(0, count(activity.findViewById(R.id.rcMovies), R.id.tvTitle));
    }
}
