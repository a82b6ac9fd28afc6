/*
 * Checks the Favorites screen for two users set through the id_user preference. One has more
 * favorites than fit on one page, and scrolling the list loads the rest; the other has none.
 */
package com.elrenix.app;

import static org.junit.Assert.assertEquals;

import com.elrenix.app.activity.MainActivity;
import com.tvcrush.uk.R;

import org.junit.Test;

import space.sye.z.library.RefreshRecyclerView;

public class FavoritesTest extends AppTest {

    @Test
    public void favoritesComeInPagesOf48AndScrollingToTheEndLoadsTheRest() {
        prefs().edit().putString("id_user", "7").commit();
        MainActivity activity = main(R.id.btnFavorites);
        RefreshRecyclerView list = activity.findViewById(R.id.rcData);
        waitFor(() -> count(list, R.id.tvTitle) == 48 && list.B.getHeight() > list.getHeight());
        settle();
        assertEquals(48, count(list, R.id.tvTitle));

        list.scrollTo(0, list.B.getHeight());
        // The test expects 52 titles in all, 48 plus a second page of 4, and 18 children, which
        // fits rows of three: ceil(52 / 3) = 18.
        waitFor(() -> count(list, R.id.tvTitle) == 52);
        assertEquals(18, list.B.getChildCount());
    }

    @Test
    public void aUserWithoutFavoritesGetsAnEmptyGrid() {
        prefs().edit().putString("id_user", "8").commit();
        MainActivity activity = main(R.id.btnFavorites);
        settle();
        assertEquals(0, count(activity.findViewById(R.id.rcData), R.id.tvTitle));
    }
}
