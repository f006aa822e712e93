/* Stand-in for the app's compat activity base from its libraries; Splash_Activity needs no more. */
package unnamed;

public class BaseCompatActivity extends BaseActivity {
}
