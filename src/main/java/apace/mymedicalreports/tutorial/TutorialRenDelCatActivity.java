/*
 * Plays the rename/delete folder tutorial. The container drops in from 1000 px above over one
 * second. When that ends, a delayed 2000 ms int animator from 1 to 1000 drives
 * TutorialImageWidthListener on the selection image. Its end listener receives the hand image's
 * fade-in and a 400 ms fade, and that fade's listener receives the fade-out and the int animator
 * itself, so control can cycle back to the width animation. onDestroy stores the "don't show
 * again" switch as "RinominaEliminaCartella" in the "Tutorials" preferences.
 */
package apace.mymedicalreports.tutorial;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import apace.mymedicalreports.R;

import app.tutorial.listeners.FinishRenDelCatTutorialListener;
import app.tutorial.listeners.TutorialImageFadeListener;
import app.tutorial.listeners.TutorialImageSwapListener;
import app.tutorial.listeners.TutorialImageWidthListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class TutorialRenDelCatActivity extends AppCompatActivity
{
    public static final int RESULT_UNUSED = 0;

    @Override
    public void onCreate( Bundle bundle )
    {
        super.onCreate( bundle );
        setContentView( R.layout.activity_tutorial_ren_del_cat );

        //ottengo riferimenti per animazione
        ConstraintLayout container = findViewById( R.id.constraint_tutorial_rendel_container );

        //animazione slide
        TranslateAnimation translateAnimation = new TranslateAnimation( 0f, 0f, -1000f, 0f);
        translateAnimation.setDuration( 1000 );
        translateAnimation.setInterpolator( new DecelerateInterpolator( ) );
        translateAnimation.setAnimationListener( new Animation.AnimationListener( )
        {
            @Override
            public void onAnimationStart(Animation animation){}

            @Override
            public void onAnimationEnd(Animation animation)
            {
                ImageView selectionImage = findViewById( R.id.img_tutorial_rendel_selezione );

                ImageView handTouchImage = findViewById( R.id.img_handtouch_tutorial_rendel );

                // Starts at half alpha rather than zero and keeps full alpha after ending.
                AlphaAnimation fadeInAnimation = new AlphaAnimation( 0.5f, 1f );
                fadeInAnimation.setDuration( 1000 );
                fadeInAnimation.setInterpolator( new DecelerateInterpolator( ) );
                fadeInAnimation.setFillAfter( true );

                // No setFillAfter, so the view's own alpha returns once this fade completes.
                AlphaAnimation fadeOutAnimation = new AlphaAnimation( 1f, 0f );
                fadeOutAnimation.setDuration( 500 );
                fadeOutAnimation.setInterpolator( new DecelerateInterpolator( ) );

                // The 1 to 1000 range is what TutorialImageWidthListener receives on each frame;
                // how it maps to the image is up to that listener.
                ValueAnimator updateAnimation = ValueAnimator.ofInt( 1,1000 );

                AlphaAnimation fadeThroughAnimation = new AlphaAnimation( 1f, 0f );
                fadeThroughAnimation.setDuration( 400 );

                // Attached before updateAnimation is configured; this is harmless because nothing
                // starts until the start() call below.
                fadeThroughAnimation.setAnimationListener( new TutorialImageFadeListener( TutorialRenDelCatActivity.this, handTouchImage, fadeOutAnimation, updateAnimation, selectionImage ) );
                updateAnimation.setDuration( 2000 );
                updateAnimation.setStartDelay( 500 );
                updateAnimation.setInterpolator( new DecelerateInterpolator( ) );

                updateAnimation.addUpdateListener( new TutorialImageWidthListener( TutorialRenDelCatActivity.this, selectionImage ) );

                updateAnimation.addListener( new TutorialImageSwapListener( TutorialRenDelCatActivity.this, handTouchImage, fadeInAnimation, selectionImage, fadeThroughAnimation ) );

                // Only this animator is started directly; the fades run through the listeners.
                updateAnimation.start( );
            }

            @Override
            public void onAnimationRepeat(Animation animation){}
        } );

        container.startAnimation( translateAnimation );

        //ottengo riferimento tasto chiudi
        Button dismissButton = findViewById( R.id.btn_tutorial_archivio_dismiss );

        //imposto listener chiudi
        dismissButton.setOnClickListener( new FinishRenDelCatTutorialListener( TutorialRenDelCatActivity.this ) );
    }

    @Override
    public void onDestroy( )
    {
        SwitchMaterial dontShowSwitch = findViewById( R.id.switch_tutorial_archivio );
        SharedPreferences pref = getSharedPreferences( "Tutorials", MODE_PRIVATE );

        // Saves the preference only when the switch is on and the flag is still false; once true,
        // it is never cleared here.
        if( dontShowSwitch.isChecked( ) && !pref.getBoolean( "RinominaEliminaCartella", false ) )
        {
            SharedPreferences.Editor editor = pref.edit( );

            editor.putBoolean( "RinominaEliminaCartella", true );

            editor.apply( );
        }

        super.onDestroy( );
    }
}
