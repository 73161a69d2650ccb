// Stand-in for the curved bottom navigation library, which the registry doesn't serve: a plain
// row of icons, no curve or animation. A tap navigates to the item's destination, and the item of
// the shown destination is marked.
package np.com.susanthapa.curved_bottom_navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.NavController

class CurvedBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var items: Array<CbnMenuItem> = emptyArray()
    private var navController: NavController? = null
    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setMenuItems(menuItems: Array<CbnMenuItem>, activeIndex: Int = 0) {
        items = menuItems
        removeAllViews()
        menuItems.forEachIndexed { index, item ->
            addView(ImageView(context).apply {
                setImageResource(item.icon)
                setOnClickListener { onMenuItemClick(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(activeIndex)
    }

    fun onMenuItemClick(index: Int) {
        select(index)
        val destination = items[index].destinationId
        navController?.let { if (it.currentDestination?.id != destination) it.navigate(destination) }
    }

    fun setupWithNavController(navController: NavController) {
        this.navController = navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val index = items.indexOfFirst { it.destinationId == destination.id }
            if (index >= 0) select(index)
        }
    }

    private fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
