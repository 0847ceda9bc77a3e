/*
 * Builds a message banner on the window banner, with a start icon, a title and optional content
 * inflated into parentLayout. Setting the title or content reruns updateTexts, which decides which
 * text view shows which text and in what style. Styled attributes are read once at construction,
 * and create() applies a MessageStyle theme to the context first. The close icon reports onAction
 * to the registered listener, and a non-animated dismissal reports onDismiss.
 */
package ui.message

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewMessageBinding
import com.warkiz.widget.SizeUtils
import views.ViewVisibility

class MessageBox(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMessageView(context, attrs, defStyleAttr) {

    /**
     * Inflated into the base class's root layout, so it appears inside the banner window.
     */
    private val binding = ViewMessageBinding.inflate(LayoutInflater.from(context), parentLayout)
    private var operationListener: OperationListener? = null
    /**
     * Each assignment re-evaluates both texts together, since which view shows it depends on
     * whether content is also set.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            updateTexts()
        }
    var content: CharSequence? = null
        set(value) {
            field = value
            updateTexts()
        }
    var startIconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.startIcon.setImageDrawable(value)
        }

    init {
        // Title and content go through their setters here, so updateTexts already runs during
        // construction; recycle happens even if reading fails.
        context.obtainStyledAttributes(attrs, R.styleable.MessageBox).apply {
            try {
                startIconDrawable = getDrawable(R.styleable.MessageBox_startIconDrawable)
                title = getString(R.styleable.MessageBox_messageTitle)
                content = getString(R.styleable.MessageBox_messageContent)
                // When isLoading is true in XML, the start icon rotates until a dismissal clears
                // it.
                if (getBoolean(R.styleable.MessageBox_isLoading, false)) {
                    startLoadingAnimation()
                }
            } finally {
                recycle()
            }
        }
        bindListeners()
    }

    private fun bindListeners() {
        binding.closeIcon.setOnClickListener { operationListener?.onAction() }
        // One-shot pre-draw check. Once the title is laid out, a title longer than one line gets 2
        // dp of top padding, otherwise none. The listener removes itself and returns true so
        // drawing continues.
        binding.titleView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.titleView.let {
                    it.setPadding(0, if (it.lineCount > 1) SizeUtils.dp2px(it.context, 2f) else 0, 0, 0)
                }
                binding.titleView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

        })
    }

    private fun startLoadingAnimation() {
        binding.startIcon.apply {
            val anim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
            startAnimation(anim)
        }
    }


    /**
     * Has four cases. If both texts are empty, the title becomes INVISIBLE so it keeps its space.
     * If both are set, the title is bold on one line and the content medium on up to 3 lines. If
     * only one is set, it goes into titleView on up to 3 lines, so content "Saved" alone shows
     * there. SpannableString texts keep their own spans, and a text appearance is applied only to
     * other text.
     */
    private fun updateTexts() {
        binding.apply {
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                titleView.visibility = View.INVISIBLE
                contentView.visibility = View.GONE
            } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                titleView.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
                titleView.text = title
                if (title is SpannableString) {
                } else {
                    titleView.setTextAppearance(R.style.FontText_Bold_Body2_PrimaryColor)
                }
                titleView.maxLines = 1

                contentView.text = content
                if (content is SpannableString) {
                } else {
                    contentView.setTextAppearance(R.style.FontText_Medium_Body2_PrimaryColor)
                }
                contentView.maxLines = 3
            } else if (TextUtils.isEmpty(title)) {
                titleView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
                titleView.text = content
                if (content is SpannableString) {
                } else {
                    titleView.setTextAppearance(R.style.FontText_Medium_Body2_PrimaryColor)
                }
                titleView.maxLines = 3
            } else {
                titleView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
                titleView.text = title
                if (title is SpannableString) {
                } else {
                    titleView.setTextAppearance(R.style.FontText_Medium_Body2_PrimaryColor)
                }
                titleView.maxLines = 3
            }
        }
    }

    /**
     * The start icon's animation is cleared on every call. An animated dismissal reports onDismiss
     * later, when its end handler calls dismiss().
     */
    override fun dismissWithAnim(withAnim: Boolean) {
        super.dismissWithAnim(withAnim)
        binding.startIcon.clearAnimation()
        if (!withAnim) operationListener?.onDismiss()
    }

    /**
     * Ignores null views and views that already have a parent. The view spans the parent's width 4
     * dp below message_title, and it replaces the content text, which is hidden. A plain title is
     * restyled bold.
     */
    fun setContentView(view: View?) {
        if (view != null && view.parent == null) {
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = R.id.message_title
                topMargin = SizeUtils.dp2px(context, 4f)
            }.let(view::setLayoutParams)
            parentLayout.addView(view)
            ViewVisibility.hide(binding.contentView)
            if (title is SpannableString) {
            } else {
                binding.titleView.setTextAppearance(R.style.FontText_Bold_Body2_PrimaryColor)
            }
        }
    }

    fun setOperationListener(listener: OperationListener) {
        operationListener = listener
    }

    interface OperationListener {
        fun onAction()
        fun onDismiss()
    }

    companion object {
        fun create(context: Context, style: MessageStyle): MessageBox {
            // Wrapping the context in the style's theme lets the inflated layout resolve its
            // themed attributes per style.
            return MessageBox(ContextThemeWrapper(context, style.styleId))
        }
    }
}
