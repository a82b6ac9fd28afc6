/*
 * Starts the purchase flow by handing the activity and ProActivity.vipKey to the activity's
 * billingProcessor on each click; billingProcessor must be set before the first click.
 */
package app.core.ui.listener;

import android.view.View;

import com.elrenix.app.activity.ProActivity;

/**
 * Asks the billing processor to buy the VIP product.
 */
public class UpgradeClickListener implements View.OnClickListener {
    public final ProActivity activity;

    public UpgradeClickListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.billingProcessor.purchase(activity, ProActivity.vipKey);
    }
}
