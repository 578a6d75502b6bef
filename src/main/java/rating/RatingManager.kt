package rating

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import app.prefs.AppPrefs
import com.galnobex.proxy.vpn.R
import com.galnobex.proxy.vpn.feature.MainActivity
import timber.log.Timber

/** Records the rating given in the rating dialog; once rated, Back on Home leaves without asking again. */
class RatingManager(private val prefs: AppPrefs) {
    fun rate(stars: Float) {
        Timber.d("Rated: $stars")
        prefs.rated.set(true)
    }
}

/** Touching the stars enables the dialog's submit button. */
class DialogRatingTouchListener(private val dialog: Dialog) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        dialog.findViewById<View>(R.id.submit).isEnabled = true
        return false
    }
}

/** Cancel closes the dialog and leaves the app, as Back would have done. */
class DialogRatingClickListener(private val dialog: Dialog, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finish()
    }
}

/** Submit records the stars chosen and closes the dialog. */
class DialogRatingSubmitListener(private val dialog: Dialog, private val manager: RatingManager) : View.OnClickListener {
    override fun onClick(view: View) {
        manager.rate(dialog.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating)
        dialog.dismiss()
    }
}
