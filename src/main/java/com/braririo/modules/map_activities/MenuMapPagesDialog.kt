package com.braririo.modules.map_activities

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.app.presentation.dialogs.CoreBaseDialogFullScreen
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.braririo.modules.map_activities.presentation.adapters.GuidePagesCategoriesAdapter
import kotlin.LazyThreadSafetyMode

/**
 * Dialog que muestra las distintas categorías por las que se puede filtrar la búsqueda en el mapa. Además, permite
 * cambiar la visualización del mapa entre 3 estilos: normal, satelite e hibrido.
 *
 */
class MenuMapPagesDialog(context: Context, private val mapTypeSelected: Int, private val listener: Listener) : CoreBaseDialogFullScreen(context) {

    /**
     * Looked up on first access and cached; NONE skips locking, so use these only from the UI
     * thread.
     */
    private val btnNormal by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<Button>(R.id.btnMapTypeNormal) }
    private val btnSatellite by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<Button>(R.id.btnMapTypeSatellite) }
    private val btnHybrid by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<Button>(R.id.btnMapTypeHybrid) }

    private val imgCloseMenuMap by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<ImageView>(R.id.imgCloseMenuMap) }

    private val recyclerCategoriesPages by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<RecyclerView>(R.id.recyclerCategoriesPages) }
    private lateinit var categoriesAdapter: GuidePagesCategoriesAdapter


    /**
     * These values are what the listener receives: NORMAL 0, HYBRID 1, SATELLITE 2. They do not
     * follow the left, middle, right button order, so compare against the constants, not
     * positions.
     */
    @IntDef(MapType.NORMAL, MapType.SATELLITE, MapType.HYBRID)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MapType {
        companion object {
            const val NORMAL = 0
            const val SATELLITE = 2
            const val HYBRID = 1
        }
    }


    override fun contentView(): Int {
        return R.layout.dialog_menu_map_activities
    }


    /**
     * Categories and the initial map type are set up before the click listeners are attached.
     */
    override fun setup() {
        // Ajustes Mapa
        initRecyclerCategories()
        // Highlights the initial type without calling the listener; only user clicks report a map
        // type.
        initMapType()

        //listeners
        btnNormal.setOnClickListener {
            if (it is Button) {
                changeStyleOnClickTypeNormal()
                listener.onClickMapType(MapType.NORMAL)
            }
        }

        btnSatellite.setOnClickListener {
            if (it is Button) {
                changeStyleOnClickTypeSatellite()
                listener.onClickMapType(MapType.SATELLITE)
            }
        }

        btnHybrid.setOnClickListener {
            if (it is Button) {
                changeStyleOnClickTypeHybrid()
                listener.onClickMapType(MapType.HYBRID)
            }
        }

        imgCloseMenuMap.setOnClickListener {
            if (it is ImageView) {
                // Closing only hides the dialog; the listener is not notified.
                hide()
            }
        }
    }

    /**
     * Inicializamos el apartado de categorías.
     */
    private fun initRecyclerCategories() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerCategoriesPages.layoutManager = layoutManager

        // setCategoriesPages may have run before setup and created the adapter already; reusing it
        // keeps those categories.
        if (!::categoriesAdapter.isInitialized) {
            initCategoriesAdapter()
        }

        recyclerCategoriesPages.adapter = categoriesAdapter
    }

    /**
     * Inicializamos qué estlo de mapa está marcado por defecto.
     */
    private fun initMapType() {
        // A value outside the three constants styles no button as selected.
        when (mapTypeSelected) {
            MapType.NORMAL -> changeStyleOnClickTypeNormal()
            MapType.HYBRID -> changeStyleOnClickTypeHybrid()
            MapType.SATELLITE -> changeStyleOnClickTypeSatellite()
        }
    }


    private fun onClickCategory(category: CategoryPageModel) {
        listener.onClickCategory(category)
    }

    /**
     * Seleccionamos en diálogo la oppción de mostrar el mapa de la vista sin más opciones.
     */
    private fun changeStyleOnClickTypeNormal() {
        deselectBtnSatellite()
        deselectBtnHybrid()
        changeStyleButton(btnNormal, R.drawable.background_rounded_left_selected_button_map_type, R.color.white_100)
    }

    /**
     * Seleccionamos en diálogo la oppción de mostrar el mapa de la vista con características de satelite de la zona.
     */
    private fun changeStyleOnClickTypeSatellite() {
        // Normal and hybrid are reset first so only satellite keeps the selected style.
        deselectBtnNormal()
        deselectBtnHybrid()
        changeStyleButton(btnSatellite, R.drawable.background_middle_selected_button_map_type, R.color.white_100)
    }

    /**
     * Seleccionamos en diálogo la oppción de mostrar el mapa de la vista en modo híbrido.
     */
    private fun changeStyleOnClickTypeHybrid() {
        // Normal and satellite are reset first so only hybrid keeps the selected style.
        deselectBtnNormal()
        deselectBtnSatellite()
        changeStyleButton(btnHybrid, R.drawable.background_rounded_right_selected_button_map_type, R.color.white_100)
    }

    /**
     * Cambia el aspecto visual del botón seleccionado.
     *
     * @param buttonSelected: [Button] - Botón seleccionado para el cambio de aspecto del mapa de la vista.
     * @param resBackground: [Int] - Recurso con las características visuales del botón.
     * @param resTextColor: [Int] - Recurso con las características visuales del color del texto del botón.
     */
    private fun changeStyleButton(buttonSelected: Button, resBackground: Int, resTextColor: Int) {
        buttonSelected.setBackgroundResource(resBackground)
        // getColor turns the resource id into a color int; setTextColor expects the color itself,
        // not an id.
        buttonSelected.setTextColor(ContextCompat.getColor(context, resTextColor))
    }

    /**
     * Devuelve el estilo original del botón que marca la opiónion de mostrar el mapa de la vista sin más opciones.
     */
    private fun deselectBtnNormal() {
        changeStyleButton(btnNormal, R.drawable.background_rounded_left_normal_button_map_type, R.color.colorBraririo)
    }

    /**
     * Devuelve el estilo original del botón que marca la opción de mostrar el mapa de la vista con características de satelite de la zona.
     */
    private fun deselectBtnSatellite() {
        changeStyleButton(btnSatellite, R.drawable.background_middle_normal_button_map_type, R.color.colorBraririo)
    }

    /**
     * Devuelve el estilo original del botón que marca la opción de mostrar el mapa de la vista en modo híbrido.
     */
    private fun deselectBtnHybrid() {
        changeStyleButton(btnHybrid, R.drawable.background_rounded_right_normal_button_map_type, R.color.colorBraririo)
    }

    /**
     * Pasamos un listado de categorías y se inserta en el [RecyclerView]
     */
    fun setCategoriesPages(categoriesPages: List<CategoryPageModel>) {
        // Can be called before the dialog is shown; the adapter is created on demand and setup
        // later attaches this same instance.
        if (!::categoriesAdapter.isInitialized) {
            initCategoriesAdapter()
        }
        categoriesAdapter.setCategories(categoriesPages)
    }

    /**
     * Inicializa el [RecyclerView.Adapter] de las categorías por las que podemos filtrar los resultados en el mapa.
     */
    private fun initCategoriesAdapter() {
        // Category clicks are forwarded to the listener through onClickCategory.
        categoriesAdapter = GuidePagesCategoriesAdapter(context, ::onClickCategory)
    }


    interface Listener {
        /**
         * Se llama cuando se cambia el estilo del mapa de la vista.
         *
         * @param mapType Entero que identifica la configuración del mapa.
         * - [MapType.NORMAL] 0
         * - [MapType.HYBRID] 1
         * - [MapType.SATELLITE] 2
         */
        fun onClickMapType(@MapType mapType: Int)

        /**
         * Se llama cuando se selecciona una de las opciones del listado [RecyclerView].
         *
         * @param categoryPage Categoría seleccionada.
         */
        fun onClickCategory(categoryPage: CategoryPageModel)
    }
}
