/*
 * Shows the privacy layout and gives its accept button an AcceptPrivacyClickListener holding this
 * activity; Home opens it while "Viewed" in "PrivacyNotice" is unset.
 */
package apace.mymedicalreports;

import android.os.Bundle;

import app.core.AcceptPrivacyClickListener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy notice shown by Home until its accept button is tapped.
 */
public class PrivacyInfoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_privacy_info);
        this.findViewById(R.id.btn_privacy_accetta).setOnClickListener(new AcceptPrivacyClickListener(this));
    }
}
