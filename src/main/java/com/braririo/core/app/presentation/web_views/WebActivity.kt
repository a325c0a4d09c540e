/*
 * Shows a web page in a CoreDefaultWebView under a toolbar with a title and a back icon, and
 * connects that page to the native app. setup fills the title, hooks the web and chrome client
 * callbacks, registers a MobileAppBridge under the name "mobileApp", and loads the URL from the
 * intent extras, or holds it back when offline. File inputs on the page open a chooser that can
 * also offer the camera when storage and camera permissions are granted; onActivityResult sends
 * the picked file back to the stored ValueCallback. Step events from the bridge update the title
 * and beforeStep, and goBack reads beforeStep to step the page back, finish, or return a step to
 * the caller.
 */
package com.braririo.core.app.presentation.web_views

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.string_utils.CoreStringsTextsUtils
import com.braririo.core.app.commons.url.CoreUrls
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.bridges.BridgeDataModel
import com.braririo.core.app.presentation.bridges.MobileAppBridge
import com.braririo.core.app.presentation.dialogs.CoreSuccessDialog
import com.braririo.core.app.presentation.dialogs.UnknownErrorDialog
import com.braririo.core.app.presentation.web_views.default_web_view.CoreDefaultWebView
import com.braririo.core.app.presentation.web_views.default_web_view.DefaultChromeClient
import com.braririo.core.app.presentation.web_views.default_web_view.DefaultWebViewClient
import com.braririo.kosmo.compressAndSaveFile
import com.braririo.kosmo.of
import com.braririo.kosmo.upperCase

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

import timber.log.Timber

/**
 * Open so that subclasses can override initWebView, beforeStep, isAddCart and
 * onBackActivityDetailsWithAddCart to change how booking steps and back navigation behave.
 */
open class WebActivity : DefaultActivity() {

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_TITLE_TOOLBAR = "KEY_TITLE_TOOLBAR"
        const val PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_AND_CAMERA = 7001
        const val REQUEST_CODE = 1490
        const val KEY_STEP = "KEY_STEP"

