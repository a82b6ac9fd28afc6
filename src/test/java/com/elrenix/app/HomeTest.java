/*
 * Checks that the Home screen builds one row per category named in the home setting, with native
 * views between them. It also checks that HttpClient calls onSuccess or onFailure from the status
 * of the stub server's answer.
 */
package com.elrenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import app.core.main.network.HttpClient;

import com.elrenix.app.activity.MainActivity;
import com.elrenix.app.views.NativeExpressViewsNoAdmob;
import com.tvcrush.uk.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsARowPerCategoryWithItsPosters() {
        prefs().edit().putString("home", "latest,popular,drama,comedy").commit();
        MainActivity activity = main(R.id.btnHome);
        // the twelfth poster of each row
        waitFor(() -> texts(activity).containsAll(List.of("Harbor Police", "The Archive", "Farm Life", "Lab Notes")));
        List<String> texts = texts(activity);
        for (String label : new String[] {"Home", "Movies", "TV Shows", "Genres", "Favorites", "Pro", "LATEST", "POPULAR", "DRAMA", "COMEDY", "The Long Road", "City Watch"}) {
            assertTrue(label + " in " + texts, texts.contains(label));
        }
        // rows 0 and 3 are each followed by a native view
        LinearLayout rows = activity.findViewById(R.id.layout_home);
        // Four categories plus two native views: LATEST 0, native 1, POPULAR 2, DRAMA 3, COMEDY 4,
        // native 5.
        assertEquals(6, rows.getChildCount());
        assertTrue(rows.getChildAt(1) instanceof NativeExpressViewsNoAdmob);
        assertTrue(rows.getChildAt(5) instanceof NativeExpressViewsNoAdmob);
    }

    @Test
    public void aRequestThatIsNotAnsweredWith2xxReportsFailure() {
        // A thread-safe list, since the callbacks may add to it from a thread other than the
        // test's.
        List<String> results = new CopyOnWriteArrayList<>();
        HttpClient.HttpResponseCallback record = new HttpClient.HttpResponseCallback() {
            @Override
            public void onSuccess(String response) {
                results.add(response);
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        };
        // missing.php falls to the stub server's default case, a 404, which must end in onFailure.
        new HttpClient().fetch("http://127.0.0.1:" + server.port() + "/missing.php", record);
        new HttpClient().fetch("http://127.0.0.1:" + server.port() + "/ip2long.php", record);
        waitFor(() -> results.size() == 2);
        assertTrue(results.containsAll(List.of("failed", "2130706433")));
    }
}
