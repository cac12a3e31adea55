/*
 * Holds the link, title and numeric id for a web view screen, each with a default value.
 */
package com.free.ipidea.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewModel :BaseViewModel(){

    //url 带入webview的链接
    var url: String = ""

    //webview界面的标题
    var showTitle: String = ""


    var webId: Int = 0
}
