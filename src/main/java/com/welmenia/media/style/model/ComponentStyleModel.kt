/*
 * Holds the style settings and content of one page component and passes them between Android
 * components as a Parcel. ComponentStyleModel carries identifiers plus one nested PropValueModel.
 * It writes that nested model's fields straight into its own parcel, so both classes share one
 * byte stream whose field order must match on write and read. Inside PropValueModel, each nullable
 * list, nullable Boolean, nullable Int and the chart object is preceded by an int flag: 0 means
 * null and 1 means present. Lists then carry their size before their elements. The outer class
 * also keeps an expand or collapse state for text display through the ExpandableStatusFix methods.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

/**
 * 组件的样式
 */
data class ComponentStyleModel(
    val componentCode: String,
    val nodeId: String?,
    val propValue: PropValueModel,
    val sortNum: String?,
    val nodeComponentId: String?,
    var itemViewType: String?,
    val typeCode: String? = null
) : Parcelable, ExpandableStatusFix {

    /**
     * Declared in the class body rather than the primary constructor, so the data class leaves it
     * out of equals, hashCode, toString and copy. It is also not written to the parcel, so a
     * copied instance or one rebuilt from a parcel starts with null here.
     */
    private var status: StatusType? = null

    override fun setStatus(status: StatusType) {
        this.status = status
    }

    /**
     * A status that was never set reads as STATUS_EXPAND, so new, copied and unparceled instances
     * all report the expanded state until setStatus is called.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_EXPAND

    /**
     * Returns the first entry of propValue.dataList, or null when the list is null or empty;
     * getOrNull avoids an index exception on an empty list.
     */
    val singleModel: DataListModel? get() = propValue.dataList?.getOrNull(0)

    /**
     * Reads the values in the exact order writeToParcel wrote them: componentCode, nodeId, the
     * inline PropValueModel fields, sortNum, nodeComponentId, itemViewType, then typeCode.
     * componentCode goes through !!, so a parcel holding a null string in that slot throws a
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        PropValueModel(parcel),
        parcel.readString(),
        parcel.readString(),
    parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A Parcel stores no field names, so every field added here must be read at the same position
     * in the Parcel constructor. A shift of one value makes every later value read from the wrong
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(componentCode)
        parcel.writeString(nodeId)
        // The nested model writes its fields with no class header, which is why the reading side
        // calls PropValueModel(parcel) directly instead of looking up a creator.
        propValue.writeToParcel(parcel, flags)
        parcel.writeString(sortNum)
        parcel.writeString(nodeComponentId)
        parcel.writeString(itemViewType)
        parcel.writeString(typeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** The typeCode of a component that lists contents and pages them. */
        const val COMPONENT_TYPE_LIST = "list"

        @JvmField
        val CREATOR: Parcelable.Creator<ComponentStyleModel> = object : Parcelable.Creator<ComponentStyleModel> {
            override fun createFromParcel(parcel: Parcel): ComponentStyleModel {
                return ComponentStyleModel(parcel)
            }
    
            override fun newArray(size: Int): Array<ComponentStyleModel?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class PropValueModel(
        val dataList: List<DataListModel>? = null,
        val nickName: String? = null,
        val showAuthor: Boolean,
        val showComments: Boolean,
        val showLikes: Boolean,
        val showPageViews: Boolean,
        val showPublishTime: Boolean,
        val showShare: Boolean,
        val styleType: String? = null,
        val listTitle: String? = null,
        val isSlide: Boolean, //是否为轮播
        val rowCount: String? = null,
        val showListTitle: Boolean? = null,//是否展示列表标题
        val showItemTitle: Boolean, //显示标题
        val showMore: Boolean? = null,//是否显示更多
        val children: List<LiveModel>? = null,
        val columns: List<Column>? = null,
        val total:String? = null,
        val limits:String? = null,
        val styleList: List<Style>?= null,
        val settledImg: String? = null,
        val totalPage: String? = null,
        @SerializedName("name") val leaderName: String? = null,
        @SerializedName("position") val leaderPosition: String? = null,
        @SerializedName("image") val leaderImage: String? = null,
        @SerializedName("description") val leaderDescription: String? = null,
        val itemTitlePosition: String? = null,
        //图片宽高比
        val imgRatio: String? = null,
        /* 标题的行数类型，为空或 "2" 时 3 行，其他 2 行 */
        val itemTitleRowCountType: String? = null,
        @Deprecated("现在显示IP地址，不显示定位")
        val showLocation: Boolean,
        val showInteraction: Boolean,
        //标签列表
        val labelList: List<LabelModel>? = null,
        //热门标签列表
        val hotLabelList: List<LabelModel>? = null,
        //是否为话题
        val isTopic: Boolean,
        //悬浮模块模式
        val suspensionMode: Int? = null,
        //部署前的图片
        val beforeDeploymentImage: String? = null,
        //部署后的图片
        val afterDeploymentImage: String? = null,
        //跳转类型
        val jumpType: String? = null,
        //跳转id
        val jumpId: String? = null,
        //跳转的内容类型
        val jumpContentType: String? = null,
        // 跑马灯标签
        var applyMarquees:List<MarqueeModel>? = null,
        // 是否显示跑马灯
        val showMarquee: Boolean,
        // 饼形图
        var applyCharts: PieChartModel? = null,
        // 是否显示饼形图
        val showPieChart: Boolean,
        val recommendTypes: List<String>? = null,
        val batchCode: String? = null,
        val componentList: List<ComponentStyleModel>? = null,
    ): Parcelable {

        // Maps itemTitleRowCountType to a title line count: null or "2" gives 3, and any other
        // value gives 2. For example, "1" and "3" both give 2.
        fun getTitleRowCount(): Int {
            return if (itemTitleRowCountType == null || itemTitleRowCountType == "2") {
                3
            } else {
                2
            }
        }

        // For a list, the first int is a presence flag; only when it is nonzero is the next int
        // read as the element count, and each element is then rebuilt by its own CREATOR. A flag
        // of 0 yields null rather than an empty list. For example, a labelList of two labels
        // arrives as 1, 2, label, label.
        constructor(parcel: Parcel) : this(
                dataList = if (parcel.readInt() != 0) {
                    // List(size) reads the count once before running the lambda, so the size is
                    // consumed before any element bytes.
                    List(parcel.readInt()) { DataListModel.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                nickName = parcel.readString(),
                showAuthor = parcel.readInt() != 0,
                showComments = parcel.readInt() != 0,
                showLikes = parcel.readInt() != 0,
                showPageViews = parcel.readInt() != 0,
                showPublishTime = parcel.readInt() != 0,
                showShare = parcel.readInt() != 0,
                styleType = parcel.readString(),
                listTitle = parcel.readString(),
                isSlide = parcel.readInt() != 0,
                rowCount = parcel.readString(),
                showListTitle = if (parcel.readInt() != 0) {
                    (parcel.readInt() != 0)
                } else {
                    // A flag of 0 leaves showListTitle null, so the absent, true and false cases
                    // all survive the round trip.
                    null
                },
                showItemTitle = parcel.readInt() != 0,
                showMore = if (parcel.readInt() != 0) {
                    (parcel.readInt() != 0)
                } else {
                    null
                },
                children = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) { LiveModel.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                columns = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) { Column.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                total = parcel.readString(),
                limits = parcel.readString(),
                styleList = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) { Style.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                settledImg = parcel.readString(),
                totalPage = parcel.readString(),
                leaderName = parcel.readString(),
                leaderPosition = parcel.readString(),
                leaderImage = parcel.readString(),
                leaderDescription = parcel.readString(),
                itemTitlePosition = parcel.readString(),
                imgRatio = parcel.readString(),
                itemTitleRowCountType = parcel.readString(),
                showLocation = parcel.readInt() != 0,
                showInteraction = parcel.readInt() != 0,
                labelList = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) { LabelModel.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                hotLabelList = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) { LabelModel.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                isTopic = parcel.readInt() != 0,
                suspensionMode = if (parcel.readInt() != 0) {
                    // suspensionMode uses the same flag-then-value layout, so a stored 0 stays
                    // distinct from null.
                    parcel.readInt()
                } else {
                    null
                },
                beforeDeploymentImage = parcel.readString(),
                afterDeploymentImage = parcel.readString(),
                jumpType = parcel.readString(),
                jumpId = parcel.readString(),
                jumpContentType = parcel.readString(),
            applyMarquees = if (parcel.readInt() != 0) {
                List(parcel.readInt()) { MarqueeModel.CREATOR.createFromParcel(parcel) }
            } else {
                null
            },
            showMarquee = parcel.readInt() != 0,
            applyCharts = if (parcel.readInt() != 0) {
                // The chart is rebuilt through PieChartModel.CREATOR right after its 1 flag,
                // matching the writer, which writes the chart's fields with no class header.
                PieChartModel.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            showPieChart = parcel.readInt() != 0,
            recommendTypes = parcel.createStringArrayList(),
            batchCode = parcel.readString(),
        )

        // Writes every parceled field in the same order the Parcel constructor reads them, so a
        // new field must go at the matching position in both places.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 0 for a null list; otherwise it writes 1, then the size, then each element.
            // An empty list is written as 1 then 0, which the reader keeps apart from null.
            if (dataList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dataList.size)
                for (model in dataList) {
                    model.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(nickName)
            parcel.writeInt(if (showAuthor) 1 else 0)
            parcel.writeInt(if (showComments) 1 else 0)
            parcel.writeInt(if (showLikes) 1 else 0)
            parcel.writeInt(if (showPageViews) 1 else 0)
            parcel.writeInt(if (showPublishTime) 1 else 0)
            parcel.writeInt(if (showShare) 1 else 0)
            parcel.writeString(styleType)
            parcel.writeString(listTitle)
            parcel.writeInt(if (isSlide) 1 else 0)
            parcel.writeString(rowCount)
            // A nullable Boolean takes two ints when present (1, then the value as 1 or 0) and a
            // single 0 when null.
            if (showListTitle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(showListTitle) 1 else 0)
            }
            parcel.writeInt(if (showItemTitle) 1 else 0)
            if (showMore == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(showMore) 1 else 0)
            }
            if (children == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(children.size)
                for (model in children) {
                    model.writeToParcel(parcel, flags)
                }
            }

            if (columns == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(columns.size)
                for (column in columns) {
                    column.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(total)
            parcel.writeString(limits)
            if (styleList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(styleList.size)
                for (style in styleList) {
                    style.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(settledImg)
            parcel.writeString(totalPage)

            parcel.writeString(leaderName)
            parcel.writeString(leaderPosition)
            parcel.writeString(leaderImage)
            parcel.writeString(leaderDescription)
            parcel.writeString(itemTitlePosition)
            parcel.writeString(imgRatio)
            parcel.writeString(itemTitleRowCountType)

            // showLocation is deprecated, but it is still written and read, which keeps this
            // layout in step with the constructor.
            parcel.writeInt(if (showLocation) 1 else 0)
            parcel.writeInt(if (showInteraction) 1 else 0)

            if (labelList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(labelList.size)
                for (model in labelList) {
                    model.writeToParcel(parcel, flags)
                }
            }
            if (hotLabelList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hotLabelList.size)
                for (model in hotLabelList) {
                    model.writeToParcel(parcel, flags)
                }
            }
            parcel.writeInt(if (isTopic) 1 else 0)
            if (suspensionMode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // suspensionMode is a val, so the null check smart casts it to Int for writeInt.
                parcel.writeInt(suspensionMode)
            }
            parcel.writeString(beforeDeploymentImage)
            parcel.writeString(afterDeploymentImage)

            parcel.writeString(jumpType)
            parcel.writeString(jumpId)
            parcel.writeString(jumpContentType)

            // applyMarquees is a var property, so Kotlin cannot smart cast it after a null check.
            // Copying it into a local val lets the loop treat it as non-null, and the size and the
            // elements are then written from the same list reference.
            val marquees = applyMarquees
            if (marquees == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(marquees.size)
                for (model in marquees) {
                    model.writeToParcel(parcel, flags)
                }
            }
            parcel.writeInt(if (showMarquee) 1 else 0)
            // applyCharts is also a var, hence the safe call inside the branch. The 1 flag is
            // written first, so the reader expects chart data after it.
            if (applyCharts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                applyCharts?.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (showPieChart) 1 else 0)
            // writeStringList writes its own length, -1 for null, and createStringArrayList turns
            // that back into null, so no separate presence flag is needed here.
            parcel.writeStringList(recommendTypes)
            // batchCode is the last value written; componentList, the field declared after it, is
            // not written.
            parcel.writeString(batchCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion object CREATOR makes Kotlin expose it as a static field called
        // CREATOR on PropValueModel, which meets the Parcelable lookup without @JvmField.
        // ComponentStyleModel still calls the Parcel constructor directly for its nested field.
        companion object CREATOR : Parcelable.Creator<PropValueModel> {
            override fun createFromParcel(parcel: Parcel): PropValueModel {
                return PropValueModel(parcel)
            }

            override fun newArray(size: Int): Array<PropValueModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
