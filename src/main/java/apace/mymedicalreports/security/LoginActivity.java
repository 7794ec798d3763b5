/*
 * Runs the entry screen. It checks for a stored password in the "Sicurezza" preferences and either
 * hides the login views and hands off to DelayedLoginCheck after 500 ms, or wires the password
 * field and button to listeners built with this activity. Meanwhile, two background threads run:
 * LoginInitThread, and an inline thread that starts the mobile ads SDK under the settings
 * manager's lock. That thread queues or calls one shared listener depending on the start-up flags.
 * animateLogo slides the logo toward mid-screen, optionally after a fade-in, and opens Home when
 * the slide ends; it is public so code holding this activity can call it.
 */
package apace.mymedicalreports.security;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import apace.mymedicalreports.Home;
import apace.mymedicalreports.R;

import app.security.DelayedLoginCheck;
import app.security.IgnoringCallback;
import app.security.LoginButtonListener;
import app.security.LoginInitThread;
import app.security.LoginInputWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.internal.util.AdLog;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.InitializationCompletion;
import com.google.android.gms.internal.ads.InitializationStatusImpl;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagValues;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.MediationAdapterRegistry;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.ServiceInitializationListener;

import java.util.Objects;

public class LoginActivity extends AppCompatActivity
{
    public static final int REQUEST_CODE_UNUSED = 0;

