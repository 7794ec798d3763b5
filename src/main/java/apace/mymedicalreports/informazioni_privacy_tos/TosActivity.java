/*
 * Shows the terms text, formatted with the app name, and lets the action bar's up arrow act as
 * back.
 */
package apace.mymedicalreports.informazioni_privacy_tos;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import apace.mymedicalreports.R;

import androidx.appcompat.app.AppCompatActivity;

public class TosActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_tos_crediti);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String tosText = this.getResources().getString(R.string.tos_1);
        String appName = this.getResources().getString(R.string.app_name);
        tosText = String.format(tosText, appName);
        ((TextView)this.findViewById(R.id.txt_tos_1)).setText(tosText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home) {
            this.onBackPressed();
        }

        // False is returned for every item, including home, so no selection is marked as consumed.
        return false;
    }
}
