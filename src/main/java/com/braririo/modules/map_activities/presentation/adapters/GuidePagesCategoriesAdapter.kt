/*
 * Fills a RecyclerView with one row per map category: an icon glyph taken from a string resource,
 * drawn on a category-specific round background, plus a title and a click handler. setCategories
 * replaces the whole backing list and triggers a full rebind. onBindViewHolder then looks up the
 * category number in two parallel when-tables, one for the icon and one for the background, picks
 * an icon text size and resolves the title through CategoryNameMatch. The holder looks up its two
 * TextViews lazily and forwards taps to the onClick lambda passed to the constructor.
 */
package com.braririo.modules.map_activities.presentation.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.adapters.BaseAdapter
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.braririo.modules.map_activities.presentation.CategoryNameMatch

/**
 * onClick receives the CategoryPageModel that was bound to the tapped row.
 */
class GuidePagesCategoriesAdapter(
    context: Context,
    private val onClick: (CategoryPageModel) -> Unit
) : BaseAdapter<GuidePagesCategoriesAdapter.GuidePagesCategoriesHolder>(context) {

    /**
     * Backing list for the rows, changed only through setCategories, so getItemCount and
     * onBindViewHolder always read the same data.
     */
    private val categories = mutableListOf<CategoryPageModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GuidePagesCategoriesHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the item root's layout params are resolved.
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_menu_map, parent, false)
        return GuidePagesCategoriesHolder(view)
    }

    override fun onBindViewHolder(holder: GuidePagesCategoriesHolder, position: Int) {
        val category = categories[position]

        holder.setTextIcon(getCategoryIcon(category.number), getCategoryBackground(category.number))
        // The size is set on every bind, not just for the two smaller categories, because recycled
        // holders would otherwise keep a previous row's size.
        setTextSizeIcon(holder, category)
        holder.setTitle(getTitleByCategoryNumber(category.number))
        holder.setOnClickListener(category)
    }

    private fun setTextSizeIcon(holder: GuidePagesCategoriesHolder, category: CategoryPageModel) {
        when(category.number){
            // Museum and nearby-trip glyphs get 13sp; every other number, unknown ones included,
            // gets 17sp.
            CategoryPageModel.MUSEUM,CategoryPageModel.NEARBY_TRIP -> holder.setTextSizeIcon(13F)
            else -> holder.setTextSizeIcon(17F)
        }
    }

    /**
     * Builds a new CategoryNameMatch on each call, so once per bind, and returns the title's
     * string resource id.
     */
    private fun getTitleByCategoryNumber(categoryNumber: Int): Int = CategoryNameMatch()
        .getTitleByCategoryNumber(categoryNumber)

    override fun getItemCount(): Int = categories.size

    /**
     * Clearing first keeps entries from an earlier call from piling up, and an empty list leaves
     * no rows. notifyDataSetChanged rebinds everything because no diff is computed.
     */
    fun setCategories(categoriesPages: List<CategoryPageModel>) {
        categories.clear()
        categories.addAll(categoriesPages)
        notifyDataSetChanged()
    }

    /**
     * Maps a category number to the string resource holding its glyph. Numbers outside the listed
     * constants fall back to icon_activities; NEARBY_TRIP, for example, gives icon_bus_3.
     */
    @StringRes
    private fun getCategoryIcon(category: Int): Int {
        return when {
            category == CategoryPageModel.AIRPORT -> R.string.icon_plane
            category == CategoryPageModel.TRAIN_STATION -> R.string.icon_train
            category == CategoryPageModel.BUS_STATION -> R.string.icon_bus
            category == CategoryPageModel.PORT -> R.string.icon_ship
            category == CategoryPageModel.STREET -> R.string.icon_signal
            category == CategoryPageModel.BEACH -> R.string.icon_umbrella
            category == CategoryPageModel.TOURIST_VISIT -> R.string.icon_camera
            category == CategoryPageModel.MUSEUM -> R.string.icon_museums
            category == CategoryPageModel.RELIGIOUS_BUILDING -> R.string.icon_church
            category == CategoryPageModel.PARK -> R.string.icon_tree
            category == CategoryPageModel.SHOPPING -> R.string.icon_handbag
            category == CategoryPageModel.THEME_PARK -> R.string.icon_amusement_park
            category == CategoryPageModel.ZOO -> R.string.icon_zoo
            category == CategoryPageModel.LEISURE -> R.string.icon_film
            category == CategoryPageModel.BUILDING -> R.string.icon_building
            category == CategoryPageModel.HOTEL -> R.string.icon_bed
            category == CategoryPageModel.RESTAURANT -> R.string.icon_knife_fork
            category == CategoryPageModel.NEARBY_TRIP -> R.string.icon_bus_3
            else -> R.string.icon_activities
        }
    }

    /**
     * Background counterpart of getCategoryIcon with the same branch order. Unknown numbers reuse
     * the bus-station background, so such a row shows the activities glyph on that background.
     */
    @DrawableRes
    private fun getCategoryBackground(category: Int): Int {
        return when {
            category == CategoryPageModel.AIRPORT -> R.drawable.backgroud_round_category_menu_map_plane
            category == CategoryPageModel.TRAIN_STATION -> R.drawable.backgroud_round_category_menu_map_train
            category == CategoryPageModel.BUS_STATION -> R.drawable.backgroud_round_category_menu_map_bus_2
            category == CategoryPageModel.PORT -> R.drawable.backgroud_round_category_menu_map_port
            category == CategoryPageModel.STREET -> R.drawable.backgroud_round_category_menu_map_signal
            category == CategoryPageModel.BEACH -> R.drawable.backgroud_round_category_menu_map_beach
            category == CategoryPageModel.TOURIST_VISIT -> R.drawable.backgroud_round_category_menu_map_tourist_visit
            category == CategoryPageModel.MUSEUM -> R.drawable.backgroud_round_category_menu_map_museum
            category == CategoryPageModel.RELIGIOUS_BUILDING -> R.drawable.backgroud_round_category_menu_map_church
            category == CategoryPageModel.PARK -> R.drawable.backgroud_round_category_menu_map_park
            category == CategoryPageModel.SHOPPING -> R.drawable.backgroud_round_category_menu_map_handbag
            category == CategoryPageModel.THEME_PARK -> R.drawable.backgroud_round_category_menu_map_theme_park
            category == CategoryPageModel.ZOO -> R.drawable.backgroud_round_category_menu_map_zoo
            category == CategoryPageModel.LEISURE -> R.drawable.backgroud_round_category_menu_map_leisure
            category == CategoryPageModel.BUILDING -> R.drawable.backgroud_round_category_menu_map_building
            category == CategoryPageModel.HOTEL -> R.drawable.backgroud_round_category_menu_map_hotel
            category == CategoryPageModel.RESTAURANT -> R.drawable.backgroud_round_category_menu_map_restaurant
            category == CategoryPageModel.NEARBY_TRIP -> R.drawable.backgroud_round_category_menu_map_nearby_trip
            else -> R.drawable.backgroud_round_category_menu_map_bus_2
        }
    }

    /**
     * Declared inner so the click listener can reach the adapter's onClick.
     */
    inner class GuidePagesCategoriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The lookup runs on first access only; NONE skips synchronization because RecyclerView
         * binds holders on the main thread.
         */
        private val tvIcon by lazy(LazyThreadSafetyMode.NONE) {
            itemView.findViewById<TextView>(R.id.tvIconCategoryMenuMap)
        }

        private val tvTitle by lazy(LazyThreadSafetyMode.NONE) {
            itemView.findViewById<TextView>(R.id.tvCategoryTitleMenuMap)
        }

        fun setTextIcon(
            resTextIcon: Int,
            resBackground: Int
        ){
            tvIcon.setText(resTextIcon)
            // The drawable is loaded from its resource id on every bind and replaces the previous
            // background.
            tvIcon.background = ContextCompat.getDrawable(tvIcon.context, resBackground)
        }

        fun setTitle(resTitle: Int) {
            tvTitle.setText(resTitle)
        }

        /**
         * The listener is replaced on every bind, so a recycled row reports the category it now
         * shows.
         */
        fun setOnClickListener(category: CategoryPageModel) = itemView.setOnClickListener { onClick(category) }

        fun setTextSizeIcon(size: Float) {
            // COMPLEX_UNIT_SP makes the glyph scale with the user's font size setting.
            tvIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }
}
