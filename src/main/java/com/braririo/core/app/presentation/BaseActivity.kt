/*
 * Base activity that ties the Android lifecycle to CoreManager services: it supplies its fragment
 * manager, plays transition animations read from the intent, watches connectivity, and starts or
 * stops location tracking. onCreate runs a fixed sequence that ends with the subclass's setup and
 * then permission verification, so withPermissions must be called before or inside setup for those
 * permissions to be checked at creation. Permission results come back through
 * onRequestPermissionsResult into the stored permissionsCallback, then permissionsResult, then
 * processPermissions. processPermissions sorts the permissions into granted or missing, optional
 * or needed, and calls the grantedPermissions and missingPermissions hooks. The network receiver
 * is built once in onCreate, registered in onStart and unregistered in onStop; tracking starts in
 * onResume and stops in onPause.
 */
package com.braririo.core.app.presentation

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.checkLocationPermissions
import com.braririo.core.app.commons.loading.CoreLoading
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.commons.snackbar.SnackUtils
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import org.jetbrains.anko.doAsync

/**
 * Subclasses provide activityLayout and setup, and may override the connectivity hooks and the
 * permission hooks.
 */
abstract class BaseActivity : AbsActivity() {

    companion object {
        /**
         * Intent extra key whose serializable value is cast to CoreActivityTransitions in
         * setTransitionFromBundle.
         */
        const val KEY_TRANSITION = "KEY_TRANSITION"
    }

    /**
     * Assigned in initNetworkReceiver during onCreate, so it is already set when onStart registers
     * it.
     */
    private var networkReceiver: BroadcastReceiver? = null

    //region Fields

    private var activityTransitions: CoreActivityTransitions? = null

    //endregion

    private var requestingLocationUpdates = false

    /**
     * Bundle key under which requestingLocationUpdates is saved in onSaveInstanceState and read
     * back in updateValuesFromBundle.
     */
    private val requestingLocationStateKey = "location_status"

    //region Permissions

    private var permissionsCallback: (Int, Array<out String>, IntArray) -> Unit = defaultPermissionCallback()
    /**
     * Invoked by locationChanged; it starts as a no-op lambda, so location updates do nothing
     * until something in the module replaces it.
     */
    internal var locationCallback: ((Location) -> Unit) = defaultLocationCallback()

    /**
     * Filled by withPermissions. verifyPermissions and permissionsResult change each item's
     * checked and granted flags in place.
     */
    private val permissions = mutableListOf<PermissionModel>()

    //endregion

    protected val isDeepLink: Boolean
        get() = getExtraBoolean("is_deep_link_flag", false)

    /**
     * Null when the intent has no extras or no "deep_link_uri" entry.
     */
    protected val deepLinkUri: String?
        get() = getExtraString("deep_link_uri")

    //region LifeCycle

    protected abstract val activityLayout: Int
    /**
     * Runs after the layout, the network receiver and the location provider are set up, and before
     * permission verification.
     */
    protected abstract fun setup()

