/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.free.ipidea.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel(){

}
