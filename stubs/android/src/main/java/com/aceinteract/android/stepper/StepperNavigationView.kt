// Stand-in for the stepper view library, which the registry doesn't serve: a plain "Step n of m"
// label. Its steps are the items of the menu named by the layout attribute stepperMenu, whose ids
// are the destinations of the navigation graph it is set up with; goToNextStep navigates to the
// next one.
package com.aceinteract.android.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.PopupMenu
import android.widget.TextView
import androidx.navigation.NavController

class StepperNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private val steps = ArrayList<Int>()
    private var navController: NavController? = null
    var currentStep = 0
        private set

    init {
        gravity = Gravity.CENTER
        val attr = context.resources.getIdentifier("stepperMenu", "attr", context.packageName)
        val array = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        val menuRes = array.getResourceId(0, 0)
        array.recycle()
        if (menuRes != 0) {
            val menu = PopupMenu(context, this).menu
            android.view.MenuInflater(context).inflate(menuRes, menu)
            for (i in 0 until menu.size()) steps.add(menu.getItem(i).itemId)
        }
        show()
    }

    fun setupWithNavController(navController: NavController) {
        this.navController = navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val index = steps.indexOf(destination.id)
            if (index >= 0) currentStep = index
            show()
        }
    }

    fun goToNextStep() {
        if (currentStep + 1 >= steps.size) return
        navController?.navigate(steps[currentStep + 1]) ?: run { currentStep++; show() }
    }

    private fun show() {
        text = "Step ${currentStep + 1} of ${steps.size}"
    }
}
