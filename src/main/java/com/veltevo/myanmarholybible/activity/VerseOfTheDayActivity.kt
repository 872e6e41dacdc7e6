/*
 * Hosts VerseOfTheDayFragment and, through the ReadVerse callback, turns a chosen verse into
 * navigation. If the activity was started with a fromScreen extra of 101, it hands the book,
 * chapter and verse back to its caller as a result. Otherwise it opens ReadingActivity with the
 * same extras. In both cases it finishes itself after a choice.
 */
package com.veltevo.myanmarholybible.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.databinding.ActivityVerseOfTheDayBinding
import com.veltevo.myanmarholybible.fragment.VerseOfTheDayFragment
import com.veltevo.myanmarholybible.interfaces.ReadVerse
import com.veltevo.myanmarholybible.utils.Utility

class VerseOfTheDayActivity : AppCompatActivity(), ReadVerse {

    private lateinit var binding: ActivityVerseOfTheDayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the listener and toolbar colour are applied; the layout
        // calls ClickHandler for its back action.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verse_of_the_day)
        binding.setListener(ClickHandler())

        Utility.setToolBarColor(this, binding.frameLayout)
        Utility.setStatusBarColor(this)
        setFragment(VerseOfTheDayFragment())
    }

    /**
     * commitAllowingStateLoss lets the replace go through even after state has been saved, at the
     * cost of the transaction not being restored in that case.
     */
    private fun setFragment(verseOfTheDayFragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out
        ).replace(R.id.containerLayout, verseOfTheDayFragment).commitAllowingStateLoss()
    }


    /**
     * The four extras use the same keys in both branches, so either receiver reads them the same
     * way.
     */
    override fun onReadVerse(
        bookTitle: String, bookNum: Int, chapterNum: Int, verseNo: Int
    ) {
        if (intent.hasExtra("fromScreen") && intent.getIntExtra("fromScreen", 0) == 101) {
            val intent = Intent()
            intent.putExtra(
                "bookNumber", bookNum
            )
            intent.putExtra(
                "chapterNumber", chapterNum
            )
            intent.putExtra(
                "verseNumber", verseNo
            )
            intent.putExtra(
                "bookName", bookTitle
            )

            // The caller receives RESULT_OK with these extras once finish() below runs.
            setResult(RESULT_OK, intent)
        } else {
            val intent = Intent(this, ReadingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(
                "bookNumber", bookNum
            )
            intent.putExtra(
                "chapterNumber", chapterNum
            )
            intent.putExtra(
                "verseNumber", verseNo
            )
            intent.putExtra(
                "bookName", bookTitle
            )
            startActivity(intent)

        }
        finish()
    }

    /**
     * onBack closes the screen without setting a result, so a caller waiting for one receives
     * RESULT_CANCELED.
     */
    inner class ClickHandler {
        fun onBack() {
            finish()
        }
    }

}
