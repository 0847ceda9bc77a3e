/*
 * Builds the argument Bundle for a message dialog. The initializer presets the action mode and
 * both button codes, and chained setters then overwrite keys and return the builder. build(),
 * getArgs() and bundle all return that same Bundle instance.
 */
package builder

import android.os.Bundle

class MessageDialogBuilder {

    val bundle: Bundle get() = args

    @get:JvmName("args")
    val args = Bundle().apply {
        putInt("arg_action_mode", 0)
        putInt("arg_negative_code", -1)
        putInt("arg_positive_code", -1)
    }

    fun build(): Bundle {
        return args
    }

    fun getArgs(): Bundle = args

    fun setCancelable(isCancelable: Boolean): MessageDialogBuilder {
        args.putBoolean("arg_is_cancel", isCancelable)
        return this
    }

    fun setActionMode(action: Int): MessageDialogBuilder {
        args.putInt("arg_action_mode", action)
        return this
    }

    fun setMessage(message: CharSequence): MessageDialogBuilder {
        args.putCharSequence("arg_message", message)
        return this
    }

    fun setMessageGravity(gravity: Int): MessageDialogBuilder {
        args.putInt("arg_message_gravity", gravity)
        return this
    }

    fun setNegative(negative: String): MessageDialogBuilder {
        return setNegativeWithCode(negative)
    }

    /**
     * For example, setNegativeWithCode("No") stores -1 and setNegativeWithCode("No", 2) stores 2.
     * setNegative goes through here with a null code.
     */
    fun setNegativeWithCode(negative: String, negativeCode: Int? = null): MessageDialogBuilder {
        args.putString("arg_negative", negative)
        args.putInt("arg_negative_code", negativeCode ?: -1)
        return this
    }

    fun setPositive(positive: String): MessageDialogBuilder {
        return setPositiveWithCode(positive)
    }

    fun setPositiveWithCode(positive: String, positiveCode: Int? = null): MessageDialogBuilder {
        args.putString("arg_positive", positive)
        args.putInt("arg_positive_code", positiveCode ?: -1)
        return this
    }

    /**
     * Title and message take a CharSequence stored with putCharSequence, whereas the bottom
     * builder stores its title as a String.
     */
    fun setTitle(title: CharSequence): MessageDialogBuilder {
        args.putCharSequence("arg_title", title)
        return this
    }

}
