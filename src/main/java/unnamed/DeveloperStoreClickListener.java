/*
 * On click, closes the dialog and opens a Play Store developer page. It tries the Play Store app
 * first and, if that activity is missing, falls back to any app that handles the link.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.abc.reproductor.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DeveloperStoreClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final MainActivity activity;

    public DeveloperStoreClickListener(MainActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        dialog.dismiss();
        try {
            // URLEncoder turns the space in the developer name into a plus sign before it is added
            // to the query.
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://play.google.com/store/apps/developer?id=").append(URLEncoder.encode("Example Developer", "UTF-8")).toString()));
            i.addFlags(1208483840);
            // Pinning the package sends the intent to the Play Store app only.
            i.setPackage("com.android.vending");
            try {
                context.startActivity(i);
                return;
            }
            catch(ActivityNotFoundException e) {
                // Play Store app missing: let any handler open the link
                i.setPackage(null);
                context.startActivity(i);
                return;
            }
        }
        catch(UnsupportedEncodingException ex) {
            // UTF-8 is always supported by Java, so in practice this branch is not reached, and it
            // returns without opening anything.
            return;
        }
    }
}
