/*
 * Keeps per-tenant data in an MMKV file whose ID is built from the current tenant in GlobalConfig.
 * Every property, list and helper goes through the mmkv getter, so changing the tenant redirects
 * all reads and writes to another file. Two search histories are stored as JSON string lists with
 * the newest entry first. clear removes the histories and session entries from the current
 * tenant's file, then logs out of the Youzan SDK.
 */
package com.welmenia.media.persistence

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.IMMKVOwner
import com.welmenia.media.extensions.MMKVParcelableProperty
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.mmkvInt
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.UserInfo
import com.tencent.mmkv.MMKV
import com.youzan.androidsdk.YouzanSDK

object MMKVTenantOwner : IMMKVOwner {

    const val SERVICE_RECORD = "service_record"
    var agreementVersion by mmkvString()
    var domain by mmkvString()
    var user_phone by mmkvString()
    var fontSize by mmkvInt(100)
    var preferences_bottom by mmkvString()
    var skin by MMKVParcelableProperty(SkinModel::class.java)
    var logo by MMKVParcelableProperty(LogoModel::class.java)
    var configs by MMKVParcelableProperty(Configs::class.java)

    var my_integral by mmkvInt()
    var user_info by MMKVParcelableProperty(UserInfo::class.java)

    var itemHeight by mmkvInt()

    // Each tenant has its own storage file
    override val mmapID: String
        get() = GlobalConfig.instance.tenant + ".mmkv"

    /**
     * This is a getter, so the file is looked up again on each access. For example, tenant "a"
     * maps to "a.mmkv".
     */
    override val mmkv: MMKV
        get() = MMKV.mmkvWithID(mmapID)

    /**
     * Only these keys are removed. Domain, skin, logo, configs, font size and document paths stay
     * in place. The Youzan logout runs only when isReady reports the SDK as initialised.
     */
    fun clear() {
        val keys = arrayOf(
            SEARCH_RECORD, OBJECT_SEARCH_RECORD,
            SERVICE_RECORD, "my_integral", "user_info"
        )
        LogUtils.e(keys)
        mmkv.removeValuesForKeys(keys)
        if (YouzanSDK.isReady()) YouzanSDK.userLogout(applicationContext())
    }

    /**
     * The document URL itself is the key, so these entries share the tenant file's key space with
     * the named settings.
     */
    fun putDocFilePath(docUrl: String?, docPath: String?) {
        mmkv.encode(docUrl, docPath)
    }

    fun getDocFilePath(docUrl: String?): String? {
        return mmkv.decodeString(docUrl)
    }

    private const val SEARCH_RECORD = "search_record"
    /**
     * Decodes the stored JSON on every read and returns a fresh list. A missing or empty value
     * gives an empty list, and changing the returned list does not persist anything.
     */
    val searchRecords: MutableList<String>
        get() {
            val result = mmkv.decodeString(SEARCH_RECORD)
            return if (result.isNullOrEmpty()) mutableListOf()
            else GsonUtils.fromJson(result, GsonUtils.getListType(String::class.java))
        }

    /**
     * Only value[0] is used, so an empty list throws. For example, stored ["b","a","c"] with value
     * ["a"] becomes ["a","b","c"]. The result is written back through takeCompat with a limit of
     * 10.
     */
    fun setSearchRecords(value: List<String>) {
        val searchRecordList = searchRecords
        val search = value[0]
        if (searchRecordList.isNotEmpty()) {
            if (searchRecordList.contains(search)) {
                searchRecordList.remove(search)
            }
            searchRecordList.add(0, search)
        } else {
            searchRecordList.add(search)
        }
        mmkv.encode(SEARCH_RECORD, GsonUtils.toJson(takeCompat(searchRecordList, 10)))
    }

    fun deleteSearchRecord() {
        mmkv.removeValueForKey(SEARCH_RECORD)
    }

    private const val OBJECT_SEARCH_RECORD = "object_search_record"
    val objectSearchRecords: MutableList<String>
        get() {
            val result = mmkv.decodeString(OBJECT_SEARCH_RECORD)
            return if (result.isNullOrEmpty()) mutableListOf()
            else GsonUtils.fromJson(result, GsonUtils.getListType(String::class.java))
        }

    /**
     * Follows the same move-to-front rule as setSearchRecords but stores under its own key.
     */
    fun setObjectSearchRecords(value: List<String>) {
        val searchRecordList = objectSearchRecords
        val search = value[0]
        if (searchRecordList.isNotEmpty()) {
            if (searchRecordList.contains(search)) {
                searchRecordList.remove(search)
            }
            searchRecordList.add(0, search)
        } else {
            searchRecordList.add(search)
        }
        mmkv.encode(OBJECT_SEARCH_RECORD, GsonUtils.toJson(takeCompat(searchRecordList, 10)))
    }

    fun deleteObjectSearchRecord() {
        mmkv.removeValueForKey(OBJECT_SEARCH_RECORD)
    }

    fun putColumnPopupAdMills(columnKey: String, mills: Long) {
        mmkv.encode(columnKey, mills)
    }

    /**
     * decodeLong returns 0 when nothing has been stored for the key.
     */
    fun getColumnPopupAdMills(columnKey: String): Long {
        return mmkv.decodeLong(columnKey)
    }
}