    open var name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores a lambda returning this activity's fragment manager; onResume stores it again so
        // the most recently resumed activity's manager is supplied.
        CoreManager.setFragmentManagerLambda { supportFragmentManager }
        updateValuesFromBundle(savedInstanceState)
        // The transition must be read from the intent before initEnterTransition; otherwise
        // activityTransitions is still null and no enter animation plays.
        setTransitionFromBundle()
        initEnterTransition()
        setupLayout()
        initNetworkReceiver()
        CoreManager.locationProvider.locationProviderSupport(this)
        setup()
        // With an empty list nothing is verified and no permission hook fires from onCreate.
        if (permissions.isNotEmpty()) {
            verifyPermissions()
        }
    }

    override fun onDestroy() {
        // Detaches from the location provider before the superclass tears the activity down.
        CoreManager.locationProvider.cleanLocationProviderSupport(this)
        super.onDestroy()
    }

    protected fun getParentOwner(): LifecycleOwner = this

    private fun updateValuesFromBundle(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        // When the key is absent, requestingLocationUpdates keeps its current value.
        if (savedInstanceState.keySet().contains(requestingLocationStateKey)) {
            requestingLocationUpdates = savedInstanceState.getBoolean(requestingLocationStateKey)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(requestingLocationStateKey, requestingLocationUpdates)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
    }

    override fun onResume() {
        super.onResume()
        CoreManager.setFragmentManagerLambda { supportFragmentManager }

        initTracking()
    }

    override fun onPause() {
        // Tracking stops before super.onPause; the exit animation is applied afterwards.
        stopTracking()
        super.onPause()
        initExitTransition()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkReceiver)
    }

    protected open fun setupLayout() {
        // A value of 0 or less skips setContentView, leaving the content view to an override or to
        // setup.
        if (activityLayout > 0) setContentView(activityLayout)
    }

    /**
     * Appends without removing duplicates; a name listed twice gives two models that are verified
     * separately.
     */
    fun withPermissions(vararg permissionList: PermissionModel) {
        permissions.addAll(permissionList)
    }

    //endregion

    //region Fragments

    protected fun setFragment(containerView: View, fragment: Fragment) {
        setFragment(containerView.id, fragment)
    }

    protected fun setFragment(viewId: Int, fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(viewId, fragment)
        // commitNow runs the replace synchronously, so getFragment finds the new fragment as soon
        // as this returns.
        fragmentTransaction.commitNow()
    }

    protected fun getFragment(viewId: Int): Fragment? {
        return supportFragmentManager.findFragmentById(viewId)
    }

    //endregion

    //region Transitions

    private fun setTransitionFromBundle() {
        try {
            if (intent != null && intent.hasExtra(KEY_TRANSITION)) {
                // A wrong type fails the cast, and the catch below turns that failure into a null
                // activityTransitions instead of a crash.
                activityTransitions = intent.extras!!.getSerializable(KEY_TRANSITION) as CoreActivityTransitions
            }
        } catch (exception: Exception) {

            activityTransitions = null
        }
    }

    fun setActivityTransitions(activityTransitions: CoreActivityTransitions) {
        this.activityTransitions = activityTransitions
    }

    private fun initEnterTransition() {
        activityTransitions?.let {
            // The enter animation pair is applied once during onCreate; the end pair is applied on
            // every onPause.
            setAnimationTransition(it.animInitEnter, it.aniInitExit)
        }
    }

    private fun initExitTransition() {
        activityTransitions?.let {
            setAnimationTransition(it.animEndEnter, it.animEndExit)
        }
    }

    private fun setAnimationTransition(enter: Int, exit: Int) {
        overridePendingTransition(enter, exit)
    }

    //endregion

    //region Extras management

    protected fun getExtra(key: String): Any? {
        var result: Any? = null

        if (extrasContainsKey(key)) {
            result = intent.extras!!.get(key)
        }

        return result
    }

    @JvmOverloads
    protected fun getExtraInt(key: String, defaultValue: Int = 0): Int {
        var result = defaultValue

        if (extrasContainsKey(key)) {
            // Once the key is present, Bundle.getInt returns 0 rather than defaultValue if the
            // stored value is not an Int; the Long and Double getters behave the same way.
            result = intent.extras!!.getInt(key)
        }

        return result
    }

    @JvmOverloads
    protected fun getExtraLong(key: String, defaultValue: Long = 0L): Long {
        var result = defaultValue

        if (extrasContainsKey(key)) {
            result = intent.extras!!.getLong(key)
        }

        return result
    }

    @JvmOverloads
    protected fun getExtraDouble(key: String, defaultValue: Double = 0.0): Double {
        var result = defaultValue

        if (extrasContainsKey(key)) {
            result = intent.extras!!.getDouble(key)
        }

        return result
    }

    protected fun getExtraString(key: String): String? {
        // When extras exist but the key is missing, this returns null from inside the let block.
        intent?.extras?.let {
            return it.getString(key)
        }
        return null
    }

    protected fun getExtraString(key: String, defaultValue: String): String {
        var result = defaultValue
        intent?.extras?.let {
            // The elvis operator also covers a key that is present but mapped to null.
            result = it.getString(key, defaultValue)
                ?: defaultValue
        }
        return result
    }

    @JvmOverloads
    protected fun getExtraBoolean(key: String, defaultValue: Boolean = false): Boolean {
        var result = defaultValue

        if (extrasContainsKey(key)) {
            // The current result, which is defaultValue, is passed as the fallback for a value of
            // the wrong type.
            result = intent.extras!!.getBoolean(key, result)
        }

        return result
    }

    protected open fun extrasContainsKey(key: String): Boolean {
        // hasExtras is evaluated first, so the extras are non-null when dereferenced.
        return hasExtras() && intent.extras!!.containsKey(key)

    }

    private fun hasExtras(): Boolean {
        return intent != null && intent.extras != null
    }

    protected fun removeExtras(vararg keys: String) {
        if (hasExtras()) {
            keys.forEach { intent.removeExtra(it) }
        }
    }

    //endregion

    //region Permissions

    internal fun askForPermissions(requestCode: Int, permissions: List<PermissionModel>, permissionsCallback: (Int, Array<out String>, IntArray) -> Unit) {
        // Overwrites any earlier callback; only the most recent request's handler receives
        // results.
        this.permissionsCallback = permissionsCallback
        val permissionsArray = permissions.map { it.name }.toTypedArray()
        ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The stored callback is invoked on every result, whatever its request code; filtering
        // happens in permissionsResult.
        permissionsCallback.invoke(requestCode, permissions, grantResults)
    }

    private fun verifyPermissions(): Boolean {
        if (permissions.isEmpty()) {
            return true
        }

        val askList = mutableListOf<PermissionModel>()
        val grantedNeededList = mutableListOf<PermissionModel>()
        val missingNeededList = mutableListOf<PermissionModel>()

        permissions.forEach { item ->
            if (!item.checked || item.granted || item.optional) {
                item.checked = true
                item.verifyWith(this)

                if (item.shouldBeAsked()) {
                    askList.add(item)
                }

                // Despite the list's name, it collects needed permissions that are not granted;
                // the method returns true only when this list is empty.
                if (!item.granted && !item.optional) {
                    grantedNeededList.add(item)
                }
            } else {
                missingNeededList.add(item)
            }
        }

        if (missingNeededList.isNotEmpty()) {
            processPermissions()
            return false
        }

        // When nothing needs asking, the hooks fire at once and verification reports success.
        if (askList.isEmpty()) {
            processPermissions()
            return true
        }

        // Uses the fixed requestCode so permissionsResult can recognize the reply.
        askForPermissions(
                requestCode = requestCode,
                permissions = askList,
                permissionsCallback = { requestCode, permissions, grantResult ->
                    permissionsResult(requestCode, permissions, grantResult)
                })

        // Each model is marked as asked only after the system request has been issued.
        askList.forEach { permission ->
            permission.asked()
        }

        return grantedNeededList.isEmpty()
    }

    private fun permissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The system delivers empty arrays when a request is interrupted, so verification is
        // simply run again.
        if (permissions.isEmpty()) {
            verifyPermissions()
            return
        }

        // Replies carrying any other request code are ignored.
        if (requestCode != this.requestCode) return

        var index = 0
        for (permission in permissions) {
            // grantResults is read in parallel with permissions by index; for example, index 1
            // pairs the second name with the second result.
            val allow = grantResults[index] == PackageManager.PERMISSION_GRANTED

            // A name with no matching model is ignored; with duplicate models only the first one
            // is updated.
            this.permissions.firstOrNull { it.name == permission }?.granted = allow

            index++
        }

        processPermissions()
    }

    /**
     * Shared by the request in verifyPermissions and the check in permissionsResult.
     */
    private val requestCode = 1234

    open fun grantedPermissions(optional: List<PermissionModel>, needed: List<PermissionModel>) {
        // The default starts tracking, which still requires checkLocationPermissions to pass; an
        // override that skips super does not start tracking here.
        initTracking()
    }

    open fun locationChanged(location: Location) {
        locationCallback.invoke(location)
    }

    /**
     * No-op by default; override to react to permissions that were refused.
     */
    open fun missingPermissions(optional: List<PermissionModel>, needed: List<PermissionModel>) {

    }

    //region Utils

    private fun List<PermissionModel>.hasPermissions(vararg permissions: String): Boolean {
        // Returns true only if every given name has a model in the list; with no names it returns
        // true.
        var correct = true

        permissions.forEach {
            val model = this.firstOrNull { item -> item.name == it }

            if (model == null) {
                correct = false
            }
        }

        return correct
    }

    //endregion

    //endregion

    //region Network

    private fun initNetworkReceiver() {
        networkReceiver = object : BroadcastReceiver() {

            override
            fun onReceive(context: Context, intent: Intent) {
                // Availability is queried separately for each branch.
                if (!CoreManager.networkUtils.isInternetAvailable()) {
                    SnackUtils.show(this@BaseActivity, SnackUtils.SnackType.CONNECTION_LOST)
                    onInternetNotAvailable()
                }
                if (CoreManager.networkUtils.isInternetAvailable()) {
                    SnackUtils.hide(this@BaseActivity, SnackUtils.SnackType.CONNECTION_LOST)
                    onInternetAvailable()
                    // Queued calls are retried only after the subclass and fragment hooks have
                    // run.
                    executeEnqueueCalls()
                }
            }
        }
    }

    protected open fun onInternetAvailable() {
        // Only fragments held directly by this activity's fragment manager are notified; nested
        // child fragments are not reached from here.
        val listCoreFragments = supportFragmentManager
                .fragments
                .filterIsInstance(CoreBaseFragment::class.java)
        listCoreFragments.forEach { fragment ->
            fragment.onInternetAvailable()
        }
    }

    protected open fun onInternetNotAvailable() {
        val listCoreFragments = supportFragmentManager
                .fragments
                .filterIsInstance(CoreBaseFragment::class.java)
        listCoreFragments.forEach { fragment ->
            fragment.onInternetNotAvailable()
        }
    }

    private fun executeEnqueueCalls() {
        // Each queued source is retried on its own background task through Anko's doAsync, so
        // retries do not block the receiver.
        val list = CoreManager.apiManager.getEnqueueSources<Any?, Any?>()
        list.forEach { retrofitSource ->
            doAsync {
                retrofitSource.retry()
            }
        }
    }

    //endregion

    //region Loading

    fun setLoading(value: Boolean) {
        // true shows the CoreLoading indicator for this activity; false hides it.
        if (value)
            CoreLoading.show(this)
        else if (!value)
            CoreLoading.hide(this)
    }
    //endregion

    private fun defaultPermissionCallback() =
        { _: Int, _: Array<out String>, _: IntArray ->

        }

    /**
     * No-op default so locationChanged is harmless before a real callback is set.
     */
    private fun defaultLocationCallback() =
        { _: Location ->

        }

    /**
     * Re-verifies every model and then calls both hooks, always granted first; a hook can receive
     * empty lists.
     */
    private fun processPermissions() {
        val grantedNeededList = mutableListOf<PermissionModel>()
        val grantedOptionalList = mutableListOf<PermissionModel>()
        val missingOptionalList = mutableListOf<PermissionModel>()
        val missingNeededList = mutableListOf<PermissionModel>()

        permissions.forEach { permission ->
            permission.verifyWith(this)
            if (permission.optional) {
                if (permission.granted) {
                    grantedOptionalList.add(permission)
                } else {
                    missingOptionalList.add(permission)
                }
            } else {
                if (permission.granted) {
                    grantedNeededList.add(permission)
                } else {
                    missingNeededList.add(permission)
                }
            }
        }

        grantedPermissions(grantedOptionalList, grantedNeededList)
        missingPermissions(missingOptionalList, missingNeededList)
    }

    //region Location

    private fun initTracking() {
        // Tracking is skipped unless checkLocationPermissions accepts the declared permissions.
        if (!checkLocationPermissions(permissions)) {
            return
        }
        // The empty lambda ignores the tracking callback.
        CoreManager.locationProvider.startTrack(this) { }
    }

    private fun stopTracking() {
        // Called on every onPause, whether or not tracking was started.
        CoreManager.locationProvider.stopTrack(this)
    }

    //endregion

}
