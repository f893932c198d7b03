package com.briverix.wigsforwomen;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Base of the screens that ask for permissions.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Asks the system for one permission under requestCode. Where Android says a rationale should
     * be shown first, it is shown in a dialog whose OK asks and whose Cancel does not.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // True after an earlier denial, so the reason is explained before asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Cancel only closes the dialog: no request is made, so no result for requestCode
            // arrives.
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            // The answer comes back through onRequestPermissionsResult with this requestCode.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}