    public LinearLayout loginItemsLayout;
    public ImageView appLogo;
    public EditText passwordField;
    public Button loginButton;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_login );

        //ottengo layout
        loginItemsLayout = findViewById( R.id.layout_loginitems );
        appLogo = findViewById( R.id.login_applogo );

        // Started before the password check below, so it runs alongside the rest of onCreate.
        LoginInitThread loadSettingsThread = new LoginInitThread( this );

        loadSettingsThread.start();

        //azioni iniziali per inizializzazione iniziale
        (new Thread(){
            @Override
            public void run()
            {
                // The application context is taken on this background thread and passed to the SDK
                // setup below.
                Context context = getApplicationContext( );
                // The same listener object is queued or called in every branch below.
                IgnoringCallback adLoadingListener = IgnoringCallback.INSTANCE;
                MobileAdsSettingManager mobileAdsSettingsManager = MobileAdsSettingManager.getInstance( );
                // Both start-up flags are checked and set only under lock, so concurrent
                // callers see one consistent state.
                synchronized ( mobileAdsSettingsManager.lock )
                {
                    // While setup is already in progress, the listener is queued and the
                    // thread returns.
                    if ( mobileAdsSettingsManager.isInitializing )
                    {
                        MobileAdsSettingManager.getInstance( ).listeners.add( adLoadingListener );
                        return;
                    }

                    // Once setup is done, the listener is called at once with
                    // the current result.
                    if ( mobileAdsSettingsManager.isInitialized )
                    {
                        adLoadingListener.onInitializationComplete( mobileAdsSettingsManager.getInitializationStatus( ) );
                        return;
                    }

                    // Set while still holding the lock: a thread that gets the lock later takes
                    // the queueing branch above instead of starting setup again.
                    mobileAdsSettingsManager.isInitializing = true;
                    MobileAdsSettingManager.getInstance( ).listeners.add( adLoadingListener );

                    // This check runs after the flag is set and the listener is queued, so
                    // throwing here leaves isInitializing true.
                    if ( context == null )
                    {
                        throw new IllegalArgumentException( "Context cannot be null." );
                    }

                    try
                    {
                        // Created lazily, once, while holding the lock, so concurrent threads
                        // cannot build two registries.
                        if ( MediationAdapterRegistry.instance == null )
                        {
                            MediationAdapterRegistry.instance = new MediationAdapterRegistry( );
                        }
                        MediationAdapterRegistry.instance.start( context, null );

                        // The service must be connected before serviceClient is used on the next
                        // lines.
                        mobileAdsSettingsManager.connectToService( context );
                        mobileAdsSettingsManager.serviceClient.setInitializationListener( new ServiceInitializationListener( mobileAdsSettingsManager ) );
                        mobileAdsSettingsManager.serviceClient.setAdapterCreator( new MediationAdapterCreator( ) );

                        mobileAdsSettingsManager.serviceClient.initialize( );
                        mobileAdsSettingsManager.serviceClient.handOver( null, ObjectWrapper.wrap( null ) );

                        Objects.requireNonNull( mobileAdsSettingsManager.requestConfiguration );
                        Objects.requireNonNull( mobileAdsSettingsManager.requestConfiguration );

                        // Flags are loaded before FlagValues is read in the condition below.
                        Flag.load(context);
                        // Logged, and completion posted through MainThread.HANDLER, only when both
                        // conditions hold.
                        if ( ( !( FlagValues.INSTANCE.reader.get( Flag.INITIALIZATION_AVAILABLE ) ) ) && ( !( mobileAdsSettingsManager.getVersionString( ).endsWith( "0" ) ) ) )
                        {
                            AdLog.info( "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time." );

                            // A status object is stored so later callers of
                            // getInitializationStatus get a result. The completion is posted
                            // through MainThread.HANDLER, so the listener runs on the main thread
                            // rather than this one.
                            mobileAdsSettingsManager.status = new InitializationStatusImpl( mobileAdsSettingsManager );

                            MainThread.HANDLER.post( new InitializationCompletion( mobileAdsSettingsManager, adLoadingListener ) );
                        }
                    }
                    catch ( RemoteException e )
                    {
                        // Only logged: neither start-up flag is changed here, and the thread ends.
                        AdLog.warn( "MobileAdsSettingManager initialization failed", e );
                    }
                }
            }
        }).start();


        //controllo se password esiste
        SharedPreferences spref = getSharedPreferences( "Sicurezza", MODE_PRIVATE );

        // An empty default means an absent and an empty password both take the no-login branch.
        String password = spref.getString( "Password", "" );
        if ( password.equals( "" ) )
        {
            //nascondo componenti per accedere e proseguo tramite handler con delay
            loginItemsLayout.setVisibility( LinearLayout.GONE );
            // INVISIBLE, unlike GONE, keeps the logo laid out with its real height, which
            // animateLogo's position math reads.
            appLogo.setVisibility( ImageView.INVISIBLE );

            // The Handler is bound to the main looper, so DelayedLoginCheck runs on the UI thread
            // 500 ms later.
            Handler startHandler = new Handler( Looper.getMainLooper( ) );
            startHandler.postDelayed( new DelayedLoginCheck( this ), 500 );
        }
        else
        {
            //ottengo riferimento ai componenti
            passwordField = findViewById( R.id.editxt_login_password );
            loginButton = findViewById( R.id.btn_login );

            //richiedo il focus sul campo password
            passwordField.requestFocus( );

            //imposto listener scrittura
            passwordField.addTextChangedListener( new LoginInputWatcher( this ) );

            //listener bottone
            loginButton.setOnClickListener( new LoginButtonListener( this ) );
        }
    }

    /**
     * Moves the logo down by half the screen height minus its own height; for example, 1920 px
     * screen and a 300 px logo give 960 - 300 = 660 px. The halving is integer division, so 1921
     * also gives 960.
     */
    public final void animateLogo( final ImageView appLogo, boolean noFade )
    {
        //ottengo risoluzione schermo
        DisplayMetrics metrics = getResources( ).getDisplayMetrics( );
        int screenHeight = metrics.heightPixels; //risoluzione in px verticale
        float finalPos = ( float ) ( screenHeight / 2 ) - appLogo.getHeight( );

        //animazione per il logo
        final TranslateAnimation moveAnimation = new TranslateAnimation( 0,0, 0, finalPos );
        moveAnimation.setDuration( 700 );
        moveAnimation.setInterpolator( new AccelerateDecelerateInterpolator( ) );
        // Keeps the logo at its moved position after the slide, until Home starts.
        moveAnimation.setFillAfter( true );

        moveAnimation.setAnimationListener( new Animation.AnimationListener( )
        {
            @Override
            public void onAnimationStart(Animation animation){}

            @Override
            public void onAnimationEnd(Animation animation)
            {
                //avvio activity
                startActivity( new Intent( LoginActivity.this, Home.class ) );
            }

            @Override
            public void onAnimationRepeat(Animation animation){}
        } );

        // With fading, the logo turns VISIBLE as the 200 ms fade starts, and the slide begins only
        // once the fade ends. Without fading, its visibility is left as it is.
        if( !noFade )
        {
            AlphaAnimation fadeAnimation = new AlphaAnimation( 0f, 1f );
            fadeAnimation.setDuration( 200 );
            fadeAnimation.setInterpolator( new AccelerateInterpolator( ) );
            fadeAnimation.setFillAfter( true );

            fadeAnimation.setAnimationListener( new Animation.AnimationListener( )
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    appLogo.setVisibility( ImageView.VISIBLE );
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    appLogo.startAnimation( moveAnimation );
                }

                @Override
                public void onAnimationRepeat(Animation animation){}
            } );

            appLogo.startAnimation( fadeAnimation );
        }
        else //animo solo spostamento
        {
            appLogo.startAnimation( moveAnimation );
        }
    }
}
