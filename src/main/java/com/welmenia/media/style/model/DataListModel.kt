/*
 * Holds one list item of mixed content (articles, videos, live streams, ads, headlines) that Gson
 * fills from JSON and Android passes between components as a Parcelable. Computed getters turn the
 * raw String and Int flags into booleans, pick images by list position and supply fallbacks for
 * missing values. writeToParcel and Creator.createFromParcel share a fixed field order. Each
 * nullable Int, object or list is preceded by a 1/0 presence marker, so a field added, removed or
 * reordered on one side must be changed the same way on the other. Nested newsList items are
 * written and read through these same two methods.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Creator.createFromParcel builds the item by position, so this parameter order is a contract with
 * the call at the end of Creator. Gson accepts either key for likesCount (likeCount or
 * likesCount), commentsCount (commentCount or commentsCount) and jumpId (jumpId or id). Many flags
 * arrive as Strings or Ints rather than booleans, and the getters below interpret them.
 */
data class DataListModel(
    val title: String?,
    val author: String?,
    val publishTime: String?,
    val hotCount: String?,
    val pageViewsCount: String?,
    val styleType: String?,
    @SerializedName(value = "likeCount",alternate = arrayOf("likesCount"))var likesCount: String?,
    val shareCount: String?,
    @SerializedName(value = "commentCount",alternate = arrayOf("commentsCount"))   val commentsCount: String?,
    val topSort: Int,
    val videoDuration: String?,
    @SerializedName("imgs") val images: List<ImageUrlModel>?,
    val liveStatus: String?,
    val mediaUrl: String?,
    val nodeComponentContentId: String?,
    val content: String?,
    val labelTitle: String?,
    val label: String?,
    val labelId: String?,
    val userName: String?,
    val userHeaderImage: String?,
    val createTime: String?, // 列表显示时间
    val location: String?,   // 直播地点
    val shotImageUrl: String?, // 重点图片 news onair
    val videoUrl: String?,//重点视频 轮播
    val horizontalOrVertical: String?,
    val accessoryList: List<AccList>?,
    val shareInfo: ShareInfo?, // onair
    val attribution: String?,// onair
    val coverUrl: String?,// onair
    val avatar: String?,// onair
    val nodeComponentId: String?,// onair
    val mictopType: String?,// 图文样式：1-一张小图，2-一张大图，3-三图，4-四图，5-五图，6-六图，7-七图，8-八图，9-九图，10-视频，11-轮播图，12-直播
    val displayMode:String?,// 头条显示方式：0普通样式；1置顶
    var jumpType:String?,// 头条跳转方式：1-内部跳转，2-外部跳转
    //如果jumpType=1，即为内部跳转
    @SerializedName(value = "jumpId",alternate = arrayOf("id")) var  jumpId:String?,//头条内部跳转id
    //如果jumpType=2，即为外部跳转
    var jumpUrl:String?,//头条跳转地址
    var jumpContentType:String?,//内部跳转对应类型：1-微观查，2-ibox,3-喜欢，4-吧
    var shareDescription:String?,
    var shareImageUrl:String?,
    var shareTitle:String?,
    var shareUrl:String?,//头条内容分享地址
    val isAdvertisement: Boolean,//是否是广告信息 true是广告 false非广告
    @SerializedName("form")var advertisementType:Int,//广告类型为广告时启用 1-大图 2-左图 3-右图 4-多图
  //广告商组织信息
    var groupName:String?,//广告商名称
    var groupIsFans:Boolean,//是否关注
    var groupId:String?,//主体ID
    var groupImageUrl:String?,//logo
    var groupRemark:String?,//备注
    var videoStyle:Int,//视频样式 1、滚动 2、列表
    var isCollect:Int,//是否收藏 0否 1是
    var isComment:Int,//是否评论 0未评论 1已评论
    var isLike:Int?,//实体：是否点赞 0:未提交 1:已提交
    val newsList: ArrayList<DataListModel>?,//视频样式多图轮播数据
    val liveStream:String?,// 直播id（微服务）
    val layerImg:String?,// 列表为直播类型时显示，直播的切片图
    val publishName:String?,//移动录播发起人名字
    @Expose
    var isChoose:Boolean,//是否选择
    val showStatus:Int?,//是否显示点赞、评论、分享、打赏
    val canLike:Int?  ,//是否可以点赞(1或0)
    val isPicWordLive: Int?,//是否图文直播 1是 2 否
    val checkStatus:Int,//0待审核，1审核通过，-1审核不通过
    val handleStatus:Int?,//预览、保存或发布的状态:1:预览;2保存;3:发布
    val handleTime:String?,//看过、保存或发布的时间
    val batchCode:String?,

):Parcelable,Serializable {

    // An empty groupId counts the same as null, so groupId "" gives false and any non-empty id
    // such as "12" gives true.
    val isMediaGroupForHeadline: Boolean get() = !groupId.isNullOrEmpty()
    //是否置顶
    val isTop: Boolean get() = topSort < 0

    // A null or non-numeric mictopType falls back to 1. For example, "3" gives 3, while null or
    // "abc" gives 1.
    val headlinesType: Int get() = mictopType?.toIntOrNull() ?: 1


    // Only isCollect == 1 reads as collected, so a stray value such as 2 reads false. Writing true
    // or false stores 1 or 0 back into isCollect.
    var isCollected: Boolean
        get() = isCollect == 1

        set(isCollected) {
        this.isCollect =  if (isCollected) 1 else 0
    }

    // Returns true only when the isComment Int field equals 1. 0 and any other value give false.
    fun isComment():Boolean = isComment == 1


    // A null isLike and any value other than 1 both read as not liked.
    val isLiked: Boolean get() = isLike != null && isLike == 1

    // The setter always stores 1 or 0, so isLike is never null after it has been assigned through
    // liked.
    var liked: Boolean
        get() = isLiked
        set(isLike) {
        this.isLike = if (isLike) 1 else 0
    }


    // The images list is read by position: index 0 is the small image, 1 the big image and 2 to 4
    // the multi-image slots. getOrNull returns null when the list is null or too short. For
    // example, with two images, getFirstMultiImageUrl returns null.
    val minImageUrl: String? get() = images?.getOrNull(0)?.url
    fun getBigImageUrl() = images?.getOrNull(1)?.url

    fun getFirstMultiImageUrl() = images?.getOrNull(2)?.url

    fun getSecondMultiImageUrl() = images?.getOrNull(3)?.url
    fun getThreeMultiImageUrl() = images?.getOrNull(4)?.url

    // Maps every image through its url() method. A null images list yields an empty list, not
    // null.
    val headlinesImages: List<String> get() = images?.map { it.url() }.orEmpty()

    val accessoryUrls: List<String> get() = accessoryList?.map { it.url() }.orEmpty()

    // Returns the first accessory URL, or "" when accessoryList is null or empty. Callers
    // therefore get an empty string rather than null.
    val singleImageUrl: String get() = accessoryUrls.let { if (it.isNotEmpty()) it[0] else "" }

    // Only a null attribution is replaced by "未知". An empty string is returned unchanged.
    val attr get() = attribution ?: "未知"

    // Liking is blocked only when canLike is exactly 0. Null and any other value, such as 1 or 2,
    // allow it.
    val isCanLike get() = canLike == null || canLike != 0 //是否可以点赞

    // Only isPicWordLive == 1 counts as a picture-and-text live item. Null, 2 and any other value
    // give false.
    val isGraphic: Boolean get() = isPicWordLive != null && isPicWordLive==1   /*图文直播*/


    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int  = 0


    // Writes every constructor field in declaration order. Booleans are written as 1/0 Ints, and
    // nullable Ints, objects and lists get a presence marker first. Creator.createFromParcel must
    // consume the values in exactly this sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(publishTime)
        parcel.writeString(hotCount)
        parcel.writeString(pageViewsCount)
        parcel.writeString(styleType)
        parcel.writeString(likesCount)
        parcel.writeString(shareCount)
        parcel.writeString(commentsCount)
        parcel.writeInt(topSort)
        parcel.writeString(videoDuration)
        // A list is encoded as marker 0 for null, or as marker 1 followed by the size and then
        // each element. An empty list writes 1 and 0, so it comes back as an empty list rather
        // than null.
        if (images == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(liveStatus)
        parcel.writeString(mediaUrl)
        parcel.writeString(nodeComponentContentId)
        parcel.writeString(content)
        parcel.writeString(labelTitle)
        parcel.writeString(label)
        parcel.writeString(labelId)
        parcel.writeString(userName)
        parcel.writeString(userHeaderImage)
        parcel.writeString(createTime)
        parcel.writeString(location)
        parcel.writeString(shotImageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(horizontalOrVertical)
        if (accessoryList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(accessoryList.size)
            accessoryList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A single nested object uses only the marker: 0 for null, or 1 followed by the object's
        // own fields.
        if (shareInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            shareInfo.writeToParcel(parcel, flags)
        }

        parcel.writeString(attribution)
        parcel.writeString(coverUrl)
        parcel.writeString(avatar)
        parcel.writeString(nodeComponentId)
        parcel.writeString(mictopType)
        parcel.writeString(displayMode)
        parcel.writeString(jumpType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
        parcel.writeString(jumpContentType)
        parcel.writeString(shareDescription)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        // Booleans are written as Ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isAdvertisement) 1 else 0)
        parcel.writeInt(advertisementType)
        parcel.writeString(groupName)
        parcel.writeInt(if (groupIsFans) 1 else 0)
        parcel.writeString(groupId)
        parcel.writeString(groupImageUrl)
        parcel.writeString(groupRemark)
        parcel.writeInt(videoStyle)
        parcel.writeInt(isCollect)
        parcel.writeInt(isComment)
        // When isLike is non-null, the marker 1 is followed by the value. Null is written as
        // marker 0 alone, so it round-trips as null rather than 0.
        if (isLike == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isLike!!)
        }

        // Each nested item is written by calling this same method on it. Nesting therefore
        // recurses, and the reader rebuilds the nested items the same way.
        if (newsList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(newsList.size)
            newsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(liveStream)
        parcel.writeString(layerImg)
        parcel.writeString(publishName)
        parcel.writeInt(if (isChoose) 1 else 0)
        // showStatus, canLike, isPicWordLive and handleStatus each use the 0/1 marker. This keeps
        // null distinct from a real 0, which matters for isCanLike because null allows liking and
        // 0 blocks it.
        if (showStatus == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(showStatus)
        }
        if (canLike == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(canLike)
        }
        if (isPicWordLive == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(isPicWordLive)
        }
        // checkStatus is a non-null Int, so it is written directly with no marker.
        parcel.writeInt(checkStatus)
        if (handleStatus == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(handleStatus)
        }
        // handleTime and batchCode are the last two values, and createFromParcel reads them last
        // as well.
        parcel.writeString(handleTime)
        parcel.writeString(batchCode)
    }


    // Rebuilds an item by reading values in the exact order writeToParcel wrote them. A single
    // skipped or extra read shifts every later field onto the wrong data.
    class Creator : Parcelable.Creator<DataListModel> {
        override fun createFromParcel(parcel: Parcel): DataListModel {
            val title =parcel.readString()
            val author = parcel.readString()
            val publishTime = parcel.readString()
            val hotCount = parcel.readString()
            val pageViewsCount= parcel.readString()
            val styleType = parcel.readString()
            val likesCount = parcel.readString()
            val shareCount= parcel.readString()
            val commentsCount= parcel.readString()
            val  topSort= parcel.readInt()
            val videoDuration= parcel.readString()
            // Reads the marker first. When it is non-zero, the size follows, and each element is
            // built by ImageUrlModel.CREATOR reading its own fields from the same parcel.
            val images: List<ImageUrlModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = mutableListOf<ImageUrlModel>()
                repeat(size) {
                    list.add(ImageUrlModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val liveStatus = parcel.readString()
            val mediaUrl = parcel.readString()
            val nodeComponentContentId= parcel.readString()
            val content= parcel.readString()
            val labelTitle = parcel.readString()
            val label= parcel.readString()
            val labelId = parcel.readString()
            val userName = parcel.readString()
            val userHeaderImage= parcel.readString()
            val createTime= parcel.readString() // 列表显示时间
            val location = parcel.readString()   // 直播地点
            val shotImageUrl= parcel.readString() // 重点图片 news onair
            val videoUrl= parcel.readString() //重点视频 轮播
            val horizontalOrVertical= parcel.readString()
            // Same list layout as images: marker, size, then one AccList per element read through
            // AccList.CREATOR.
            val accessoryList: List<AccList>? =
                if (parcel.readInt() == 0) {
                    null
                }else{
                    val size = parcel.readInt()
                    val list = mutableListOf<AccList>()
                    repeat(size) {
                        list.add(AccList.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            // Reads the marker; only a non-zero marker is followed by ShareInfo data.
            val  shareInfo= if (parcel.readInt() == 0)   null else ShareInfo.CREATOR.createFromParcel(parcel)
            val  attribution= parcel.readString()// onair
            val coverUrl= parcel.readString()// onair
            val avatar= parcel.readString()// onair
            val nodeComponentId= parcel.readString()// onair
            val mictopType= parcel.readString()
            val displayMode= parcel.readString()
            val jumpType= parcel.readString()
            val jumpId= parcel.readString()
            val jumpUrl= parcel.readString()
            val jumpContentType= parcel.readString()
            val shareDescription= parcel.readString()
            val shareImageUrl= parcel.readString()
            val shareTitle= parcel.readString()
            val shareUrl= parcel.readString()
            // Any non-zero Int is read as true, matching the 1/0 written for booleans.
            val isAdvertisement= parcel.readInt() != 0 //是否是广告信息 true是广告 false非广告
            val advertisementType= parcel.readInt() //广告类型为广告时启用 1-大图 2-左图 3-右图 4-多图
            val groupName= parcel.readString()
            val groupIsFans= parcel.readInt() != 0 //是否关注
            val groupId= parcel.readString()
            val groupImageUrl= parcel.readString()
            val groupRemark= parcel.readString()
            val videoStyle= parcel.readInt()//1、滚动 2、列表
            val isCollect= parcel.readInt() // 0否 1是
            val isComment= parcel.readInt() // 0未评论 1已评论
            // The second readInt happens only when the marker is non-zero. A marker of 0 gives
            // null and consumes no value.
            val isLike= if (parcel.readInt() == 0) null else parcel.readInt()
            // Each nested item is read by calling createFromParcel recursively, mirroring the
            // recursive write of newsList. The result is an ArrayList because the field is
            // declared that way.
            val newsList: ArrayList<DataListModel>?= if (parcel.readInt() == 0) {
                null
            }else{
                val size = parcel.readInt()
                val list = ArrayList<DataListModel>()
                repeat(size) {
                    list.add(createFromParcel(parcel))
                }
                list
            }
            val liveStream= parcel.readString()// 直播id（微服务）
            val layerImg= parcel.readString()// 列表为直播类型时显示，直播的切片图
            val publishName= parcel.readString()//移动录播发起人名字
            val isChoose= parcel.readInt() != 0
            // These nullable Ints use the same marker-then-value pattern as isLike.
            val showStatus= if (parcel.readInt() == 0)  null else parcel.readInt()
            val canLike= if (parcel.readInt() == 0)  null else parcel.readInt()
            val isPicWordLive= if (parcel.readInt() == 0) null else parcel.readInt() /*图文直播*/
            val checkStatus= parcel.readInt() //0待审核，1审核通过，-1审核不通过
            val handleStatus= if (parcel.readInt() == 0) null else parcel.readInt()
            val handleTime= parcel.readString()
            val batchCode= parcel.readString()

            // Arguments are passed by position, so they must follow the constructor's declaration
            // order. Two swapped values of the same type would compile but land in the wrong
            // fields.
            return DataListModel(  title,
                author,
                 publishTime,
                 hotCount,
                 pageViewsCount,
                 styleType,
                 likesCount,
                 shareCount,
                 commentsCount,
                 topSort,
                 videoDuration,
                 images,
                 liveStatus,
                 mediaUrl,
                 nodeComponentContentId,
                 content,
                 labelTitle,
                 label,
                 labelId,
                 userName,
                 userHeaderImage,
                 createTime, // 列表显示时间
                 location,   // 直播地点
                 shotImageUrl, // 重点图片 news onair
                 videoUrl, //重点视频 轮播
                 horizontalOrVertical,
                 accessoryList,
                 shareInfo, // onair
             attribution,
                 coverUrl,
                 avatar,
                 nodeComponentId,
                 mictopType,
                 displayMode,
                 jumpType,
                 jumpId,
                 jumpUrl,
                 jumpContentType,
                 shareDescription,
                 shareImageUrl,
                 shareTitle,
                 shareUrl,
                 isAdvertisement,
                 advertisementType,
                 groupName,
                 groupIsFans,
                 groupId,
                 groupImageUrl,
                 groupRemark,
                 videoStyle,
                 isCollect,
                 isComment,
                 isLike,
                 newsList,
                 liveStream,
                 layerImg,
                publishName,
                isChoose,
                 showStatus,
                 canLike,
                 isPicWordLive,
                 checkStatus,
                 handleStatus,
                 handleTime,
                 batchCode)
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<DataListModel?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field on DataListModel, which is where Android looks
    // for a Parcelable's creator when unparcelling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataListModel> = Creator()
    }
}
