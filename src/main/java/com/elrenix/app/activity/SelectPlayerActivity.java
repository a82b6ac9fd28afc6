/*
 * Prepares player selection for one media link. It shows an ad, gets the name of an intent extra
 * by Base64-decoding a constant twice, and rewrites the URL in that extra into an https address.
 * It then reads the address's "id" and "sub" query parameters and fetches "ip2long.php" under the
 * stored media base, handing the result to a PlayerCallback built with this activity and those two
 * values.
 */
package com.elrenix.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.model.Player;
import app.core.ui.listener.AllClickListener;
import app.core.ui.listener.PlayerCallback;
import app.core.ui.util.AdManager;
import app.core.main.network.HttpClient;

import com.tvcrush.uk.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectPlayerActivity extends AppCompatActivity {
    public Button allButton;
    public RecyclerView subtitleList;
    public String playerUrl;
    public ArrayList<Player> players = new ArrayList<>();
    public String playerId;
    public TextView loadingText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new AdManager().showAd(this, new AdManager.AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        setContentView(R.layout.activity_select_player);
        Intent intent = getIntent();
        String extraName = null;
        String decoded = "";

        // The name of the intent extra is stored Base64-encoded twice
        try {
            byte[] bytes = Base64.decode("YkdsdWF3PT0=", 0);
            try {
                decoded = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                decoded = null;
            }
        } catch (Exception e) {

        }
        try {
            // If the first decode failed and left decoded null, this decode throws and extraName
            // falls back to "".
            byte[] bytes = Base64.decode(decoded, 0);
            try {
                extraName = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            extraName = "";
        }

        this.playerUrl = intent.getStringExtra(extraName);
        String link = this.playerUrl.replace("http:\\/\\/", "").replace("\\/", "\\");
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(link.replace("|&", "&").replace("/", "").replace("\\?", "?").replace("https:", ""));
        this.playerUrl = sb.toString();
        this.subtitleList = findViewById(R.id.rcSub);
        this.allButton = findViewById(R.id.btnAll);
        this.loadingText = findViewById(R.id.tvLoadding);
        this.allButton.setOnClickListener(new AllClickListener(this));
        Uri uri = Uri.parse(this.playerUrl);
        String id = uri.getQueryParameter("id");
        String sub = uri.getQueryParameter("sub");
        HttpClient httpClient = new HttpClient();
        // If the "media" preference is missing, the media.backend.example address is used as the
        // base.
        httpClient.fetch(getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("media", "https://media.backend.example/") + "ip2long.php", new PlayerCallback(this, id, sub));
    }
}
