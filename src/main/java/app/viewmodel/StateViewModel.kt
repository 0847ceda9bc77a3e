/*
 * ViewModel exposing a single mutable Boolean state as LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class StateViewModel: BaseViewModel(){
    val stateLiveData: MutableLiveData<Boolean> = MutableLiveData()
}
