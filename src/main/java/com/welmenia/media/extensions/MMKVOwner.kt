/*
 * Property delegates that persist values in an MMKV file. An owner names the file, and each
 * delegated property reads and writes the key equal to its own name on every access, with no
 * caching. Primitive delegates hand MMKV's typed decode and encode calls as lambdas to one generic
 * property, while models are stored as Gson JSON strings.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An owner of one MMKV file; the delegates below store each property under its own name.
 */
interface IMMKVOwner {
    val mmapID: String
    val mmkv: MMKV
}

open class MMKVOwner(override val mmapID: String) : IMMKVOwner {
    /**
     * Opened on first use, which needs MMKV.initialize to have run first; the application calls it
     * in onCreate.
     */
    override val mmkv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}

/**
 * Each default here is what a read returns for a key that was never written.
 */
fun IMMKVOwner.mmkvString(default: String? = null): ReadWriteProperty<IMMKVOwner, String?> =
    MMKVProperty({ decodeString(it, default) }, { key, value -> encode(key, value) })

fun IMMKVOwner.mmkvBool(default: Boolean = false): ReadWriteProperty<IMMKVOwner, Boolean> =
    MMKVProperty({ decodeBool(it, default) }, { key, value -> encode(key, value) })

fun IMMKVOwner.mmkvInt(default: Int = 0): ReadWriteProperty<IMMKVOwner, Int> =
    MMKVProperty({ decodeInt(it, default) }, { key, value -> encode(key, value) })

private class MMKVProperty<V>(
    private val decode: MMKV.(String) -> V,
    private val encode: MMKV.(String, V) -> Unit
) : ReadWriteProperty<IMMKVOwner, V> {
    // The key is the Kotlin property name, so renaming a property leaves its stored value under
    // the old key.
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V = thisRef.mmkv.decode(property.name)

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V) =
        thisRef.mmkv.encode(property.name, value)
}

/**
 * Keeps a model under the property's name; setting null removes it.
 */
class MMKVParcelableProperty<T>(private val clazz: Class<T>) : ReadWriteProperty<IMMKVOwner, T?> {
    /**
     * A missing key gives null without calling Gson.
     */
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): T? =
        thisRef.mmkv.decodeString(property.name)?.let { GsonUtils.fromJson(it, clazz) }

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: T?) {
        // Removing the key, rather than encoding null, keeps later reads returning null.
        if (value == null) thisRef.mmkv.removeValueForKey(property.name)
        else thisRef.mmkv.encode(property.name, GsonUtils.toJson(value))
    }
}
