/*
 * Tracks whether the user holds the purchase named by a stored key, and keeps a "vip" flag in the
 * app's private SharedPreferences (the file named after the package) in step with it. onCreate
 * loads the static vipKey and merchantId from those preferences and builds a BillingProcessor only
 * when the merchant id has more than one character. Every billing callback, unhandled activity
 * result and resume then asks k(vipKey) and writes the answer to "vip". A true answer also
 * finishes the screen. The upgrade and cancel buttons get listeners built with this activity.
 */
package com.elrenix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.core.ui.listener.CancelClickListener;
import app.core.ui.listener.UpgradeClickListener;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.tvcrush.uk.R;

public class ProActivity extends Activity implements BillingProcessor.IBillingHandler
{
    /**
     * Assigned only in onCreate when the stored merchant id is longer than one character. onResume
     * wraps its use in a try that swallows any exception.
     */
    public BillingProcessor billingProcessor;
    public Button upgradeButton;
    public ImageView cancelButton;
    /**
     * Static, so it is shared by every instance. It is read from "vip_key" on create and resume,
     * defaults to the empty string, and is the only argument given to k(...).
     */
    public static String vipKey = "";
    /**
     * Read from the "mechant_id" key, spelled as stored. Its length decides whether a processor is
     * built at all.
     */
    public static String merchantId = "";

    /**
     * Decides the stored flag from k(vipKey) alone. A true result writes vip=true and closes the
     * activity; a false result writes vip=false and leaves it open.
     */
    @Override
    public void a()
    {
        if (billingProcessor.k(vipKey)) {
            Context applicationContext = getApplicationContext();
            Boolean _vip = true;
            // Mode 0 is Context.MODE_PRIVATE, the same file onCreate reads. commit() writes
            // synchronously, so the flag is on disk before finish() runs.
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
            this.finish();
        }
        else {
            // The false branch overwrites any earlier true, so "vip" always mirrors the latest
            // answer from k.
            Context applicationContext = getApplicationContext();
            Boolean _vip = false;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
        }
    }

    /**
     * Same body as a(): the flag is recomputed from k(vipKey), not from anything this callback
     * receives.
     */
    @Override
    public void b() {
        if (billingProcessor.k(vipKey)) {
            Context applicationContext = getApplicationContext();
            Boolean _vip = true;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
            this.finish();
        }
        else {
            Context applicationContext = getApplicationContext();
            Boolean _vip = false;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
        }
    }

    /**
     * productId and details are ignored. A purchase of any product only re-runs the k(vipKey)
     * check, so buying another product still leaves vip=false.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (billingProcessor.k(vipKey)) {
            Context applicationContext = getApplicationContext();
            Boolean _vip = true;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
            this.finish();
        }
        else {
            Context applicationContext = getApplicationContext();
            Boolean _vip = false;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
        }
    }

    /**
     * code and error are ignored. If k(vipKey) still reports the key, even a billing error sets
     * vip=true and closes the screen.
     */
    @Override
    public void onBillingError(int code, Throwable error) {
        if (billingProcessor.k(vipKey)) {
            Context applicationContext = getApplicationContext();
            Boolean _vip = true;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
            this.finish();
        }
        else {
            Context applicationContext = getApplicationContext();
            Boolean _vip = false;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
            editor.putBoolean("vip", _vip);
            editor.commit();
        }
    }



    /**
     * When handleActivityResult returns true, the processor has consumed the result and nothing
     * else happens. Only unhandled results reach super and the vip re-check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
            if (billingProcessor.k(vipKey)) {
                Context applicationContext = getApplicationContext();
                Boolean _vip = true;
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
                editor.putBoolean("vip", _vip);
                editor.commit();
                this.finish();
            }
            else {
                Context applicationContext = getApplicationContext();
                Boolean _vip = false;
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
                editor.putBoolean("vip", _vip);
                editor.commit();
            }
        }

    }

    /**
     * The layout must be set before findViewById. The keys must be loaded before the processor
     * block, because merchantId decides whether that block runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);


        upgradeButton = findViewById(R.id.btnUpgrade);
        upgradeButton.setOnClickListener(new UpgradeClickListener(this));
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        Context applicationContext = getApplicationContext();
        // If "vip_key" was never stored, vipKey becomes the empty string and every later k(vipKey)
        // check uses that value.
        vipKey = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("vip_key", "");
        Context applicationContext2 = getApplicationContext();
        merchantId = applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");
        Context applicationContext3 = getApplicationContext();
        String sub_key = applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");
        // This availability check only shows a toast. Setup continues whether or not the service
        // is available.
        if (!BillingProcessor.isIabServiceAvailable(getApplicationContext()))
        {
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        }
        // Example: a stored merchant id of "" or of one character has length ≤ 1, so no processor
        // is built and billingProcessor keeps its previous value.
        if (merchantId.length() > 1) {
            // The processor gets its own listener that ignores all billing events
            this.billingProcessor = new BillingProcessor(this.getApplicationContext(), merchantId, new BillingProcessor.IBillingHandler() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void onProductPurchased(String productId, TransactionDetails details) {
                }

                @Override
                public void onBillingError(int i, Throwable th) {
                }
            });
            this.billingProcessor.g();
        }

    }



    /**
     * Re-reads the static keys so that values stored while the screen was paused are used. l()
     * gates the k check. Any exception is swallowed, and in that case "vip" is left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        Context applicationContext = getApplicationContext();
        vipKey = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("vip_key", "");
        Context applicationContext2 = getApplicationContext();
        merchantId = applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");
        Context applicationContext3 = getApplicationContext();
        String sub_key = applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");
        try {
            if (billingProcessor.l()) {
                if (billingProcessor.k(vipKey)) {
                    Context applicationContext4 = getApplicationContext();
                    Boolean _vip = true;
                    SharedPreferences.Editor editor = applicationContext4.getSharedPreferences(applicationContext4.getPackageName(), 0).edit();
                    editor.putBoolean("vip", _vip);
                    editor.commit();
                    this.finish();
                }
                else {
                    Context applicationContext4 = getApplicationContext();
                    Boolean _vip = false;
                    SharedPreferences.Editor editor = applicationContext4.getSharedPreferences(applicationContext4.getPackageName(), 0).edit();
                    editor.putBoolean("vip", _vip);
                    editor.commit();
                }
            }
        } catch (Exception e) {
        }
    }
}
