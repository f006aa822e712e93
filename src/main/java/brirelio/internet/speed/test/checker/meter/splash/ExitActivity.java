/*
 * Confirms an exit for the activity that started this one for a result: Yes finishes with
 * RESULT_OK, while No, like the Back key, finishes with the default RESULT_CANCELED.
 */
package brirelio.internet.speed.test.checker.meter.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import brirelio.internet.speed.test.checker.meter.R;

/**
 * Asks whether to exit: Yes closes with RESULT_OK, No closes with no result.
 */
public class ExitActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is set before finish so that it reaches the caller's
                // onActivityResult.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
