/*
 * Login screen that binds the base login activity's abstract views to this layout and adds Google,
 * Facebook and sign-up buttons. Google sign-in is two-phase: the first tap only builds the API
 * client, and the showGoogleSignIn flag carries that tap until onConnected fires and opens the
 * sign-in intent. Request codes 1859, 1860 and Facebook's codes return through onActivityResult,
 * which hands them to AuthViewModel via ViewModelHelper. Auth results come back through the
 * authViewModel.user observer to the base class handler.
 */
package com.braririo.modules.log_in.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.app.components.ViewModelHelper
import com.braririo.core.app.components.loadRandomBackground
import com.braririo.core.modules.log_in.presentation.CoreAbsLogInActivity
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel
import com.braririo.kosmo.KosmoViewModel
import com.braririo.kosmo.of
import com.braririo.kosmo.string
import com.braririo.modules.user.domain.AuthViewModel
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class LogInActivity : CoreAbsLogInActivity() {

    /**
     * Each view lookup is deferred until first access, so the id is resolved against the content
     * view set at that moment rather than at construction.
     */
    override val rootContainer: RelativeLayout by lazy { R.id.rootView.of(this) }

    override val nestedScroll: NestedScrollView by lazy { R.id.nestedScroll.of(this) }

    override val containerLogIn: LinearLayout by lazy {
        R.id.containerLogIn.of(
            this
        )
    }

    override val containerResetPassword: LinearLayout by lazy {
        R.id.containerResetPassword.of(
            this
        )
    }

    override val inputEmail: TextInputLayout by lazy { R.id.inputEmail.of(this) }

    override val edtEmail: TextInputEditText by lazy { R.id.edtEmail.of(this) }

    override val inputEmailForgot: TextInputLayout by lazy {
        R.id.inputEmailForgot.of(this)
    }

    override val edtEmailForgot: TextInputEditText by lazy {
        R.id.edtEmailForgot.of(this)
    }

    override val inputPassword: TextInputLayout by lazy {
        R.id.inputPassword.of(this)
    }

    override val edtPassword: TextInputEditText by lazy { R.id.edtPassword.of(this) }

    override val btnSignIn: MaterialButton by lazy {
        R.id.btnSignIn.of(this)
    }

    override val btnSendForgotPassword: MaterialButton by lazy {
        R.id.btnSendForgotPassword.of(this)
    }

    override val tvForgotPassword: TextView by lazy {
        R.id.tvForgotPassword.of(this)
    }

    override val imgBack: ImageView by lazy { R.id.imgBack.of(this) }

    private val btnFacebook: ViewGroup by lazy { R.id.btnFacebook.of(this) }

    private val btnGoogle: ViewGroup by lazy { R.id.btnGoogle.of(this) }

    private val btnSignUp: MaterialButton by lazy { R.id.btnSignUp.of(this) }

    /**
     * No synchronization is used; in this class the value is read only from
     * initAuthViewModelObserver.
     */
    private val authViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        // Kosmo view models get access to the hosting activity
        if (viewModel is KosmoViewModel) {
            // The view model gets a lambda returning this activity rather than a stored reference.
            viewModel.setActivity { this }
        }
        viewModel
    }

    override fun setBackground(img: ImageView) {
        img.loadRandomBackground()
    }

    override val activityLayout: Int = R.layout.activity_log_in

    override fun setup() {
        // Base setup runs first, then the Google, Facebook and sign-up click handlers are added.
        super.setup()
        initOnClickGoogle()
        initOnClickFacebook()
        initOnClickSignUp()
    }

    override fun initAuthViewModelObserver() {
        // The observer is bound to this activity's lifecycle, and every emitted user value is
        // forwarded to the base handler.
        authViewModel.user.observe(this) {
            handleCallAuthViewModelObserver(it)
        }
    }

    override fun callLogIn(email: String, password: String) {
        // This uses the ViewModelHelper lookup keyed by AuthViewModel::class and this activity,
        // the same one used by the Facebook and activity-result paths and released in stopObserve.
        ViewModelHelper.viewModel(AuthViewModel::class, { this }).login(email, password)
    }

    override fun onStart() {
        super.onStart()
        connectGoogleApiClient()
    }

    private fun connectGoogleApiClient() {
        // Before the first Google tap the client does not exist, so nothing connects; after that
        // it is reconnected on every start.
        if (::googleApiClient.isInitialized)
            googleApiClient.connect()
    }

    private lateinit var googleApiClient: GoogleApiClient

    private var showGoogleSignIn = false

    private fun initOnClickGoogle() {
        btnGoogle.setOnClickListener { v ->
            if (v !is ViewGroup) return@setOnClickListener

            // The flag is set before building the client so that onConnected, which arrives later,
            // knows a tap is waiting.
            showGoogleSignIn = true
            if (!::googleApiClient.isInitialized) {
                // The first tap only builds the client, and the sign-in intent is launched later
                // from onConnected.
                initGoogleSignIn()
            } else {
                if (!googleApiClient.isConnected) {
                    // With no live connection the intent is started directly, with no sign-out
                    // first.
                    val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
                    startActivityForResult(signInIntent, 1859)
                    showGoogleSignIn = false
                } else {
                    // With a live connection the code signs out first, then launches the intent.
                    sigInGoogleApiConnected()
                    showGoogleSignIn = false
                }
            }

        }
    }

    private fun sigInGoogleApiConnected() {
        // The intent is started only inside the sign-out callback, so it always follows the
        // completed sign-out.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback {
            val signInIntent =
                Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
            startActivityForResult(signInIntent, 1859)
        }
    }

    private fun initGoogleSignIn() {
        if (!::googleApiClient.isInitialized) {
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.config_google_server_client_id))
                    .requestEmail()
                    .build()

            // enableAutoManage ties connect and disconnect to this activity's lifecycle, and its
            // empty listener ignores connection failures.
            googleApiClient =
                GoogleApiClient.Builder(this@LogInActivity)
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {

                        override fun onConnected(bundle: Bundle?) {
                            // Without a pending tap, for example on a reconnect from onStart, a
                            // connection opens no sign-in screen.
                            if (!showGoogleSignIn) return
                            sigInGoogleApiConnected()
                            showGoogleSignIn = false
                        }

                        override fun onConnectionSuspended(i: Int) {}

                    })
                    .enableAutoManage(this@LogInActivity) { }
                    .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                    .build()
        }
    }

    private fun initOnClickFacebook() {
        btnFacebook.setOnClickListener { v ->
            if (v !is ViewGroup) return@setOnClickListener

            // Any existing Facebook session is logged out before a fresh login asks for
            // FACEBOOK_PERMISSIONS.
            LoginManager.getInstance().logOut()
            LoginManager.getInstance()
                .logInWithReadPermissions(this, CoreAbsAuthViewModel.FACEBOOK_PERMISSIONS)

            // socialAuthFacebook is called right after the login is started, with a translated
            // string resource as its argument.
            ViewModelHelper.viewModel(AuthViewModel::class, { this })
                .socialAuthFacebook(string(R.string.city_name_translated_image))

        }
    }

    private fun initOnClickSignUp() {
        btnSignUp.setOnClickListener { v ->
            if (v !is MaterialButton) return@setOnClickListener
            navigator.navigateSignUp(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only Google's 1859 or 1860 and Facebook's own request codes are forwarded, and all
            // other results are ignored here.
            requestCode == 1859 || requestCode == 1860 || FacebookSdk.isFacebookRequestCode(
                requestCode
            ) -> onLoginSocialActivityResult(requestCode, resultCode, data!!)
        }

    }

    private fun onLoginSocialActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        ViewModelHelper.viewModel(AuthViewModel::class, { this }).onActivityResult(requestCode, resultCode, data)
    }

    override fun stopObserve() {
        // This drops the AuthViewModel entry that ViewModelHelper holds for this activity, the
        // counterpart of the lookups above.
        ViewModelHelper.forget(AuthViewModel::class, { this })
    }

    companion object {

        /**
         * This is the intent other screens use to open this activity.
         */
        fun getCallingIntent(context: Context) = Intent(context, LogInActivity::class.java)

    }

}
