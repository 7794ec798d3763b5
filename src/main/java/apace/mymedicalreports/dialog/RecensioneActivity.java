package apace.mymedicalreports.dialog;

import android.content.SharedPreferences;
import android.os.Bundle;

import apace.mymedicalreports.R;

import app.review.ReviewCounterResetListener;
import app.review.ReviewDismissListener;
import app.review.ReviewRateListener;

import androidx.appcompat.app.AppCompatActivity;

public class RecensioneActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_recensione);
        // All three listeners share this one "Recensione" preferences
        // object, so a write by one is seen by the others.
        SharedPreferences preferences = this.getSharedPreferences("Recensione", MODE_PRIVATE);
        this.findViewById(R.id.btn_maipiu).setOnClickListener(new ReviewDismissListener(this, preferences));
        this.findViewById(R.id.btn_nonora).setOnClickListener(new ReviewCounterResetListener(this, preferences));
        this.findViewById(R.id.btn_recensisci).setOnClickListener(new ReviewRateListener(this, preferences));
    }

    /** Starts the count of app starts over (LoginInitThread counts them under "Contatore"). */
    public void resetReviewCounter(SharedPreferences prefs) {
        prefs.edit().putInt("Contatore", 0).apply();
    }

    /** Turns the prompt off for good. */
    public void turnOffReviewSystem(SharedPreferences prefs) {
        prefs.edit().putBoolean("Abilitata", false).apply();
    }
}
