/*
 * A full-screen dialog that filters activities by price range, duration range and category, and
 * reports each change to a host callback. setData fills the two range bars and builds one checkbox
 * per category. It does this on its first call, and again only when reset is true. setActivities
 * stores the current results and recomputes the bounds from them, except right after the user has
 * dragged a range bar. Every change recounts the active filters, which drives the reset link and
 * the number passed to setNumberOfFilters. The bounds captured on the first setData are kept and
 * reused whenever a category is toggled.
 */
package com.braririo.core.modules.braririo_activities.presentation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.appyvet.materialrangebar.RangeBar
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.buildDuration
import com.braririo.core.app.commons.extensions.buildPriceTextSymbol
import com.braririo.core.app.presentation.dialogs.CoreBaseDialogFullScreen
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.kosmo.of
import com.braririo.kosmo.toPxIn

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor

class CoreFilterActivitiesDialog (
	context: Context,
	private val callback: FilterActivitiesCallback
) : CoreBaseDialogFullScreen (context) {

	companion object {
		/**
		 * Same value as the literal -9 used by the selected min/max fields below and by the hide
		 * check in showMinMaxPrice.
		 */
		const val INVALID_VALUE = -9
		const val KEY_CITY_URL = "KEY_CITY_URL"
		/**
		 * Passed to setConnectingLineWeight in setStyleRange for both range bars.
		 */
		const val RANGE_BAR_CONNECTING_LINE_WEIGHT = 4.5f
		const val RANGE_BAR_TICK_HEIGHT = 0
		const val REQUEST_CODE_FILTERS = 1
	}

	/**
	 * Views are looked up in the dialog's view on first access, and LazyThreadSafetyMode.NONE does
	 * no locking, so these must only be read from the main thread.
	 */
	private val btnSeeAllActivities: Button by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<Button>(R.id.btnSeeAllActivities) }
	private val tvResetFilters: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.tvResetFilters) }

	private val containerCategories: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<LinearLayout>(R.id.containerCategories) }
	private val linearCategories: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<LinearLayout>(R.id.linearCategories) }

	private val containerRangePrice: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<LinearLayout>(R.id.containerRangePrice) }
	private val tvMinPrice: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.tvMinPrice) }
	private val tvMaxPrice: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.tvMaxPrice) }

	private val containerDuration: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<LinearLayout>(R.id.containerDuration) }
	private val tvMinDuration: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.tvMinDuration) }
	private val tvMaxDuration: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.tvMaxDuration) }

	private val rangePrice: RangeBar by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<RangeBar>(R.id.rangePrice) }
	private val rangeDuration: RangeBar by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<RangeBar>(R.id.rangeDuration) }

	private val iconToolbar: ImageView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<ImageView>(R.id.iconToolbar) }

	/**
	 * Maps a duration tick index to minutes. showMinMaxDuration fills it and the duration listener
	 * reads it, so that with a 0h to 3h span the map is {0:0, 1:60, 2:120, 3:180}.
	 */
	private val durationValuesMap = ArrayMap<Int, Int>()

	/**
	 * Fallback pin values, used by the price listener only when the bar itself is GONE.
	 */
	private val minPriceSelected = -9.0
	private val maxPriceSelected = -9.0

	/**
	 * Bounds from the first setData call; each is filled only while null, so later calls never
	 * overwrite them.
	 */
	private var initialMaxPrice: Double? = null
	private var initialMinPrice: Double? = null
	private var initialMinDuration: Int? = null
	private var initialMaxDuration: Int? = null

	private val minDurationSelected = -9
	private val maxDurationSelected = -9

	/**
	 * Current result list from setActivities; it feeds updateInternalFilter and the count on the
	 * see-all button.
	 */
	private val activities = mutableListOf<LocalActivityModel>()
	/**
	 * Selected categories keyed by categoryId; one or more entries count as a single active
	 * filter.
	 */
	private val categoriesChecked = mutableMapOf<String, CoreCategoryModel>()
	/**
	 * Categories from the latest setData, keyed by categoryId; a checked box is recorded only if
	 * its tag is found here.
	 */
	private val categories = mutableMapOf<String, CoreCategoryModel>()
	/**
	 * Every checkbox created so far, so the reset link can uncheck them all.
	 */
	private val checkBoxes = arrayListOf<CheckBox>()
	private var lifecycle: Fragment? = null

	private val hoursInADay = TimeUnit.DAYS.toHours(1).toInt()

	/**
	 * Set by either range listener; the next setActivities then skips recomputing the bounds, so
	 * the pins the user just moved stay put, and clears the flag.
	 */
	private var rangeChanged: Boolean = false

	/**
	 * Last request accepted by setData; the checkbox listener rewrites its bounds in place.
	 */
	private var request: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest? = null

	override fun contentView(): Int = R.layout.dialog_filter_activities

	/**
	 * Unchecking a box through isChecked fires that box's listener only if it was checked, so the
	 * category callbacks run before onResetFilters; the range pins are not moved here.
	 */
	override fun setup() {
		initToolbar()
		showRanges()

		tvResetFilters.setOnClickListener { view ->
			if (view is TextView) {
				checkBoxes.forEach { checkBox -> checkBox.isChecked = false }
				callback.onResetFilters()
			}
		}

		btnSeeAllActivities.setOnClickListener { view ->
			if (view is Button) {
				// Recounts first, so the host gets the final number before the dialog hides.
				calculateNumberOfFilters()
				hide()
			}
		}
	}

	private fun initToolbar() {
		iconToolbar.setImageResource(R.drawable.ic_close)
		iconToolbar.setOnClickListener { view ->
			if (view is ImageView) {
				hide()
			}
		}

		R.id.tvToolbarTitle.of<TextView>(dialog).setText(R.string.filters)
	}

	private fun showRanges() {
		showRangePrices()
		showRangeDuration()
	}

	private fun showRangePrices() {
		setStyleRange(rangePrice)

		rangePrice.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
			override fun onRangeChangeListener(
				rangeBar: RangeBar,
				leftPinIndex: Int,
				rightPinIndex: Int,
				leftPinValue: String,
				rightPinValue: String
			) {
				// RangeBar reports pin values as strings; for price they are the tick values
				// themselves.
				var minPriceSelected = leftPinValue.toFloat()
				var maxPriceSelected = rightPinValue.toFloat()

				if (rangeBar.visibility == View.GONE) {
					minPriceSelected = this@CoreFilterActivitiesDialog.minPriceSelected.toFloat()
					maxPriceSelected = this@CoreFilterActivitiesDialog.maxPriceSelected.toFloat()
				}

				tvMinPrice.text = minPriceSelected.buildPriceTextSymbol()
				tvMaxPrice.text = maxPriceSelected.buildPriceTextSymbol()

				// Marks this as a user-driven change, so the setActivities that may follow keeps
				// these pins.
				rangeChanged = true
				callback.onPriceRangeChange(minPriceSelected.toDouble(), maxPriceSelected.toDouble())

				showResetButton()
			}

			override fun onTouchEnded(rangeBar: RangeBar?) {}

			override fun onTouchStarted(rangeBar: RangeBar?) {}
		})

		// Shows the pin value as is, without the default truncation
		rangePrice.setPinTextFormatter { value -> value }
	}

	private fun showRangeDuration() {
		setStyleRange(rangeDuration)

		rangeDuration.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
			override fun onRangeChangeListener(
				rangeBar: RangeBar,
				leftPinIndex: Int,
				rightPinIndex: Int,
				leftPinValue: String,
				rightPinValue: String
			) {
				// Duration pins carry tick indices, 0..tickCountShow, which are mapped back to
				// minutes here; an index missing from the map falls back to -9.
				var minDurationSelected = durationValuesMap[leftPinValue.toInt()]

				if (minDurationSelected == null) {
					minDurationSelected = this@CoreFilterActivitiesDialog.minDurationSelected
				}

				var maxDurationSelected = durationValuesMap[rightPinValue.toInt()]

				if (maxDurationSelected == null) {
					maxDurationSelected = this@CoreFilterActivitiesDialog.maxDurationSelected
				}

				tvMinDuration.text = minDurationSelected.buildDuration()
				tvMaxDuration.text = maxDurationSelected.buildDuration()

				rangeChanged = true
				callback.onDurationRangeChange(minDurationSelected, maxDurationSelected)

				showResetButton()
			}

			override fun onTouchEnded(rangeBar: RangeBar?) {}

			override fun onTouchStarted(rangeBar: RangeBar?) {}
		})
	}

	/**
	 * Only recounts filters; calculateNumberOfFilters decides whether the reset link shows.
	 */
	private fun showResetButton() {
		calculateNumberOfFilters()
	}

	private fun setStyleRange(rangeBar: RangeBar) {
		rangeBar.setConnectingLineColor(ContextCompat.getColor(context, R.color.colorBraririo))
		rangeBar.setConnectingLineWeight(RANGE_BAR_CONNECTING_LINE_WEIGHT)
		// Tick height is set to 0 for both bars; the colour and line weight are shared as well.
		rangeBar.setTickHeight(0f)
	}

	fun setData (
		request: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest,
		reset: Boolean = false
	) {
		// First use is keyed on initialMaxDuration alone. A second call without reset only fills
		// whichever initial bounds are still null and then returns.
		val isFirstUse = initialMaxDuration == null

		if (initialMaxDuration == null) {
			initialMaxDuration = request.maxDuration
		}

		if (initialMinDuration == null) {
			initialMinDuration = request.minDuration
		}

		if (initialMaxPrice == null) {
			initialMaxPrice = request.maxPrice
		}

		if (initialMinPrice == null) {
			initialMinPrice = request.minPrice
		}

		if (!isFirstUse && !reset) {
			return
		}

		// Stored before the show calls so that their crash logs include this request.
		this.request = request

		showMinMaxPrice(request.minPrice, request.maxPrice, request.minPriceShow, request.maxPriceShow)
		showMinMaxDuration(request.minDuration, request.maxDuration, request.minDurationShow, request.maxDurationShow)
		showCategories(request.categories.orEmpty())
	}

	/**
	 * Narrows both ranges to the listed activities. Price uses each activity's minimum price in
	 * the current currency. With prices 12.5 and 40 and durations 90 and 240 minutes, the calls
	 * are showMinMaxPrice(12.5, 40, 12.5, 40) and showMinMaxDuration(90, 240, 90, 240).
	 */
	private fun updateInternalFilter() {
		if (activities.isEmpty()) return

		var minPrice = Double.MAX_VALUE
		var maxPrice = Double.MIN_VALUE
		var minDuration = Int.MAX_VALUE
		var maxDuration = Int.MIN_VALUE

		activities.forEach { activity ->

			if (minPrice > activity.getMinPriceByCurrency (CoreManager.currencyUtils.currentCurrencySymbol)) {
				minPrice = activity.getMinPriceByCurrency (CoreManager.currencyUtils.currentCurrencySymbol)
			}

			if (maxPrice < activity.getMinPriceByCurrency (CoreManager.currencyUtils.currentCurrencySymbol)) {
				maxPrice = activity.getMinPriceByCurrency (CoreManager.currencyUtils.currentCurrencySymbol)
			}

			if (minDuration > activity.duration) {
				minDuration = activity.duration
			}

			if (maxDuration < activity.duration) {
				maxDuration = activity.duration
			}
		}

		showMinMaxPrice(minPrice, maxPrice, minPrice, maxPrice)
		showMinMaxDuration(minDuration, maxDuration, minDuration, maxDuration)
	}

	/**
	 * One-shot flag, set when the last category is unchecked; the next showMinMaxPrice places the
	 * pins at the initial bounds instead of its arguments, then clears it.
	 */
	private var shouldSetMaxPrice = false
	private fun showMinMaxPrice (
		minPrice: Double,
		maxPrice: Double,
		minPriceShow: Double,
		maxPriceShow: Double
	) {
		// Flooring the min and ceiling the max widens the range to whole values, e.g. 12.5..40.2
		// becomes 12..41.
		var minPriceRounded = floor(minPrice).toFloat()
		var maxPriceRounded = ceil(maxPrice).toFloat()

		val minPriceShowRounded = floor(minPriceShow).toFloat()
		val maxPriceShowRounded = ceil(maxPriceShow).toFloat()

		if (shouldSetMaxPrice) {
			minPriceRounded = floor(initialMinPrice ?: 0.0).toFloat()
			maxPriceRounded = ceil(initialMaxPrice ?: 0.0).toFloat()
			shouldSetMaxPrice = false
		}

		tvMinPrice.text = minPriceRounded.buildPriceTextSymbol()
		tvMaxPrice.text = maxPriceRounded.buildPriceTextSymbol()

		// Compares integer parts of the unrounded values, so 15.2 and 15.9 both give 15 and the
		// section hides; a max of -9 keeps it visible.
		if ((minPrice.toInt() == maxPrice.toInt()) && maxPrice.toInt() != -9) {
			//Hide when min and max price are the same
			containerRangePrice.visibility = View.GONE
		} else {
			containerRangePrice.visibility = View.VISIBLE

			// Ticks are set end first, then start, then the pins. Any exception RangeBar throws
			// here is sent to the crash reporter with every input value instead of propagating.
			try {
				rangePrice.setTickEnd(maxPriceShowRounded)
				rangePrice.setTickStart(minPriceShowRounded)
				rangePrice.setRangePinsByValue(minPriceRounded, maxPriceRounded)
			} catch (e: Exception) {
				CoreManager.crashlytics.log("requestRangePrice - ${request.toString()}")
				CoreManager.crashlytics.log("maxPriceRounded - $maxPriceRounded")
				CoreManager.crashlytics.log("maxPriceShowRounded - $maxPriceShowRounded")
				CoreManager.crashlytics.log("maxPrice - $maxPrice")
				CoreManager.crashlytics.log("maxPriceShow - $maxPriceShow")
				CoreManager.crashlytics.log("minPriceRounded - $minPriceRounded")
				CoreManager.crashlytics.log("minPriceShowRounded - $minPriceShowRounded")
				CoreManager.crashlytics.log("minPrice - $minPrice")
				CoreManager.crashlytics.log("minPriceShow - $minPriceShow")
				CoreManager.crashlytics.recordException(e)
			}
		}

		// Pins may have moved, so the active-filter count is refreshed.
		calculateNumberOfFilters()
	}

	/**
	 * Duration counterpart of shouldSetMaxPrice; it relies on initialMinDuration and
	 * initialMaxDuration already being set by setData.
	 */
	private var shouldSetMaxDuration = false
	private fun showMinMaxDuration (
		minDuration: Int,
		maxDuration: Int,
		minDurationShow: Int,
		maxDurationShow: Int
	) {
		var minDurationRounded = minDuration
		var maxDurationRounded = maxDuration

		if (shouldSetMaxDuration) {
			minDurationRounded = initialMinDuration!!
			maxDurationRounded = initialMaxDuration!!
			shouldSetMaxDuration = false
		}

		val minDurationFormatted = minDurationRounded.buildDuration()
		val maxDurationFormatted = maxDurationRounded.buildDuration()

		// Compares the formatted strings, so two values that format the same hide the section and
		// return before the bar or the map is touched.
		if (minDurationFormatted == maxDurationFormatted) {
			containerDuration.visibility = View.GONE
			return
		} else {
			containerDuration.visibility = View.VISIBLE
		}

		tvMinDuration.text = minDurationFormatted
		tvMaxDuration.text = maxDurationFormatted

		// MINUTES.toHours truncates, so 90 minutes gives 1 hour.
		var minHoursShow = TimeUnit.MINUTES.toHours(minDurationShow.toLong()).toInt()
		val maxHoursShow = TimeUnit.MINUTES.toHours(maxDurationShow.toLong()).toInt()

		var tickCountShow = 0

		var leftPinValue = 0
		var rightPinValue = 0

		// The map is not cleared, so indices above the new tick count may remain from an earlier,
		// wider range; they lie past the new tick end.
		durationValuesMap[0] = TimeUnit.HOURS.toMinutes(minHoursShow.toLong()).toInt()

		// One tick per hour during the first day, one tick per day afterwards
		while (minHoursShow < maxHoursShow) {
			// Example with 60 to 3000 minutes (1h to 50h): ticks 1..23 reach 24h, tick 24 is 48h,
			// and tick 25 is 72h, where the loop stops. The last tick can therefore overshoot the
			// max.
			tickCountShow++

			minHoursShow +=
				if (minHoursShow >= hoursInADay) {
					hoursInADay
				} else {
					1
				}

			val minutes = TimeUnit.HOURS.toMinutes(minHoursShow.toLong()).toInt()
			durationValuesMap[tickCountShow] = minutes

			// Compared in whole hours, since MINUTES.toHours truncates (90 minutes counts as 1h).
			// If no tick equals the bound's hour, the left pin stays at index 0; the right pin takes
			// the first tick at or above its bound.
			if (minHoursShow == TimeUnit.MINUTES.toHours(minDurationRounded.toLong()).toInt()) {
				leftPinValue = tickCountShow
			}

			if (rightPinValue == 0 && minHoursShow >= TimeUnit.MINUTES.toHours(maxDurationRounded.toLong()).toInt()) {
				rightPinValue = tickCountShow
			}
		}

		// Only setTickEnd is guarded; setTickStart and the pin placement below run outside the
		// try.
		try {
			rangeDuration.setTickEnd(tickCountShow.toFloat())
		} catch (e: Exception) {
			CoreManager.crashlytics.setCustomKey("totalCategoriesChecked", categoriesChecked.size.toString())
			CoreManager.crashlytics.setCustomKey("categories", categories.toString())
			CoreManager.crashlytics.setCustomKey("checkBoxes", checkBoxes.toString())
			CoreManager.crashlytics.setCustomKey("leftPinValue", leftPinValue.toString())
			CoreManager.crashlytics.setCustomKey("rightPinValue", rightPinValue.toString())
			CoreManager.crashlytics.setCustomKey("tickCountShow", tickCountShow.toString())
			CoreManager.crashlytics.setCustomKey("minHoursShow", minHoursShow.toString())
			CoreManager.crashlytics.setCustomKey("maxHoursShow", maxHoursShow.toString())
			CoreManager.crashlytics.setCustomKey("durationValuesMap", durationValuesMap.toString())
			CoreManager.crashlytics.setCustomKey("request", request.toString())
			CoreManager.crashlytics.recordException(e)
		}
		rangeDuration.setTickStart(0f)
		// If the max hour is not above the first shown hour, no tick is reached and both pins stay
		// at index 0.
		rangeDuration.setRangePinsByIndices(leftPinValue, rightPinValue)
	}

	/**
	 * Rebuilds the category lookup each call, but creates a checkbox only for ids with no tagged
	 * view yet. Existing boxes and their checked state survive repeated calls, and boxes for
	 * categories no longer in the list stay in the layout.
	 */
	private fun showCategories(
		categories: List<CoreCategoryModel>
	) {
		this.categories.clear()

		if (categories.isNotEmpty()) {
			categories.forEach { this.categories[it.categoryId] = it }
		}

		if (categories.isNotEmpty()) {

			categories.forEach { category ->
				val checkbox = linearCategories.findViewWithTag<AppCompatCheckBox>(category.categoryId)

				if (checkbox != null) return@forEach

				val checkBox = AppCompatCheckBox(context).apply {
					// Width -1 is MATCH_PARENT; the 36 height is converted with toPxIn.
					layoutParams = LinearLayoutCompat.LayoutParams(-1, 36.toPxIn(context))
					tag = category.categoryId
					text = category.name
					typeface = ResourcesCompat.getFont(this@CoreFilterActivitiesDialog.context, R.font.montserrat_regular)

					setOnCheckedChangeListener { view, isChecked ->
						if (isChecked) {
							if (!categoriesChecked.containsKey(view.tag) && this@CoreFilterActivitiesDialog.categories.containsKey(
									view.tag
								)
							) {
								val modelAdded = this@CoreFilterActivitiesDialog.categories[view.tag]!!
								categoriesChecked[modelAdded.categoryId] = modelAdded
							}
						} else {
							if (categoriesChecked.containsKey(view.tag)) {
								categoriesChecked.remove(view.tag)
							}
						}

						// With no category left, the next price and duration display snaps the
						// pins back to the initial bounds.
						if (categoriesChecked.isEmpty()) {
							shouldSetMaxPrice = true
							shouldSetMaxDuration = true
						}

						// Each toggle widens the stored request back to the initial bounds, so the
						// host filters a category change over the full range.
						request?.apply {
							minDurationShow = initialMinDuration!!
							maxDurationShow = initialMaxDuration!!
							minDuration = initialMinDuration!!
							maxDuration = initialMaxDuration!!
							minPriceShow = initialMinPrice!!
							maxPriceShow = initialMaxPrice!!
							minPrice = initialMinPrice!!
							maxPrice = initialMaxPrice!!
						}

						callback.onCategoryCheckedChanged(
							category,
							isChecked
						)
					}
				}

				checkBoxes.add(checkBox)
				linearCategories.addView(checkBox)
			}
		} else {
			containerCategories.visibility = View.GONE
		}

		calculateNumberOfFilters()
	}

	/**
	 * Counts at most three filters, one each for price, duration and categories. A range counts
	 * when its pins do not span the whole bar. With price ticks 12..41, pins at indices 0 and 29
	 * count as 0, but moving the right pin to 20 counts as 1.
	 */
	private fun calculateNumberOfFilters () {

		var numberOfFilters =
			if (rangePrice.leftIndex == 0
				&& rangePrice.rightIndex.toFloat() == (rangePrice.tickEnd - rangePrice.tickStart)) {
				0
			} else {
				1
			}

		if (rangeDuration.leftIndex != 0 ||
			rangeDuration.rightIndex.toFloat() != (rangeDuration.tickEnd - rangeDuration.tickStart)) {
			numberOfFilters ++
		}

		if (categoriesChecked.isNotEmpty()) {
			numberOfFilters ++
		}

		// INVISIBLE rather than GONE, so the link keeps its layout space.
		tvResetFilters.visibility = if (numberOfFilters > 0) {
			View.VISIBLE
		} else {
			View.INVISIBLE
		}

		callback.setNumberOfFilters(numberOfFilters)
	}

	/**
	 * Replaces the stored list with a copy of the given one; the bounds are recomputed unless the
	 * update followed a range drag, and the drag flag is cleared either way.
	 */
	fun setActivities(activities: List<LocalActivityModel>) {
		this.activities.clear()

		if (activities.isNotEmpty()) {
			this.activities.addAll(activities)
		}

		if (!rangeChanged) {
			updateInternalFilter()
		}

		if (rangeChanged) {
			rangeChanged = false
		}

		//Actividad/Activity
		btnSeeAllActivities.isEnabled = this.activities.isNotEmpty()
		// The plural form and the number shown both come from the current activity count; the
		// button is disabled when the list is empty.
		btnSeeAllActivities.text = context.resources.getQuantityString(
			R.plurals.activities_see,
			this.activities.size,
			this.activities.size
		)
	}

	/**
	 * Implemented by the host: each method receives one kind of user change, and
	 * setNumberOfFilters receives the recount after each one.
	 */
	interface FilterActivitiesCallback {
		fun onCategoryCheckedChanged(
			category: CoreCategoryModel,
			isChecked: Boolean
		)
		fun onPriceRangeChange(minPrice: Double, maxPrice: Double)
		fun onDurationRangeChange(minDuration: Int, maxDuration: Int)
		fun setNumberOfFilters(filters: Int)
		fun onResetFilters()
	}
}
