/*
 * Declares three result hooks: a success value, an error message or a thrown exception.
 */
package com.qualafen.moudals

interface ApiCallback<T> {

    fun onSuccess(result: T)
    fun onError(message: String)
    fun onException(error: Throwable)
}
