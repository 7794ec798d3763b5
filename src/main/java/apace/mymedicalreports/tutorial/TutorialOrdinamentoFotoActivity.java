/*
 * Plays a photo-ordering tutorial. The container slides in from 1000 px to the left, and the hand
 * image fades to 0.8 alpha. When the slide ends, onAnimationEnd measures the two cards and builds
 * a set of animators. It passes each animator to a listener attached to another one: slide-right
 * feeds end-slide, end-slide feeds slide-out, slide-out feeds slide-in, and slide-in feeds
 * slide-right again, so the listeners can hand control around this loop. onDestroy saves the
 * "don't show again" switch into the "Tutorials" preferences.
 */
package apace.mymedicalreports.tutorial;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import apace.mymedicalreports.R;

import app.tutorial.listeners.FinishPhotoTutorialListener;
import app.tutorial.listeners.OrderingEndListener;
import app.tutorial.listeners.OrderingFirstAnimationListener;
import app.tutorial.listeners.TutorialCardSlideListener;
import app.tutorial.listeners.TutorialCardUpdateListener;
import app.tutorial.listeners.TutorialFadeListener;
import app.tutorial.listeners.TutorialSlideEndListener;
import app.tutorial.listeners.TutorialSlideThresholdListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class TutorialOrdinamentoFotoActivity extends AppCompatActivity
{
    public static final int RESULT_UNUSED = 0;

    public boolean isSwitchChecked = false;

    @Override
    public void onCreate( Bundle bundle )
    {
        super.onCreate( bundle );
        setContentView( R.layout.activity_tutorial_ordinamento_foto );

        //ottengo riferimenti
        final ImageView handTouchImage = findViewById( R.id.img_handtouch );

        //animo mano
        AlphaAnimation handFade = new AlphaAnimation( 0f, 0.8f );
        handFade.setDuration( 1200 );
        handFade.setFillAfter( true );

        handTouchImage.startAnimation( handFade );

        //ottengo riferimenti per animazione
        ConstraintLayout container = findViewById( R.id.constraint_tutorial_ordinafoto_container );

        //animazione slide
        TranslateAnimation slideAnimation = new TranslateAnimation( -1000f, 0f, 0f, 0f );
        slideAnimation.setDuration( 600 );
        slideAnimation.setInterpolator( new DecelerateInterpolator( ) );
        slideAnimation.setAnimationListener( new Animation.AnimationListener( )
        {
            @Override
            public void onAnimationStart(Animation animation){}

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Measured here, after the slide-in has ended, so the cards have been laid out and
                // getLocationInWindow and getWidth return real values.
                ConstraintLayout container = findViewById( R.id.constraint_tutorial_ordinafoto_container );
                CardView cardLeft = findViewById( R.id.tutorial_ordinamento_card_left );
                CardView cardRight = findViewById( R.id.tutorial_ordinamento_card_right );
                ImageView touchImage = findViewById( R.id.img_handtouch );

                // Captured before any animator runs and passed to TutorialCardSlideListener along
                // with startCoordLeft.
                float rightCardPos = cardRight.getX( );

                //ottengo posizioni iniziali
                int[] leftCardCoords = new int[2], rightCardCoords = new int[2];
                cardLeft.getLocationInWindow( leftCardCoords );
                cardRight.getLocationInWindow( rightCardCoords );
                // Window x minus half the card width plus 8: for a left card at x=100, 300 px
                // wide, this gives 100 - 150 + 8 = -42; a right card at x=600, 300 px wide, gives
                // 458.
                int startCoordLeft = ( leftCardCoords[ 0 ] - cardLeft.getWidth( ) / 2 ) + 8;
                int endCoordRight = ( rightCardCoords[ 0 ] - cardRight.getWidth( ) / 2 ) + 8;
                // Half of endCoordRight, 229 in the example above, passed to the threshold
                // listener together with endSlideAnimation.
                int midView = endCoordRight / 2;

                //animo carta sinistra verso destra posizione iniziale
                ValueAnimator slideRightAnimation = ValueAnimator.ofInt( startCoordLeft, endCoordRight );
                slideRightAnimation.setDuration( 1000 );
                slideRightAnimation.setStartDelay( 500 );
                slideRightAnimation.setInterpolator( new DecelerateInterpolator( ) );

                //animo carta destra in uscita
                ValueAnimator endSlideAnimation = ValueAnimator.ofInt( startCoordLeft, -endCoordRight );
                endSlideAnimation.setDuration( 800 );
                endSlideAnimation.setInterpolator( new AccelerateDecelerateInterpolator( ) );

                //animo scomparsa
                TranslateAnimation slideOutAnimation = new TranslateAnimation( 0, 0, 0, 400 );
                slideOutAnimation.setDuration( 500 );
                slideOutAnimation.setFillAfter( true );
                slideOutAnimation.setInterpolator( new AccelerateInterpolator( ) );

                //animo comparsa
                TranslateAnimation slideInAnimation = new TranslateAnimation( 0, 0, 400, 0 );
                slideInAnimation.setDuration( 500 );
                slideInAnimation.setFillAfter( true );
                slideInAnimation.setInterpolator( new DecelerateInterpolator( ) );

                //animazioni immagine mano
                AlphaAnimation fadeIn = new AlphaAnimation( 0f, 0.8f );
                fadeIn.setDuration( 1200 );
                fadeIn.setFillAfter( true );

                // Moves the hand alpha from 0.8 to 0.9 over 150 ms and keeps it, as the step
                // between fadeIn and fadeOutEnd.
                AlphaAnimation fadeOutMid = new AlphaAnimation( 0.8f, 0.9f );
                fadeOutMid.setDuration( 150 );
                fadeOutMid.setFillAfter( true );

                // Without setFillAfter, the view drops back to its own alpha once this 900 to 0
                // fade finishes.
                AlphaAnimation fadeOutEnd = new AlphaAnimation( 0.9f, 0f );
                fadeOutEnd.setDuration( 300 );

                fadeIn.setAnimationListener( new OrderingFirstAnimationListener( TutorialOrdinamentoFotoActivity.this ) );

                slideRightAnimation.addListener( new OrderingEndListener( TutorialOrdinamentoFotoActivity.this, touchImage, fadeOutMid ) );

                slideOutAnimation.setAnimationListener( new TutorialFadeListener( TutorialOrdinamentoFotoActivity.this, touchImage, fadeOutEnd, container, slideInAnimation ) );

                // This listener gets slideRightAnimation back, closing the loop described above,
                // together with the positions measured earlier.
                slideInAnimation.setAnimationListener( new TutorialCardSlideListener( TutorialOrdinamentoFotoActivity.this, touchImage, fadeIn, cardRight, rightCardPos, cardLeft, startCoordLeft, slideRightAnimation ) );

                slideRightAnimation.addUpdateListener( new TutorialSlideThresholdListener( TutorialOrdinamentoFotoActivity.this, cardLeft, midView, endSlideAnimation ) );

                endSlideAnimation.addUpdateListener( new TutorialCardUpdateListener( TutorialOrdinamentoFotoActivity.this, cardRight ) );

                endSlideAnimation.addListener( new TutorialSlideEndListener( TutorialOrdinamentoFotoActivity.this, container, slideOutAnimation ) );

                // Only this animator is started directly, after its 500 ms delay; the rest depend
                // on the listeners wired above.
                slideRightAnimation.start( );
            }

            @Override
            public void onAnimationRepeat(Animation animation){}
        } );

        container.startAnimation( slideAnimation );

        //ottengo riferimento tasto chiudi
        Button dismissButton = findViewById( R.id.btn_tutorial_crea_dismiss );

        //imposto listener chiudi
        dismissButton.setOnClickListener( new FinishPhotoTutorialListener( TutorialOrdinamentoFotoActivity.this ) );
    }

    @Override
    public void onDestroy( )
    {
        // The flag is written only when the switch is on and the flag is not yet true, so repeated
        // closes make at most one write; nothing here ever sets it back to false.
        SwitchMaterial dontShowSwitch = findViewById( R.id.switch_tutorial_crea );
        SharedPreferences pref = getSharedPreferences( "Tutorials", MODE_PRIVATE );

        if( dontShowSwitch.isChecked( ) && !pref.getBoolean( "OrdinamentoFoto", false ) )
        {
            SharedPreferences.Editor editor = pref.edit( );

            editor.putBoolean( "OrdinamentoFoto", true );

            editor.apply( );
        }

        super.onDestroy( );
    }
}