        /**
         * The title defaults to an empty string, which initTitle treats the same as having no
         * title.
         */
        fun getCallingIntent(context: Context, url: String, titleToolbar: String = ""): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE_TOOLBAR, titleToolbar)
            return intent
        }

        @JvmStatic
        fun buildArgs(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            return bundle
        }

        @JvmStatic
        fun buildArgs(title: String, url: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_URL, url)
            return bundle
        }
    }

    override val activityLayout: Int
        get() = R.layout.activity_web

    /**
     * Each view is looked up on first access, and the cast throws if the view found has a
     * different type.
     */
    private val imgBack: ImageView by lazy { of(R.id.iconToolbar, this) as ImageView }
    val tvTitle: TextView by lazy { of(R.id.tvTitle, this) as TextView }
    private val containerEmptyCart: ViewGroup by lazy { of(R.id.containerEmptyCart, this) as ViewGroup }
    val defaultWebView: CoreDefaultWebView by lazy { of(R.id.defaultWebView, this) as CoreDefaultWebView }

    /**
     * Created on the first file-chooser request and set back to null when no temp image file can
     * be created, so the next request builds it again.
     */
    private var takePictureIntent: Intent? = null
    private var imageFile: File? = null
    /**
     * fileUpload holds the single-Uri callback from the image chooser, answered for request code
     * 0; filePathCallback holds the multi-Uri callback from the file chooser, answered for request
     * code 1 or when the result is not OK.
     */
    private var fileUpload: ValueCallback<Uri>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Stores "file:" plus the absolute path of the last temp image. It is used as the result when
     * the chooser returns no data after a photo is taken.
     */
    private var cameraPhotoPath: String? = null

    /**
     * Updated on every page start; isWebViewCalendar reads it.
     */
    private var currentUrl: String? = null
    /**
     * Set in initWebView instead of loading the page when no connection is available.
     */
    private var lastUrlToLoad: String? = null

    protected var hasCartItems: Boolean = false
    protected var hasLoadCartFailed: Boolean = false
    /**
     * The step that goBack returns to. UNKNOWN (0) means there is no step, so back navigation uses
     * the web history or finishes.
     */
    protected open var beforeStep: Int = CartStep.UNKNOWN
    /**
     * A URL that ends in ".pdf" gets the DRIVE_VIEWER_PDF prefix, unless it already starts with
     * that prefix. Any other URL is returned unchanged, and a missing extra gives "".
     */
    private val initUrlFromExtras: String
        get() {
            getExtraString(KEY_URL)?.let { url ->
                return if (!url.startsWith(CoreUrls.DRIVE_VIEWER_PDF.value) && url.endsWith(
                        ".pdf"
                    )
                ) {
                    CoreUrls.DRIVE_VIEWER_PDF.value + url
                } else {
                    url
                }
            }

            return ""
        }

    /**
     * Step numbers reported by the bridge. CALENDAR (1) and TICKET_TYPES (2) are booking steps
     * that the page can return to through toBookingStep; isAddCart treats 3 to 5 as add-to-cart
     * results by default.
     */
    @Deprecated("")
    object CartStep {
        const val UNKNOWN: Int = 0
        const val CALENDAR: Int = 1
        const val TICKET_TYPES: Int = 2
        const val ADD_CART_OK: Int = 3
        const val ADD_CART_OVERRIDE: Int = 4
        const val ADD_CART_KO: Int = 5
    }


    /**
     * True when the web view's current URL is a booking or checkout confirmation page; goBack then
     * simply finishes.
     */
    private val isBookingConfirmationDetails: Boolean
        get() {
            return isBookingConfirmed(defaultWebView.url) ||
                    isCheckoutConfirmation(defaultWebView.url)
        }

    /**
     * Checks whether the last non-empty path segment of currentUrl starts with "app". For example,
     * "…/booking/app/" splits into […, "booking", "app", ""]; the trailing "" is dropped, the last
     * segment is "app", and the result is true. A null URL or one without "/" gives false.
     */
    private val isWebViewCalendar: Boolean
        get() {
            currentUrl?.let { url ->
                if (url.contains("/")) {
                    val urlArray = url.split("/".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    return urlArray[urlArray.size - 1].startsWith("app")
                }


            }
            return false
        }

    /**
     * The client hooks in initTitle must be set before initWebView loads the URL, or the first
     * page start would not be recorded in currentUrl.
     */
    override fun setup() {
        initTitle()
        initWebView()
        imgBack.setOnClickListener { view -> if (view is ImageView) goBack() }
    }

    /**
     * Upper-cases only the first character, so "tickets" becomes "Tickets". A missing or empty
     * title clears the text. The casts below require the web view's clients to be
     * DefaultWebViewClient and DefaultChromeClient.
     */
    private fun initTitle() {
        (getExtraString(KEY_TITLE) ?: getExtraString(KEY_TITLE_TOOLBAR))?.takeIf { it.isNotEmpty() }?.let { title ->
            tvTitle.text = title.substring(0, 1).upperCase() + title.substring(1)
        } ?: run {
            tvTitle.text = ""
        }

        (defaultWebView.webClient as DefaultWebViewClient).setOnUrlPageStarted {
            onPageStarted(it)
        }
        (defaultWebView.chromeClient as DefaultChromeClient).setOnOpenImageChooser { valueCallback, acceptType ->
            this.openImageChooser(valueCallback, acceptType)
        }
        (defaultWebView.chromeClient as DefaultChromeClient).setOnShowFileChooser { filePathCallback ->
            this.openFileChooserWithPermissions(filePathCallback)
        }

        (defaultWebView.webClient as DefaultWebViewClient).setOnShouldOverrideUrlLoading { webView, url ->
            if (url == CoreUrls.BASE_URL.value ||
                url == "${CoreUrls.BASE_URL}" + CoreManager.languageUtils.currentLanguage ||
                url == "${CoreUrls.BASE_URL}" + CoreManager.languageUtils.currentLanguage + "/"
            ) {
                showUnknownErrorDialog()
                return@setOnShouldOverrideUrlLoading true
            } else if (url.contains(getString(R.string.url_relative_checkout_empty))) {
                this.finish()
                return@setOnShouldOverrideUrlLoading false
            } else if (isBookingConfirmed(url) || isCheckoutConfirmation(url)) {
                return@setOnShouldOverrideUrlLoading false
            }
            webView.loadUrl(url)
            return@setOnShouldOverrideUrlLoading true
        }
    }

    private fun isCheckoutConfirmation(url: String): Boolean {
        return CoreManager.stringTextUtilsAs(CoreStringsTextsUtils::class.java).isCheckoutConfirmation(url)
    }

    /**
     * The pattern is compiled from a string resource on every call and must match the whole URL,
     * not just part of it.
     */
    private fun isBookingConfirmed(url: String): Boolean {
        return Pattern.compile(getString(R.string.url_pattern_booking_confirmed)).matcher(url)
            .matches()
    }

    private fun showUnknownErrorDialog() {
        UnknownErrorDialog(this).apply {
            setErrorMessage(getString(R.string.error_unknown))
            show()
        }
    }

    /**
     * Any exception thrown while building or showing the dialog is sent to crashlytics instead of
     * being thrown.
     */
    private fun showSuccessDialog() {
        try {
            CoreSuccessDialog(this).apply {
                setBody(getString(R.string.confirm_booking_in_your_email))
                show()
            }
        } catch (e: Exception) {
            CoreManager.crashlytics.recordException(e)
        }
    }

    /**
     * acceptType becomes the request code, but onActivityResult only passes a result to fileUpload
     * for request code 0.
     */
    private fun openImageChooser(valueCallback: ValueCallback<Uri>, acceptType: Int) {
        fileUpload = valueCallback
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "File Chooser"), acceptType)
    }

    private fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: Int) {
        fileUpload = valueCallback
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "File Chooser"), acceptType)
    }

    /**
     * Any callback still waiting is answered with null before it is replaced, so an earlier
     * chooser request is not left without an answer.
     */
    private fun openFileChooserWithPermissions(filePathCallback_: ValueCallback<Array<Uri>>) {
        if (takePictureIntent == null) {
            initTakePictureIntent()
        }
        filePathCallback?.onReceiveValue(null)
        filePathCallback = filePathCallback_

        if (checkTakePhotoPermissions()) {
            showFileChooserWithTakePhotoOrLocalStorage()
        } else {
            requestTakePhotoPermission()
        }
    }

    private fun initTakePictureIntent() {
        takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }

    private fun checkTakePhotoPermissions(): Boolean {
        return checkWriteExternalStoragePermission() && checkCameraPermission()
    }

    private fun checkWriteExternalStoragePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this@WebActivity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkCameraPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this@WebActivity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer comes back in onRequestPermissionsResult under the code 7001.
     */
    private fun requestTakePhotoPermission() {
        val permissions =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ActivityCompat.requestPermissions(
            this@WebActivity,
            permissions,
            PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_AND_CAMERA
        )
    }

    /**
     * The camera is set up only when some app can handle the capture intent. If the temp file
     * cannot be created, the error is logged and recorded along with the start URL, and
     * takePictureIntent is cleared so the chooser shows only the gallery. If no app resolves, this
     * block is skipped.
     */
    private fun showFileChooserWithTakePhotoOrLocalStorage() {
        if (takePictureIntent!!.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                takePictureIntent!!.putExtra("PhotoPath", cameraPhotoPath)
            } catch (ex: IOException) {
                Timber.e(ex, "Unable to create Image File")
                CoreManager.crashlytics.setCustomKey("url", initUrlFromExtras)
                CoreManager.crashlytics.recordException(ex)
            }

            // EXTRA_OUTPUT tells the camera to write into the temp file, which is why a result
            // with no data falls back to cameraPhotoPath.
            if (photoFile != null) {
                cameraPhotoPath = "file:" + photoFile.absolutePath
                takePictureIntent!!.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photoFile)
                )
            } else {
                takePictureIntent = null
            }
        }

        showFileChooserFromLocalStorage(takePictureIntent != null)
    }

    /**
     * The main intent picks an image from local content, and the camera intent is added as an
     * extra initial choice only when showCamera is true. Request code 1 sends the result to the
     * filePathCallback branch.
     */
    private fun showFileChooserFromLocalStorage(showCamera: Boolean) {
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"

        val intentArray: Array<Intent>
        if (showCamera) {
            intentArray = arrayOf(takePictureIntent!!)
        } else {
            intentArray = arrayOf()
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        startActivityForResult(chooserIntent, 1)
    }

    /**
     * A result other than OK answers filePathCallback with null and clears it before any request
     * code is checked; fileUpload is not answered on that path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return
        }
        when (requestCode) {
            0 -> {
                val result = data?.data
                fileUpload!!.onReceiveValue(result)
                fileUpload = null
            }

            // Chooser started by showFileChooserFromLocalStorage
            1 -> {
                var results: Array<Uri>? = null

                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        // If there is not data, then we may have taken a photo
                        if (cameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(cameraPhotoPath))
                        }
                    } else {
                        val dataString = data.dataString
                        if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        }
                    }
                }

                // A photo from the camera gets compressed in place. For example, cameraPhotoPath
                // "file:/…/Pictures/JPEG_x_123.jpg" parses to a path equal to imageFile's absolute
                // path, and that path contains "JPEG" and "jpg", so the file is compressed and the
                // result is replaced with its file Uri.
                results?.let { results_ ->
                    if (imageFile != null && results_[0].path == imageFile!!.absolutePath &&
                        (results_[0].path!!.contains("image") ||
                                results_[0].path!!.contains("JPEG") ||
                                results_[0].path!!.contains("png") ||
                                results_[0].path!!.contains("jpg"))
                    ) {
                        imageFile?.compressAndSaveFile()
                        val compressedUri = Uri.fromFile(imageFile)
                        results_[0] = compressedUri
                    }
                    filePathCallback!!.onReceiveValue(results_)
                } ?: filePathCallback?.onReceiveValue(null)

                // Cleared so that the next chooser request does not answer a callback that was
                // already used.
                filePathCallback = null
            }
        }
    }

    private fun onPageStarted(url: String) {
        currentUrl = url
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    protected open fun initWebView() {
        val mobileAppBridge = MobileAppBridge(this, defaultWebView, { onCartChanged(it) }, {
            setActivityDetailsStep(it)
        })
        defaultWebView.settings.javaScriptEnabled = true
        defaultWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        defaultWebView.addJavascriptInterface(mobileAppBridge, "mobileApp")

        if (CoreManager.networkUtils.isInternetAvailable()) defaultWebView.loadUrl(initUrlFromExtras)
        else lastUrlToLoad = initUrlFromExtras
    }

    /**
     * A null cart removes the stored cart instead of saving an empty one.
     */
    private fun onCartChanged(cartModel: CartModel?) {
        if (cartModel != null) CartManager.setCart(cartModel)
        else CartManager.removeCart()
    }

    /**
     * Runs on the UI thread because it changes the title and may finish the activity. Step 2 sets
     * beforeStep to 1 and step 1 sets it to 0 (UNKNOWN); an add-cart step such as 4 returns right
     * away with that step.
     */
    private fun setActivityDetailsStep(bridgeDataModel: BridgeDataModel) {
        runOnUiThread {
            val step = bridgeDataModel.step
            changeTitle(step)

            if (step == CartStep.CALENDAR || step == CartStep.TICKET_TYPES) {
                beforeStep = step - 1
            } else if (isAddCart(step)) {
                onBackActivityDetailsWithAddCart(step)
            }
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    open fun canGoBack() = defaultWebView.canGoBack()

    /**
     * The checks run in order. A confirmation page finishes without setting a result. No web
     * history and no step finishes with RESULT_CANCELED. Step 1 or 2 calls the page's
     * toBookingStep, updates the title and counts down (2, then 1, then 0). An add-cart step
     * returns that step to the caller, and anything else goes back in the web history.
     */
    fun goBack() {
        if (isBookingConfirmationDetails) {
            this.finish()
        } else if (!defaultWebView.canGoBack() && beforeStep == CartStep.UNKNOWN) {
            setResult(Activity.RESULT_CANCELED)
            this.finish()
        } else if (beforeStep > CartStep.UNKNOWN) {
            if (beforeStep == CartStep.CALENDAR || beforeStep == CartStep.TICKET_TYPES) {
                defaultWebView.loadUrl("javascript:toBookingStep($beforeStep)")
                changeTitle(beforeStep)
                beforeStep -= 1
            } else if (isAddCart(beforeStep)) {
                onBackActivityDetailsWithAddCart(beforeStep)
            } else {
                defaultWebView.goBack()
            }
        } else {
            defaultWebView.goBack()
        }
    }

    /**
     * Returns the step in KEY_STEP with RESULT_OK so the calling screen can react to the
     * add-to-cart outcome.
     */
    open fun onBackActivityDetailsWithAddCart(step: Int) {
        val intent = Intent()
        intent.putExtra(KEY_STEP, step)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Changes the title only on a calendar page and only for steps 1 and 2; for any other step the
     * title stays as it is.
     */
    private fun changeTitle(step: Int) {
        if (isWebViewCalendar) {
            if (step == CartStep.CALENDAR) {
                refreshTitle(getString(R.string.booking_activity_select_date))
            } else if (step == CartStep.TICKET_TYPES) {
                refreshTitle(getString(R.string.booking_activity_select_hour_type_people))
            }
        }
    }

    /**
     * Same as changeTitle(step), except that at TICKET_TYPES the given date becomes the title.
     */
    protected fun changeTitle(step: Int, date: String) {
        if (isWebViewCalendar) {
            if (step == CartStep.CALENDAR) {
                refreshTitle(getString(R.string.booking_activity_select_date))
            } else if (step == CartStep.TICKET_TYPES) {
                refreshTitle(date)
            }
        }
    }

    private fun refreshTitle(title: String) {
        tvTitle.text = title
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        imageFile = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        return imageFile!!
    }

    /**
     * An empty grantResults, as when the request is cancelled, counts as denied. Any denial opens
     * the chooser without the camera, and full approval rebuilds the chooser with the camera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_AND_CAMERA) {
            var permissionsDenied = false
            if (grantResults.size == 0) permissionsDenied = true
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    permissionsDenied = true
                }
            }

            if (!permissionsDenied) {
                showFileChooserWithTakePhotoOrLocalStorage()
            } else {
                showFileChooserFromLocalStorage(false)
            }
        }
    }

    /**
     * Resolves the string resource and then calls the String overload, so a subclass that
     * overrides only that overload changes both.
     */
    protected open fun setTitleToolbar(@StringRes titleRes: Int) {
        setTitleToolbar(getString(titleRes))
    }

    protected open fun setTitleToolbar(title: String) {
        tvTitle.text = title
    }


    /**
     * By default steps 3, 4 and 5 count as add-to-cart; subclasses may change which steps do.
     */
    protected open fun isAddCart(step: Int): Boolean {
        return step == CartStep.ADD_CART_OK ||
                step == CartStep.ADD_CART_OVERRIDE ||
                step == CartStep.ADD_CART_KO
    }
}
