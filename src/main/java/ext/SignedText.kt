package ext

import com.ixlatix.utilslib.StringUtils

/** A signed amount such as "+12", kept left to right so that the sign stays in front in RTL text. */
fun String.formatSigned(): String = StringUtils.wrapLtr(this)
