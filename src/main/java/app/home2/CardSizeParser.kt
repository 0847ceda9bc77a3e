/*
 * Turns a constant name into a CardSize; a null or unknown name prints a stack trace and yields
 * null.
 */
package app.home2

import com.ixlatix.app.home.editable.model.CardSize

object CardSizeParser {

    fun parse(id: String?): CardSize? {
        return runCatching { CardSize.valueOf(id!!) }
            .onFailure { it.printStackTrace() }
            .getOrNull()
    }
}
