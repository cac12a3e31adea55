/*
 * Holds a single multilingual setting as an Int, starting at zero.
 */
package com.free.ipidea.app.util

/**
 * 本地数据
 */
class LocalDataStorage {

    var multilingual: Int = 0

}
