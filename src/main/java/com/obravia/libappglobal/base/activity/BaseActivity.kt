package com.obravia.libappglobal.base.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the home, settings and premium screens: sets the layout that [layoutId] names, then
 * calls [initViews].
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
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

    override fun onClick(v: View?) {
    }

    /** Asks for a rating: four stars or more open the store page, fewer just thank the user. */
    fun showFeedbackDialog() {
        val ratingBar = RatingBar(this)
        ratingBar.numStars = 5
        ratingBar.stepSize = 1f
        ratingBar.rating = 4f
        AlertDialog.Builder(this)
            .setTitle("Rate")
            .setView(ratingBar)
            .setPositiveButton("Submit") { _, _ ->
                if (ratingBar.rating >= 4) {
                    openStore()
                } else {
                    Toast.makeText(this, "Thank you!", Toast.LENGTH_LONG).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
