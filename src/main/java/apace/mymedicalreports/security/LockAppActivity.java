/*
 * Runs the screen for setting, changing or removing the app password, which is kept under
 * "Password" in the private "Sicurezza" preferences. onCreate shows the choice buttons and hides
 * the password-entry layout, then shows only the buttons that fit the stored state. Each button,
 * and the reconfirm field, gets a listener built with this activity. Through it, the listener can
 * read and change the public flags and views and call resetFlags, clearPasswordFields,
 * showLockMain and fadeText. The two EditText fields must be looked up before clearPasswordFields
 * runs, because it uses them directly.
 */
package apace.mymedicalreports.security;

import android.animation.LayoutTransition;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import apace.mymedicalreports.R;

import app.security.ChangePasswordListener;
import app.security.DisableLockListener;
import app.security.EnableLockListener;
import app.security.LockInputWatcher;
import app.security.LockResetClickListener;
import app.security.PasswordSaveListener;

import androidx.appcompat.app.AppCompatActivity;

public class LockAppActivity extends AppCompatActivity
{
    /**
     * State shared with the listeners built in onCreate: all three start false, and resetFlags
     * puts them back; nothing in this class reads them.
     */
    public boolean isPasswordEntered = false, isPasswordConfirmed = false, isLockChanged =false;
    public LinearLayout lockMainLayout, choiceLayout;
    public EditText passwordFirst,passwordReconfirm;
    public Button confirmButton, cancelButton;
    @Override
    public void onCreate( Bundle bundle )
    {
        super.onCreate( bundle );
        setContentView( R.layout.activity_lock_app );

        // The up arrow's tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowHomeEnabled( true );

        //animazioni transition
        ViewGroup mainLayout = findViewById( R.id.constraint_lockapp_main );
        // The result is used without a null check, so the layout must declare a LayoutTransition;
        // APPEARING animates views that turn visible, such as lockMainLayout in showLockMain.
        LayoutTransition transition = mainLayout.getLayoutTransition();
        transition.enableTransitionType( LayoutTransition.APPEARING );

        //inizializzo layout
        lockMainLayout = findViewById( R.id.layout_lockmain );
        lockMainLayout.setVisibility( LinearLayout.GONE );
        choiceLayout = findViewById( R.id.layout_bottoniselezione );
        choiceLayout.setVisibility( LinearLayout.VISIBLE );
        passwordFirst = findViewById( R.id.editxt_password_first );
        passwordReconfirm = findViewById( R.id.editxt_password_reconfirm );
        // Must follow both EditText lookups above, since clearPasswordFields calls setText on
        // them.
        clearPasswordFields();
        resetFlags();

        //controllo stato blocco
        Button enableLock = findViewById( R.id.btn_impostalock );
        Button changeLock = findViewById( R.id.btn_resetlock );
        Button deleteLock = findViewById( R.id.btn_eliminalock );
        SharedPreferences pref = getSharedPreferences( "Sicurezza", MODE_PRIVATE );
        // An empty default makes "no password stored" and "empty password stored" look the same:
        // both leave only the enable button visible, while any other value leaves only change and
        // delete.
        String pw = pref.getString( "Password", "" );
        if ( pw.equals( "" ) )
        {
            changeLock.setVisibility( Button.GONE );
            deleteLock.setVisibility( Button.GONE );
        }
        else
        {
            enableLock.setVisibility( Button.GONE );
        }

        //click listeners
        enableLock.setOnClickListener( new EnableLockListener( this ) );
        changeLock.setOnClickListener( new ChangePasswordListener( this ) );
        deleteLock.setOnClickListener( new DisableLockListener( this ) );

        confirmButton = findViewById( R.id.btn_lock_conferma );
        cancelButton = findViewById( R.id.btn_lock_annulla );
        confirmButton.setOnClickListener( new PasswordSaveListener( this ) );
        cancelButton.setOnClickListener( new LockResetClickListener( this ) );

        //imposto listener ri-inserimento password
        passwordReconfirm.addTextChangedListener( new LockInputWatcher( this ) );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Home maps to a normal back press; false is returned in every case, so the item is not
        // reported as consumed.
        switch ( item.getItemId() )
        {
            case android.R.id.home:
            {
                onBackPressed();
                break;
            }
        }

        return( false );
    }

    /**
     * true dims layout_testo from alpha 1.0 to 0.1 and false brings it back, each over 400 ms with
     * deceleration; setFillAfter keeps the final alpha, so the text stays dimmed until
     * fadeText(false) runs.
     */
    public final void fadeText( boolean isStartFade )
    {
        LinearLayout layoutLabelText = findViewById( R.id.layout_testo );

        AlphaAnimation labelFadeAnimation;
        if( isStartFade )
        {
            labelFadeAnimation = new AlphaAnimation( 1.0f, 0.1f );
        }
        else
        {
            labelFadeAnimation = new AlphaAnimation( 0.1f, 1.0f );
        }

        labelFadeAnimation.setDuration( 400 );
        labelFadeAnimation.setInterpolator( new DecelerateInterpolator() );
        labelFadeAnimation.setFillAfter( true );

        layoutLabelText.startAnimation( labelFadeAnimation );
    }

    public final void resetFlags()
    {
        isPasswordEntered = false;
        isPasswordConfirmed = false;
        isLockChanged = false;
    }

    /**
     * Needs passwordFirst and passwordReconfirm assigned, which onCreate does before its first
     * call.
     */
    public final void clearPasswordFields()
    {
        passwordFirst.setText( "" );
        passwordReconfirm.setText( "" );
    }

    /**
     * Swaps the choice layout for the entry layout; the new layout animates in through the
     * APPEARING transition enabled in onCreate, while the label text dims.
     */
    public final void showLockMain()
    {
        lockMainLayout.setVisibility( LinearLayout.VISIBLE );
        choiceLayout.setVisibility( LinearLayout.GONE );
        fadeText( true );
    }
}
