/*
 * Collects bottom-dialog settings into one Bundle through chained setters, each writing a fixed
 * key and returning the builder. bundle, args, getArgs() and build() all return that same Bundle
 * instance, so setters called afterwards still change it.
 */
package builder

import android.os.Bundle

class BottomDialogBuilder {

    companion object

    val bundle get() = args

    /**
     * JvmName renames the getter to args() so that it does not clash on the JVM with the explicit
     * getArgs().
     */
    @get:JvmName("args")
    val args = Bundle()

    fun build(): Bundle {
        return args
    }

    fun getArgs(): Bundle = args

    fun setCancelable(isCancelable: Boolean): BottomDialogBuilder {
        args.putBoolean("arg_is_cancel", isCancelable)
        return this
    }

    fun setBottomActionMode(action: Int): BottomDialogBuilder {
        args.putInt("arg_bottom_action_mode", action)
        return this
    }

    fun setNegative(negative: String): BottomDialogBuilder {
        return setNegativeWithCode(negative)
    }

    /**
     * A null code is stored as -1. This builder sets no defaults, so the code key stays absent
     * until a negative setter runs.
     */
    fun setNegativeWithCode(negative: String, negativeCode: Int? = null): BottomDialogBuilder {
        args.putString("arg_negative", negative)
        args.putInt("arg_negative_code", negativeCode ?: -1)
        return this
    }

    fun setPositive(positive: String): BottomDialogBuilder {
        return setPositiveWithCode(positive)
    }

    fun setPositiveWithCode(positive: String, positiveCode: Int? = null): BottomDialogBuilder {
        args.putString("arg_positive", positive)
        args.putInt("arg_positive_code", positiveCode ?: -1)
        return this
    }

    fun setTitle(title: String): BottomDialogBuilder {
        args.putString("arg_title", title)
        return this
    }

    fun setTitleMode(mode: Int): BottomDialogBuilder {
        args.putInt("arg_title_mode", mode)
        return this
    }

}
