package com.obravia.libappglobal.base.activity

import android.os.Bundle
import android.view.View

/**
 * Base of the home, settings and premium screens: sets the layout that [layoutId] names, then
 * calls [initViews]. The toolbar back button, the rating dialog and the store redirect come from
 * the collage BaseActivity.
 */
abstract class BaseActivity : com.obravia.photoeditor.collage.main.BaseActivity() {
    abstract val layoutId: Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initViews()
    }

    fun findViewWithClick(id: Int, listener: View.OnClickListener): View {
        val view = findViewById<View>(id)
        view.setOnClickListener(listener)
        return view
    }
}
