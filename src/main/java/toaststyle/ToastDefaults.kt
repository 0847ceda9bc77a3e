package toaststyle

/** The toasts' default gravity; ToastFactory holds it and reads no member of it. */
object DefaultToastGravity

/** The toasts' default show and hide animation; ToastFactory holds it and reads no member of it. */
object DefaultToastAnimation

/** The toasts' default placement on screen; ToastFactory holds it and reads no member of it. */
object DefaultToastPlacement
