/*
 * Shows the full privacy text. Two string resources are formatted with the app name and placed in
 * two text views, and the action bar's up arrow acts as back.
 */
package apace.mymedicalreports.informazioni_privacy_tos;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import apace.mymedicalreports.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyInfoFullActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_privacy_info_full);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView firstDescription = this.findViewById(R.id.txt_privacy1_descrizione_1);
        TextView secondDescription = this.findViewById(R.id.txt_privacy_2_descrizione);
        String firstText = this.getResources().getString(R.string.privacy_1_1);
        String secondText = this.getResources().getString(R.string.privacy_2_2);
        String appName = this.getResources().getString(R.string.app_name);
        // String.format puts the app name into each format specifier of the resource text; text
        // without a specifier comes out unchanged.
        firstText = String.format(firstText, appName);
        secondText = String.format(secondText, appName);
        firstDescription.setText(firstText);
        secondDescription.setText(secondText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home) {
            this.onBackPressed();
        }

        // Returns false even after handling home, so the selection is reported as not consumed.
        return false;
    }
}
