// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity with the platform's action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here, while androidx's AppCompatActivity adds its own delegate, theming and support action
 * bar.
 */
public class AppCompatActivity extends FragmentActivity {
}
