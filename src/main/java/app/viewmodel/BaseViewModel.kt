/*
 * Common open base type for the app's ViewModels.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
