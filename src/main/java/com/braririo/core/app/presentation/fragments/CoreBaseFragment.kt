/*
 * Provides an abstract fragment base that subclasses configure with a layout, permissions and a
 * hidden-work flag, then fill in through setupLayout. onCreateView calls onCreateFragment before
 * inflating, so any configuration made there is in place first. onViewCreated checks permissions
 * without prompting, passes the result to setupLayout and then runs loadCallback. The shared
 * permissions list keeps checked and granted state across verifyPermissions, the activity's
 * permission callback and processPermissions, which splits permissions into optional and needed
 * groups for two overridable hooks. Location tracking starts from the granted hook, on becoming
 * visible and on resume, and stops when the fragment becomes hidden.
 */
package com.braririo.core.app.presentation.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.checkLocationPermissions
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.kosmo.KosmoFragment
import com.braririo.kosmo.prepare
import com.braririo.kosmo.remove

abstract class CoreBaseFragment : KosmoFragment() {

    private var manager: FragmentManager? = null
    /**
     * Layout resource id; 0 means none has been set, and onCreateView throws in that case.
     */
    private var contentView: Int = 0
    protected lateinit var inflater: LayoutInflater
    /**
     * The host activity is cast the first time this is read, so it must not be read before
     * attachment, and a host that is not a BaseActivity fails with a cast exception at that
     * moment.
     */
    val baseActivity: BaseActivity
            by lazy {
                activity as BaseActivity
            }

    /**
     * verifyPermissions and permissionsResult change the checked and granted values of these same
     * models, so their state carries over between calls.
     */
    val permissions = mutableListOf<PermissionModel>()

    /**
     * When true, initTracking starts location tracking even while the fragment is not visible.
     */
    private var canWorkHidden: Boolean = false

    /**
     * Passed to askForPermissions and compared in permissionsResult; results that arrive with any
     * other code are ignored.
     */
    private val requestCode = 1234

    private var networkReceiver: BroadcastReceiver? = null

    /**
     * Define fragment Xml file for layout
     */
    fun withViews(layout: Int) {
        this.contentView = layout
    }

    /**
     * Define permissions for this fragment
     */
    fun withPermissions(vararg permissionList: PermissionModel) {
        // Models are appended, so calling this twice with the same model keeps both entries.
        permissions.addAll(permissionList)
    }

    /**
     * Help to define if fragment can work while is hidden
     */
    fun canWorkHidden(canWorkHidden: Boolean) {
        this.canWorkHidden = canWorkHidden
    }

