/*
 * Shows a sort column header: a title, plus an optional direction label and a pair of up/down
 * arrow icons. The current direction lives in `state`, and every change goes through applyState,
 * which stores it and recolors the title, label text and icons. bind sets the titles and decides
 * whether arrows are shown, then resets to Default. cycleSortState moves Default to Up, then
 * alternates between Up and Down. Only resetSortState, bind or setSortDirection(0) return it to
 * Default. getSortDirection and setSortDirection convert the state to and from the integers 0, 1
 * and 2.
 */
package app.futures.order

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.theme.ThemeColors
import com.ixlatix.client.databinding.ItemListFuturesSortBinding
import views.ViewVisibility

class SortHeaderView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding = ItemListFuturesSortBinding.inflate(LayoutInflater.from(context), this)

    private var state: SortState = SortState.Default
    /**
     * The colors are resolved once at construction from theme attributes and reused for every
     * state change.
     */
    private val defaultColor = ThemeColors.resolveColor(context, R.attr.colorNeutralDefault)
    private val inactiveColor = ThemeColors.resolveColor(context, R.attr.colorNeutralNonActive)
    private val activeColor = ThemeColors.resolveColor(context, R.attr.colorNeutralDefaultActive)

    private var upTitle: String? = null
    private var downTitle: String? = null

    sealed class SortState {
        data object Default : SortState()
        data object Up : SortState()
        data object Down : SortState()
    }

    /**
     * Set by bind; while false, applyState only recolors the title and leaves the label and icons
     * untouched.
     */
    private var arrowsEnabled = true

    private fun applyState(state: SortState) {
        this.state = state
        if (!arrowsEnabled) {
            // Without arrows, only the title color shows that sorting is active; Up and Down both
            // give activeColor.
            val headerColor = if (state == SortState.Default) defaultColor else activeColor
            binding.secondLabel.setTextColor(headerColor)
            return
        }
        when (state) {
            SortState.Default -> {
                binding.secondLabel.setTextColor(defaultColor)
                binding.firstLabel.text = ""
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other users of the same drawable.
                binding.secondIcon.drawable.mutate().setTint(inactiveColor)
                binding.firstIcon.drawable.mutate().setTint(inactiveColor)
            }

            SortState.Up -> {
                binding.secondLabel.setTextColor(activeColor)
                binding.firstLabel.text = upTitle
                binding.secondIcon.drawable.mutate().setTint(activeColor)
                binding.firstIcon.drawable.mutate().setTint(inactiveColor)
            }

            SortState.Down -> {
                binding.secondLabel.setTextColor(activeColor)
                binding.firstLabel.text = downTitle
                // Down is the mirror of Up: firstIcon is active and secondIcon is inactive.
                binding.secondIcon.drawable.mutate().setTint(inactiveColor)
                binding.firstIcon.drawable.mutate().setTint(activeColor)
            }
        }
    }

    /**
     * Runs after the property initializers, so binding is already inflated; the header fills the
     * parent's width at a fixed height.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.height_view_480),
        )
    }

    fun cycleSortState() {
        when (this.state) {
            SortState.Default -> applyState(SortState.Up)
            SortState.Up -> applyState(SortState.Down)
            // Down returns to Up rather than Default, so after the first tap the taps alternate
            // between Up and Down.
            SortState.Down -> applyState(SortState.Up)
        }
    }

    fun resetSortState() {
        applyState(SortState.Default)
    }

    /** The sort arrows are hidden when either direction label is empty. */
    fun bind(title: String, up: String?, down: String?) {
        // isEmpty is true for null as well as "", so a missing label on either side hides the
        // arrows.
        if (TextUtils.isEmpty(up) || TextUtils.isEmpty(down)) {
            // no arrows
            arrowsEnabled = false
            ViewVisibility.hide(binding.firstLabel)
            ViewVisibility.hide(binding.sortContainer)
        } else {
            arrowsEnabled = true
            ViewVisibility.show(binding.firstLabel)
            ViewVisibility.show(binding.sortContainer)
        }
        binding.secondLabel.text = title
        upTitle = up
        downTitle = down

        // Each bind discards the previous direction.
        applyState(SortState.Default)
    }

    /** 0 = default, 1 = up, 2 = down. */
    fun getSortDirection(): Int {
        return when (state) {
            SortState.Default -> 0
            SortState.Up -> 1
            SortState.Down -> 2
        }
    }

    /**
     * Any value other than 0, 1 or 2 is ignored and leaves the state unchanged.
     */
    fun setSortDirection(direction: Int) {
        when (direction) {
            0 -> applyState(SortState.Default)
            1 -> applyState(SortState.Up)
            2 -> applyState(SortState.Down)
        }
    }
}
