/*
 * Shows a screen with three install buttons and an ad banner, and makes the action bar's up arrow
 * act as back. Each button gets a MarketLinkClickListener built from the same package list plus
 * the button's own index. onOptionsItemSelected reports every menu item as handled.
 */
package apace.mymedicalreports;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import app.core.MarketLinkClickListener;
import app.ads.AdBannerLoader;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class AltreAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_altre_app);

        // requireNonNull throws at once if this theme gives the activity no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Set up listeners for installing the other apps
        Button[] bts = new Button[] { findViewById(R.id.btn_oapps_install_0),
        findViewById(R.id.btn_oapps_install_1),
        findViewById(R.id.btn_oapps_install_2)};
        
        String[] packs = new String[] { "apace.cosamangiooggi", "apace.coltivainarmonia", "apace.sommelier" };
        // The loop counts buttons, and button i gets index i into packs, so both arrays must keep
        // the same order; for example the second button gets index 1, the second package name.
        for(int i = 0; i < bts.length; i++)
            bts[i].setOnClickListener(new MarketLinkClickListener(this, packs, i));
        
        AdView adview = new AdView(getApplicationContext());
        new AdBannerLoader(this, findViewById(R.id.framelayout_oapps_ads), adview);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }
}