    /**
     * This method is called before setup layout if you want to define any global variable / setup before onViewCreated
     */
    protected abstract fun onCreateFragment()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        prepare()
    }

    override fun onDetach() {
        // remove() runs before super.onDetach, while prepare() in onAttach runs after
        // super.onAttach.
        remove()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Stores the fragment manager only when one exists; a null value leaves the earlier
        // reference in place.
        if (fragmentManager != null) {
            val fragmentManager = fragmentManager
            manager = fragmentManager
        }

        this.inflater = inflater
        // onCreateFragment runs before the layout check, so a subclass may call withViews there
        // and still pass it.
        onCreateFragment()
        if (contentView != 0) {
            return inflater.inflate(
                contentView,
                container, false
            )
        } else
            throw Exception("Fragment content view not defined yet")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false only evaluates the permissions; no system prompt is shown while the view
        // is being created.
        setupLayout(view, layoutInflater, verifyPermissions(false))
        loadCallback()
    }

    /**
     * Called when your fragment layout is ready to set UI properties and callback functions
     * if @param Boolean is true, permissions are already accepted. If is false but doesn't have prohibited permissions, then is also ready
     */
    protected abstract fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean)

    /**
     * This method is called after onViewCreated and setupLayout
     */
    internal var loadCallback: () -> Unit = {}

    open var titleFragment: String = ""

    @JvmOverloads
    protected fun getArgumentBoolean(key: String, default: Boolean = false): Boolean {
        var result: Boolean = default
        if (argumentsContainsKey(key)) {
            // This line is reached only when arguments is non-null and contains the key, so the
            // non-null assertion holds.
            result = arguments!!.getBoolean(key)
        }
        return result
    }

    @JvmOverloads
    protected fun getArgumentInt(key: String, default: Int = -1): Int {
        var result: Int = default
        if (argumentsContainsKey(key)) {
            result = arguments!!.getInt(key)
        }
        return result
    }

    @JvmOverloads
    protected fun getArgumentString(key: String, defaultValue: String = ""): String? {
        var result: String? = defaultValue
        if (argumentsContainsKey(key)) {
            // getString can return null for a key that is present, so the result stays nullable
            // despite the non-null default.
            result = arguments!!.getString(key)
        }
        return result
    }

    private fun argumentsContainsKey(key: String) = (arguments != null && arguments!!.containsKey(key))

    /**
     * Returns true when the list is empty, or when no prompt is needed, or when prompting is
     * needed but every required permission is already granted. For example, one optional ungranted
     * permission that should be asked plus one granted required permission triggers a request and
     * returns true.
     */
    protected fun verifyPermissions(requestPermissions: Boolean = true): Boolean {
        var result = false
        if (permissions.isEmpty()) {
            result = true
        } else {
            val permissionsNotified = mutableListOf<PermissionModel>()
            val permissionsRequired = mutableListOf<PermissionModel>()
            val permissionsChecked = mutableListOf<PermissionModel>()
            permissions.forEach { permissionModel ->
                if (permissionModel.checked && !permissionModel.granted && !permissionModel.optional) {
                    permissionsChecked.add(permissionModel)
                } else {
                    permissionModel.checked = true
                    permissionModel.verifyWith(baseActivity)
                    if (permissionModel.shouldBeAsked())
                        permissionsNotified.add(permissionModel)
                    if (permissionModel.granted == false && permissionModel.optional == false) {
                        permissionsRequired.add(permissionModel)
                    }
                }
            }
            // If any such denied required permission exists, the request step is skipped and the
            // method returns false.
            if (!permissionsChecked.isEmpty()) {
                processPermissions()
            } else {
                if (permissionsNotified.isEmpty()) {
                    processPermissions()
                    result = true
                } else {
                    if (requestPermissions) {
                        baseActivity.askForPermissions(
                            requestCode,
                            permissionsNotified
                        ) { requestCode, permissions, grantResult ->
                            permissionsResult(
                                requestCode,
                                permissions,
                                grantResult
                            )
                        }
                        // Models are marked as asked right after the request is issued, before the
                        // user answers.
                        permissionsNotified.forEach { it.asked() }
                    }
                    result = permissionsRequired.isEmpty()
                }
            }
        }
        return result
    }

    private fun permissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty permissions array leads to a re-evaluation without prompting instead of
        // updating individual models.
        if (permissions.isNullOrEmpty()) {
            verifyPermissions(false)
        } else {
            if (requestCode == this.requestCode) {
                for ((index, permission) in permissions.withIndex()) {
                    // Each returned name sets granted on the first model with that name, and names
                    // not in the list are skipped. grantResults is read at the same index as
                    // permissions.
                    this.permissions.firstOrNull { it.name == permission }?.granted =
                        (grantResults[index] == PackageManager.PERMISSION_GRANTED)
                }

                processPermissions()
            }
        }
    }

    /**
     * Each model is re-verified against the activity before sorting, so grant changes made
     * elsewhere are picked up. grantedPermissions is always called before missingPermissions, even
     * when the lists are empty.
     */
    private fun processPermissions() {
        val optionalGranted = mutableListOf<PermissionModel>()
        val optionalMissing = mutableListOf<PermissionModel>()
        val neededGranted = mutableListOf<PermissionModel>()
        val neededMissing = mutableListOf<PermissionModel>()

        permissions.forEach {
            it.verifyWith(baseActivity)
            if (it.optional) {
                if (it.granted)
                    optionalGranted.add(it)
                else
                    optionalMissing.add(it)
            } else {
                if (it.granted)
                    neededGranted.add(it)
                else
                    neededMissing.add(it)
            }
        }

        grantedPermissions(optionalGranted, neededGranted)
        missingPermissions(optionalMissing, neededMissing)
    }

    /**
     * The default implementation starts location tracking, so an override that does not call super
     * drops that behaviour.
     */
    open fun grantedPermissions(optional: List<PermissionModel>, needed: List<PermissionModel>) {
        initTracking()
    }

    open fun missingPermissions(optional: List<PermissionModel>, needed: List<PermissionModel>) {}

    /* Events */
    protected val isHighResolution: Boolean =
        CoreManager.contextLambda().resources.displayMetrics.heightPixels >= 1300

    open fun showLoading() {
        setLoading(true)
    }

    open fun hideLoading() {
        setLoading(false)
    }

    /**
     * Delegates to the host activity, so it needs the fragment to be attached.
     */
    fun setLoading(value: Boolean) {
        baseActivity.setLoading(value)
    }

    override fun onBecomesVisible() {
        Log.i("kosmoFragment", "visible " + javaClass.simpleName)
        // Unlike onViewCreated, this may show a permission prompt each time the fragment becomes
        // visible.
        verifyPermissions()
        initTracking()
    }

    override fun onBecomesHidden() {
        Log.i("kosmoFragment", "hidden " + javaClass.simpleName)
        stopTracking()
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }


    /* LOCATION TRACK */

    // The activity stops tracking when it pauses; a fragment still shown starts it again.
    override fun onResume() {
        super.onResume()
        initTracking()
    }

    private fun initTracking() {
        if (activity != null && activity is BaseActivity) {
            // Tracking starts only when checkLocationPermissions passes for this fragment's list
            // and the fragment is visible or allowed to work hidden. Each start replaces the
            // activity's locationCallback, so updates are routed to this fragment's
            // locationChanged.
            if (activity!!.checkLocationPermissions(permissions) && (canWorkHidden || visible)) {
                (activity as BaseActivity).locationCallback = { location ->
                    locationChanged(
                        location
                    )
                }
                // The tracking request is set up through the lambda with a smallest displacement
                // of 1000F.
                CoreManager.locationProvider.startTrack(activity as BaseActivity) { it.setSmallDisplacement(1000F) }
            }
        }
    }

    private fun stopTracking() {
        if (activity != null && activity is BaseActivity) {
            // Stops tracking through the activity; the activity's locationCallback is left as it
            // is.
            CoreManager.locationProvider.stopTrack(activity as BaseActivity)
        }
    }

    /**
     * Receives each update while this fragment's callback is set on the activity; the default does
     * nothing.
     */
    open fun locationChanged(location: Location) {

    }

    /* NETWORK */

    private fun initNetworkReceiver() {
        // Builds and stores the receiver. On each broadcast it checks internet availability and
        // calls the matching hook below.
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!CoreManager.networkUtils.isInternetAvailable()) {
                    onInternetNotAvailable()
                }
                if (CoreManager.networkUtils.isInternetAvailable()) {
                    onInternetAvailable()
                }
            }
        }
    }

    /**
     * Override to react when a broadcast finds no internet connection.
     */
    open fun onInternetNotAvailable() {
        // Implements listener
    }

    /**
     * Override to react when a broadcast finds an internet connection available.
     */
    open fun onInternetAvailable() {
        // Implements listener
    }
}
