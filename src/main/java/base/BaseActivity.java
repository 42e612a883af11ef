package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that draw their own top bar under the app's AppCompat theme.
 */
public class BaseActivity extends AppCompatActivity {
}
