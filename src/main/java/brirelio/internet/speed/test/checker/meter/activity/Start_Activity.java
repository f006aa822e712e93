/*
 * Runs the start screen. In onCreate it goes full screen, configures NotificationSetup and ignores
 * any failure there, and may request storage and camera permissions. Its start button checks
 * connectivity: with a network it opens HomeActivity, and without one it shows a dialog whose OK
 * finishes this activity. The rate button opens a store page through a view intent. Back must be
 * pressed twice within two seconds to leave.
 */
package brirelio.internet.speed.test.checker.meter.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import brirelio.internet.speed.test.checker.meter.R;

import unnamed.BaseActivity;
import unnamed.NotificationSetup;
import unnamed.PermissionCompat;
import unnamed.PermissionRequester;

public class Start_Activity extends BaseActivity {

    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_PERMISSION = 1;

    public Context context;
    public Activity activity;
    public ImageView rateUsButton, startButton;
    /**
     * Set by the first back press and reset by a delayed task, creating a two-second window for
     * the second press.
     */
    public boolean backPressedOnce = false;


    @Override
    public void onBackPressed() {
        // A second press while the flag is still set performs the normal back action.
        if (backPressedOnce) {
            backPressedDispatcher.onBackPressed();

            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Clears the flag 2000 ms later. For example, a press at t=0 shows the toast, a press at
        // t=1500 exits, and a press at t=2500 shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView, when the window is configured for the
        // layout.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.start_activity);
        context = this;
        activity = this;


        try {
            // Any exception from this setup chain is swallowed, so start-up carries on without it.
            NotificationSetup.create(Start_Activity.this).setAutoEnable(false).setType(NotificationSetup.Type.Notification).setAutoStart(true).start();
        } catch (Exception e) {

        }

        // Only runs on API levels above LOLLIPOP, that is 22 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int readPermissionResult = PermissionCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermissionResult = PermissionCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

            // True if either permission is granted. A request is made only when both are denied;
            // if just camera is granted, nothing is asked.
            boolean permissionGranted = readPermissionResult == PackageManager.PERMISSION_GRANTED ||
                    cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
            if (!permissionGranted) {
                PermissionRequester
                        .requestPermissions(activity,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                },
                                REQUEST_CODE_PERMISSION);
            }
        }

        rateUsButton = findViewById(R.id.btn_rateus);
        startButton = findViewById(R.id.btn_start);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, the dialog's OK calls finish(), which closes this screen
                // instead of retrying.
                if (!isNetworkAvailable()) {
                    try {
                        AlertDialog alertDialog = new AlertDialog.Builder(
                                Start_Activity.this).create();

                        alertDialog.setTitle("Internet...");

                        alertDialog
                                .setMessage("Internet not available, Cross check your internetspeedmeter connectivity and try again");

                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        finish();
                                    }
                                });

                        alertDialog.show();
                    } catch (Exception e) {
                    }
                } else {
                    Intent intent = new Intent(Start_Activity.this, HomeActivity.class);
                    // Opens HomeActivity without a transition animation and keeps this screen in
                    // the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // If no app can handle the view intent, the exception is caught and the tap
                    // does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")));
                } catch (ActivityNotFoundException ignored) {
                }


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // Checks the result array's length before reading its first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int test = grantResults[1];
                }
                break;
            default:
                break;
        }

    }


    /**
     * Returns true only when an active network exists and reports itself available and connected.
     * Every other case returns false, including an exception, which is logged. The variable
     * connected is never changed, so the final return always gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager;
        boolean connected = false;
        try {
            connectivityManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected())
                return true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

}
