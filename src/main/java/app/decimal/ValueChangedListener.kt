package app.decimal

/** Hears the value of a stepper input after it changes. */
fun interface ValueChangedListener {
    fun onValueChanged(value: String)
}
