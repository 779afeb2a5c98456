package com.welmenia.media.style.base

import com.welmenia.media.network.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * The responses of a request as a Flow, run on the IO scheduler. With checkSuccess, a response
 * that is not a success ends the flow with an error carrying its message.
 */
fun <T> generateBaseDataFlow(source: Observable<BaseModel<T>>, checkSuccess: Boolean): Flow<BaseModel<T>> =
    callbackFlow {
        // Subscribing starts only when the flow is collected.
        val disposable = source.subscribeOn(Schedulers.io()).subscribe({
            // trySend never blocks the Rx thread. If the channel's buffer is full, the response is
            // dropped.
            if (checkSuccess && !it.isSuccess) close(IllegalStateException(it.msg)) else trySend(it)
        }, { close(it) }, { close() })
        // When the collector cancels, the Rx subscription is disposed.
        awaitClose { disposable.dispose() }
    }

/**
 * The data of a request's successful responses.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<BaseModel<T>>.generateDataFlow(): Flow<T> =
    generateBaseDataFlow(this, true).map { it.data as T }

/**
 * Without the JvmName, this and the extension above would share one JVM signature.
 */
@JvmName("dataFlowOf")
fun <T> generateDataFlow(source: Observable<BaseModel<T>>): Flow<T> = source.generateDataFlow()

/**
 * The data of a successful response, delivered on the main thread; a failed response ends with
 * its message.
 */
fun <T : Any> Observable<BaseModel<T>>.generateData(): Observable<T> =
    generateBaseData().map { it.data ?: throw IllegalStateException(it.msg) }

/**
 * A successful response, delivered on the main thread; a failed response ends with its message.
 */
fun <T> Observable<BaseModel<T>>.generateBaseData(): Observable<BaseModel<T>> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
        // Throwing inside map turns a failed response into onError with the server's message.
        if (!it.isSuccess) throw IllegalStateException(it.msg)
        it
    }

/**
 * Same JVM-signature clash as dataFlowOf.
 */
@JvmName("dataOf")
fun <T : Any> generateData(source: Observable<BaseModel<T>>): Observable<T> = source.generateData()
